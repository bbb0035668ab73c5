/*
 * Shows a conjugation exercise as a table of rows, each with a phrase, a fill-in field, a
 * solution, a divider and an info button, and hands every user event to a ConjugationViewModel.
 * The constructor gets the view model, registers this view with it and initialises it with the
 * activity and exercise data. The view model then drives the screen through the public row
 * methods, which address a row by its child index in the table. setUpViews must run before any row
 * method, because it inflates the layout and assigns table, scrollView and infoPopup. Fill-in,
 * continue-button and audio-completion events come back through the listener methods and go
 * straight to the view model.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.ConjugationListener;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.ConjugationViewModel;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.core.lessonplayer.views.FillinTextLayout;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.List;

/**
 * Trainer view for verb conjugations
 */

public class ConjugationTrainerView extends TrainerView<ConjugationViewModel> implements MediaPlayer.OnCompletionListener, View.OnClickListener, ConjugationListener, DelegatingViewGroup.Delegate {

    /**
     * View model fetched in initPresenter; every user event is forwarded to it.
     */
    private ConjugationViewModel presenter;
    /**
     * Holds the rows in the order addConjugationRow appended them, so a row index is a child index
     * here.
     */
    private ViewGroup table;
    private ScrollView scrollView;
    /**
     * Shared overlay taken from the activity in setUpViews and reused for every row's info text.
     */
    private InfoTextPopup infoPopup;

    /**
     * Private, so instances come from create; initPresenter runs after the superclass constructor,
     * which it relies on for activity and trainerData.
     */
    private ConjugationTrainerView(CydelixTrainerActivity activity, Exercise trainer, String learnLangCode, String refLangCode, boolean review) {
        super(activity, trainer, learnLangCode, refLangCode, review);
        initPresenter();
    }

    public static ConjugationTrainerView create(CydelixTrainerActivity activity, Exercise trainer, String learnLangCode, String refLangCode, boolean review) {
        return new ConjugationTrainerView(activity, trainer, learnLangCode, refLangCode, review);
    }


    /**
     * The view is registered before init, so any callback the view model makes during init already
     * reaches this view.
     */
    private void initPresenter() {
        presenter = getViewModel();
        presenter.setView(this);
        presenter.init(activity, trainerData);
    }

    @Override
    protected void startTrainer() {
    }

    @Override
    protected void stopTrainer() {
        presenter.stop();
    }

    @Override
    public void onAnswerChecked(int row, boolean correct) {
        presenter.checkAnswer(row, correct);
    }

    @Override
    public void onTextSubmitted(String rawAnswer, String solution) {
        presenter.submitText(rawAnswer, solution);
    }

    @Override
    public void onTextSubmittedWithExtra(String enteredText, String solutionText, String extra) {
        presenter.submitTextWithExtra(enteredText, solutionText, extra);
    }

    @Override
    public void onTextChanged(String enteredText, String solutionText) {
        presenter.changeText(enteredText, solutionText);
    }

    @Override
    public void onDragEnd() {
        presenter.dragEnded();
    }

    @Override
    public void onTextChangedWithExtra(String enteredText, String solutionText, String extra) {
            presenter.changeTextWithExtra(enteredText, solutionText, extra);
    }

    /**
     * The continue button is the only view given this listener (in addContinueButton), so any
     * click means next.
     */
    @Override
    public void onClick(View v) {
        presenter.nextClicked();
    }

    /**
     * Registered on the audio player in setUpViews.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        presenter.playbackFinished();
    }

    /**
     * Posting defers the measurement to a later turn of the UI message queue, so pending layout
     * work, such as a solution just made visible, has run and window positions are current.
     */
    private void scrollToRowLater(final View row) {
        post(new Runnable() {
            @Override
            public void run() {
                scrollToRow(row);
            }
        });
    }

    /**
     * Scrolls so the row's top sits at the middle of the scroll view: with the row at window y 900
     * and the scroll view at 100 and 600 high, it scrolls by 900 - 100 - 300 = 500, moving the row
     * to 400, the scroll view's midpoint.
     */
    private void scrollToRow(View row) {
        int[] rowLoc = new int[2];
        row.getLocationInWindow(rowLoc);
        int[] scrollLoc = new int[2];
        scrollView.getLocationInWindow(scrollLoc);
        scrollView.smoothScrollBy(0, rowLoc[1] - scrollLoc[1] - scrollView.getHeight() / 2);
    }

    @Override
    public void addConjugationRow(String phrase, String solution) {
        // Inflating with the table as root appends the row, so it is read back as the last child;
        // rows must be added in index order.
        inflate(activity, R.layout.conjugation_trainer_row, table);
        View row = table.getChildAt(table.getChildCount() - 1);
        StyledTextView phraseView = (StyledTextView)(row.findViewById(R.id.conjugation_trainer_row_text));
        phraseView.setRawText(phrase);
        StyledTextView solutionView = (StyledTextView)(row.findViewById(R.id.conjugation_trainer_row_solution));
        solutionView.setRawText(solution);
    }

    @Override
    public void hideLastDivider() {
        // Guards an empty table; otherwise only the current last row loses its divider.
        if (table.getChildCount() > 0) {
            View row = table.getChildAt(table.getChildCount() - 1);
            row.findViewById(R.id.conjugation_trainer_row_horizontalDivider).setVisibility(View.GONE);
        }
    }

    /**
     * Adds the continue button to the activity's trainer container, outside this view;
     * removeContinueButton removes it again.
     */
    @Override
    public void addContinueButton() {
        // Each call inflates another copy into the activity's container, so it needs a matching
        // removeContinueButton.
        View continueButton = inflate(activity, R.layout.conjugation_trainer_continue, activity.getTrainerContainer());
        continueButton.findViewById(R.id.conjugation_trainer_next).setOnClickListener(this);
    }

    @Override
    public void playSound(SoundDescriptor sound) {
        getAudioPlayer().play(sound);
    }

    @Override
    public void revealSolution(int row) {
        // Only scrolls to the solution; setItemVisible is what shows it.
        scrollToRowLater(table.getChildAt(row).findViewById(R.id.conjugation_trainer_row_solution));
    }

    @Override
    public void setItemVisible(int row){
        table.getChildAt(row).findViewById(R.id.conjugation_trainer_row_solution).setVisibility(View.VISIBLE);
    }

    @Override
    public void focusFillin(int row) {
        FillinTextLayout fillin = (FillinTextLayout)(table.getChildAt(row).findViewById(R.id.conjugation_trainer_row_fillin));
        // The previous row's fill-in drops its hint view before this one is reset; row 0 has no
        // predecessor.
        if (row > 0) {
            stopFillin(row - 1);
        }
        fillin.reset();
        scrollToRowLater(fillin);
    }

    /**
     * Removes the continue button added by addContinueButton from the trainer container.
     */
    @Override
    public void removeContinueButton() {
        // Looked up by the same id that addContinueButton bound the click listener to.
        View continueButton = (activity.getTrainerContainer().findViewById(R.id.conjugation_trainer_next));
        activity.getTrainerContainer().removeView(continueButton);
    }

    @Override
    public void hideAllSolutions() {
        // GONE takes each solution out of the layout until setItemVisible shows it again.
        for (int i = 0; i < table.getChildCount(); ++i) {
            View row = table.getChildAt(i);
            row.findViewById(R.id.conjugation_trainer_row_solution).setVisibility(View.GONE);
        }
    }

    @Override
    public void setFillinPhrase(int row, MarkupText phrase, boolean write, String itemUuid, List<ClassifiedError> classifiedErrors, String guideChar, String hint) {
        // Shows the field, sets it up with the shared keyboard container, then loads the phrase
        // with its classified errors; the UUID tag marks the field, and the delegate routes its
        // events back to this view.
        FillinTextLayout fillin = (FillinTextLayout)(table.getChildAt(row).findViewById(R.id.conjugation_trainer_row_fillin));
        fillin.setVisibility(View.VISIBLE);
        fillin.setup(getKeyboardContainer(), guideChar, hint, write);
        fillin.setPhraseWithErrors(phrase, hint, isPlayAudio(), itemUuid, classifiedErrors);
        fillin.setTag(itemUuid);
        fillin.setDelegate(this);
    }

    @Override
    public void playSound(int resId) {
        getSoundPool().load(activity, resId, 1);
    }

    @Override
    public void stopFillin(int row) {
        ((FillinTextLayout) table.getChildAt(row).findViewById(R.id.conjugation_trainer_row_fillin)).hideHintView();
    }

    /**
     * This method and the next two pass straight to TrainerView's implementations.
     */
    @Override
    public void logAttemptResult(TrainerItem2 item, String sound, String answer, boolean correct, String extra) {
        super.logAttemptResult(item, sound, answer, correct, extra);
    }

    @Override
    public void logAttemptStarted(TrainerItem2 item, String phrase, String referencePhrase) {
        super.logAttemptStarted(item, phrase, referencePhrase);
    }

    @Override
    public void showHint(TrainerItem2 item) {
        super.showHint(item);
    }

    @Override
    public void setUpViews() {
        // Clearing first means a second call rebuilds the layout instead of stacking another copy.
        removeAllViews();
        inflate(activity, R.layout.conjugation_trainer, this);
        table = (ViewGroup)(findViewById(R.id.conjugation_trainer_table));
        scrollView = getScrollView();
        getAudioPlayer().setCompletionListener(this);
        // The overlay is part of the activity's layout, not of this view.
        infoPopup = (InfoTextPopup) activity.findViewById(R.id.trainer_overlay);
    }

    @Override
    public void showInfoButton(int row, final String info) {
        // The popup opens at once; its first dismissal runs showInfoPopup, which arms the button
        // to reopen it.
        final View infoButton = table.getChildAt(row).findViewById(R.id.conjugation_trainer_info_button);
        infoButton.setVisibility(View.VISIBLE);
        infoPopup.setDismissListener(() -> showInfoPopup(infoButton, info));
        infoPopup.show(info);
    }

    private void showInfoPopup(View infoButton, final String info) {
        // The dismiss listener is cleared first, so later dismissals do not tell the view model
        // again; each later tap on the button reopens the same text.
        infoPopup.setDismissListener(null);
        presenter.dismissInfo();
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoPopup(info, v);
            }
        });
    }

    private void dismissInfoPopup(String info, View v) {
        // Shows the row's info text again in the shared popup.
        infoPopup.show(info);
    }


    @Override
    protected String getTrainerShown() {
        // Fixed label for this trainer type.
        return "Conjugation";
    }
}
