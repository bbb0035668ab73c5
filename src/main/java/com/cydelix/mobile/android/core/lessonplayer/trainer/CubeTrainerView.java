/*
 * Runs one cube-style exercise on screen and relays user actions to a CubeTrainerViewModel, which
 * drives the screen back through the CubeTrainerListener methods such as setPhrase, showInfo and
 * setBubbleColor. The constructor binds the view model to this view and calls its init.
 * inflateLayout picks the input widget from the hint type and the reference widget from the
 * translation visibility, then caches the views that later callbacks use. Most of those callbacks
 * null-check the cached view, so calls for a widget the chosen mode never set up are skipped.
 * stopTrainer shuts the view model down.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.CubeTrainerListener;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.CubeTrainerViewModel;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.core.lessonplayer.views.FillinTextLayout;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.List;

public class CubeTrainerView extends TrainerView<CubeTrainerViewModel> implements MediaPlayer.OnCompletionListener, View.OnClickListener, CubeTrainerListener, InfoTextPopup.DismissListener, DelegatingViewGroup.Delegate {

    private InfoTextPopup popup;
    private DelegatingViewGroup fillinView;
    private StyledTextView refText;
    private ImageView bubbleImage;
    private View shakeView;
    private ImageView infoButton;
    private ScrollView scrollView;

    /**
     * Builds the trainer from the exercise's first ExerciseGroup, so getGroups() must not be empty
     * or get(0) throws. The exercise's title, mode, difficulty and shuffle flag configure the view
     * model.
     */
    public static CubeTrainerView create(CydelixTrainerActivity activity, Exercise group, String srcLang, String dstLang, boolean alternate) {
        return new CubeTrainerView(activity, group, group.getGroups().get(0), srcLang, dstLang, alternate);
    }

    /**
     * Same construction as create, including the first subgroup and the alternate flag passed
     * through.
     */
    public static CubeTrainerView createAlternate(CydelixTrainerActivity activity, Exercise group, String srcLang, String dstLang, boolean alternate) {
        return new CubeTrainerView(activity, group, group.getGroups().get(0), srcLang, dstLang, alternate);
    }

    public static CubeTrainerView createWithFirstPage(CydelixTrainerActivity activity, Exercise group, String srcLang, String dstLang, boolean alternate) {
        return new CubeTrainerView(activity, group, group.getGroups().get(0), srcLang, dstLang, alternate);
    }

    /**
     * Builds a trainer around a single item with no exercise. The view model gets no subgroup, an
     * empty title, WRITE mode, FULL translations and no shuffling.
     */
    public static CubeTrainerView createFirstPage(CydelixTrainerActivity activity, TrainerItem2 item, String srcLang, String dstLang, boolean alternate) {
        return new CubeTrainerView(activity, item, srcLang, dstLang, alternate);
    }

    private CubeTrainerView(CydelixTrainerActivity activity, Exercise group, ExerciseGroup subgroup, String srcLang, String dstLang, boolean alternate) {
        super(activity, group, srcLang, dstLang, alternate);
        // The exercise's difficulty is passed where a TranslationVisibility is expected, so it
        // decides which reference widget inflateLayout shows.
        initViewModel(subgroup, null, group.getTitle(), group.getMode(), group.getDifficulty(), group.isShuffled());
    }

    private CubeTrainerView(CydelixTrainerActivity activity, TrainerItem2 item, String srcLang, String dstLang, boolean alternate) {
        super(activity, srcLang, dstLang, alternate);
        initViewModel(null, item, "", HintType.WRITE, TranslationVisibility.FULL, false);
    }

    /**
     * Left empty because all setup happens in the constructor through initViewModel.
     */
    @Override
    protected void startTrainer() {

    }

    @Override
    protected void stopTrainer() {
        getViewModel().shutdown();
    }

    /**
     * The listener is set before init so any callback the view model makes during init already
     * reaches this view.
     */
    private void initViewModel(ExerciseGroup subgroup, TrainerItem2 item, String title, HintType hint, TranslationVisibility translations, boolean shuffled) {
        getViewModel().setListener(this);
        getViewModel().init(activity, subgroup, item, isPlayAudio(), title, hint, translations, shuffled);
    }

    /**
     * The input callbacks below map one to one onto view-model events by position, not by matching
     * names. For example, onDragEnd reports a hint request and onTextChangedWithExtra reports a
     * wrong button.
     */
    @Override
    public void onAnswerChecked(int id, boolean correct) {
        getViewModel().finishedWord(id, correct);
    }

    @Override
    public void onTextSubmitted(String solution, String chosenSolution) {
        getViewModel().pushedCorrectButton(solution, chosenSolution);
    }

    @Override
    public void onTextSubmittedWithExtra(String solution, String style, String groupId) {
        getViewModel().madeTypo(solution, style, groupId);
    }

    @Override
    public void onTextChanged(String input, String groupId) {
        getViewModel().userDictated(input, groupId);
    }

    @Override
    public void onDragEnd() {
        getViewModel().userRequestedHint();
    }

    @Override
    public void onTextChangedWithExtra(String input, String groupId, String style) {
        getViewModel().pushedWrongButton(input, groupId, style);
    }

    @Override
    public void popupDismissed() {
        // The listener is detached before the view model is told, so a later dismissal of the
        // activity's shared overlay does not call back here. showInfo attaches it again.
        popup.setDismissListener(null);
        getViewModel().popupDismissed();
    }

    @Override
    public void onClick(View view) {
        // Only the info button is matched by id. Any other view that registered this listener,
        // here the reference button set up in PARTIAL mode, counts as the translation button.
        if (view.getId() == R.id.cube_trainer_infoButton) {
            getViewModel().clickedInfoButton();
        } else {
            getViewModel().clickedTranslationButton();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        getViewModel().playbackFinished();
    }

    @Override
    protected String getTrainerShown() {
        return "Cube";
    }

    @Override
    public void inflateLayout(HintType hint, TranslationVisibility translations, boolean shuffled, String srcLang, String dstLang) {
        // Passing this as the root attaches the cube_trainer layout as children of this view, so
        // the findViewById calls below search it.
        inflate(activity, R.layout.cube_trainer, this);

        // WRITE uses the typed fill-in view and CHOOSE uses the choice view. Both are
        // DelegatingViewGroups that report input back through setDelegate(this).
        if (hint == HintType.WRITE) {
            fillinView = (DelegatingViewGroup) findViewById(R.id.cube_trainer_fillinText);
        } else if (hint == HintType.CHOOSE) {
            fillinView = (DelegatingViewGroup) findViewById(R.id.cube_trainer_choiceText);
        }
        fillinView.setup(getKeyboardContainer(), srcLang, dstLang, shuffled);
        fillinView.setVisibility(VISIBLE);
        fillinView.setDelegate(this);

        // PARTIAL shows a grey reference button that asks the view model for the translation on
        // tap. FULL shows the reference text at once. Any other value leaves refText null, so
        // setReferenceText does nothing.
        if (translations == TranslationVisibility.PARTIAL) {
            ImageView imageBtn = (ImageView) findViewById(R.id.cube_trainer_refButton);
            imageBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
            imageBtn.setOnClickListener(this);
            imageBtn.setVisibility(VISIBLE);

        } else if (translations == TranslationVisibility.FULL) {
            refText = (StyledTextView) findViewById(R.id.cube_trainer_refText);
            refText.setVisibility(VISIBLE);
        }

        bubbleImage = (ImageView) findViewById(R.id.image_bubble_image);
        shakeView = findViewById(R.id.image_bubble_shake);
        infoButton = (ImageView) findViewById(R.id.cube_trainer_infoButton);
        infoButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
        infoButton.setOnClickListener(this);

        // When the shared audio player finishes, onCompletion tells the view model that playback
        // is over.
        getAudioPlayer().setCompletionListener(this);
        // The popup belongs to the activity's overlay, not to this layout, so it is looked up
        // through the activity.
        popup = (InfoTextPopup) activity.findViewById(R.id.trainer_overlay);
        scrollView = getScrollView();

    }

    @Override
    public void resetFillinView() {
        if (fillinView != null) {
            fillinView.reset();
        }
    }

    @Override
    public void scrollToBottom() {
        if (scrollView != null) {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @Override
    public void loadSound(int id) {
        // Loads the resource into the sound pool with priority 1. The returned sound id is not
        // kept here.
        getSoundPool().load(activity, id, 1);
    }

    @Override
    public void playSound(SoundDescriptor descr) {
        getAudioPlayer().play(descr);
    }

    @Override
    public void setBubbleColor(int color) {
        if (shakeView != null) {
            // The color argument is a color resource id, resolved through ContextCompat. It tints
            // the bubble background by MULTIPLY until clearBubbleColor removes the filter.
            shakeView.getBackground().setColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void clearBubbleColor() {
        if (shakeView != null) {
            shakeView.getBackground().clearColorFilter();
        }
    }

    @Override
    public void showInfo(String info) {
        // infoButton is only set once inflateLayout has run. Attaching the dismiss listener routes
        // the popup's dismissal to popupDismissed.
        if (infoButton != null) {
            popup.showText(info, false);
            popup.setDismissListener(this);
            infoButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showHighlightedInfo(String info) {
        // Shows the text with the highlight flag set and attaches no dismiss listener, so
        // dismissing this popup does not notify the view model.
        popup.showText(info, true);
    }

    @Override
    public void setImage(ImageLoader imageLoader) {
        // The loader decides the image source; the result is placed into the bubble image view.
        imageLoader.onto(bubbleImage);
    }

    @Override
    public void setPhrase(MarkupText markup, String solution, boolean audio) {
        if (fillinView != null) {
            fillinView.setPhrase(markup, solution, audio);
        }
    }

    @Override
    public void setPhraseWithErrors(MarkupText markup, String mistake,
                                    boolean audio, String correction, List<ClassifiedError> errors) {
        if (fillinView != null) {
            ((FillinTextLayout) fillinView).setPhraseWithErrors(markup, mistake, audio, correction, errors);
        }
    }

    @Override
    public void setReferenceText(String ref) {
        if (refText != null) {
            refText.setRawText(ref);
        }
    }

    @Override
    public void hideInfoButton() {
        if (infoButton != null) {
            infoButton.setVisibility(GONE);
        }
    }

    @Override
    public void hideFillinHint() {
        // Only the writing input has a hint; the choice input (choose mode) has none.
        if (fillinView instanceof FillinTextLayout) {
            ((FillinTextLayout) fillinView).hideHintView();
        }
    }
}
