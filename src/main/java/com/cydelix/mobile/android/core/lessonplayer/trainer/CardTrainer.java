/*
 * Builds a card-style trainer that lays exercise items out as horizontally paged columns of cards
 * and then walks the learner through them one step at a time. Data comes either from an Exercise
 * (each group becomes a column, every item flagged to repeat) or from JSON (items placed by group
 * number with their own repeat flag). Both paths end in a private constructor that builds the
 * views and a queue of pending steps. The queue mixes input views, sound ids and info buttons;
 * showNextItem takes one entry per call and is called again from answer checks, audio completion
 * and popup dismissal, so steps run in queue order. A LessonJsonModel built during setup records
 * answered items and is returned as the purge-error JSON.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Point;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.core.lessonplayer.views.FillinTextLayout;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CardTrainer extends TrainerView implements MediaPlayer.OnCompletionListener, View.OnClickListener, View.OnTouchListener, InfoTextPopup.DismissListener, DelegatingViewGroup.Delegate {
    /**
     * Makes startTrainer schedule the delayed first step only once, even if the trainer is started
     * again.
     */
    private boolean                                 firstRun = true;

    /**
     * Index of the column scrolled into view; horizontal scrolling targets currentPage *
     * pageWidth.
     */
    private int                                     currentPage = 0;
    /**
     * X of the last ACTION_DOWN on the horizontal scroller, compared with ACTION_UP to detect a
     * swipe.
     */
    private float                                   touchStartX;
    /**
     * Width of one column plus its spacing, set by refreshLayout; while it is 0 the forward page
     * step in scrollToCurrentItem cannot happen.
     */
    private int                                     pageWidth;
    private boolean                                 isTablet = false;

    private String                                  title;
    /**
     * When non-null the card is a writing exercise: an extra first column shows this text, the
     * first group is not rendered, learning texts are shown as plain text, and the start goes
     * straight to clearInput.
     */
    private String                                  writingHeader = null;
    private final String                            description;
    private List<String>                            columnTitles = new ArrayList<>();
    /**
     * One list per column; each pair holds an item and whether it is quizzed (true) or only shown.
     */
    private List<List<Pair<TrainerItem2, Boolean>>> columns = new ArrayList<>();

    private ScrollView                              verticalScroll;
    private HorizontalScrollView                    horizontalScroll;
    private ViewGroup                               tableLayout;
    private TranslationVisibility displayMode;

    private DelegatingViewGroup                     currentItemView;
    private TrainerItem2                            currentItem;

    /**
     * Iterator over the step queue built in setup; entries are DelegatingViewGroup inputs, String
     * sound ids or ImageView info buttons.
     */
    private Iterator<Object>                        pendingItems;
    private LessonJsonModel                         trainerModel;
    private InfoTextPopup                           infoPopup;

    /**
     * Becomes true once any answer scores above zero; only then are purge errors reported when the
     * queue runs out.
     */
    private boolean                                 answered = false;

    /**
     * Takes already grouped columns; the exercise identifier becomes the description text.
     */
    private CardTrainer(CydelixTrainerActivity activity, Exercise exercise, String title, List<String> columnTitles, List<List<Pair<TrainerItem2, Boolean>>> columns, TranslationVisibility translationVisibility, String writingHeader, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean playAudio) {
        super(activity, exercise, sourceLanguageAlpha3, targetLanguageAlpha2, playAudio);

        this.title = title;
        this.columnTitles = columnTitles;
        this.columns = columns;
        this.displayMode = translationVisibility;
        this.writingHeader = writingHeader;
        this.description = exercise.getIdentifier();

        // Builds the view tree and step queue; it must come after the assignments above because it
        // reads title, description, writingHeader, columns and displayMode.
        hasRecordPermission();
    }

    /**
     * JSON variant; writingHeader stays null here, so these cards never get the writing column.
     */
    private CardTrainer(CydelixTrainerActivity activity, LessonJsonModel trainerModel, String title, List<String> columnTitles, List<List<Pair<TrainerItem2, Boolean>>> columns, TranslationVisibility translationVisibility, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean playAudio, String description) {
        super(activity, trainerModel, sourceLanguageAlpha3, targetLanguageAlpha2, playAudio);

        this.title = title;
        this.columnTitles = columnTitles;
        this.columns = columns;
        this.displayMode = translationVisibility;
        this.description = description;

        hasRecordPermission();
    }

    public static CardTrainer create(CydelixTrainerActivity activity, Exercise exercise, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean playAudio) {
        return CardTrainer.buildCard(activity, exercise, null, sourceLanguageAlpha3, targetLanguageAlpha2, playAudio);
    }

    public static CardTrainer createWithDescription(CydelixTrainerActivity activity, Exercise exercise, String writingHeader, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean playAudio) {
        // A non-null writingHeader turns the card into a writing exercise with a header column.
        return CardTrainer.buildCard(activity, exercise, writingHeader, sourceLanguageAlpha3, targetLanguageAlpha2, playAudio);
    }

    /**
     * Maps each exercise group, in order, to one column title and one column of items; toPair
     * gives every item the flag true, so all become quiz steps. The exercise difficulty serves as
     * the translation visibility.
     */
    private static CardTrainer buildCard(CydelixTrainerActivity activity, Exercise exercise, String writingHeader, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean playAudio) {
        String title = exercise.getTitle();

        List<String>                            columnTitles = new ArrayList<>();
        List<List<Pair<TrainerItem2, Boolean>>> columns = new ArrayList<>();

        for (ExerciseGroup group : exercise.getGroups()) {
            columnTitles.add(group.getTitle());

            List<Pair<TrainerItem2, Boolean>> items = new ArrayList<>();
            items.addAll(kotlin.collections.CollectionsKt.map(group.getItems(), i -> toPair(i)));

            columns.add(items);
        }

        return new CardTrainer(activity, exercise, title, columnTitles, columns, exercise.getDifficulty(), writingHeader, sourceLanguageAlpha3, targetLanguageAlpha2, playAudio);
    }

    /**
     * Raw Pair; the true flag marks the item as one to quiz.
     */
    private static Pair toPair(TrainerItem2 trainerItem2) {
        return new Pair(trainerItem2, true);
    }

    /**
     * Creates one empty column per group title first, then drops each item into the column named
     * by its group number, so group numbers must be below the title count.
     */
    public static CardTrainer createFromJson(CydelixTrainerActivity activity, JSONObject json, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean playAudio) {
        LessonJsonModel jsonModel = new LessonJsonModel(json);

        String title = jsonModel.getTitle();

        List<String>                            columnTitles = new ArrayList<>();
        List<List<Pair<TrainerItem2, Boolean>>> columns = new ArrayList<>();

        for (int idx = 0; idx < jsonModel.getGroupTitleCount(); idx++) {
            columnTitles.add(jsonModel.getGroupTitle(idx));
            columns.add(new ArrayList<>());
        }
        for (int idx = 0; idx < jsonModel.getItemCount(); idx++) {
            // Example: with titles A and B and an item whose group number is 1, the item lands in
            // column B with its own repeat flag.
            columns.get(jsonModel.getGroupNr(idx)).add(new Pair(jsonModel.getItem(idx), jsonModel.isRepeat(idx)));
        }

        return new CardTrainer(activity, jsonModel, title, columnTitles, columns, jsonModel.getTranslationVisibility(), sourceLanguageAlpha3, targetLanguageAlpha2, playAudio, jsonModel.getDescriptionText());
    }

    //----------------------------------------------------------------------------------------------------------------------------------------------
    // UI Setup
    //----------------------------------------------------------------------------------------------------------------------------------------------
    private void hasRecordPermission() {
        // Builds the card UI and the step queue; the tablet check sets the wider spacing
        // refreshLayout uses later.
        isTablet = DeviceScreenUtils.isTablet(activity);
        verticalScroll = getScrollView();
        setPadding(0, 0, 0, 0);

        // Inflated without a parent and then added, making the card layout this trainer's child.
        RelativeLayout trainerLayout = (RelativeLayout) inflate(activity, R.layout.card_trainer, null);
        addView(trainerLayout);

        // A missing title falls back to an instruction chosen in order: writing header first, then
        // choice mode, otherwise the write instruction.
        if (StringUtils.isNullOrEmpty(title)) {

            if (writingHeader != null) {
                title = getResources().getString(R.string.lessonPlayer_cardTrainer_labels_instructionWritingExercise);
            }
            else if (trainerData.getMode() == HintType.CHOOSE) {
                title = getResources().getString(R.string.lessonPlayer_cardTrainer_labels_instructionButtonChoice);
            }
            else {
                title = getResources().getString(R.string.lessonPlayer_cardTrainer_labels_instructionWrite);
            }
        }
        setTitle(title);

        StyledTextView descriptionView = findViewById(R.id.card_trainer_description);
        // Shown only when the description has non-whitespace text; otherwise the view takes no
        // space.
        if(description != null && !kotlin.text.StringsKt.isBlank((CharSequence) description)) {
            descriptionView.setRawText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }
        else {
            descriptionView.setVisibility(View.GONE);
        }

        horizontalScroll = trainerLayout.findViewById(R.id.card_trainer_horizontal_scroll);
        // Swipe paging is handled in onTouch.
        horizontalScroll.setOnTouchListener(this);

        tableLayout = trainerLayout.findViewById(R.id.card_trainer_tableLayout);

        List<Object> itemViewList = new ArrayList<>();

        // Writing mode prepends a column holding one item that shows the header text; it becomes
        // child 0 of tableLayout.
        if (writingHeader != null) {
            ViewGroup column = (ViewGroup) inflate(activity, R.layout.card_trainer_column, null);
            tableLayout.addView(column);
            inflate(activity, R.layout.card_trainer_item, column);

            // The item just inflated into the column is its last child.
            ViewGroup     item = (ViewGroup) column.getChildAt(column.getChildCount() - 1);
            StyledTextView learnTextView = item.findViewById(R.id.card_trainer_item_learnText);

            learnTextView.setRawText(writingHeader);
            learnTextView.setVisibility(View.VISIBLE);
        }

        // A new model collects every rendered item with its column index; getPurgeErrorJson
        // returns it and markRepeatByUuid updates it.
        trainerModel = new LessonJsonModel(TrainerType.CARD, getTitle(), description, trainerData.getMode(), displayMode, columnTitles, trainerData.isMandatory(), trainerData.isSpeakable());

        boolean addTitles = false;

        // In writing mode the header column stands in for index 0, so the loop starts at 1 and the
        // first group is not rendered; c still indexes columnTitles and columns.
        int startColumn = (writingHeader == null) ? 0 : 1;

        for (int c = startColumn; c < columns.size(); c++) {
            ViewGroup column = (ViewGroup) inflate(activity, R.layout.card_trainer_column, null);
            tableLayout.addView(column);
            String columnTitle = columnTitles.get(c);
            // Any non-empty title sets addTitles, which later reveals the title view of every
            // column.
            if (columnTitle != null && columnTitle.length() > 0) {
                StyledTextView columnTitleView = column.findViewById(R.id.card_trainer_column_title);
                columnTitleView.setRawText(columnTitle);
                addTitles = true;
            }
            for (Pair<TrainerItem2, Boolean> trainerItem2Pair : columns.get(c)) {
                TrainerItem2 item        = trainerItem2Pair.first;
                boolean      shouldRepeat = trainerItem2Pair.second;

                // Stored with the group index c, keeping the original column numbering in the
                // model.
                trainerModel.addItem(item, c);

                inflate(activity, R.layout.card_trainer_item, column);

                ViewGroup item1 = (ViewGroup) column.getChildAt(column.getChildCount() - 1);

                int learnTextLength = item.getLearningText().length();
                int refTextLength   = item.getReferenceText().length();
                if (learnTextLength > 0) {
                    MarkupText learningPhrase = new MarkupText(item.getLearningText());

                    // Markup learning text becomes an input step only when quizzed and not in
                    // writing mode. Example: a quizzed markup text in a normal card queues its
                    // input view and then its sound id; a plain text only queues its sound.
                    if (!learningPhrase.isPlainText() && writingHeader == null && shouldRepeat) {
                        DelegatingViewGroup learnView;
                        // Choice mode uses the choice layout without speech; other modes use the
                        // fill-in layout, which may be speakable and receives the classified
                        // errors for this item's uuid.
                        if (trainerData.getMode() == HintType.CHOOSE) {
                            learnView = item1.findViewById(R.id.card_trainer_item_choiceLearnText);
                            learnView.setup(getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), false);
                            learnView.setPhrase(learningPhrase, getTargetLanguageAlpha2(), isPlayAudio());
                        }
                        else {
                            boolean speakable = trainerData.isSpeakable();
                            learnView = item1.findViewById(R.id.card_trainer_item_fillinLearnText);
                            learnView.setup(getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), speakable);
                            ((FillinTextLayout) learnView).setPhraseWithErrors(learningPhrase, getTargetLanguageAlpha2(), isPlayAudio(), item.getUuid(), getClassifiedErrors());
                        }
                        learnView.setDelegate(this);
                        learnView.setVisibility(View.VISIBLE);
                        // The tag carries the item so showNextItem can recover currentItem from
                        // the view.
                        learnView.setTag(item);
                        itemViewList.add(learnView);
                        // Queued right after the input, so the sound plays once the answer has
                        // been checked.
                        itemViewList.add(item.getSoundId());
                    }
                    else {
                        StyledTextView learnTextView = item1.findViewById(R.id.card_trainer_item_learnText);

                        learnTextView.setRawText(learningPhrase.getAnswerText());
                        learnTextView.setVisibility(View.VISIBLE);

                        // Sound is queued only for plain text or writing mode; a markup text shown
                        // plainly because it is not quizzed gets no sound step.
                        if (learningPhrase.isPlainText() || writingHeader != null) {
                            itemViewList.add(item.getSoundId());
                        }
                    }

                    // Partial visibility adds a reference button whose tag holds the reference
                    // text that onClick shows in the popup.
                    if (displayMode == TranslationVisibility.PARTIAL) {
                        ImageView button = item1.findViewById(R.id.card_trainer_item_refButton);
                        button.setTag(item.getReferenceText());
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(this);
                        button.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
                    }
                }
                // Reference text follows the same pattern but ignores writing mode and queues no
                // sound.
                if (refTextLength > 0) {
                    MarkupText referencePhrase = new MarkupText(item.getReferenceText());

                    if (!referencePhrase.isPlainText() && shouldRepeat) {
                        DelegatingViewGroup refView;
                        if (trainerData.getMode() == HintType.CHOOSE) {
                            refView = item1.findViewById(R.id.card_trainer_item_choiceRefText);
                            refView.setup(getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), false);
                            refView.setPhrase(referencePhrase, getTargetLanguageAlpha2(), isPlayAudio());
                        }
                        else {
                            boolean speakable = trainerData.isSpeakable();
                            refView = item1.findViewById(R.id.card_trainer_item_fillinRefText);
                            refView.setup(getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), speakable);
                            ((FillinTextLayout) refView).setPhraseWithErrors(referencePhrase, getTargetLanguageAlpha2(), isPlayAudio(), item.getUuid(), getClassifiedErrors());
                        }
                        refView.setDelegate(this);
                        refView.setVisibility(View.VISIBLE);
                        refView.setTag(item);
                        itemViewList.add(refView);
                    }
                    else if (displayMode == TranslationVisibility.FULL || learnTextLength == 0) {
                        StyledTextView refTextView;
                        refTextView = item1.findViewById(R.id.card_trainer_item_refText);

                        refTextView.setRawText(referencePhrase.getAnswerText());
                        refTextView.setVisibility(View.VISIBLE);
                    }

                }

                if (item.getInfoText().length() > 0) {
                    ImageView button = item1.findViewById(R.id.card_trainer_item_infoButton);
                    // Info buttons of quizzed items start invisible, keeping their space, and are
                    // queued so the popup opens when the queue reaches them; for other items the
                    // button is visible at once.
                    button.setVisibility((shouldRepeat) ? View.INVISIBLE : View.VISIBLE);
                    button.setTag(item.getInfoText());
                    button.setOnClickListener(this);
                    button.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));

                    if (shouldRepeat) {
                        itemViewList.add(button);
                    }
                }
            }
        }

        // Titles are revealed in every column, the header column included, once any column has
        // one.
        if (addTitles) {
            for (int i = 0; i < tableLayout.getChildCount(); i++) {
                View      column    = tableLayout.getChildAt(i);
                View      titleView = column.findViewById(R.id.card_trainer_column_title);
                titleView.setVisibility(View.VISIBLE);
            }
        }

        // Audio completion moves the queue on through onCompletion.
        getAudioPlayer().setCompletionListener(this);
        infoPopup = activity.findViewById(R.id.trainer_overlay);

        // The queue is fixed from here and is consumed only by showNextItem.
        pendingItems = itemViewList.iterator();
    }

    //----------------------------------------------------------------------------------------------------------------------------------------------
    // Events
    //----------------------------------------------------------------------------------------------------------------------------------------------
    private void showNextItem() {
        // Takes one queue entry per call. Input views wait for onAnswerChecked, sounds for
        // onCompletion (or advance at once when empty), info buttons for popupDismissed; each of
        // these calls back here. When the queue is empty, purge errors are reported if anything
        // scored, then input is cleared.
        if (pendingItems.hasNext()) {
            // Pending entries are input views, sound ids or info buttons, handled in order
            Object nextViewOrSound = pendingItems.next();

            if (nextViewOrSound instanceof DelegatingViewGroup) {
                // Hides the previous fill-in view's hint before focus moves to the next input.
                if (this.currentItemView instanceof FillinTextLayout) {
                    ((FillinTextLayout) this.currentItemView).hideHintView();
                }
                currentItemView = (DelegatingViewGroup) nextViewOrSound;
                currentItem = (TrainerItem2) currentItemView.getTag();
                scrollToCurrentItem();
            }
            else if (nextViewOrSound instanceof String) {
                playAudioDelayed((String) nextViewOrSound);
            }
            else if (nextViewOrSound instanceof ImageView) {
                // Registered here so that closing the info popup continues the queue.
                infoPopup.setDismissListener(this);
                View button = (View) nextViewOrSound;
                button.setVisibility(View.VISIBLE);
                // The click runs onClick, which opens the popup with the button's info text.
                button.performClick();
            }
        }
        else {
            if (answered) {
                reportPurgeErrors();
            }
            clearInput();
        }
    }

    /**
     * Recomputes column sizes on every start; only the first start schedules the initial step, 4
     * seconds later.
     */
    @Override
    protected void startTrainer() {
        refreshLayout();
        if (firstRun) {
            firstRun = false;
            postDelayed(() -> advanceOrScroll(), 4000L);
        }
    }

    /**
     * Normal cards begin the queue; writing cards go straight to clearInput without entering it.
     */
    private void advanceOrScroll() {
        if (this.writingHeader == null)
            showNextItem();
        else
            clearInput();
    }

    @Override
    protected void stopTrainer() {

    }

    /**
     * Returns an empty object if setup never assigned the model.
     */
    @Override
    protected JSONObject getPurgeErrorJson() {
        return (trainerModel == null) ? new JSONObject() : trainerModel.getJson();
    }

    @Override
    protected String getTrainerShown() {
        return "Card";
    }

    /**
     * Sizes each column to the trainer width minus a margin, capped at 600dp, and centres it
     * between blur overlays. Example: width 1080px at density 3 with two columns gives margin 180,
     * column width min(900, 1800) = 900, blur width 90, phone spacing 30, so pageWidth 930.
     */
    private void refreshLayout() {
        int spacing = DensityUtils.toPixels(isTablet ? 20.0F : 10.0F, activity);
        int maxWidth = DensityUtils.toPixels(600.0F, activity);
        int width = getWidth();
        int columnCount = tableLayout.getChildCount();
        int horizontalMargin = DensityUtils.toPixels(columnCount > 1 ? 60.0F : 30.0F, activity);

        int columnWidth = Math.min(width - horizontalMargin, maxWidth);

        for (int i = 0; i < columnCount; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The last column gets no right margin, so spacing appears only between columns.
            params.setMargins(0, 0, (i == columnCount - 1) ? 0 : spacing, 0);
            tableLayout.getChildAt(i).setLayoutParams(params);
        }

        int blurWidth = (width - columnWidth) / 2;
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) findViewById(R.id.card_trainer_blur_left).getLayoutParams();
        leftParams.width = blurWidth;
        leftParams.height = getHeight();
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) findViewById(R.id.card_trainer_blur_right).getLayoutParams();
        rightParams.width = blurWidth;
        rightParams.height = getHeight();
        // Padding equal to the blur width lets the first and last columns scroll to the centre
        // between the overlays.
        tableLayout.setPadding(blurWidth, 0, blurWidth, 0);

        // One page step in scroll units; currentPage * pageWidth is the scroll x of that column.
        this.pageWidth = columnWidth + spacing;
    }

    /**
     * A positive score marks the item as repeated in the model and latches answered. A sound is
     * loaded for a zero score, a non-typo response or choice mode; then the score is recorded,
     * progress advanced and the queue continued.
     */
    @Override
    public void onAnswerChecked(int score, boolean typoResponse) {
        answered = answered || (score > 0);
        if (score > 0) {
            trainerModel.markRepeatByUuid(currentItem.getUuid());
        }
        if (score == 0 || typoResponse == false || trainerData.getMode() == HintType.CHOOSE) {
            getSoundPool().load(activity, R.raw.cydelix_correct, 1);
        }
        LearningStats.recordScore(currentItem.getUuid(), score);
        activity.incrementProgress();
        showNextItem();
    }

    /**
     * A plain submission is logged with the flag true; the variants with extra log false and load
     * the typo or wrong sound.
     */
    @Override
    public void onTextSubmitted(String text, String fullText) {
        logAttemptResult(currentItem, text, fullText, true);
    }

    @Override
    public void onTextSubmittedWithExtra(String text, String fullText, String extra) {
        getSoundPool().load(activity, R.raw.cydelix_typo, 1);
        logAttemptResult(currentItem, text, fullText, false, extra);
    }

    @Override
    public void onTextChanged(String text, String fullText) {
        logAttemptStarted(currentItem, text, fullText);
    }

    /**
     * Ending a drag shows the hint for the current item.
     */
    @Override
    public void onDragEnd() {
        showHint(currentItem);
    }

    @Override
    public void onTextChangedWithExtra(String text, String fullText, String extra) {
        logAttemptResult(currentItem, text, fullText, false, extra);
        getSoundPool().load(activity, R.raw.cydelix_wrong, 1);
    }

    /**
     * Finishing a sound continues the queue.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        showNextItem();
    }

    /**
     * Plays the sound 500 ms later; the queue advances on its completion.
     */
    private void playAudioDelayed(final String audioChecksum) {
        postDelayed(() -> playAudio(audioChecksum), 500L);
    }

    /**
     * An empty or null id has nothing to play and would never reach onCompletion, so the queue is
     * advanced directly.
     */
    private void playAudio(String audioChecksum) {
        if (!StringUtils.isNullOrEmpty(audioChecksum)) {
            SoundDescriptor descriptor = new SoundDescriptor(audioChecksum);
            getAudioPlayer().play(descriptor);
        }
        else {
            showNextItem();
        }
    }

    /**
     * Continues the queue 500 ms after the info popup closes.
     */
    @Override
    public void popupDismissed() {
        postDelayed(() -> showNextItem(), 500L);
    }

    /**
     * Shared by info and reference buttons; the tag holds the text and the flag tells the popup
     * whether it is a reference text.
     */
    @Override
    public void onClick(View view) {
        infoPopup.showText((String) view.getTag(), view.getId() == R.id.card_trainer_item_refButton);
    }

    /**
     * A swipe longer than a quarter of the trainer width moves one page in its direction, within
     * the column range; every release snaps to the current page. Example: width 1000, down at 700,
     * up at 400 gives xDiff 300 > 250, so the next page.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float xDiff = touchStartX - event.getX();
                if (Math.abs(xDiff) > getWidth() / 4) {
                    if (xDiff > 0 && currentPage < (tableLayout.getChildCount() - 1)) {
                        currentPage++;
                    }
                    else if (xDiff < 0 && currentPage > 0) {
                        currentPage--;
                    }
                }
                horizontalScroll.smoothScrollTo(currentPage * pageWidth, 0);
                return true;
        }

        // Other events return false so the scroll view keeps handling the drag.
        return false;
    }

    /**
     * Uses window positions taken before scrolling: an item right of pageWidth moves one page
     * forward, one within 10 px of the left edge one page back. The scroll itself is posted 20 ms
     * later.
     */
    private void scrollToCurrentItem() {
        Point point = locationOf(currentItemView);
        Point pointy = locationOf(verticalScroll);
        currentItemView.reset();
        if (pageWidth > 0 && point.x > pageWidth) {
            currentPage++;
        }
        else if (point.x < 10) {
            currentPage--;
        }
        postDelayed(() -> scrollToPoints(point, pointy), 20L);
    }

    /**
     * Scrolls so the item sits at the vertical middle of the scroller. Example: item y 900,
     * scroller y 100, height 1000 gives an offset of 900 - 100 - 500 = 300.
     */
    private void scrollToPoints(Point itemPoint, Point containerPoint) {
        int verticalOffset = itemPoint.y - containerPoint.y - (verticalScroll.getHeight() / 2);
        verticalScroll.smoothScrollBy(0, verticalOffset);
        horizontalScroll.smoothScrollTo(currentPage * pageWidth, 0);
    }

    /**
     * Position in window coordinates, so item and scroller positions can be compared directly.
     */
    private Point locationOf(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        return new Point(location[0], location[1]);
    }
}
