/*
 * Shows one page of a speaking exercise, with an image bubble, learning and reference texts, a
 * microphone button, an audio button and a skip button, driven by a CubeSpeakTrainerViewModel.
 * Every factory builds the view from the exercise's first group. The constructor inflates the
 * page, binds the views and then initialises the view model with that group. Taps, audio
 * completion, start and stop go to the view model, which calls back through the listener methods
 * to set texts, image, microphone state, feedback colour, animation and sounds.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.CubeSpeakTrainerListener;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.CubeSpeakTrainerViewModel;
import com.cydelix.mobile.android.core.lessonplayer.views.AudioButton;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.List;

/**
 * Trainer view for CubeSpeak trainers
 */

public class CubeSpeakTrainerView extends TrainerView<CubeSpeakTrainerViewModel> implements MediaPlayer.OnCompletionListener, View.OnClickListener, CubeSpeakTrainerListener {
    /**
     * Set in setUpPage after the views are bound; receives every click and playback event.
     */
    private CubeSpeakTrainerViewModel cubeSpeakPresenter;
    private ImageView bubbleImage;
    private View bubble;
    private ImageView micIcon;
    private StyledTextView learnText;
    private StyledTextView refText;
    private ImageView skipButton;
    private AudioButton audioButton;


    /**
     * Private; the static factories pick the group.
     */
    private CubeSpeakTrainerView(CydelixTrainerActivity activity, Exercise trainer, ExerciseGroup group, String learnLangCode, String refLangCode, boolean review) {
        super(activity, trainer, learnLangCode, refLangCode, review);
        setUpPage(group);
    }

    /**
     * Same result as createAlternate and createWithFirstPage: all three use group 0, and get(0)
     * throws IndexOutOfBoundsException for an exercise with no groups.
     */
    public static CubeSpeakTrainerView create(CydelixTrainerActivity activity, Exercise trainer, String learnLangCode, String refLangCode, boolean review) {
        return createFirstPage(activity, trainer, learnLangCode, refLangCode, review);
    }

    public static CubeSpeakTrainerView createAlternate(CydelixTrainerActivity activity, Exercise trainer, String learnLangCode, String refLangCode, boolean review) {
        return createFirstPage(activity, trainer, learnLangCode, refLangCode, review);
    }

    private static CubeSpeakTrainerView createFirstPage(CydelixTrainerActivity activity, Exercise trainer, String learnLangCode, String refLangCode, boolean review) {
        ExerciseGroup group = trainer.getGroups().get(0);
        return new CubeSpeakTrainerView(activity, trainer, group, learnLangCode, refLangCode, review);
    }

    public static CubeSpeakTrainerView createWithFirstPage(CydelixTrainerActivity activity, Exercise trainer, String learnLangCode, String refLangCode, boolean review) {
        ExerciseGroup group = trainer.getGroups().get(0);
        return new CubeSpeakTrainerView(activity, trainer, group, learnLangCode, refLangCode, review);
    }


    private void setUpPage(ExerciseGroup group) {
        // Inflated without a parent, so the page gets explicit MATCH_PARENT RelativeLayout
        // parameters before it is added to this view.
        View v = inflate(activity, R.layout.cubespeak_trainer, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(v);

        micIcon = (ImageView) v.findViewById(R.id.cubespeak_trainer_mic_button);
        micIcon.setOnClickListener(this);
        v.findViewById(R.id.cubespeak_trainer_skip_button).setOnClickListener(this);
        bubble = v.findViewById(R.id.image_bubble_shake);
        // Looked up from this view rather than v, which finds it because v was just added.
        bubbleImage = (ImageView) findViewById(R.id.image_bubble_image);
        skipButton = (ImageView) v.findViewById(R.id.cubespeak_trainer_skip_button);
        skipButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
        skipButton.setOnClickListener(this);
        audioButton = (AudioButton)v.findViewById(R.id.audioButton);
        audioButton.setOnClickListener(this);
        learnText = (StyledTextView) findViewById(R.id.cubespeak_trainer_learn_text);
        refText = (StyledTextView) findViewById(R.id.cubespeak_trainer_ref_text);

        // Completion of audio playback reaches onCompletion and then the view model.
        getAudioPlayer().setCompletionListener(this);

        // The listener is set and all views bound before init, so a callback during init finds its
        // fields assigned.
        cubeSpeakPresenter = getViewModel();
        cubeSpeakPresenter.setListener(this);
        cubeSpeakPresenter.init(activity, trainerData, group);
    }

    @Override
    protected void startTrainer() {
        // Starting acts like a microphone click on the view model.
        cubeSpeakPresenter.clickedMicButton();
    }

    @Override
    protected void stopTrainer() {
        cubeSpeakPresenter.shutdown();
    }

    @Override
    public void onClick(View v) {
        // One listener serves the microphone, audio and skip buttons, told apart by view id; other
        // ids do nothing.
        int id = v.getId();
        if (id == R.id.cubespeak_trainer_mic_button) {
            cubeSpeakPresenter.arrangeLayout();
        } else if (id == R.id.audioButton) {
            cubeSpeakPresenter.clickedAudioButton();
        } else if (id == R.id.cubespeak_trainer_skip_button) {
            // INVISIBLE keeps the skip button's space, so the layout does not shift when it
            // disappears.
            v.setVisibility(View.INVISIBLE);
            cubeSpeakPresenter.clickedSkipButton();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        cubeSpeakPresenter.playbackFinished();
    }

    @Override
    protected String getTrainerShown() {
        return "CubeSpeak";
    }

    @Override
    public void setMicrophoneEnabled(boolean enabled) {
        // Swaps icon and tint together: orange microphone when enabled, grey crossed-out one
        // otherwise.
        if(enabled)  {
            micIcon.setImageResource(R.drawable.icon_micro);
            micIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_orange));
        } else {
            micIcon.setImageResource(R.drawable.icon_micro_off);
            micIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
        }
    }

    @Override
    public void setRms(float rms) {
        // The rms value becomes the audio button's percentage.
        audioButton.setPercentage(rms);
    }

    @Override
    public void setAudioButtonState(AudioButton.AudioButtonState state) {
        audioButton.setState(state);
    }

    private void showSpeechHint() {
        // The hint goes into the activity's shared overlay, anchored at the microphone icon.
        InfoTextPopup popup = (InfoTextPopup) activity.findViewById(R.id.trainer_overlay);
        popup.showAtImage(R.string.speech_recognition_hint_text, micIcon);
    }

    @Override
    public void showMicBubble() {
        // The speech hint appears 300 ms after the request.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showSpeechHint();
            }
        }, 300);
    }

    @Override
    public void setFrameColor(int colorResId) {
        // MULTIPLY tints the bubble background; resetFeedback clears the tint.
        bubble.getBackground()
                .setColorFilter(ContextCompat.getColor(activity,colorResId), PorterDuff.Mode.MULTIPLY);

    }

    @Override
    public void resetFeedback() {
        bubble.getBackground().clearColorFilter();
    }

    @Override
    public void playFeedbackSound(int resId) {
        getSoundPool().load(activity, resId, 1);
    }

    @Override
    public void showIncorrectFeedback() {
        // Shake size is bubble height / 24, e.g. 10 px for a 240 px bubble; fillAfter keeps the
        // end state after the 500 ms run.
        ShakeAnimation shakeAnim = new ShakeAnimation(bubble.getHeight()/24, 6);
        shakeAnim.setDuration(500);
        shakeAnim.setFillAfter(true);
        bubble.startAnimation(shakeAnim);

    }

    @Override
    public void setSkipButtonVisibility(int visible) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        skipButton.setVisibility(visible);
    }

    @Override
    public void playSound(SoundDescriptor item) {
        getAudioPlayer().play(item);
    }

    @Override
    public void setAudioButtonVisibility(int visible) {
        audioButton.setVisibility(visible);
    }

    @Override
    public void setImage(ImageLoader imageLoader) {
        // The loader puts its image into the bubble's image view.
        imageLoader.onto(bubbleImage);
    }

    @Override
    public void setLearningText(String learningText) {
        learnText.setRawText(learningText);
    }

    @Override
    public void setReferenceText(String referenceText) {
        refText.setRawText(referenceText);
    }

    @Override
    public void showMicrophoneUnavailable() {
        // GONE removes the microphone from the layout, while hideTranslation uses INVISIBLE and
        // keeps the text's space.
        micIcon.setVisibility(GONE);
    }

    @Override
    public void hideTranslation() {
        refText.setVisibility(INVISIBLE);
    }

    @Override
    public void logAttemptDetailed(TrainerItem2 item, String auxText, String imagePath, boolean skipped, String learningText, float score, List<String> matches, float[] scores, String errorType) {
        // This and logAttemptResult pass straight to TrainerView.
        super.logAttemptDetailed(item, auxText, imagePath, skipped, learningText, score, matches, scores, errorType);
    }

    @Override
    public void logAttemptResult(TrainerItem2 item, String aux, String learningPhrase, boolean sharedWord) {
        super.logAttemptResult(item, aux, learningPhrase, sharedWord);
    }
}
