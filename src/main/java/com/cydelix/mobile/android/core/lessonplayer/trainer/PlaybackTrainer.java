/*
 * Plays one audio track for the sentences of an exercise's first group and scrolls three text
 * rows, previous, current and next, in step with it. Start times read from braces in each learning
 * text fill pendingTimes. While audio plays, progressHandler checks the player about once a
 * second, moves the progress bar and, once the position passes the head of the queue, removes it
 * and moves the rows forward through showNextItem. onClick toggles play and pause, rewinds or
 * jumps to the end. resetPlayback and onPlaybackComplete restore the controls and set isReset, so
 * the next play restarts the track with a fresh queue.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.views.AudioButton;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class PlaybackTrainer extends TrainerView implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    private AudioButton playButton;
    private ImageView forwardButton;
    private ImageView rewindButton;
    private View topItem;
    private View middleItem;
    private View bottomItem;
    private ProgressBar progressBar;

    private List<TrainerItem2> sentences;
    private Queue<Integer> pendingTimes;
    /**
     * True after a reset or completion; the next play click then starts the track from the
     * beginning instead of resuming.
     */
    private boolean isReset = false;
    private boolean isPlaying = false;
    /**
     * Counts showNextItem calls since the last reset; the middle row shows the sentence at this
     * index before the increment.
     */
    private int currentIndex;

    // Updates the progress once per second and advances the items when the next start time is passed
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            // Once the player stops, no message is posted again, so the loop ends; the next play
            // click restarts it with sendEmptyMessage.
            if (getAudioPlayer().isPlaying()) {
                int position = updateProgress();
                // The delay lines up the next check with the next whole second: at position 2350
                // it waits 1000 - 350 = 650, landing near 3000.
                sendMessageDelayed(Message.obtain(), 1000 - (position % 1000));

                Integer next = pendingTimes.peek();
                // The comparison is strict, and at most one start time is taken per check, so two
                // times within one second move the rows on over two checks.
                if (next != null && position > next) {
                    pendingTimes.poll();
                    showNextItem();
                }
            }
        }
    };

    private PlaybackTrainer(CydelixTrainerActivity activity, Exercise exercise, String sourceLanguageAlpha3,
            String targetLanguageAlpha2, boolean reviewOnly) {

        super(activity, exercise, sourceLanguageAlpha3, targetLanguageAlpha2, reviewOnly);

        View rootView = inflate(activity, R.layout.playback_trainer, null);
        addView(rootView);
        setPadding(0, 0, 0, 0);
        setTitle(exercise.getTitle());

        playButton = (AudioButton) rootView.findViewById(R.id.playback_trainer_button_play);
        playButton.setOnClickListener(this);

        progressBar = (ProgressBar) rootView.findViewById(R.id.playback_trainer_progressBar);
        progressBar.setMax(1000);

        rootView.findViewById(R.id.playback_trainer_button_rewind).setOnClickListener(this);

        forwardButton = (ImageView) rootView.findViewById(R.id.playback_trainer_button_forward);
        forwardButton.setOnClickListener(this);
        // Turns the forward icon 180 degrees around its centre; mutate() gives this view its own
        // drawable state before it is changed.
        Matrix m = new Matrix();
        Drawable d = forwardButton.getDrawable().mutate();
        m.postRotate(180, d.getIntrinsicWidth() / 2.0F, d.getIntrinsicHeight() / 2.0F);
        forwardButton.setImageMatrix(m);

        // The rewind button is looked up again and kept so its tint can change with the playback
        // state.
        rewindButton = (ImageView) rootView.findViewById(R.id.playback_trainer_button_rewind);

        topItem = rootView.findViewById(R.id.playback_trainer_item_top);
        // Top and bottom rows get grey text to set them back from the middle row, which keeps the
        // layout's text colour.
        topItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige50));
        ((TextView) topItem.findViewById(R.id.playback_trainer_item_text_learn))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
        ((TextView) topItem.findViewById(R.id.playback_trainer_item_text_ref))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));

        middleItem = rootView.findViewById(R.id.playback_trainer_item_middle);
        middleItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige50));

        bottomItem = rootView.findViewById(R.id.playback_trainer_item_bottom);
        bottomItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige50));
        ((TextView) bottomItem.findViewById(R.id.playback_trainer_item_text_learn))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
        ((TextView) bottomItem.findViewById(R.id.playback_trainer_item_text_ref))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));

        getAudioPlayer().setCompletionListener(this);

        // Only the first group is used; a group with no items makes sentences.get(0) throw.
        ExerciseGroup group = exercise.getGroups().get(0);
        sentences = group.getItems();
        // The play button's tag names the track that onClick plays: the one recording of the
        // sentences, whose start times their texts give, under the first sentence's sound.
        playButton.setTag(sentences.get(0).getSoundId());

        // Runs last because it uses every view found above and builds the first time queue.
        resetPlayback();
    }

    public static PlaybackTrainer create(CydelixTrainerActivity activity, Exercise exercise,
            String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean reviewOnly) {
        return new PlaybackTrainer(activity, exercise, sourceLanguageAlpha3, targetLanguageAlpha2, reviewOnly);
    }

    // The start time of each sentence is written in braces within its learning text
    private void buildTimeQueue() {
        // The capacity equals the sentence count, so offer never fails. For a text ending in
        // "{1500}", begin points just past '{' and end at '}', giving 1500, compared later with
        // the player position. A time of 0 is left out because the first rows are shown by the
        // play click itself.
        pendingTimes = new ArrayBlockingQueue<>(sentences.size());
        for (TrainerItem2 sentence : sentences) {
            String key = sentence.getLearningText();
            int end = key.lastIndexOf('}');
            int begin = key.lastIndexOf('{') + 1;
            int time = Integer.valueOf(key.substring(begin, end));
            if (time != 0) {
                pendingTimes.offer(time);
            }
        }
    }

    /**
     * With currentIndex i, the rows show sentences i-1, i and i+1, blanking any out of range. With
     * 3 sentences the fourth call shows the last one on top, blanks the others and takes the index
     * to 4, which is more than 3, so clearInput runs.
     */
    private void showNextItem() {
        if (currentIndex > 0) {
            TrainerItem2 previous = sentences.get(currentIndex - 1);
            bindItem(topItem, previous);
        } else {
            clearItem(topItem);
        }

        if (currentIndex < sentences.size()) {
            TrainerItem2 current = sentences.get(currentIndex);
            bindItem(middleItem, current);
        } else {
            clearItem(middleItem);
        }

        if (currentIndex < sentences.size() - 1) {
            TrainerItem2 next = sentences.get(currentIndex + 1);
            bindItem(bottomItem, next);
        } else {
            clearItem(bottomItem);
        }

        currentIndex++;
        if (currentIndex > sentences.size()) {
            clearInput();
        }
    }

    private void bindItem(View v, TrainerItem2 item) {

        // The learning text is cut one character before its last "(": "Good day (x)" has "(" at 9,
        // giving "Good day". With no "(" idx is -2, and with "(" at 0 or 1 it is at most 0, so the
        // whole text stays.
        MarkupText learningText = new MarkupText(item.getLearningText());
        String s = learningText.getAnswerText();
        int idx = s.lastIndexOf("(") - 1;
        String learn = idx > 0 ? s.substring(0, idx) : s;
        String ref = item.getReferenceText();

        ((StyledTextView) v.findViewById(R.id.playback_trainer_item_text_learn)).setRawText(learn);
        ((TextView) v.findViewById(R.id.playback_trainer_item_text_ref)).setText(ref);
    }

    private void clearItem(View v) {
        ((TextView) v.findViewById(R.id.playback_trainer_item_text_learn)).setText("");
        ((TextView) v.findViewById(R.id.playback_trainer_item_text_ref)).setText("");
    }

    private void clearItems() {
        clearItem(topItem);
        clearItem(middleItem);
        clearItem(bottomItem);
    }

    /**
     * Scales the position to the bar's 0 to 1000 range: 45000 out of 180000 gives 250. The long
     * multiply keeps 1000 * pos from overflowing an int, and a duration of 0 or less leaves the
     * bar as it is.
     */
    private int updateProgress() {
        int pos = getAudioPlayer().getCurrentPosition();
        int dur = getAudioPlayer().getDuration();
        if (progressBar != null && dur > 0) {
            progressBar.setProgress((int) (1000L * pos / dur));
        }
        return pos;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.playback_trainer_button_play) {
            if (isPlaying) {
                getAudioPlayer().pause();
                isPlaying = false;
                playButton.setState(AudioButton.AudioButtonState.IDLE);
            } else {
                // A fresh start resets again to rebuild the queue and clear the rows, plays the
                // sound named by the button's tag, highlights the middle row and shows the first
                // sentence.
                if (isReset) {
                    resetPlayback();
                    isReset = false;

                    getAudioPlayer().play(new SoundDescriptor((String) v.getTag()));

                    middleItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
                    showNextItem();
                } else {
                    getAudioPlayer().resume();
                }

                isPlaying = true;
                rewindButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
                forwardButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
                activity.onUserInteraction();
                playButton.setState(AudioButton.AudioButtonState.PLAY);

                // Starts the once-a-second progress loop in progressHandler.
                progressHandler.sendEmptyMessage(0);
            }

        } else if (id == R.id.playback_trainer_button_rewind) {
            // Stopping and resetting means the next play click starts the track again from the
            // beginning.
            getAudioPlayer().stop();

            resetPlayback();
            activity.onUserInteraction();

        } else if (id == R.id.playback_trainer_button_forward) {
            getAudioPlayer().stop();

            // From the last index, onPlaybackComplete's showNextItem puts the last sentence in the
            // middle and takes the index to size; the call below puts it on top and goes past
            // size, so clearInput runs.
            currentIndex = sentences.size() - 1;
            onPlaybackComplete();
            showNextItem();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // At the natural end of the track, the rows move forward once from wherever currentIndex
        // stands.
        onPlaybackComplete();
    }

    private void resetPlayback() {
        progressBar.setProgress(0);

        playButton.setState(AudioButton.AudioButtonState.IDLE);
        forwardButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));

        // Set so the next play click calls resetPlayback again and plays the track from the start.
        isReset = true;
        isPlaying = false;
        currentIndex = 0;
        buildTimeQueue();
        rewindButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));
        forwardButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));

        topItem.setVisibility(View.VISIBLE);
        middleItem.setVisibility(View.VISIBLE);
        bottomItem.setVisibility(View.VISIBLE);
        middleItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige50));

        clearItems();
    }

    private void onPlaybackComplete() {
        // Fills the bar, hides the rows and rebuilds the queue so a later play starts from a full
        // set of start times.
        progressBar.setProgress(progressBar.getMax());
        playButton.setState(AudioButton.AudioButtonState.IDLE);

        isReset = true;
        isPlaying = false;
        buildTimeQueue();

        rewindButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
        forwardButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));

        topItem.setVisibility(View.INVISIBLE);
        middleItem.setVisibility(View.INVISIBLE);
        bottomItem.setVisibility(View.INVISIBLE);

        showNextItem();
    }

    /**
     * The playback controls do all the work here, so start and stop need nothing.
     */
    @Override
    protected void startTrainer() {
    }

    @Override
    protected void stopTrainer() {
    }

    @Override
    protected String getTrainerShown() {
        // Name under which this trainer is reported.
        return "Playback";
    }
}
