/*
 * Runs a multiple-choice gap exercise. In each item's learning text, the first non-hint gap is
 * replaced by a choice list built from the gap answers of all items, and the learner picks from
 * it. Items come from an exercise's first group or from lesson JSON. Both paths meet in
 * joinWithSeparator, which builds the view, collects answerTexts and shows the first sentence.
 * After each checked answer the item's audio plays, and its completion (or a missing sound) moves
 * on to the next sentence. Sentences answered with errors are gathered in answerLog and reported
 * once the iterator runs out.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.ChoiceButtonTextLayout;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class SentenceGapTrainer extends TrainerView implements DelegatingViewGroup.Delegate
{
    /**
     * Receives the choice markup for each sentence and calls back into this class as its delegate.
     */
    private ChoiceButtonTextLayout   choiceTextLayout;
    private TextView                 referenceText;
    private TrainerItem2             currentSentence;
    private Iterator<TrainerItem2>   sentenceIterator;
    /**
     * Stays null until the first answer with errors, so a run without errors has nothing to
     * report.
     */
    private LessonJsonModel          answerLog;
    /**
     * Answer of the first non-hint gap of each item with non-empty text, in item order and with
     * duplicates kept; every choice list is built from it, and it is reshuffled in place each
     * time.
     */
    private List<String>             answerTexts = new ArrayList<>();

    private SentenceGapTrainer(CydelixTrainerActivity activity, Exercise exercise, List<TrainerItem2> items, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        // TrainerView is set up first because joinWithSeparator relies on the inherited activity,
        // keyboard container and audio player.
        super(activity, exercise, sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);

        joinWithSeparator(items);
    }

    private SentenceGapTrainer(CydelixTrainerActivity activity, LessonJsonModel json, List<TrainerItem2> items, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        super(activity, json, sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);

        joinWithSeparator(items);
    }

    /**
     * Uses only the first group's items; an exercise with no groups makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public static SentenceGapTrainer createFromSession(CydelixTrainerActivity activity, Exercise exercise, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        List<TrainerItem2> items = new ArrayList<>();

        items.addAll(exercise.getGroups().get(0).getItems());

        return new SentenceGapTrainer(activity, exercise, items, sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);
    }

    public static SentenceGapTrainer createFromJson(CydelixTrainerActivity activity, JSONObject lessonJson, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        // Items are copied in index order, 0 to getItemCount() - 1.
        LessonJsonModel json = new LessonJsonModel(lessonJson);

        List<TrainerItem2> items = new ArrayList<>();

        for (int i = 0; i < json.getItemCount(); i++)
        {
            items.add(json.getItem(i));
        }

        return new SentenceGapTrainer(activity, json, items, sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);
    }

    private void joinWithSeparator(List<TrainerItem2> items)
    {
        // Inflated without a parent, so no layout params come from XML; they are set to fill the
        // trainer before the view is added.
        final View contentView = inflate(activity, R.layout.sentencegap_trainer, null);
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentView);

        setTitle(getResources().getString(R.string.lessonPlayer_cardTrainer_labels_instructionButtonChoice));
        choiceTextLayout = (ChoiceButtonTextLayout) contentView.findViewById(R.id.sentencegap_trainer_text_learn);
        choiceTextLayout.setup(getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), false);
        choiceTextLayout.setDelegate(this);
        referenceText = (TextView) contentView.findViewById(R.id.sentencegap_trainer_text_ref);

        // Items with empty learning text are dropped. Items with text but no gap stay in the
        // sequence, but they give no answer to the choice lists.
        List<TrainerItem2> filteredItems = new ArrayList<>();

        for (TrainerItem2 item : items)
        {
            if (item.getLearningText().length() > 0)
            {
                filteredItems.add(item);

                MarkupText text = new MarkupText(item.getLearningText());

                if (!text.isPlainText() && !text.getNonHintSegments().isEmpty())
                {
                    TextSegment segment = text.getNonHintSegments().get(0);

                    // Example: learning text "I ((am)) here" adds "am" to answerTexts.
                    answerTexts.add(segment.getAnswerToken().getOriginal());
                }
            }
        }

        sentenceIterator = filteredItems.iterator();

        // Registered before the first sentence is shown, so that every end of audio playback moves
        // on to the next sentence.
        getAudioPlayer().setCompletionListener(this::onAudioCompleted);

        showNextSentence();
    }

    private void onAudioCompleted(MediaPlayer player)
    {
        showNextSentence();
    }

    private void showNextSentence()
    {
        if (sentenceIterator.hasNext())
        {
            // Choice views from the previous sentence are removed before the new phrase is set.
            choiceTextLayout.removeAllViews();

            currentSentence = sentenceIterator.next();

            String fullPhrase = currentSentence.getLearningText();
            MarkupText text = new MarkupText(currentSentence.getLearningText());

            // sentences without a gap are skipped
            if (text.isPlainText() || text.getNonHintSegments().isEmpty())
            {
                // Each skipped sentence adds one nested call before a displayable one is found or
                // the iterator ends.
                showNextSentence();
            }
            else
            {
                TextSegment segment = text.getNonHintSegments().get(0);
                String todo = segment.getAnswerToken().getOriginal();
                String multiPlaceHolder = hasOddLastDigit(todo);
                // Example: "I ((am)) here" with answers [am, are] can become "I ((are|*am)) here".
                // Only an exact "((am))" substring is replaced, and every occurrence of it is; if
                // none matches, the phrase passes on unchanged.
                String fullPhraseWithPlaceholder = fullPhrase.replace("((" + todo + "))", multiPlaceHolder);
                MarkupText choiceText = new MarkupText(fullPhraseWithPlaceholder);

                choiceTextLayout.setPhrase(choiceText, getTargetLanguageAlpha2(), trainerData.isShuffled());
                choiceTextLayout.reset();

                referenceText.setText(new MarkupText(currentSentence.getReferenceText()).getDisplayText());
            }
        }
        else
        {
            // answerLog exists only if some answer had errors, so purge errors are reported only
            // then; clearInput runs either way once all sentences are done.
            if (answerLog != null)
            {
                reportPurgeErrors();
            }

            clearInput();
        }
    }

    // Builds a choice gap "((a|*b|c))" from all answers in shuffled order; the matching answer is marked with '*'.
    private String hasOddLastDigit(String answer)
    {
        // Shuffles the shared list in place with a time-seeded Random, so the order changes from
        // sentence to sentence and later calls start from the new order.
        Collections.shuffle(answerTexts, new Random(System.currentTimeMillis()));

        StringBuilder result = new StringBuilder();

        result.append("((");

        Iterator<String> iterator = answerTexts.iterator();

        while (iterator.hasNext())
        {
            String tmp = iterator.next();

            // compareTo == 0 means exact, case-sensitive equality; if several items share the
            // answer, each copy gets a '*'.
            if (tmp.compareTo(answer) == 0)
            {
                result.append("*");
            }

            result.append(tmp);

            // Separators go only between entries; an empty answerTexts gives "(())".
            if (iterator.hasNext())
            {
                result.append("|");
            }
        }

        result.append("))");

        return result.toString();
    }

    @Override
    public void onAnswerChecked(int errors, boolean isThisLastInput)
    {
        // Passes the item's uuid and error count to LearningStats.recordScore for every checked
        // answer, correct or not.
        LearningStats.recordScore(currentSentence.getUuid(), errors);

        // Any error adds this sentence to answerLog through refreshLayout.
        if (errors > 0)
        {
            refreshLayout();
        }

        // The correct or wrong sound is loaded only when this was not the last input.
        if (!isThisLastInput)
        {
            getSoundPool().load(activity, errors == 0 ? R.raw.cydelix_correct : R.raw.cydelix_wrong, 1);
        }

        activity.incrementProgress();

        // The sentence does not advance here; after 500 ms playAudioThenNext plays the audio or
        // moves on.
        postDelayed(this::playAudioThenNext, 500);
    }

    private void playAudioThenNext()
    {
        // With a sound id, the next sentence comes from the completion listener set in
        // joinWithSeparator; without one, it is shown at once.
        final String soundId = currentSentence.getSoundId();

        if (!StringUtils.isNullOrEmpty(soundId))
        {
            getAudioPlayer().play(new SoundDescriptor(soundId));
        }
        else
        {
            showNextSentence();
        }
    }

    /**
     * Typing changes and drag ends need no handling in this trainer.
     */
    @Override
    public void onTextChanged(String inputText, String typedText)
    {

    }

    @Override
    public void onDragEnd()
    {
    }

    @Override
    public void onTextSubmitted(String inputText, String typedText)
    {
        logAttemptResult(currentSentence, inputText, typedText, true);
    }

    @Override
    public void onTextSubmittedWithExtra(String inText, String outText, String position)
    {
        // Loads the typo sound, then logs the attempt with its position.
        getSoundPool().load(activity, R.raw.cydelix_typo, 1);
        logAttemptResult(currentSentence, inText, outText, false, position);
    }

    @Override
    public void onTextChangedWithExtra(String inText, String outText, String position)
    {
        logAttemptResult(currentSentence, inText, outText, false, position);
    }

    @Override
    protected String getTrainerShown()
    {
        return "SentenceGap";
    }

    @Override
    protected void startTrainer()
    {

    }

    @Override
    protected void stopTrainer()
    {

    }

    private void getViewModelClass()
    {
        // Creates the error log with no title, the trainer description, no hints and unspecified
        // translation visibility.
        answerLog = new LessonJsonModel(TrainerType.SENTENCEGAP, null, getDescription(), HintType.NONE, TranslationVisibility.UNSPECIFIED, false, false);
    }

    // records the current sentence as answered with errors
    private void refreshLayout()
    {
        if (answerLog == null)
        {
            getViewModelClass();
        }

        answerLog.addItem(currentSentence, true);
    }

    @Override
    protected JSONObject getPurgeErrorJson()
    {
        // Returns an empty object when no sentence had errors.
        return (answerLog == null) ? new JSONObject() : answerLog.getJson();
    }
}
