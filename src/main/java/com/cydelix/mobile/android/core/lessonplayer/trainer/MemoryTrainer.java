/*
 * Runs a memory card game whose rules live in MemoryTrainerViewModel, while this view builds and
 * updates the cards the view model asks for. A constructor resets the view model, registers this
 * view as its listener and hands it the title and items. The listener methods called back here set
 * up the layouts, add cards, recolour, shake, move and mark them, and slide the bottom text in or
 * out. User input goes back the other way: a card click calls polaroidClicked, audio completion
 * calls playbackFinished, and the slide animations report their start or end. Items passed to
 * showRetry collect in a lesson model that is created on first use and returned by
 * getPurgeErrorJson.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.viewmodels.MemoryTrainerViewModel;
import com.cydelix.mobile.android.core.lessonplayer.viewmodels.MemoryTrainerListener;
import com.cydelix.mobile.android.core.lessonplayer.views.MemoryImageView;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Memory card game view. The view model drives the game and calls back through MemoryTrainerListener;
 * this class owns the card views, keyed by item code in cardViews.
 */
public class MemoryTrainer extends TrainerView<MemoryTrainerViewModel> implements MediaPlayer.OnCompletionListener,
        View.OnClickListener, MemoryTrainerListener {

    private StyledTextView bottomText;
    private MemoryImageView cardTable;
    /**
     * Entries are added by addCard and never removed; listener methods look cards up here, so a
     * code that was never added gives null and a NullPointerException. Adding the same code twice
     * replaces the entry, but the earlier view stays on the table.
     */
    private Map<String, View> cardViews = new HashMap<>();
    /**
     * Stays null until the first showRetry call, so getPurgeErrorJson must handle the null case.
     */
    private LessonJsonModel memoryLesson;

    /**
     * Takes its cards from the given group and passes randomize on as the shuffle flag.
     */
    public MemoryTrainer(CydelixTrainerActivity activity, Exercise exercise, ExerciseGroup group,
            String learningLanguageAlpha3, String targetLanguageAlpha2, boolean isAlternate, boolean randomize) {
        super(activity, exercise, learningLanguageAlpha3, targetLanguageAlpha2, isAlternate);
        loadCards(exercise.getTitle(), group.getItems(), randomize);
    }

    /**
     * Builds from a JSON lesson model with the caller's title and items, and never shuffles.
     */
    public MemoryTrainer(CydelixTrainerActivity activity, LessonJsonModel memoryLesson, String title,
            List<TrainerItem2> items, String alpha3, String alpha2, boolean isAlternate) {
        super(activity, memoryLesson, alpha3, alpha2, isAlternate);
        loadCards(title, items, false);
    }

    /**
     * Same result as createFromLessonDefault: first group, unshuffled.
     */
    public static MemoryTrainer createFromLesson(CydelixTrainerActivity activity, Exercise exercise,
            String sourceLanguage, String targetLanguage, boolean alternate) {

        return buildFromFirstCard(activity, exercise, sourceLanguage, targetLanguage, alternate);
    }

    public static MemoryTrainer createFromLessonDefault(CydelixTrainerActivity activity, Exercise exercise,
            String sourceLanguage, String targetLanguage, boolean alternate) {

        return buildFromFirstCard(activity, exercise, sourceLanguage, targetLanguage, alternate);
    }

    /**
     * Only the first group is used; an exercise with no groups makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private static MemoryTrainer buildFromFirstCard(CydelixTrainerActivity activity, Exercise exercise,
            String sourceLanguage, String targetLanguage, boolean alternate) {
        final ExerciseGroup group = exercise.getGroups().get(0);
        return new MemoryTrainer(activity, exercise, group, sourceLanguage, targetLanguage, alternate, false);
    }

    /**
     * Same as buildFromFirstCard except that the cards are shuffled.
     */
    public static MemoryTrainer buildFromFirstCardFlagged(CydelixTrainerActivity activity, Exercise exercise,
            String sourceLanguage, String targetLanguage, boolean alternate) {
        final ExerciseGroup group = exercise.getGroups().get(0);
        return new MemoryTrainer(activity, exercise, group, sourceLanguage, targetLanguage, alternate, true);
    }

    /**
     * Copies the model's items by index, 0 to getItemCount() - 1, into a list for the JSON
     * constructor.
     */
    public static MemoryTrainer createFromJson(CydelixTrainerActivity activity, JSONObject json, String sourceLanguage,
            String targetLanguage, boolean alternate) {
        LessonJsonModel model = new LessonJsonModel(json);
        final ArrayList<TrainerItem2> items = new ArrayList<>();
        for (int i = 0; i < model.getItemCount(); i++) {
            items.add(model.getItem(i));
        }
        return new MemoryTrainer(activity, model, model.getTitle(), items, sourceLanguage, targetLanguage, alternate);
    }

    /**
     * Reset runs first so state from an earlier game is cleared, and the listener is set before
     * init so any callback that init makes reaches this view.
     */
    private void loadCards(String title, List<TrainerItem2> items, boolean shuffle) {
        getViewModel().reset();

        // Initialize the model
        getViewModel().setListener(this);
        // Whether the device is a tablet is passed on, letting the view model choose the card
        // layout.
        getViewModel().init(activity, title, items, DeviceScreenUtils.isTablet(activity), shuffle);
    }

    // Called when the user clicks on a memory card
    @Override
    public void onClick(View view) {
        // The tag is the item code set in addCard, and the text comes from the card's top
        // reference text.
        String itemID = (String) view.getTag();
        StyledTextView tv = (StyledTextView) view.findViewById(R.id.memory_card_text_ref);
        String cardText = tv.getText().toString();

        getViewModel().polaroidClicked(itemID, cardText);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        getViewModel().playbackFinished();
    }

    /**
     * Creates the lesson model of type MEMORY with the trainer's description and no hint;
     * showRetry then fills it.
     */
    private void createMemoryLesson() {
        memoryLesson = new LessonJsonModel(TrainerType.MEMORY, null, getDescription(), HintType.NONE,
                TranslationVisibility.UNSPECIFIED, false, false);
    }

    @Override
    protected JSONObject getPurgeErrorJson() {
        // Returns an empty JSON object when no retry has been recorded.
        return memoryLesson == null ? new JSONObject() : memoryLesson.getJson();
    }

    @Override
    public void showLearningTextFor(String itemID) {
        // Removing the click listener keeps a revealed card from being clicked again; both
        // reference texts are hidden and the learning text and image are shown.
        View card = cardViews.get(itemID);
        card.setOnClickListener(null);
        card.findViewById(R.id.memory_card_text_ref).setVisibility(View.INVISIBLE);
        card.findViewById(R.id.memory_card_text_ref_bottom).setVisibility(View.INVISIBLE);
        card.findViewById(R.id.memory_card_text_learn).setVisibility(View.VISIBLE);
        ImageView image = (ImageView) card.findViewById(R.id.memory_card_myImage);
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public void playSound(int resId) {
        // Loads the resource into the sound pool with priority 1.
        getSoundPool().load(activity, resId, 1);
    }

    @Override
    public void setCardBackground(String item, int color) {
        View cardView = cardViews.get(item);
        // color is a colour resource id, resolved here to an ARGB value.
        cardView.setBackgroundColor(ContextCompat.getColor(activity, color));
    }

    /**
     * slideIn picks the animation, and the listener reports only one edge of each: the start of a
     * slide-in and the end of a slide-out.
     */
    @Override
    public void setInputEnabled(final boolean slideIn) {
        Animation slideInAnim =
                AnimationUtils.loadAnimation(activity,
                        slideIn ? R.anim.memory_trainer_slide_in : R.anim.memory_trainer_slide_out);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (slideIn) {
                    getViewModel().slideInAnimationStarted();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!slideIn) {
                    getViewModel().slideOutAnimationEnded();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomText.startAnimation(slideInAnim);

    }

    @Override
    public void playAudio(SoundDescriptor sound) {

        getAudioPlayer().play(sound);
    }

    @Override
    public void showWrongAnswer(String item) {
        View cardView = cardViews.get(item);
        // The first argument is the card height divided by 24 with integer division, so a
        // 240-pixel card gives 10.
        ShakeAnimation shakeAn = new ShakeAnimation(cardView.getHeight() / 24, 6);

        shakeAn.setDuration(500);
        // Fill-after keeps the animation's final transformation once the 500 ms have run.
        shakeAn.setFillAfter(true);

        cardView.startAnimation(shakeAn);
    }

    @Override
    public void showRemainingCount(String item, int newIndex) {
        View cardView = cardViews.get(item);
        // The card's parent is the card table, which moves the card to newIndex among its
        // children.
        MemoryImageView mAV = (MemoryImageView) cardView.getParent();
        mAV.moveChild(cardView, newIndex);
    }

    /**
     * Must run before addCard or setBottomText, because they use cardTable and bottomText, which
     * are assigned here.
     */
    @Override
    public void setupView(boolean isWide) {
        inflate(activity, R.layout.memory_trainer, this);
        inflate(activity, R.layout.memory_bottom, getKeyboardContainer());

        bottomText = (StyledTextView) getKeyboardContainer().findViewById(R.id.memory_trainer_bottom_text);
        cardTable = (MemoryImageView) findViewById(R.id.memory_trainer_table);
        // This makes the player's completion reach onCompletion and then the view model.
        getAudioPlayer().setCompletionListener(this);

        cardTable.setWideCards(isWide);

    }

    @Override
    public void setPaddingLeftRight(int padding) {
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void addCard(String itemCode, String refText, String learnText, ImageLoader img, boolean isReversed) {
        final View cardView;

        if (cardTable.getWideCards()) {
            cardView = inflate(activity, R.layout.memory_card_wide, null);
        } else {
            cardView = inflate(activity, R.layout.memory_card, null);
        }

        StyledTextView cardRefText = (StyledTextView) cardView.findViewById(R.id.memory_card_text_ref);
        StyledTextView cardRefTextBottom = (StyledTextView) cardView.findViewById(R.id.memory_card_text_ref_bottom);
        StyledTextView cardLearnText = (StyledTextView) cardView.findViewById(R.id.memory_card_text_learn);
        ImageView cardImage = (ImageView) cardView.findViewById(R.id.memory_card_myImage);

        // The same reference text goes into the top and bottom reference views, so showing either
        // one gives the same words.
        cardRefText.setRawText(refText);
        cardRefTextBottom.setRawText(refText);
        cardLearnText.setRawText(learnText);


        img.onto(cardImage);

        // A reversed card starts with the bottom reference text and the image visible and the top
        // reference text and learning text hidden; otherwise the layout's defaults apply.
        if (isReversed) {
            cardRefText.setVisibility(INVISIBLE);
            cardRefTextBottom.setVisibility(VISIBLE);
            cardLearnText.setVisibility(INVISIBLE);
            cardImage.setVisibility(VISIBLE);
        }

        // The tag lets onClick recover the item code; the map entry lets the later callbacks find
        // this view.
        cardView.setTag(itemCode);
        cardView.setOnClickListener(this);
        cardTable.addView(cardView);

        cardViews.put(itemCode, cardView);

    }

    @Override
    public void setBottomTextVisibility(int vis) {
        bottomText.setVisibility(vis);
    }

    @Override
    public void showMistakesHint() {
        // Emptying the keyboard container also takes the bottom text view off screen, though
        // bottomText still refers to it.
        getKeyboardContainer().removeAllViews();
    }

    @Override
    public void setBottomText(String text) {
        bottomText.setRawText(text);
    }

    @Override
    public void showRetry(TrainerItem2 item) {
        if (memoryLesson == null) {
            createMemoryLesson();
        }

        // Each call adds the item to the lesson model with the flag set to true.
        memoryLesson.addItem(item, true);
    }

    @Override
    public void markCardSolved(String key) {
        // Shows the checkmark view inside the card; the card's other views are left as they are.
        cardViews.get(key).findViewById(R.id.memory_card_checkmark).setVisibility(VISIBLE);

    }

    @Override
    public void showSummary() {
        clearInput();
    }

    /**
     * The memory game needs no start or stop work here.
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
        return "Memory";
    }
}
