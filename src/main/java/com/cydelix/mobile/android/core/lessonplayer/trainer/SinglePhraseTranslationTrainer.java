/*
 * Runs a typed translation exercise: for each item the reference text is shown, and the learner
 * fills in the learning text through FillinTextLayout. Items come from an exercise's first group
 * or from lesson JSON and are read from one iterator. The constructor stores that iterator, then
 * hasOddLastDigit builds the view and shows the first phrase. After each checked answer the item's
 * audio plays after 500 ms. onCompletion, called by the player or directly when there is no sound,
 * moves on to the next phrase. Phrases answered with errors go into answerLog, which is reported
 * when the iterator runs out.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.media.MediaPlayer;
import android.view.View;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.audio.SoundPlayer;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.core.lessonplayer.views.FillinTextLayout;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class SinglePhraseTranslationTrainer extends TrainerView implements MediaPlayer.OnCompletionListener, DelegatingViewGroup.Delegate
{
    private FillinTextLayout         fillinLayout;
    private StyledTextView           referenceText;
    private TrainerItem2             currentPhrase;
    private SoundPlayer              audioPlayer;
    private Iterator<TrainerItem2>   phraseIterator;
    private LessonJsonModel          answerLog;

    private SinglePhraseTranslationTrainer(CydelixTrainerActivity activity, Exercise exercise, String instruction, Iterator<TrainerItem2> phrases, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        super(activity, exercise, sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);

        // The iterator must be assigned before hasOddLastDigit, because that method already shows
        // the first phrase from it.
        phraseIterator = phrases;
        hasOddLastDigit(instruction);
    }
    
    private SinglePhraseTranslationTrainer(CydelixTrainerActivity activity, LessonJsonModel json, String instruction, Iterator<TrainerItem2> iterator, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        super(activity, json, sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);

        phraseIterator = iterator;
        hasOddLastDigit(instruction);
    }

    public static SinglePhraseTranslationTrainer createFromSession(CydelixTrainerActivity activity, Exercise exercise, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        List<TrainerItem2> items = new ArrayList<>();

        items.addAll(exercise.getGroups().get(0).getItems());

        // The exercise title becomes the instruction; only the first group is used, and get(0)
        // throws on an exercise without groups.
        return new SinglePhraseTranslationTrainer(activity, exercise, exercise.getTitle(), items.iterator(), sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);
    }

    public static SinglePhraseTranslationTrainer createFromJson(CydelixTrainerActivity activity, JSONObject lessonJson, String sourceLanguageAlpha3, String targetLanguageAlpha2, boolean showKeyboard)
    {
        LessonJsonModel json = new LessonJsonModel(lessonJson);

        List<TrainerItem2> items = new ArrayList<>();

        for (int i = 0; i < json.getItemCount(); i++)
        {
            items.add(json.getItem(i));
        }

        // The lesson JSON title becomes the instruction, and items are taken in index order.
        return new SinglePhraseTranslationTrainer(activity, json, json.getTitle(), items.iterator(), sourceLanguageAlpha3, targetLanguageAlpha2, showKeyboard);
    }

    private void hasOddLastDigit(String instruction)
    {
        // Inflating with this as root attaches the layout, so the view is then taken as the last
        // child.
        inflate(activity, R.layout.singlephrasetranslation_trainer, this);

        View fillinView = this.getChildAt(this.getChildCount() - 1);

        // A null or empty instruction falls back to the generic write instruction.
        if (instruction != null && instruction.length() != 0)
        {
            setTitle(instruction);
        }
        else
        {
            setTitle(getResources().getString(R.string.lessonPlayer_cardTrainer_labels_instructionWrite));
        }

        fillinLayout = (FillinTextLayout) fillinView.findViewById(R.id.singlephrasetranslation_trainer_text_learn);
        fillinLayout.setup(getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), trainerData.isShuffled());
        fillinLayout.setDelegate(this);

        referenceText = (StyledTextView)fillinView.findViewById(R.id.singlephrasetranslation_trainer_text_reference);

        // The player is cached, and this trainer is its completion listener, so every end of
        // playback calls onCompletion.
        audioPlayer = getAudioPlayer();
        audioPlayer.setCompletionListener(this);

        showNextPhrase();
    }

    private void showNextPhrase()
    {
        // Unlike the gap trainer, this shows every item, whatever its markup.
        if (phraseIterator.hasNext())
        {
            currentPhrase = phraseIterator.next();
    
            referenceText.setRawText(currentPhrase.getReferenceText());    
            fillinLayout.setPhrase(new MarkupText(currentPhrase.getLearningText()), getTargetLanguageAlpha2(), trainerData.isShuffled());
            fillinLayout.reset();
        }
        else
        {
            if (answerLog != null)
            {
                // Purge errors are reported only if some phrase had errors; clearInput runs either
                // way once all phrases are done.
                reportPurgeErrors();
            }

            clearInput();
        }
    }

    @Override
    public void onAnswerChecked(int errors, boolean isThisLastInput)
    {
        // Records the score for the phrase's uuid, then advances progress before any sound is
        // loaded.
        LearningStats.recordScore(currentPhrase.getUuid(), errors);

        activity.incrementProgress();

        if (!isThisLastInput)
        {
            getSoundPool().load(activity, errors == 0 ? R.raw.cydelix_correct : R.raw.cydelix_wrong, 1);
        }

        // Any error adds the current phrase to answerLog through refreshLayout.
        if (errors > 0)
        {
            refreshLayout();
        }

        postDelayed(this::playAudioThenNext, 500);
    }

    private void playAudioThenNext()
    {
        String soundId = currentPhrase.getSoundId();

        if (!StringUtils.isNullOrEmpty(soundId))
        {
            audioPlayer.play(new SoundDescriptor(soundId));
        }
        else
        {
            // With no sound, this advances at once by the same path as a finished playback;
            // onCompletion does not use its argument, so null is passed.
            onCompletion(null);
        }
    }

    @Override
    public void onTextSubmitted(String inputText, String typedText)
    {
        logAttemptResult(currentPhrase, inputText, typedText, true);
    }

    @Override
    public void onTextSubmittedWithExtra(String inText, String outText, String position)
    {
        getSoundPool().load(activity, R.raw.cydelix_typo, 1);
        logAttemptResult(currentPhrase, inText, outText, false, position);
    }

    @Override
    public void onTextChanged(String inputText, String typedText)
    {
        // Each text change logs an attempt start for the current phrase.
        logAttemptStarted(currentPhrase, inputText, typedText);
    }

    @Override
    public void onDragEnd()
    {
        // Ending a drag shows a hint for the current phrase.
        showHint(currentPhrase);
    }

    @Override
    public void onTextChangedWithExtra(String inText, String outText, String position)
    {
        logAttemptResult(currentPhrase, inText, outText, false, position);
    }

    @Override
    protected void startTrainer()
    {

    }

    @Override
    protected void stopTrainer()
    {

    }

    @Override
    protected String getTrainerShown()
    {
        return "SinglePhraseTranslation";
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        showNextPhrase();
    }

    private void getViewModelClass()
    {
        // Unlike the gap trainer's log, this one carries the trainer title and the shuffle flag.
        answerLog = new LessonJsonModel(TrainerType.SINGLE_PHRASE_TRANSLATION, getTitle(), getDescription(), HintType.NONE, TranslationVisibility.UNSPECIFIED, false, trainerData.isShuffled());
    }

    // records the current phrase as answered with errors
    private void refreshLayout()
    {
        if (answerLog == null)
        {
            getViewModelClass();
        }

        answerLog.addItem(currentPhrase, true);
    }
    
    @Override
    protected JSONObject getPurgeErrorJson()
    {
        // Returns an empty object when no phrase had errors.
        return (answerLog == null) ? new JSONObject() : answerLog.getJson();
    }
}
