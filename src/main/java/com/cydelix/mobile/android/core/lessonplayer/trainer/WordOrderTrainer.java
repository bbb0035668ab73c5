/*
 * Runs a word-ordering exercise that walks an iterator of items one at a time, showing each item's
 * image, a learning phrase for the user to arrange, an optional reference text and an optional
 * info note. The constructor builds the page and shows the first item. startTrainer and each later
 * showNextItem schedule a delayed input reset and scroll. When an answer is checked it is scored,
 * the image bubble is tinted or the item is recorded as wrong, and after a short delay the item's
 * sound plays. When the sound finishes, either a pending info popup opens, whose dismissal
 * advances, or the next item is shown directly; recorded wrong answers are reported once the items
 * run out.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.view.View.OnClickListener;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.domain.utils.ContextExtensionsKt;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Trainer exercise showing an image and a reference text for each item and asking the user
 * to put the words of the learning text in order.
 */
public class WordOrderTrainer extends TrainerView implements MediaPlayer.OnCompletionListener, OnClickListener, InfoTextPopup.DismissListener, DelegatingViewGroup.Delegate {
    /**
     * Consumed front to back; showNextItem is the only caller of next, so each item is shown at
     * most once.
     */
    private Iterator<TrainerItem2> items;
    private StyledTextView refText;
    private DelegatingViewGroup learnText;
    private View translationButton;
    private View infoButton;
    /**
     * Item on screen; the answer, sound and logging callbacks all read it, so it must stay set
     * until showNextItem replaces it.
     */
    private TrainerItem2 currentItem;
    private TranslationVisibility translationVisibility;
    /**
     * Set only by the single-item constructor; decides whether running out of items posts the
     * trainer callback or just clears the input.
     */
    private boolean singleItem = false;
    private InfoTextPopup infoPopup;
    /**
     * True until startTrainer first runs; while true, showNextItem skips scheduling the reset, so
     * the first item's reset is scheduled once, by startTrainer.
     */
    private boolean firstStart = true;
    /**
     * Stays null until the first wrong answer, then collects each wrongly answered item; its JSON
     * is what getPurgeErrorJson returns.
     */
    private LessonJsonModel lessonModel;

    /**
     * Wraps the single item in a one-element list so the rest of the class uses the same iterator
     * flow as the multi-item case.
     */
    private WordOrderTrainer(CydelixTrainerActivity cydelixActivity, TrainerItem2 item,
                             TranslationVisibility translationVisibility, String nativeLanguage,
                             String targetLanguage, boolean enablePlayAudio) {
        super(cydelixActivity, nativeLanguage, targetLanguage, enablePlayAudio);
        this.translationVisibility = translationVisibility;
        singleItem = true;
        List<TrainerItem2> itemList = new ArrayList<TrainerItem2>();
        itemList.add(item);
        items = (itemList.iterator());
        setupPage(null);
    }

    private WordOrderTrainer(CydelixTrainerActivity cydelixActivity, Exercise exercise, String title, Iterator<TrainerItem2> items,
                             TranslationVisibility translationVisibility, String nativeLanguage, String targetLanguage, boolean enablePlayAudio) {
        super(cydelixActivity, exercise, nativeLanguage, targetLanguage, enablePlayAudio);
        this.translationVisibility = translationVisibility;
        this.items = items;
        setupPage(title);
    }

    private WordOrderTrainer(CydelixTrainerActivity cydelixActivity, LessonJsonModel lessonModel, String title, Iterator<TrainerItem2> items,
                             TranslationVisibility translationVisibility, String nativeLanguage, String targetLanguage, boolean enablePlayAudio) {
        super(cydelixActivity, lessonModel, nativeLanguage, targetLanguage, enablePlayAudio);
        this.translationVisibility = translationVisibility;
        this.items = items;
        setupPage(title);
    }

    /**
     * Copies only the items of the exercise's first group, so other groups are not shown; an
     * exercise with no groups makes get(0) throw.
     */
    public static WordOrderTrainer create(CydelixTrainerActivity cydelixActivity, Exercise exercise,
                                          String nativeLanguage, String targetLanguage, boolean enablePlayAudio) {
        List<TrainerItem2> itemList = new ArrayList<TrainerItem2>();
        itemList.addAll(exercise.getGroups().get(0).getItems());
        Iterator<TrainerItem2> items = itemList.iterator();
        return new WordOrderTrainer(cydelixActivity, exercise, exercise.getTitle(), items, TranslationVisibility.FULL,
                nativeLanguage, targetLanguage, enablePlayAudio);
    }

    public static WordOrderTrainer createSingleItem(CydelixTrainerActivity cydelixActivity,
                                                    TrainerItem2 item, String nativeLanguageAlpha3, String learnLanguageAlpha2, boolean enablePlayAudio) {
        return new WordOrderTrainer(cydelixActivity, item, TranslationVisibility.FULL,
                nativeLanguageAlpha3, learnLanguageAlpha2, enablePlayAudio);
    }

    /**
     * Items are read by index up to getItemCount, and title and translation visibility come from
     * the JSON model instead of being fixed to FULL.
     */
    public static WordOrderTrainer createFromJson(CydelixTrainerActivity cydelixActivity, JSONObject lessonJson,
                                                  String nativeLanguage, String targetLanguage, boolean enablePlayAudio) {
        LessonJsonModel lessonModel = new LessonJsonModel(lessonJson);

        List<TrainerItem2> itemList = new ArrayList<>();
        for (int i = 0; i < lessonModel.getItemCount(); i++) {
            itemList.add(lessonModel.getItem(i));
        }

        return new WordOrderTrainer(cydelixActivity, lessonModel, lessonModel.getTitle(), itemList.iterator(),
                lessonModel.getTranslationVisibility(), nativeLanguage, targetLanguage, enablePlayAudio);
    }

    /**
     * Views are looked up and the completion listener is set before showNextItem at the end, which
     * needs all of them. A non-empty title wins; otherwise the instruction string resource is
     * used.
     */
    private void setupPage(String overrideTitle) {
        View pageView = inflate(activity, R.layout.wordorder_trainer, null);
        pageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(pageView);

        if (!StringUtils.isNullOrEmpty(overrideTitle))
            setTitle(overrideTitle);
        else {
            String title = getResources().getString(R.string.lessonPlayer_wordOrderTrainer_labels_instruction);
            setTitle(title);
        }

        learnText = (DelegatingViewGroup) findViewById(R.id.wordorder_trainer_learnText);
        learnText.setup(getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), false);
        learnText.setDelegate(this);

        refText = (StyledTextView) findViewById(R.id.wordorder_trainer_refText);

        // The audio player calls onCompletion when an item's sound ends, which is how the trainer
        // advances after playing it.
        getAudioPlayer().setCompletionListener(this);

        // Get reference to the overlay
        infoPopup = (InfoTextPopup) activity.findViewById(R.id.trainer_overlay);

        translationButton = findViewById(R.id.wordorder_trainer_translationButton);
        translationButton.setOnClickListener(this);

        infoButton = findViewById(R.id.wordorder_trainer_infoButton);
        ((ImageView) infoButton).setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));

        showNextItem();
    }

    @Override
    protected void startTrainer() {
        // Guards the initial reset so repeated startTrainer calls schedule it only once.
        if (firstStart) {
            firstStart = false;
            scheduleAdvance();
        }
    }

    private void showNextItem() {
        if (items.hasNext()) {
            currentItem = items.next();
            ImageView background = (ImageView) findViewById(R.id.image_bubble_image);

            // The component is fetched through getSystemService by name; the background image
            // variant depends on whether the device is a tablet.
            LessonPlayerComponent component = (LessonPlayerComponent) activity.getSystemService("lesson.player.component");
            component.getMediaPlayer()
                    .load(ImageDescriptor.createHomeScreenBackgroundImage(currentItem.getImageId(), ContextExtensionsKt.isTablet(getContext())))
                    .onto(background);

            MarkupText markupText = new MarkupText(currentItem.getLearningText());
            learnText.setPhrase(markupText, getTargetLanguageAlpha2(), isPlayAudio());

            // A non-empty info text leaves the button INVISIBLE rather than GONE; onCompletion
            // treats exactly that state as a pending popup, and onClick reads the text back from
            // the tag.
            if (currentItem.getInfoText() != null && currentItem.getInfoText().length() > 0) {
                infoButton.setVisibility(View.INVISIBLE);
                infoButton.setTag(currentItem.getInfoText());
                infoButton.setOnClickListener(this);
            } else
                infoButton.setVisibility(View.GONE);

            // Only the answer part of the parsed reference markup is displayed.
            markupText = new MarkupText(currentItem.getReferenceText());
            refText.setRawText(markupText.getAnswerText());

            // FULL shows the reference at once, PARTIAL hides it behind the translation button
            // that reveals it on tap, and any other value hides both.
            switch (translationVisibility) {
                case FULL:
                    refText.setVisibility(View.VISIBLE);
                    translationButton.setVisibility(View.GONE);
                    break;
                case PARTIAL:
                    translationButton.setVisibility(View.VISIBLE);
                    refText.setVisibility(View.GONE);
                    break;
                default:
                    refText.setVisibility(View.GONE);
                    translationButton.setVisibility(View.GONE);
                    break;
            }

            if (!firstStart) {
                scheduleAdvance();
            }
        } else {
            // Items exhausted: a single-item trainer posts its callback, a multi-item one only
            // clears the input.
            if (singleItem)
                postTrainerCallback();
            else
                clearInput();
            // Reported only when at least one wrong answer created the model.
            if (lessonModel != null)
                reportPurgeErrors();
        }
    }

    @Override
    public void onAnswerChecked(int matchedIndex, boolean matchFound) {
        LearningStats.recordScore(currentItem.getUuid(), matchedIndex);
        activity.incrementProgress();
        // Index 0 is handled as correct: the correct sound is loaded and the bubble tinted green
        // for 1000 ms; any other index records the item as wrong. Either way the sound-and-advance
        // step starts after 500 ms, before the tint clears.
        if (matchedIndex == 0) {
            getSoundPool().load(activity, R.raw.cydelix_correct, 1);
            findViewById(R.id.image_bubble_shake).getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_green), PorterDuff.Mode.MULTIPLY);
            postDelayed(this::clearBubbleTint, 1000);
        } else {
            recordAnswer();
        }
        postDelayed(this::playSoundThenNext, 500);
    }

    private void clearBubbleTint() {
        findViewById(R.id.image_bubble_shake).getBackground().clearColorFilter();
    }

    private void playSoundThenNext() {
        // With a sound id, advancing waits for onCompletion; without one the next item is shown at
        // once, so the info-popup path in onCompletion is not reached for this item.
        String soundId = currentItem.getSoundId();
        if (!StringUtils.isNullOrEmpty(soundId)) {
            SoundDescriptor soundDescriptor = new SoundDescriptor(soundId);
            getAudioPlayer().play(soundDescriptor);
        } else {
            showNextItem();
        }
    }

    @Override
    protected String getTrainerShown() {
        return "WordOrder";
    }

    @Override
    public void onTextSubmitted(String submittedText, String attemptSurface) {
        // Final submissions are logged with true; the changed-text callback below passes false
        // plus the diff.
        logAttemptResult(currentItem, submittedText, attemptSurface, true);
    }

    @Override
    public void onTextChanged(String submittedText, String attemptSurface) {

    }

    @Override
    public void onTextChangedWithExtra(String submittedText, String attemptSurface, String diff) {
        // Every reported change with a diff is logged as an attempt and loads the wrong-answer
        // sound into the pool.
        logAttemptResult(currentItem, submittedText, attemptSurface, false, diff);
        getSoundPool().load(activity, R.raw.cydelix_wrong, 1);
    }

    @Override
    public void onTextSubmittedWithExtra(String submittedText, String attemptSurface, String diff) {

    }

    @Override
    public void popupDismissed() {
        // Leaves 3500 ms after the info popup closes before the next item appears.
        postDelayed(this::showNextItem, 3500);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The translation button hides itself on tap to reveal the reference; showNextItem sets
        // both visibilities again for the next item.
        if (id == R.id.wordorder_trainer_translationButton) {
            v.setVisibility(View.GONE);
            refText.setVisibility(View.VISIBLE);
        } else if (id == R.id.wordorder_trainer_infoButton) {
            infoPopup.show((String) v.getTag());
        }
    }

    @Override
    protected void stopTrainer() {

    }

    private void scheduleAdvance() {
        // Waits 2000 ms, resets learnText, then posts the scroll separately 20 ms later so it runs
        // after the reset.
        postDelayed(this::resetAndScroll, 2000);
    }

    private void resetAndScroll() {
        if (learnText != null)
            learnText.reset();
        postDelayed(this::scrollToBottom, 20);
    }

    private void scrollToBottom() {
        getScrollView().fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A pending info text is shown before the next item
        if (infoButton.getVisibility() == View.INVISIBLE) {
            // performClick goes through onClick, which opens the popup with the tagged text; the
            // dismiss listener set here then leads to popupDismissed and the next item.
            infoPopup.setDismissListener(this);
            infoButton.setVisibility(View.VISIBLE);
            infoButton.performClick();
        } else
            showNextItem();
    }

    @Override
    public void onDragEnd() {

    }

    private void createLessonModel() {
        // Uses the trainer's own title, description and translation visibility, with hint type
        // NONE and both flags false.
        lessonModel = new LessonJsonModel(
                TrainerType.WORDORDER,
                getTitle(),
                getDescription(),
                HintType.NONE,
                translationVisibility,
                false,
                false
        );
    }

    private void recordAnswer() {
        // Called for every non-zero match; a run with only correct answers leaves the model null.
        if (lessonModel == null)
            createLessonModel();

        lessonModel.addItem(currentItem, true);
    }

    @Override
    protected JSONObject getPurgeErrorJson() {
        // Returns an empty object when no wrong answer was recorded.
        if (lessonModel == null)
            return new JSONObject();
        else
            return lessonModel.getJson();
    }
}
