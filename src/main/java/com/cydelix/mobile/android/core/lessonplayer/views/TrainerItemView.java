package com.cydelix.mobile.android.core.lessonplayer.views;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemKind;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats;

import java.util.HashMap;
import java.util.Map;

/**
 * A TrainerItemView manages a single item in a trainer exercise. It takes care of
 * creating the necessary views and managing the user interaction for its item.
 */
public class TrainerItemView implements View.OnClickListener, InfoTextPopup.DismissListener, AudioRecordBar.RecordDoneListener, DelegatingViewGroup.Delegate {
    /**
     * Count reported by the last onAnswerChecked; it is recorded as the item's score and a value
     * of 0 grants the points bonus in complete.
     */
    private int mistakes = 0;
    private final InfoTextPopup infoPopup;
    private final boolean autoAdvance;
    /**
     * True when the learning text parses as plain text with no markup, meaning there is nothing to
     * fill in, so the item is shown read-only and advanced automatically.
     */
    private final boolean textEmpty;
    private TrainerItem2 trainerItem;
    private ViewGroup itemView;
    private ViewGroup container;

    private FillinTextLayout fillinLayout;
    private AudioRecordBar speakView;
    private View infoButton;
    private TrainerItemCallbacks listener;
    /**
     * Set by proceed and delayedAdvance; continueLesson completes the item only while this is set,
     * and clears it so one playback finishes the item at most once.
     */
    private boolean pendingAdvance;
    /**
     * Set by retry so that the end of the replayed recording completes the item, while a replay
     * started from a tap does not.
     */
    private boolean speakRetry;
    /**
     * Once true, continueLesson returns early and taps on the learn layout replay audio instead of
     * being ignored; retry resets it.
     */
    private boolean answered = false;
    /**
     * Set only for items that take input, so that complete records the score and advances lesson
     * progress exactly once per item.
     */
    private boolean progressPending = false;
    private ImageView speakerInactiveImage;
    private ImageView speakerActiveImage;
    private CydelixTrainerActivity activity;

    /**
     * The TrainerItemCallbacks are used by the TrainerItemView to notify the
     * Activity (or whoever displays the TrainerItemView) about user interaction
     * results.
     */
    public interface TrainerItemCallbacks {
        /**
         * Called to request an audio file to be played
         * @param tiv the tiv making the request
         * @param audio the file to play
         * @param autoAdvance whether the playback was requested with auto-play
         */
        void playRequest(TrainerItemView tiv, SoundDescriptor audio, boolean autoAdvance);

        /**
         * The user has done something with this item and clicking any
         * button or the back button again shouldn't be allowed for this
         * item.
         */
        void onItemDone(TrainerItem2 trainerItem);

        /**
         * The user's recording of the given learning text was accepted.
         */
        void onSpeakDone(String answer);

        /**
         * The user changed the text input, so the reference text should be
         * invoked accordingly.
         * @param answer the newly entered text
         */
        void showReference(String answer, String reference);

        /**
         * Show reference text that was chosen, for display later.
         * @param reference the correct reference string
         * @param answer the string the user entered
         * @param correct whether the given string is correct
         * @param extra the error string for highlighting the error
         */
        void showAnswer(String reference, String answer, boolean correct, String extra);

        /**
         * This item is done, and the lesson can proceed.
         */
        void onFinished(boolean hasInput);

        /**
         * Called when the user tapped on the refText of the item.
         * @param item the tapped item
         */
        void onItemTapped(TrainerItem2 item);

        /**
         * Request the Activity to read aloud the given text.
         * @param text A phrase or sentence in the target language of the lesson.
         */
        void playText(String text);
    }

    /**
     * Constructs a view for a given trainer item. This view should be perceived as a dialog bubble
     * that is part of a conversation.
     * @param activity A basic activity providing common Android functionality
     * @param container A container view a view is attached to
     * @param trainerItem The trainer item that this view presents.
     * @param translationVisibility The translation hint visibility setting
     * @param hintType The type of input hint that is activated for this item and the trainer
     * @param fromSpeaker Whether this item is from the viewer's presumed conversation partner
     * @param hasInput Whether this item involves user input, otherwise it's just for reading
     * @param listener The callbacks for this instance
     * @param hintsEnabled Whether input hint view should be enabled in the trainer
     * @param autoAdvance Whether the trainer is configured to auto-advance immediately after correct input
     */
    @SuppressWarnings("deprecation") // for Resources.getColor
    public TrainerItemView(
            CydelixTrainerActivity activity,
            ViewGroup container,
            TrainerItem2 trainerItem,
            TranslationVisibility translationVisibility,
            HintType hintType,
            boolean fromSpeaker,
            boolean hasInput,
            TrainerItemCallbacks listener,
            boolean hintsEnabled, 
            boolean autoAdvance,
            boolean singleWord) {
        this.activity = activity;
        this.trainerItem = trainerItem;
        this.container = container;
        this.listener = listener;
        this.autoAdvance = autoAdvance;

        // textEmpty is derived here and must be final before any branch below, since both the
        // layout choice and the advance mode read it.
        MarkupText phrase = new MarkupText(trainerItem.getLearningText());
        textEmpty = phrase.isPlainText();

        // Inflated with a null parent so the caller decides where the bubble is attached; getView
        // hands it out.
        itemView = (ViewGroup)activity.getLayoutInflater().inflate(
                R.layout.dialog_trainer_item, null);

        // If there is fillin text, display item in the mode specified
        if (trainerItem.getLearningText().length() > 0 && trainerItem.getType() != ItemKind.TASK) {
            StyledTextView learnTextView;
            DelegatingViewGroup inputView;

            // Read-only text is used when there is no gap to fill, when the answer is spoken, or
            // when the item takes no input; in those cases fillinLayout stays null, so hasFillin
            // returns false.
            if (textEmpty || hintType == HintType.SPEAK || !hasInput) {
                learnTextView = itemView.findViewById(R.id.dialog_trainer_item_learnText);
                learnTextView.setRawText(phrase.getAnswerText());
                learnTextView.setVisibility(View.VISIBLE);
            } else if (hintType == HintType.CHOOSE) {
                inputView = itemView.findViewById(R.id.dialog_trainer_item_choiceText);
                inputView.setup(container, activity.getSourceLanguage(), activity.getTargetLanguage(), false);
                inputView.setPhrase(phrase, activity.getTargetLanguage(), hintsEnabled);
                inputView.setDelegate(this);
                inputView.setVisibility(View.VISIBLE);
                inputView.reset();
            } else {
                fillinLayout = itemView.findViewById(R.id.dialog_trainer_item_fillinText);
                fillinLayout.setup(container, activity.getSourceLanguage(), activity.getTargetLanguage(), singleWord);
                fillinLayout.setPhraseWithErrors(
                        phrase,
                        activity.getTargetLanguage(),
                        hintsEnabled,
                        trainerItem.getUuid(),
                        activity.getClassifiedErrors()
                );
                fillinLayout.setDelegate(this);
                fillinLayout.setVisibility(View.VISIBLE);
                fillinLayout.reset();
            }
            itemView.findViewById(R.id.dialog_trainer_item_learnLayout).setVisibility(View.VISIBLE);
        }

        // If this is a task, show reference text only (task description)
        if (trainerItem.getType() == ItemKind.TASK) {
            String refText = trainerItem.getReferenceText();
            // An empty or blank task description leaves the center box hidden.
            if (!kotlin.text.StringsKt.isBlank(refText)) {
                StyledTextView refTextView = itemView.findViewById(R.id.dialog_trainer_item_center_text);
                refTextView.setRawText(refText);
                itemView.findViewById(R.id.dialog_trainer_item_center_box).setVisibility(View.VISIBLE);
            }
        } else if (trainerItem.getSpeakerRole().length() > 0) { // Show reference if not a task and it is part of a dialog
            StyledTextView refTextView = itemView.findViewById(R.id.dialog_trainer_item_refText);
            refTextView.setRawText(trainerItem.getReferenceText());

            // Decide about the visibility of the reference (translation-like) text
            if (translationVisibility == TranslationVisibility.PARTIAL) {
                // hide text, allow to be tapped to show
                refTextView.setVisibility(View.GONE);

                ImageView translationButton = itemView.findViewById(R.id.dialog_trainer_item_translation_button);
                translationButton.setVisibility(View.VISIBLE);
                translationButton.setOnClickListener(this);
                translationButton.setColorFilter(activity.getResources().getColor(R.color.cydelix_grey50));
            }

            // When the player is listening and taps on the item, it should get played back
            View learnLayout = itemView.findViewById(R.id.dialog_trainer_item_learnLayout);
            // extend the clickable area to the whole bubble, also when text isn't rendered to screen
            learnLayout.setVisibility(View.VISIBLE);
            // Taps here only take effect after the item is answered or in auto-advance mode; see
            // onClick.
            learnLayout.setOnClickListener(this);

            // Speaker role must be displayed by using a bubble image on different
            // sides of the screen and in different colors
            View avatarView;
            ImageView avatarImageView;
            ImageView bubbleView;
            View borderView;
            if (fromSpeaker) {
                avatarView = itemView.findViewById(R.id.dialog_trainer_avatar_left);
                avatarImageView = itemView.findViewById(R.id.dialog_trainer_avatar_image_left);
                bubbleView = itemView.findViewById(R.id.dialog_trainer_bubble_left);
                borderView = itemView.findViewById(R.id.dialog_trainer_border_left);
                speakerActiveImage = itemView.findViewById(R.id.dialog_trainer_speaker_image_left_active);
                speakerInactiveImage = itemView.findViewById(R.id.dialog_trainer_speaker_image_left_inactive);
            } else {
                avatarView = itemView.findViewById(R.id.dialog_trainer_avatar_right);
                avatarImageView = itemView.findViewById(R.id.dialog_trainer_avatar_image_right);
                bubbleView = itemView.findViewById(R.id.dialog_trainer_bubble_right);
                borderView = itemView.findViewById(R.id.dialog_trainer_border_right);
                speakerActiveImage = itemView.findViewById(R.id.dialog_trainer_speaker_image_right_active);
                speakerInactiveImage = itemView.findViewById(R.id.dialog_trainer_speaker_image_right_inactive);
            }
            // speakerActiveImage and speakerInactiveImage are only assigned in this branch, so
            // setSpeakerActive is a no-op for tasks and for items without a speaker role.
            setSpeakerActive(false);

            // Figure out the distinct color for this speaker
            Map<String,Integer> speakerColors = new HashMap<String,Integer>() {
                {
                    // The empty key is the fallback color for speaker roles that are not listed
                    // below.
                    put("", ContextCompat.getColor(activity, R.color.speaker_grey));
                    put("m1", ContextCompat.getColor(activity, R.color.speaker_orange));
                    put("f1", ContextCompat.getColor(activity, R.color.speaker_red));
                    put("n1", ContextCompat.getColor(activity, R.color.speaker_green));
                    put("m2", ContextCompat.getColor(activity, R.color.speaker_blue));
                    put("f2", ContextCompat.getColor(activity, R.color.speaker_purple));
                }
            };

            // Tint the speaker images in distinct color
            Integer tint = speakerColors.get(trainerItem.getSpeakerRole());
            // An unknown speaker role falls back to grey rather than passing a null Integer to
            // setColorFilter, which would throw when unboxed.
            if (tint == null) {
                tint = speakerColors.get("");
            }

            bubbleView.setColorFilter(tint);
            avatarImageView.setColorFilter(tint);
            bubbleView.setVisibility(View.VISIBLE);

            avatarView.setVisibility(View.VISIBLE);

            // Show this item visible as a dialog bubble
            if (borderView != null) {
                borderView.setBackgroundColor(tint);
                borderView.setVisibility(View.VISIBLE);

                // create mirrored image for view from right side
                if (!fromSpeaker) {
                    bubbleView.setScaleType(ImageView.ScaleType.MATRIX);

                    Drawable d = bubbleView.getDrawable();
                    Matrix m = new Matrix();
                    // The bubble is flipped horizontally around the drawable's center so it points
                    // the other way. For example, a 40x20 drawable is scaled by -1 around the
                    // point (20, 10). The MATRIX scale type set above is required for the image
                    // matrix to take effect.
                    m.postScale(-1, 1, d.getIntrinsicWidth() / 2.f, d.getIntrinsicHeight() / 2.f);
                    bubbleView.setImageMatrix(m);
                }
            }
        }

        // If there is an info text, show an info icon that opens a popup
        // on press
        if (trainerItem.getInfoText().length() > 0) {
            if (fromSpeaker) {
                infoButton = itemView.findViewById(R.id.dialog_trainer_info_left);
            } else {
                infoButton = itemView.findViewById(R.id.dialog_trainer_info_right);
            }

            ImageView infoButtonView = (ImageView) infoButton;
            infoButtonView.setColorFilter(activity.getResources().getColor(R.color.cydelix_grey50));
            infoButton.setOnClickListener(this);
            // The info button stays invisible until the answer is handled; continueLesson or
            // onAnswerChecked reveals it and opens the popup.
            infoButton.setVisibility(View.INVISIBLE);
        }

        // If there is no input on this dialog line, complete it immediately
        if (!hasInput) {
            complete(true);
        } else if (trainerItem.getType() == ItemKind.TASK) {
            // A task has nothing to answer, so it completes itself after 4 seconds.
            itemView.postDelayed(() -> {
                advance();
            }, 4000);
        } else if (textEmpty) {
            delayedAdvance(true);
        } else if (autoAdvance) {
            progressPending = true;
            delayedAdvance(false); // play only
        } else if (hintType == HintType.SPEAK) {
            progressPending = true;
            if (activity.isSoundEnabled()) {
                showSpeakView();
            } else {
                delayedAdvance(true);
            }
        } else {
            progressPending = true;
        }

        // The popup is looked up on the activity, not inside the bubble, so it overlays the whole
        // trainer.
        infoPopup = activity.findViewById(R.id.trainer_overlay);
    }

    /**
     * Move away from this item, and start with the next one.
     */
    private void advance() {
        // this follows hasInput logic
        complete(true);
    }

    /**
     * Returns the View that represents the TrainerItem.
     * @return the View that represents the TrainerItem provided in the constructor
     */
    public View getView() {
        return itemView;
    }

    /**
     * A trailing onFinished always fires, even on repeated calls; only the score and progress
     * update is guarded to run once.
     */
    private void complete(boolean withPointsBonus) {
        if (progressPending) {
            LearningStats.recordScore(trainerItem.getUuid(), mistakes);
            activity.incrementProgress();
            progressPending = false;
        }
        answered = true;
        if (listener != null) {
            listener.onFinished(withPointsBonus);
        }
    }

    /**
     * Handles presses on this item when interaction was requested. If things can be listened to this
     * is triggered by the user tapping on item's learn text.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_trainer_item_learnLayout) {
            // Before the item is answered, taps are ignored unless auto-advance is on, so
            // replaying audio cannot bypass the input.
            if (answered || autoAdvance) {
                listener.onItemTapped(trainerItem);
                setSpeakerActive(true);
                prepareNext();
            }
        } else if (id == R.id.dialog_trainer_item_translation_button) {
            view.setVisibility(View.GONE);
            itemView.findViewById(R.id.dialog_trainer_item_refText).setVisibility(View.VISIBLE);
        } else if (id == R.id.dialog_trainer_info_left || id == R.id.dialog_trainer_info_right) {
            infoPopup.show(trainerItem.getInfoText());
        }
    }

    /**
     * Replays the user's recording if there is one, and onPlaybackDone then completes the
     * item. Otherwise the reference audio is replayed with advance pending.
     */
    public void retry() {
        answered = false;
        if (speakView != null && speakView.hasRecording()) {
            speakRetry = true;
            speakView.playRecording();
        } else {
            proceed(true, false);
        }
    }

    private void prepareNext() {
        if (speakView != null && speakView.hasRecording()) {
            // play the recording, onPlaybackDone will continue
            speakView.playRecording();
        } else {
            proceed(false, true);
        }
    }

    private void proceed(boolean pendingAdvanceSetting, boolean autoplay) {
        pendingAdvance = pendingAdvanceSetting;
        String audioId = trainerItem.getSoundId();
        // With no sound id there is nothing to wait for, so the item completes directly.
        if (StringUtils.isNullOrEmpty(audioId)) {
            complete(mistakes == 0);
        } else {
            // A short 100 ms delay before the audio request; playback completion is expected to
            // come back through continueLesson.
            itemView.postDelayed(() -> playAudio(audioId, autoplay), 100);
        }
    }

    private void playAudio(String audioId, boolean autoplay) {
        listener.playRequest(this, new SoundDescriptor(audioId), autoplay);
    }

    /**
     * The info popup was dismissed. Go to the next item now.
     */
    @Override
    public void popupDismissed() {
        // The listener is detached first so later dismissals of the shared popup do not complete
        // this item again.
        infoPopup.setDismissListener(null);
        complete(mistakes == 0);
    }

    private void showSpeakView() {
        speakView = new AudioRecordBar(activity);
        speakView.setOnRecordDoneListener(this);

        // The record bar is added to a shared container in the trainer, outside itemView.
        ViewGroup parent = container.findViewById(R.id.dialog_speak_trainer_container);
        parent.addView(speakView);
        parent.setVisibility(View.VISIBLE);
    }

    private void hideSpeakView() {
        if (speakView != null) {
            speakView.setVisibility(View.GONE);
        }
    }

    /** AudioRecord interface commands */

    @Override
    public void onConfirmed() {
        // This assumes speakView exists; it is only set by showSpeakView, which registers this
        // listener.
        speakView.setVisibility(View.GONE);
        setSpeakerActive(false);
        listener.onSpeakDone(trainerItem.getLearningText());
        complete(true);
    }

    @Override
    public void onPlaybackDone() {
        setSpeakerActive(false);
        if (speakRetry) {
            speakRetry = false;
            complete(true);
        }
    }

    @Override
    public void onSkipped() {
        hideSpeakView();
        delayedAdvance(true);
    }

    @Override
    public void onRejected() {
        listener.playText(trainerItem.getLearningText());
    }

    /**
     * Delegate interface commands
     */

    @Override
    public void onAnswerChecked(int mistakes, boolean silentSave) {
        this.mistakes = mistakes;
        // The correct sound plays only for error-free answers that were not saved silently.
        if (mistakes == 0 && !silentSave) {
            activity.getSoundPool().load(activity, R.raw.cydelix_correct, 1);
        }

        // In auto-advance mode the item finishes right after checking, showing any info popup
        // first. Otherwise the reference audio plays first and continueLesson finishes the item.
        if (autoAdvance) {
            if (infoButton != null) {
                infoButton.setVisibility(View.VISIBLE);
                infoPopup.setDismissListener(this);
                // The click is posted so it runs after the visibility change takes effect.
                itemView.post(() -> clickInfoLater());
            } else {
                complete(mistakes == 0);
            }
        } else {
            delayedAdvance(true);
        }
    }

    private void clickInfoLater() {
        infoButton.performClick();
    }

    @Override
    public void onTextSubmitted(String entered, String correct) {
        listener.showAnswer(correct, entered, true, null);
    }

    @Override
    public void onTextSubmittedWithExtra(String entered, String correct, String errorString) {
        activity.getSoundPool().load(activity, R.raw.cydelix_typo, 1);
        listener.showAnswer(correct, entered, false, errorString);
    }

    @Override
    public void onTextChanged(String text, String correct) {
        listener.showReference(text, correct);
    }

    @Override
    public void onDragEnd() {
        this.listener.onItemDone(trainerItem);
    }

    @Override
    public void onTextChangedWithExtra(String text, String correct, String extra) {
        listener.showAnswer(correct, text, false, extra);
        activity.getSoundPool().load(activity, R.raw.cydelix_wrong, 1);
    }

    private void delayedAdvance(boolean pendingAdvance) {
        this.pendingAdvance = pendingAdvance;
        // A 500 ms pause before the reference audio plays, or before the item finishes when there
        // is no audio.
        itemView.postDelayed(this::playOrFinish, 500);
    }

    private void playOrFinish() {
        String audioId = trainerItem.getSoundId();
        if (!StringUtils.isNullOrEmpty(audioId)) {
            setSpeakerActive(true);
            listener.playRequest(this, new SoundDescriptor(audioId), false);
        } else {
            continueLesson();
        }
    }

    public void setItemVisibility(int i) {
        itemView.setVisibility(i);
    }

    /**
     * Only applies to speak items; it abandons any recording and advances as if the recording were
     * skipped.
     */
    public void resetSpeak() {
        if (speakView != null) {
            hideSpeakView();
            speakView.stopRecordingIfActive();
            delayedAdvance(true);
        }
    }

    private void setSpeakerActive(boolean active) {
        if (speakerInactiveImage == null || speakerActiveImage == null) {
            return; // no speakers for task
        }
        speakerInactiveImage.setVisibility(active ? View.INVISIBLE : View.VISIBLE);
        speakerActiveImage.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isSpeaking() {
        return speakView != null && speakView.hasRecording();
    }

    public void clearFillin() {
        if (fillinLayout != null) {
            fillinLayout.hideHintView();
        }
    }

    public boolean hasFillin() {
        return fillinLayout != null;
    }

    private boolean canProceed() {
        // With auto-advance, the info popup is normally opened by onAnswerChecked instead, so
        // continueLesson only opens it for plain-text items.
        return !autoAdvance || textEmpty;
    }

    /**
     * Callback from the playback owner when audio ends; it has no effect once the item is
     * answered.
     */
    public void continueLesson() {
        setSpeakerActive(false);
        if (answered) {
            return;
        }
        // If there is an info text, the popup opens first, and its dismissal completes the item
        // through popupDismissed.
        if (infoButton != null && canProceed()) {
            infoButton.setVisibility(View.VISIBLE);
            infoPopup.setDismissListener(this);
            itemView.post(this::clickInfoDelayed);
        } else if (pendingAdvance) {
            pendingAdvance = false;
            complete(mistakes == 0);
        }
    }

    private void clickInfoDelayed() {
        infoButton.performClick();
    }
}
