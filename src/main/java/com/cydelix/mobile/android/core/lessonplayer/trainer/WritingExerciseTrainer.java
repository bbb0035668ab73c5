/*
 * Shows a free-writing exercise built from an exercise's first group: the group title is the
 * instruction and the group's items feed a writing text layout as keyboard items. The layout's
 * listener toggles the continue button between an orange state with a click handler and a grey
 * state without one, so a click only arrives after text was entered. The click logs the written
 * text against the items' learning texts, records a score and replaces this view's content with a
 * card trainer carrying that text.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.view.View.OnClickListener;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.core.lessonplayer.views.WritingExerciseTextLayout;

import java.util.ArrayList;
import java.util.List;

public class WritingExerciseTrainer extends TrainerView implements OnClickListener, WritingExerciseTextLayout.WritingListener {
    /**
     * Learning text of each first-group item, in item order; joined with newlines for logging.
     */
    private final List<String> answers = new ArrayList<>();
    private Exercise exercise;
    private TextView continueButton;
    private WritingExerciseTextLayout textLayout;

    private WritingExerciseTrainer(CydelixTrainerActivity cydelixActivity, Exercise exercise,
                                   String languageAlpha3, String targetAlpha2, boolean enablePlayAudio) {
        super(cydelixActivity, exercise, languageAlpha3, targetAlpha2, enablePlayAudio);
        this.exercise = exercise;

        // Falls back from identifier to exercise title to the instruction string, treating empty
        // the same as null.
        String title = exercise.getIdentifier();
        if (StringUtils.isNullOrEmpty(title)) {
            title = exercise.getTitle();
        }
        if (StringUtils.isNullOrEmpty(title)) {
            title = getResources().getString(R.string.lessonPlayer_writingExerciseTrainer_labels_instruction);
        }
        setTitle(title);
        // Inflates straight into this view, so it must precede the findViewById calls below.
        inflate(cydelixActivity, R.layout.writing_exercise, this);

        // Only the first group is used; an exercise with no groups makes get(0) throw.
        ExerciseGroup group = exercise.getGroups().get(0);

        StyledTextView instruction = (StyledTextView) findViewById(R.id.writingexercise_trainer_instruction);
        instruction.setRawText(group.getTitle());
        continueButton = (TextView) findViewById(R.id.writingexercise_continue);

        List<TrainerItem2> itemList = new ArrayList<>();
        for (TrainerItem2 item : group.getItems()) {
            itemList.add(item);
            answers.add(item.getLearningText());
        }

        textLayout = (WritingExerciseTextLayout) findViewById(R.id.writingexercise_trainer_text_box);
        textLayout.setup(getKeyboardContainer(), languageAlpha3, targetAlpha2, false);
        textLayout.addKeyboardItems(itemList);
        textLayout.setWritingListener(this);
    }

    public static WritingExerciseTrainer create(CydelixTrainerActivity cydelixActivity, Exercise exercise,
                                                String targetLanguageAlpha3, String targetLanguageAlpha2,
                                                boolean enablePlayAudio) {

        return new WritingExerciseTrainer(cydelixActivity, exercise, targetLanguageAlpha3, targetLanguageAlpha2, enablePlayAudio);
    }

    @Override
    protected String getTrainerShown() {
        return "WritingExercise";
    }

    @Override
    protected void startTrainer() {

    }

    @Override
    public void onClick(View v) {
        // Logs with a null item, passing the expected learning texts joined by newlines as the
        // third argument.
        logAttemptResult(null, textLayout.getText(), TextUtils.join("\n", answers), true);
        LearningStats.recordScore("", 0);
        // Drops this trainer's own layout and adds the card trainer in its place, so after the
        // click only the card trainer is shown.
        this.removeAllViews();
        this.addView(CardTrainer.createWithDescription(activity, exercise, textLayout.getText(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), isPlayAudio()));
    }

    @Override
    protected void stopTrainer() {

    }

    @Override
    public void onTextEntered() {
        // Activates the continue button: orange text and this trainer as click handler.
        int color = ContextCompat.getColor(getContext(), R.color.cydelix_orange);
        continueButton.setTextColor(color);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onTextCleared() {
        // Deactivates the button: grey text and no click handler, so taps do nothing until text is
        // entered again.
        int color = ContextCompat.getColor(getContext(), R.color.cydelix_grey50);
        continueButton.setTextColor(color);
        continueButton.setOnClickListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each attach posts a reset of the text layout 2000 ms later.
        postDelayed(() -> focusTextLayout(), 2000);
    }

    private void focusTextLayout() {
        textLayout.reset();
    }
}
