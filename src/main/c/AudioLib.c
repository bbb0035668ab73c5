/*
 * AudioLib: the native analyser behind AudioLibWrapper.
 *
 * Samples come in as floats: the microphone's 16-bit samples divided by 32768 and multiplied by the
 * mic gain (SpeechDetector, default 40), the reference recording's decoded samples multiplied by the
 * gain that brings its loudest 512-sample window to an RMS of 0.5 (AudioFileLoader). Both are taken
 * to be at one rate: the recorder's 44100 Hz, which the references' MP3s share.
 *
 * Speaking: a buffer whose RMS is above SPEAKING_RMS. Match and rating compare the loudness
 * envelope (RMS per 512-sample window) of what was spoken with that of the reference: both are cut
 * to their active part (windows above ACTIVE_SHARE of their loudest window) and scaled to their
 * loudest window; the spoken one is stretched to the reference's length. Match is 1 minus the mean
 * difference of the two (1: same loudness contour, 0: nothing alike); rating is the match times the
 * ratio of the shorter active part to the longer one, so speech of another length rates lower.
 *
 * One analyser per process: initAnalyserLib resets it, destroyAnalyserLib frees it.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

#define WINDOW_SIZE 512
#define SPEAKING_RMS 0.1f
#define ACTIVE_SHARE 0.2f

/* RMS per window of the samples given so far; sum and fill hold the window not yet full. */
typedef struct {
    float *values;
    int length;
    int capacity;
    double sum;
    int fill;
    long samples;
} Envelope;

static Envelope reference;
static Envelope recording;
static float rms;

static void clearEnvelope(Envelope *envelope) {
    free(envelope->values);
    envelope->values = NULL;
    envelope->length = envelope->capacity = envelope->fill = 0;
    envelope->sum = 0;
    envelope->samples = 0;
}

static void appendWindow(Envelope *envelope, float value) {
    if (envelope->length == envelope->capacity) {
        int capacity = envelope->capacity ? envelope->capacity * 2 : 256;
        float *values = realloc(envelope->values, capacity * sizeof(float));
        if (!values) return;
        envelope->values = values;
        envelope->capacity = capacity;
    }
    envelope->values[envelope->length++] = value;
}

static void pushSamples(Envelope *envelope, const float *samples, int count, float gain) {
    for (int i = 0; i < count; i++) {
        float sample = samples[i] * gain;
        envelope->sum += (double) sample * sample;
        if (++envelope->fill == WINDOW_SIZE) {
            appendWindow(envelope, (float) sqrt(envelope->sum / WINDOW_SIZE));
            envelope->sum = 0;
            envelope->fill = 0;
        }
    }
    envelope->samples += count;
}

/* A last window that is not full counts over the samples it has. */
static void flushWindow(Envelope *envelope) {
    if (envelope->fill > 0) {
        appendWindow(envelope, (float) sqrt(envelope->sum / envelope->fill));
        envelope->sum = 0;
        envelope->fill = 0;
    }
}

static float bufferRms(const float *samples, int count) {
    double sum = 0;
    for (int i = 0; i < count; i++) sum += (double) samples[i] * samples[i];
    return count > 0 ? (float) sqrt(sum / count) : 0;
}

/* The first and last window (exclusive) above ACTIVE_SHARE of the loudest; returns that peak. */
static float activePart(const Envelope *envelope, int *first, int *end) {
    float peak = 0;
    for (int i = 0; i < envelope->length; i++) if (envelope->values[i] > peak) peak = envelope->values[i];
    *first = 0;
    *end = 0;
    if (peak <= 0) return 0;
    while (envelope->values[*first] <= ACTIVE_SHARE * peak) (*first)++;
    *end = envelope->length;
    while (envelope->values[*end - 1] <= ACTIVE_SHARE * peak) (*end)--;
    return peak;
}

/* Match of the recording against the reference; the ratio of their active lengths goes to lengths. */
static float compare(float *lengths) {
    int refFirst, refEnd, recFirst, recEnd;
    float refPeak = activePart(&reference, &refFirst, &refEnd);
    float recPeak = activePart(&recording, &recFirst, &recEnd);
    *lengths = 0;
    if (refPeak <= 0 || recPeak <= 0) return 0;
    int refLength = refEnd - refFirst, recLength = recEnd - recFirst;
    double difference = 0;
    for (int i = 0; i < refLength; i++) {
        /* the point of the recording at the same share of its active part, linearly interpolated */
        float position = refLength > 1 ? (float) i * (recLength - 1) / (refLength - 1) : 0;
        int index = (int) position;
        float alpha = position - index;
        float value = recording.values[recFirst + index];
        if (index + 1 < recLength) value += alpha * (recording.values[recFirst + index + 1] - value);
        difference += fabs(reference.values[refFirst + i] / refPeak - value / recPeak);
    }
    *lengths = refLength < recLength ? (float) refLength / recLength : (float) recLength / refLength;
    return (float) (1 - difference / refLength);
}

static float *elements(JNIEnv *env, jfloatArray samples, jint *count) {
    jsize length = (*env)->GetArrayLength(env, samples);
    if (*count > length) *count = length;
    if (*count < 0) *count = 0;
    return (*env)->GetFloatArrayElements(env, samples, NULL);
}

JNIEXPORT void JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_initAnalyserLib(JNIEnv *env, jobject self) {
    clearEnvelope(&reference);
    clearEnvelope(&recording);
    rms = 0;
}

JNIEXPORT void JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_destroyAnalyserLib(JNIEnv *env, jobject self) {
    clearEnvelope(&reference);
    clearEnvelope(&recording);
    rms = 0;
}

/* Takes one microphone buffer: updates the RMS, keeps the buffer for the match, says whether it is speech. */
JNIEXPORT jboolean JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_process(JNIEnv *env, jobject self, jfloatArray samples, jint count) {
    float *values = elements(env, samples, &count);
    if (!values) return JNI_FALSE;
    rms = bufferRms(values, count);
    pushSamples(&recording, values, count, 1);
    (*env)->ReleaseFloatArrayElements(env, samples, values, JNI_ABORT);
    return rms > SPEAKING_RMS ? JNI_TRUE : JNI_FALSE;
}

/* Empties the reference channel for a new load; returns how many samples of an earlier one it dropped. */
JNIEXPORT jfloat JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_prepareLoadChannel(JNIEnv *env, jobject self) {
    float dropped = (float) reference.samples;
    clearEnvelope(&reference);
    return dropped;
}

JNIEXPORT void JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_loadChannel(JNIEnv *env, jobject self, jfloatArray samples, jint count, jfloat gain) {
    float *values = elements(env, samples, &count);
    if (!values) return;
    /* a silent file gets an infinite gain from AudioFileLoader: it stays silent */
    pushSamples(&reference, values, count, isfinite(gain) ? gain : 0);
    (*env)->ReleaseFloatArrayElements(env, samples, values, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_finalizeLoadChannel(JNIEnv *env, jobject self) {
    flushWindow(&reference);
}

/* Playback mode: only the level, nothing is kept. */
JNIEXPORT void JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_updateRMS(JNIEnv *env, jobject self, jfloatArray samples, jint count) {
    float *values = elements(env, samples, &count);
    if (!values) return;
    rms = bufferRms(values, count);
    (*env)->ReleaseFloatArrayElements(env, samples, values, JNI_ABORT);
}

/* RMS of the last buffer, in the units of its samples (so 1 is a loud input at the set mic gain). */
JNIEXPORT jfloat JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_getRMS(JNIEnv *env, jobject self) {
    return rms;
}

JNIEXPORT jfloat JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_getMatch(JNIEnv *env, jobject self) {
    float lengths;
    flushWindow(&recording);
    return compare(&lengths);
}

JNIEXPORT jfloat JNICALL Java_com_cydelix_mobile_android_audio_audiolib_AudioLibWrapper_getRating(JNIEnv *env, jobject self) {
    float lengths;
    flushWindow(&recording);
    float match = compare(&lengths);
    return match * lengths;
}
