/*
 * Abstract base view for every trainer screen inside a CydelixTrainerActivity, whose scroll view,
 * input area and audio player it borrows and resets on construction. Subclasses supply
 * startTrainer, stopTrainer and getTrainerShown. startTrainer is run, posted, after every size
 * change rather than by the constructor. The view model is looked up from the subclass's generic
 * type argument in the lesson player component's state store. Analytics helpers send interaction,
 * dictation and attempt events through the lesson router, sharing per-view attempt, hint and
 * attempt-id state. Detaching removes the lazily created keyboard container and records the view's
 * class for crash reports.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.cydelix.mobile.android.core.common.audio.SoundPlayer;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.Image;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.TrainerDelayedActions;
import com.cydelix.mobile.android.da.R;
import com.crashlytics.android.Crashlytics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class TrainerView<VM extends TrainerDelayedActions> extends RelativeLayout {

    /**
     * Stored exactly as received; the getters return it unchanged.
     */
    private final String sourceLanguageAlpha3;
    private final String targetLanguageAlpha2;
    protected CydelixTrainerActivity activity;
    protected Exercise trainerData;
    /**
     * Stays null when getViewModelClass finds no type argument, so subclasses must handle a null
     * getViewModel.
     */
    private VM viewModel;
    private ViewGroup keyboardContainer;
    /**
     * Counts reported results since the last success; each logAttemptResult raises it before
     * sending and a success resets it.
     */
    private int attemptCount = 0;
    /**
     * Number of logAttemptStarted calls since the last reported result.
     */
    private int hintCount = 0;
    /**
     * Set by logAttemptStarted and cleared once a result is sent, so a result without a preceding
     * start carries null.
     */
    private String attemptId;
    private final boolean playAudio;

    public TrainerView(CydelixTrainerActivity activity,
                String sourceLanguageAlpha3,
                String targetLanguageAlpha2,
                boolean playAudio) {
        super(activity);
        this.activity = activity;
        this.sourceLanguageAlpha3 = sourceLanguageAlpha3;
        this.targetLanguageAlpha2 = targetLanguageAlpha2;
        this.playAudio = playAudio;
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Runs after activity is assigned because these helpers read the activity's shared views;
        // each new trainer scrolls to the top, clears the previous trainer's input and stops any
        // audio still playing.
        getScrollView().fullScroll(ScrollView.FOCUS_UP);
        getInputView().removeAllViews();
        getAudioPlayer().stop();
        getAudioPlayer().setCompletionListener(null);
        getAudioPlayer().setInterruptible(true);

        int padding = getResources().getDimensionPixelOffset(R.dimen.trainer_padding);
        setPadding(padding, 0, padding, 0);

        // The lesson player component is fetched as a system service named
        // "lesson.player.component"; the cast assumes the context provides that service.
        Class<VM> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent component = (com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent) getContext().getSystemService("lesson.player.component");
            viewModel = component.getStateStore().getViewModel(viewModelClass);
        }
    }

    public TrainerView(CydelixTrainerActivity activity,
                Exercise trainerData,
                String sourceLanguageAlpha3,
                String targetLanguageAlpha2,
                boolean playAudio) {
        this(activity, sourceLanguageAlpha3, targetLanguageAlpha2, playAudio);
        this.trainerData = trainerData;
    }

    public TrainerView(CydelixTrainerActivity activity,
                LessonJsonModel lessonJsonModel,
                String sourceLanguageAlpha3,
                String targetLanguageAlpha2,
                boolean playAudio) {
        this(
                activity,
                new Exercise(
                        new Image(""),
                        lessonJsonModel.getTitle(),
                        lessonJsonModel.getDescription(),
                        lessonJsonModel.getTrainerType(),
                        lessonJsonModel.getTranslationVisibility(),
                        lessonJsonModel.getInteraction()
                ),
                sourceLanguageAlpha3,
                targetLanguageAlpha2,
                playAudio
        );

        // Set after the delegated constructor returns, because trainerData only exists once
        // this(...) has assigned it.
        trainerData.setMandatory(lessonJsonModel.isDictate());
        trainerData.setShuffled(lessonJsonModel.isPuzzleHelper());
    }

    protected SoundPool getSoundPool() {
        return activity.getSoundPool();
    }

    protected void clearInput() {
        activity.getInputView().removeAllViews();
        activity.showContinueButton();
    }

    protected void advance() {
        activity.advanceInteraction();
    }

    protected void postTrainerCallback() {
        // Posting defers onTrainerReady to a later pass of the main loop instead of calling it
        // during the caller's work.
        post(activity::onTrainerReady);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting runs startTrainer after the current layout pass; it reruns on every size change,
        // so subclasses must tolerate startTrainer being called more than once.
        post(this::refreshLayout);
    }

    private void refreshLayout() {
        startTrainer();
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyboardContainer != null) {
            getInputView().removeView(keyboardContainer);
        }
        removeCallbacks(null);

        // Leaves the detached view's class name as a custom crash-report key, so a later crash
        // shows which trainer came before.
        Crashlytics.getInstance().core.setString("PreviousView", this.getClass().getSimpleName());
    }

    protected String getTitle() {
        return activity.getNextTitle();
    }

    protected String getDescription() {
        return activity.getComponent().getIdentifier();
    }

    /**
     * Assumes the activity is a TrainerActivity; any other CydelixTrainerActivity throws
     * ClassCastException here.
     */
    protected void setTitle(String nextTitle) {
        ((TrainerActivity) activity).setNextTitle(nextTitle);
    }

    protected abstract void startTrainer();

    protected abstract void stopTrainer();

    protected abstract String getTrainerShown();

    protected ScrollView getScrollView() {
        return activity.getScrollView();
    }

    private ViewGroup getInputView() {
        return activity.getInputView();
    }

    protected SoundPlayer getAudioPlayer() {
        return activity.getCommonComponent();
    }

    protected ViewGroup getKeyboardContainer() {
        // Created once per view and added to the shared input view; onDetachedFromWindow removes
        // it again.
        if (keyboardContainer == null) {
            final ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            keyboardContainer = new RelativeLayout(activity);
            keyboardContainer.setLayoutParams(params);
            getInputView().addView(keyboardContainer);
        }
        return keyboardContainer;
    }

    /**
     * Subclasses override this to describe errors for review; the default passes null to addError.
     */
    protected JSONObject getPurgeErrorJson() {
        return null;
    }

    protected void reportPurgeErrors() {
        ((TrainerActivity) activity).addError(getPurgeErrorJson());
    }

    protected TrainerType getTrainerType() {
        // Before trainerData is set, or on the constructor path without it, the type is NONE.
        return trainerData == null ? TrainerType.NONE : trainerData.getType();
    }

    /**
     * trainerItem must be non-null because its learning and reference texts are read for the
     * event.
     */
    private void logEvent(TrainerItem2 trainerItem, String eventType) {
        com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent component = (com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent) activity.getSystemService("lesson.player.component");
        component.getLessonRouter().trackInteracted(
                activity.getCourseId(),
                activity.getLessonId(),
                activity.getUnitId(),
                activity.getLessonPayload(),
                trainerItem,
                trainerData,
                getTrainerShown(),
                getLessonContext(),
                activity.getCurrentIndex(),
                activity.getTotalCount(),
                trainerItem.getLearningText(),
                trainerItem.getReferenceText(),
                eventType);
    }

    protected void onAudioReplayed(TrainerItem2 trainerItem) {
        logEvent(trainerItem, "audio_replayed");
    }

    public void showHint(TrainerItem2 trainerItem) {
        logEvent(trainerItem, "show_hint");
    }

    public void logAttemptStarted(
            TrainerItem2 trainerItem,
            String arg1,
            String arg2) {
        // Attempt id is the current time in milliseconds as a decimal string, so starts within one
        // millisecond share an id.
        attemptId = Long.toString(System.currentTimeMillis());
        com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent component = (com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent) activity.getSystemService("lesson.player.component");
        component.getLessonRouter().trackDictated(
                activity.getCourseId(),
                activity.getLessonId(),
                activity.getUnitId(),
                activity.getLessonPayload(),
                trainerItem,
                trainerData,
                getTrainerShown(),
                getLessonContext(),
                activity.getCurrentIndex(),
                activity.getTotalCount(),
                trainerItem.getLearningText(),
                trainerItem.getReferenceText(),
                arg2,
                arg1,
                hintCount++,
                attemptId
        );
    }

    public void logAttemptResult(TrainerItem2 trainerItem,
                                 String arg1,
                                 String arg2,
                                 boolean success) {
        logAttemptResult(trainerItem, arg1, arg2, success, null);
    }

    public void logAttemptResult(TrainerItem2 trainerItem,
                                 String arg1,
                                 String arg2,
                                 boolean success,
                                 String obsolete) {
        com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent component = (com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent) activity.getSystemService("lesson.player.component");
        String session = null;
        try {
            // blockingGet holds the calling thread until the auth source emits; any failure leaves
            // session null, which isEligible accepts.
            session = component.getCourseRepository().observeAuth().blockingGet().getAuthToken();
        } catch (Throwable e) {
        }
        // An ineligible session returns before the counters change, so attemptCount, hintCount and
        // attemptId keep their values.
        if (!isEligible(session)) {
            return;
        }
        component.getLessonRouter().trackAttempted(
                activity.getCourseId(),
                activity.getLessonId(),
                activity.getUnitId(),
                activity.getLessonPayload(),
                trainerItem,
                trainerData,
                getTrainerShown(),
                getLessonContext(),
                activity.getCurrentIndex(),
                activity.getTotalCount(),
                arg1,
                arg2,
                ++attemptCount,
                success,
                playAudio,
                obsolete,
                attemptId);
        // attemptCount goes up before sending: fail, fail, success reports 1, 2, 3, then the
        // success resets it so the next item starts at 1.
        attemptId = null;
        hintCount = 0;

        if (success) {
            attemptCount = 0;
        }
    }

    protected void logAttemptDetailed(TrainerItem2 trainerItem,
                                      String arg1,
                                      String arg2,
                                      boolean success,
                                      String reason,
                                      float timeSpentSeconds,
                                      List<String> pieces,
                                      float[] readJudge,
                                      String language) {
        String detail2 = null;
        String detail1 = null;
        // A null or empty list leaves detail2 null rather than an empty string.
        if (pieces != null && !pieces.isEmpty()) {
            detail2 = joinWithSeparator(pieces);
        }
        if (readJudge != null && readJudge.length > 0) {
            ArrayList<String> strings = new ArrayList<>();
            // Each score is sent as a whole number of hundredths, so 0.756 becomes 76.
            for (float islet : readJudge) {
                strings.add(String.valueOf(toHundredths(islet)));
            }
            detail1 = joinWithSeparator(strings);
        }
        com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent component = (com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent) activity.getSystemService("lesson.player.component");
        // Sends attemptCount without raising it, so this reports the count from the most recent
        // logAttemptResult.
        component.getLessonRouter().trackSpeechAttempted(
                activity.getCourseId(),
                activity.getLessonId(),
                activity.getUnitId(),
                activity.getLessonPayload(),
                trainerItem,
                trainerData,
                getTrainerShown(),
                getLessonContext(),
                activity.getCurrentIndex(),
                activity.getTotalCount(),
                reason,
                toHundredths(timeSpentSeconds),
                detail2,
                detail1,
                "lang=" + language,
                arg1,
                arg2,
                attemptCount,
                success);
        if (success) {
            attemptCount = 0;
        }
    }

    private String getLessonContext() {
        // Demo is checked first, so a session flagged as both demo and review reports "demo".
        if (activity.isDemo()) {
            return "demo";
        }
        if (activity.isReview()) {
            return "review";
        }
        return "lesson";
    }

    // Attempt results are logged without a session token or when the token ends in an odd hex digit
    public boolean isEligible(String session) {
        // Null or empty short-circuits, so hasOddLastDigit never runs on an empty string.
        return StringUtils.isNullOrEmpty(session) ||
                hasOddLastDigit(session);
    }

    private boolean hasOddLastDigit(String session) {
        // Reads the last character as one hex digit: a token ending in 7 or f is odd and eligible,
        // one ending in a is not; a character that is not a hex digit throws
        // NumberFormatException.
        return Integer.parseInt(session.substring(session.length() - 1), 16) % 2 != 0;
    }

    /**
     * Puts one separator character between items and none at the end: a, b, c gives three items
     * with two separators; a null or empty list gives an empty string.
     */
    private String joinWithSeparator(List<String> strings) {
        StringBuilder accumulator = new StringBuilder();

        if (strings != null) {
            for (int i = 0; i < strings.size(); i++) {
                accumulator.append(strings.get(i));
                if (i < strings.size() - 1) {
                    accumulator.append('\uf8a0');
                }
            }
        }
        return accumulator.toString();
    }

    private int toHundredths(float fraction) {
        // Rounds to the nearest int: 2.5 seconds gives 250, 0.004 gives 0.
        return Math.round(fraction * 100f);
    }


    protected String getSourceLanguageAlpha3() {
        return sourceLanguageAlpha3;
    }

    protected String getTargetLanguageAlpha2() {
        return targetLanguageAlpha2;
    }

    protected boolean canRecord() {
        // Needs both the device microphone feature and the granted RECORD_AUDIO runtime
        // permission.
        return hasMicrophone() && hasRecordPermission();
    }

    protected boolean isSoundEnabled() {
        return activity.isSoundEnabled();
    }

    /**
     * Calls TrainerActivity.setSoundEnabled, with the same cast as setTitle.
     */
    protected void setMicrophoneEnabled(boolean isEnabled) {
        ((TrainerActivity) activity).setSoundEnabled(isEnabled);
    }

    private boolean hasMicrophone() {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    private boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean isPlayAudio() {
        return playAudio;
    }

    protected List<ClassifiedError> getClassifiedErrors() {
        return activity.getClassifiedErrors();
    }

    protected VM getViewModel() {
        return viewModel;
    }

    private Class<VM> getViewModelClass() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            // Reads the type argument of the runtime class's direct superclass; a raw subclass or
            // a deeper subclass whose parent is not parameterized gets null.
            return (Class<VM>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        }

        return null;
    }

}
