package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.AudioButton;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.core.lessonplayer.views.FillinTextLayout;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the Dictate trainer. The user listens to an audio
 * phrase and has to enter what they heard in the target language.
 * <p/>
 * Dictate trainers can be initialized with either an Exercise model
 * object or with a JSONObject.
 */
public class DictateTrainer extends TrainerView implements MediaPlayer.OnCompletionListener, View.OnClickListener, InfoTextPopup.DismissListener, DelegatingViewGroup.Delegate {

    /**
     * Advanced one step at a time by showNextItem; a null value before the first item would make
     * the answer callbacks fail.
     */
    private TrainerItem2 currentItem;
    /**
     * A one-pass iterator over a private copy of the items, so an item that has been shown is
     * never shown again.
     */
    private Iterator<TrainerItem2> itemIterator;
    private DelegatingViewGroup answerView;
    private StyledTextView referenceText;
    private AudioButton audioButton;
    private HintType hintType;
    /**
     * Stays null until the first wrong answer; it then collects every item answered with errors,
     * and is posted when the items run out.
     */
    private LessonJsonModel lessonJson;
    private View dictateView;
    private InfoTextPopup infoPopup;
    /**
     * Points at the info view only while the current item has an info text; onAnswerChecked and
     * popupDismissed use its null state to choose the path to the next item.
     */
    private View infoView;

    /**
     * Private constructor. Use one of the factory methods instead.
     *
     * @param activity           The CydelixTrainerActivity that is the parent of this view
     * @param exercise           The Exercise object providing the trainer content
     * @param itemIterator       The trainer items to show
     * @param hintType           The hint type, which selects the answer view
     * @param sourceLanguageCode The ISO3 code for the source language in this exercise
     * @param destLanguageCode   The ISO2 code for the target languages in this exercise
     * @param audioEnabled       boolean indicator whether or not lesson audio playback is enabled
     */
    private DictateTrainer(CydelixTrainerActivity activity, Exercise exercise, String exerciseTitle,
                           Iterator<TrainerItem2> itemIterator, HintType hintType,
                           String sourceLanguageCode, String destLanguageCode, boolean audioEnabled) {
        // The hint type must be set before setupViews, because setupViews uses it to pick the
        // answer view and then shows the first item.
        super(activity, exercise, sourceLanguageCode, destLanguageCode, audioEnabled);
        this.itemIterator = itemIterator;
        this.hintType = hintType;
        setupViews(exerciseTitle);
    }

    private DictateTrainer(CydelixTrainerActivity activity, LessonJsonModel lessonJsonModel, String exerciseTitle,
                           Iterator<TrainerItem2> itemIterator, HintType hintType,
                           String sourceLanguageCode, String destLanguageCode, boolean audioEnabled) {
        super(activity, lessonJsonModel, sourceLanguageCode, destLanguageCode, audioEnabled);
        this.itemIterator = itemIterator;
        this.hintType = hintType;
        setupViews(exerciseTitle);
    }

    /**
     * Only the first exercise group is read; an exercise with no groups would make get(0) throw.
     */
    public static DictateTrainer createFromSession(CydelixTrainerActivity hostActivity, Exercise sessionExercise,
                                                   String sourceLanguageCode, String destLanguageCode,
                                                   boolean audioEnabledFromExtras) {
        List<TrainerItem2> itemList = new ArrayList<>();

        // Only the first group is used
        ExerciseGroup group = sessionExercise.getGroups().get(0);
        // The items are copied into a new list, so the iterator runs over a snapshot of the
        // group's items.
        itemList.addAll(group.getItems());

        Iterator<TrainerItem2> iterator = itemList.iterator();
        return new DictateTrainer(hostActivity, sessionExercise, sessionExercise.getTitle(), iterator, sessionExercise.getMode(),
                sourceLanguageCode, destLanguageCode, audioEnabledFromExtras);

    }

    public static DictateTrainer createFromJson(CydelixTrainerActivity hostActivity, JSONObject trainerJson,
                                                String sourceLanguageAlpha3, String targetLanguageAlpha2,
                                                boolean audioEnabledFromExtras) {
        LessonJsonModel lessonJsonModel = new LessonJsonModel(trainerJson);

        List<TrainerItem2> itemList = new ArrayList<>();

        // The items are copied in index order, so they are shown in the order they appear in the
        // JSON.
        for (int i = 0; i < lessonJsonModel.getItemCount(); i++) {
            itemList.add(lessonJsonModel.getItem(i));
        }

        Iterator<TrainerItem2> iterator = itemList.iterator();
        return new DictateTrainer(hostActivity, lessonJsonModel, lessonJsonModel.getTitle(), iterator, lessonJsonModel.getInteraction(),
                sourceLanguageAlpha3, targetLanguageAlpha2, audioEnabledFromExtras);

    }

    private void setupViews(String exerciseTitle) {
        // Layout the dictate view
        dictateView = inflate(activity, R.layout.dictate_trainer, null);
        // A value of -1 means MATCH_PARENT for both width and height, so the inflated layout fills
        // the trainer.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dictateView.setLayoutParams(lp);
        addView(dictateView);

        // Set the trainer title
        setTitle(StringUtils.isNullOrEmpty(exerciseTitle) ? getResources().getString(R.string.lessonPlayer_dictateTrainer_labels_instructionFillin) : exerciseTitle);

        // Set up the play button
        audioButton = (AudioButton) dictateView.findViewById(R.id.dictate_trainer_audio_button);
        audioButton.setOnClickListener(this);

        // Instantiate the correct type of text view
        if (hintType == HintType.CHOOSE) {
            // When the hint is SORT but word order is turned off, the code skips this branch and
            // uses the fill-in view.
            answerView = (DelegatingViewGroup) dictateView.findViewById(R.id.dictate_trainer_choiceText);
        } else if (hintType == HintType.SORT && trainerData.isMandatory()) {
            answerView = (DelegatingViewGroup) dictateView.findViewById(R.id.dictate_trainer_wordorderText);
        } else {
            // All other hint types use the fill-in text
            answerView = (DelegatingViewGroup) dictateView.findViewById(R.id.dictate_trainer_fillinText);
        }

        // This must run before showNextItem sets the first phrase on the answer view.
        answerView.setup(getKeyboardContainer(), getSourceLanguageAlpha3(),
                getTargetLanguageAlpha2(), trainerData.isShuffled());
        answerView.setVisibility(View.VISIBLE);
        answerView.setDelegate(this);

        // Set up the reference text
        referenceText = (StyledTextView) dictateView.findViewById(R.id.dictate_trainer_refText);

        // Tell the audio player to call us when audio completes
        getAudioPlayer().setCompletionListener(this);

        ((ImageView) dictateView.findViewById(R.id.dictate_trainer_info)).setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));

        // The popup is looked up in the activity rather than in the dictate layout, because it is
        // an overlay shared with the activity.
        infoPopup = (InfoTextPopup) activity.findViewById(R.id.trainer_overlay);

        // This has to run last, because it uses the audio button, the answer view and the
        // reference text set up above.
        showNextItem();
    }

    /**
     * Set the trainer view to display the next trainer item. If there are no more items then
     * finish the trainer.
     */
    private void showNextItem() {
        if (itemIterator.hasNext()) {
            currentItem = itemIterator.next();

            // The click handler later reads this tag back as the sound id to play.
            audioButton.setTag(currentItem.getSoundId());
            audioButton.setState(AudioButton.AudioButtonState.IDLE);

            // In WRITE mode the answer view is assumed to be a FillinTextLayout; setupViews only
            // picks that layout for hint types other than CHOOSE and SORT.
            if (hintType == HintType.WRITE) {
                ((FillinTextLayout) answerView).setPhraseWithErrors(new MarkupText(currentItem.getLearningText()), getTargetLanguageAlpha2(), isPlayAudio(), currentItem.getUuid(), getClassifiedErrors());
            } else {
                answerView.setPhrase(new MarkupText(currentItem.getLearningText()), getTargetLanguageAlpha2(), isPlayAudio());
            }

            // The reset follows setPhrase so that no input from the previous item carries over.
            answerView.reset();

            referenceText.setRawText(currentItem.getReferenceText());
            // The reference text keeps its space in the layout while hidden, so the layout does
            // not shift when onAnswerChecked reveals it.
            referenceText.setVisibility(View.INVISIBLE);

            // Clears the previous item's info icon, so an item without an info text does not offer
            // the old popup.
            if (infoView != null) {
                infoView.setVisibility(View.GONE);
                infoView = null;
            }

            // Only the length is checked, so the info text must never be null.
            if (currentItem.getInfoText().length() > 0) {
                infoView = dictateView.findViewById(R.id.dictate_trainer_info);
                infoView.setVisibility(View.INVISIBLE);
                infoView.setTag(currentItem.getInfoText());
                infoView.setOnClickListener(this);
            }
        } else {
            clearInput();

            // This post only happens if at least one item was answered with errors.
            if (lessonJson != null) {
                reportPurgeErrors();
            }
        }
    }

    @Override
    public void onAnswerChecked(int errors, boolean webService) {
        // Update the recorded stats for this item
        LearningStats.recordScore(currentItem.getUuid(), errors);
        activity.incrementProgress();
        referenceText.setVisibility(View.VISIBLE);

        // Play the correct or wrong sound
        if (!webService) {
            // The sound only plays for answers checked locally, not for answers checked by the web
            // service.
            getSoundPool().load(activity, errors == 0 ? R.raw.cydelix_correct : R.raw.cydelix_wrong, 1);
        }

        if (errors > 0) {
            recordAttempt();
        }

        // If the current item has an info text, display the info popup after a second;
        // the next item is shown 3.5 seconds after the popup is dismissed.
        // Otherwise display the next item after 3.5 seconds.
        if (infoView != null) {
            // After a 1 s delay the popup opens; the move to the next item then waits for
            // popupDismissed.
            postDelayed(() -> showInfoPopup(), 1000);
        } else {
            postDelayed(() -> showNextItem(), 3500);
        }
    }

    private void showInfoPopup() {
        infoPopup.setDismissListener(this);
        infoView.setVisibility(View.VISIBLE);
        // Clicking the info view runs onClick, which opens the popup with the tag text.
        infoView.performClick();
    }

    @Override
    public void onTextSubmitted(final String correctText, final String submittedText) {
        logAttemptResult(currentItem, correctText, submittedText, true);
    }

    @Override
    public void onTextSubmittedWithExtra(final String correctText, final String submittedText, String typed) {
        // Play the "typo" sound.
        getSoundPool().load(activity, R.raw.cydelix_typo, 1);
        logAttemptResult(currentItem, correctText, submittedText, false, typed);
    }

    @Override
    public void onTextChanged(final String correctText, final String currentText) {
        logAttemptStarted(currentItem, correctText, currentText);
    }

    @Override
    public void onDragEnd() {
        showHint(currentItem);
    }

    @Override
    public void onTextChangedWithExtra(final String correctText, final String currentText, String typed) {
        logAttemptResult(currentItem, correctText, currentText, false, typed);
    }

    @Override
    public void popupDismissed() {
        if (infoView != null) {
            postDelayed(() -> showNextItem(), 3500);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.dictate_trainer_audio_button) {
            // Play the audio file, tell the audio button it's in play mode
            audioButton.setState(AudioButton.AudioButtonState.PLAY);
            getAudioPlayer().play(new SoundDescriptor((String) view.getTag()));
        } else if (id == R.id.dictate_trainer_info) {
            infoPopup.show((String) view.getTag());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // when the audio completes, tell the audio button it's idle again
        audioButton.setState(AudioButton.AudioButtonState.IDLE);
    }

    private void initLessonJson() {
        lessonJson = new LessonJsonModel(TrainerType.DICTATE,
                this.getTitle(), this.getDescription(), this.hintType, TranslationVisibility.UNSPECIFIED, trainerData.isMandatory(), trainerData.isShuffled());
    }

    private void recordAttempt() {
        if (lessonJson == null) {
            initLessonJson();
        }
        // Each item is added once per wrong answer.
        lessonJson.addItem(currentItem, true);
    }

    @Override
    protected JSONObject getPurgeErrorJson() {
        // When no item was answered with errors, an empty JSON object is returned rather than
        // null.
        return lessonJson == null ? new JSONObject() : lessonJson.getJson();
    }

    @Override
    protected void startTrainer() {
        // nothing to do
    }

    @Override
    protected void stopTrainer() {
        // nothing to do
    }

    @Override
    protected String getTrainerShown() {
        return "Dictate";
    }

}
