/*
 * Runs an audio comprehension exercise. The sound ids of the exercise's first group form an
 * ordered playlist, stepped through with play, rewind and forward buttons and a progress bar. The
 * second group's items are asked one at a time as multiple-choice questions. The progress bar
 * value and audioIndex together mark the current clip, from 0 up to the clip count, where the
 * count itself means past the end. Play starts the clip at audioIndex through hasRecordPermission,
 * and each completion is posted back and advanced with seekTo, which starts the next clip while
 * isPlaying holds. ComprehensionTrainer grades answers and calls onDragEnd to move on.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.views.AudioButton;
import com.cydelix.mobile.android.core.lessonplayer.views.AudioButton.AudioButtonState;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComprehensionAudioTrainer extends ComprehensionTrainer implements MediaPlayer.OnCompletionListener, View.OnClickListener
{
    public static ComprehensionAudioTrainer create(CydelixTrainerActivity activity, Exercise exercise, String itemLanguage, String translationLanguage, boolean showImages)
    {
        return new ComprehensionAudioTrainer(activity, exercise, itemLanguage, translationLanguage, showImages);
    }

    private ImageView rewindButton, forwardButton;
    private AudioButton playButton;
    private ProgressBar progressBar;
    private StyledTextView questionText;
    private TextView currentNumberView;
    private RadioGroup optionsGroup;
    /**
     * Sound ids of the first group in playing order; hasRecordPermission treats a null or empty
     * entry as an already finished clip.
     */
    private List<String> audioTexts;
    private int questionNumber, totalQuestions;
    /**
     * Kept equal to the progress bar value by seekTo; it equals audioTexts.size() once playback
     * has passed the last clip, and play then does nothing until the user rewinds.
     */
    private int audioIndex;
    /**
     * Set by play and cleared by stop or by reaching the end; completions that arrive while it is
     * false are ignored.
     */
    private boolean isPlaying;
    /**
     * Walks the second group's items; each onDragEnd call takes the next one.
     */
    private Iterator<TrainerItem2> itemIterator;
    private boolean isTablet;

    private ComprehensionAudioTrainer(CydelixTrainerActivity activity, Exercise exercise, String itemLanguage, String translationLanguage, boolean showImages)
    {
        super(activity, exercise, itemLanguage, translationLanguage, showImages);
        audioTexts = new ArrayList<String>();
        questionNumber = 0;
        totalQuestions = 0;
        audioIndex = 0;
        isPlaying = false;
        isTablet = DeviceScreenUtils.isTablet(activity);

        setPadding(0, 0, 0, 0);

        // 1. load the audio texts
        loadAudioTexts(exercise);

        // 2. setup trainer view
        View trainerView = inflate(activity, R.layout.comprehension_audiodialog_trainer, null);
        addView(trainerView);
        setTitle(getTrainerTitle());

        // 3. setup the colored dialog instruction
        if (exercise.getIdentifier() != null && !exercise.getIdentifier().isEmpty())
        {
            StyledTextView desc = (StyledTextView)findViewById(R.id.comprehension_audiodialog_trainer_description);
            desc.setVisibility(View.VISIBLE);
            desc.setRawText(exercise.getIdentifier());
        }

        // 4. setup the control buttons
        rewindButton = (ImageView)trainerView.findViewById(R.id.comprehension_audiodialog_trainer_audio_rwd);
        // Rewind starts greyed because playback starts at the first clip.
        rewindButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));
        rewindButton.setOnClickListener(this);

        forwardButton = (ImageView)trainerView.findViewById(R.id.comprehension_audiodialog_trainer_audio_fwd);
        Matrix matrix = new Matrix();
        Drawable d = forwardButton.getDrawable();
        // Rotates the forward icon 180 degrees about the centre of its drawable's intrinsic size.
        matrix.postRotate(180, d.getIntrinsicWidth()/2f, d.getIntrinsicHeight()/2f);
        forwardButton.setImageMatrix(matrix);
        forwardButton.setOnClickListener(this);

        playButton = (AudioButton)trainerView.findViewById(R.id.comprehension_audiodialog_trainer_play);
        playButton.setOnClickListener(this);
        playButton.setState(AudioButtonState.IDLE);

        // 5. setup the progress bar
        progressBar = (ProgressBar)trainerView.findViewById(R.id.comprehension_audiodialog_trainer_seekBar);

        // 6. setup the questions/options
        currentNumberView = (TextView)trainerView.findViewById(R.id.comprehension_questionaire_trainer_current_nr);
        questionText = (StyledTextView)trainerView.findViewById(R.id.comprehension_questionaire_trainer_text);
        ((TextView)trainerView.findViewById(R.id.comprehension_questionaire_trainer_total_nr)).setText(totalQuestions + "");
        optionsGroup = (RadioGroup)trainerView.findViewById(R.id.comprehension_questionaire_trainer_radioGroup);
        optionsGroup.setOnCheckedChangeListener(this);

        // 7. listen for the end of each audio
        getAudioPlayer().setCompletionListener(this);

        // One bar step per clip plus a past-the-end position: with 3 clips max is 3, values 0 to 2
        // are clips and 3 means finished.
        progressBar.setMax(audioTexts.size());

        // The onDragEnd call below shows the first question before any answer is given.
        itemIterator = exercise.getGroups().get(1).getItems().iterator();
        onDragEnd();
    }

    @Override
    protected String getTrainerTitle()
    {
        // Falls back to the audio-dialog instruction string when the title is null or empty.
        if (!StringUtils.isNullOrEmpty(exercise.getTitle()))
        {
            return exercise.getTitle();
        }
        else
        {
            return getResources().getString(R.string.lessonPlayer_comprehensionTrainer_labels_instructionAudioDialog);
        }
    }

    @Override
    protected void onDragEnd()
    {
        // 1. go to next item
        if (itemIterator.hasNext())
        {
            currentItem = itemIterator.next();
        }
        else
        {
            // With no questions left, input is cleared and the last question stays on screen.
            clearInput();
            return;
        }

        // 2. reset view
        optionsGroup.removeAllViews();
        questionText.setText(null);

        // 2. update view
        currentNumberView.setText(++questionNumber + "");
        // The reference markup supplies both the question and the options: plain segments become
        // question text, and every token of every other segment becomes a radio option.
        MarkupText text = new MarkupText(currentItem.getReferenceText());
        for (TextSegment segment : text.getSegments())
        {
            if (segment.isPlain())
            {
                questionText.append(segment.getNormalized());
                continue;
            }

            for (TextToken atom : segment.getTokens())
            {
                RadioButton optionButton = new RadioButton(activity);
                optionButton.setText(atom.getNormalized());
                optionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isTablet ? 20.0f : 15.0f);
                optionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cydelix_fontDarkGrey));
                // ComprehensionTrainer.onCheckedChanged reads this map back to grade the choice
                // and record the score under the item's uuid.
                Map<String, Object> id = new HashMap<String, Object>();
                id.put("itemId", currentItem.getUuid());
                id.put("atom", atom);
                optionButton.setTag(id);
                optionButton.setButtonDrawable(R.drawable.btn_custom_keyboard_orange);
                setRadioButtonPadding(optionButton);
                optionsGroup.addView(optionButton);
                // The token flagged plain is the correct option; ComprehensionTrainer logs it next
                // to the user's choice.
                if (atom.getPlain())
                {
                    currentAtom = atom;
                }
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Posting defers the step to the view's message queue. This path is also taken when
        // hasRecordPermission passes null to skip an empty sound id.
        post(ComprehensionAudioTrainer.this::getViewModelClass);
    }

    private void getViewModelClass()
    {
        // A stop pressed before the completion is handled leaves isPlaying false, so the late
        // completion does not advance.
        if (!isPlaying)
        {
            return;
        }

        // Example with 3 clips: when clip 1 ends, seekTo(2) sets the index to 2 and starts that
        // clip. When clip 2 ends, seekTo(3) reaches the end, stops and clears isPlaying.
        audioIndex++;
        seekTo(progressBar.getProgress() + 1);
        // Past the last clip: playing ends and forward is greyed out; otherwise the seek has
        // already started the next clip.
        if (audioIndex < 0 || audioIndex >= audioTexts.size())
        {
            playButton.setState(AudioButtonState.IDLE);
            forwardButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches the clicks of play, rewind and forward.
        int id = v.getId();
        if (id == R.id.comprehension_audiodialog_trainer_play)
        {
            if (isPlaying)
            {
                getAudioPlayer().stop();
                playButton.setState(AudioButtonState.IDLE);
                isPlaying = false;
            }
            else if (audioIndex >= 0 && audioIndex < audioTexts.size())
            {
                // Only reached while audioIndex is a real clip; at the past-the-end index play is
                // ignored.
                hasRecordPermission();
                playButton.setState(AudioButtonState.PLAY);
                isPlaying = true;
            }

        }
        else if (id == R.id.comprehension_audiodialog_trainer_audio_rwd)
        {
            // Rewind and forward both step by one from the bar value, not from audioIndex.
            seekTo(progressBar.getProgress() - 1);
        }
        else if (id == R.id.comprehension_audiodialog_trainer_audio_fwd)
        {
            seekTo(progressBar.getProgress() + 1);
        }
    }

    private void seekTo(int value)
    {
        int oldIndex = audioIndex;

        // A target outside 0 to the clip count leaves both the index and the bar unchanged.
        if (value >= 0 && value <= audioTexts.size())
        {
            audioIndex = value;
            progressBar.setProgress(value);
        }

        // rewind before the first audio while playing
        if ((oldIndex == 0 && value == -1 && isPlaying))
        {
            // While playing, rewinding at the first clip keeps index 0, so the restart below
            // replays it; ProgressBar clamps the -1 to its minimum.
            audioIndex = 0;
            progressBar.setProgress(value);
        }
        else if ((oldIndex == 1 && value == 0) && !isPlaying)
        {
            // Stepping back to the first clip while stopped greys rewind. While playing,
            // hasRecordPermission clears that grey again.
            rewindButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));
        }
        // pass the end of the last audio
        else if (value == audioTexts.size())
        {
            // Clearing isPlaying here also stops the restart at the end of this method from
            // running.
            getAudioPlayer().stop();
            isPlaying = false;
            playButton.setState(AudioButtonState.IDLE);
            forwardButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));
        }
        // pass the beginning of the first audio
        else if (oldIndex == 0 && value == 1)
        {
            rewindButton.clearColorFilter();
        }
        // step back from the end of the last audio
        else if (oldIndex == audioTexts.size() && value == audioTexts.size() - 1)
        {
            forwardButton.clearColorFilter();
        }

        // While playing, every seek, even one that changed nothing, stops the current clip and
        // starts the clip at audioIndex.
        if (isPlaying)
        {
            getAudioPlayer().stop();
            hasRecordPermission();
        }

    }

    private void loadAudioTexts(Exercise exercise)
    {
        // Needs at least two groups: group 0 holds the clips and group 1 the questions, which are
        // only counted here.
        ExerciseGroup audioGroup = exercise.getGroups().get(0);
        ExerciseGroup itemsGroup = exercise.getGroups().get(1);

        for (TrainerItem2 item : audioGroup.getItems())
        {
            String itemText = item.getSoundId();
            audioTexts.add(itemText);
        }

        totalQuestions = itemsGroup.getItems().size();
    }

    private void hasRecordPermission()
    {
        // Starting a clip always makes rewind usable and shows the playing state.
        rewindButton.clearColorFilter();
        playButton.setState(AudioButtonState.PLAY);

        // get the next file or play the sound
        String sourceText = audioTexts.get(audioIndex);
        // An empty sound id counts as a clip that has already ended, so the posted completion
        // moves on to the next one.
        if (audioTexts.size() <= audioIndex || StringUtils.isNullOrEmpty(sourceText))
        {
            onCompletion(null);
        }
        else
        {
            getAudioPlayer().play(new SoundDescriptor(sourceText));
        }
    }

    @Override
    protected String getTrainerShown()
    {
        // Fixed label identifying this trainer type.
        return "Comprehension (Audio)";
    }
}
