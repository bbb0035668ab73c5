/*
 * Plays a dialog exercise as a vertical list of item views that appear one at a time. Each item is
 * pulled from an iterator of (item, flag) pairs and added to a LinearLayout inside the scroll
 * view. The next item is shown only after the current one reports onFinished, and each change of
 * speaker role flips the alternate flag handed to the new item view. In SPEAK mode, once all items
 * are shown and any item view still reports isSpeaking, a replay pass hides every view, then
 * reveals and retries them in order. Otherwise the dialog finishes by padding the list and
 * scrolling down. Results go into a LessonJsonModel that getPurgeErrorJson returns, and
 * playRequest and onCompletion share the one audio player among the items.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.media.MediaPlayer;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemKind;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.BubblePrefs;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.TrainerItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public class DialogTrainer extends TrainerView implements MediaPlayer.OnCompletionListener, View.OnClickListener, TrainerItemView.TrainerItemCallbacks {

    /**
     * Consumed once, front to back, by showNextItem. Each pair's Boolean is passed unchanged to
     * the new TrainerItemView.
     */
    private Iterator<Pair<TrainerItem2, Boolean>> pendingItems;
    /**
     * itemViews and shownItems grow in step, so index i of one matches index i of the other. The
     * two replay iterators rely on this to stay aligned.
     */
    private List<TrainerItemView> itemViews = new ArrayList<>();
    private Iterator<TrainerItemView> replayIterator;
    private List<TrainerItem2> shownItems = new ArrayList<>();
    private Iterator<TrainerItem2> replayItemIterator;
    private ScrollView scrollView;
    private LinearLayout container;
    private TrainerItemView fillinItem;

    /**
     * Flipped on every change of speaker role. It starts false and lastSection starts empty, so a
     * first item with role "A" gets true, while a first item with no role gets false.
     */
    private boolean alternate = false;
    private boolean replaying = false;
    /**
     * Set for each new or replayed item and cleared by scrollToLastItem, so one layout pass
     * scrolls once per item.
     */
    private boolean scrollPending;
    private String lastSection = "";

    private TrainerItem2 currentItem;
    private LessonJsonModel jsonModel;

    /**
     * Guards startTrainer so the item sequence is started only once.
     */
    private boolean firstRun = true;
    private boolean mistakeMade = false;
    /**
     * The item whose sound is playing; it is told to continue when playback completes or is cut
     * off.
     */
    private TrainerItemView playingItem;
    private TranslationVisibility visibility;


    /**
     * Falls back to the localized dialog instruction label when the exercise has no title.
     */
    public static DialogTrainer create(CydelixTrainerActivity activity, Exercise group, String srcLang, String dstLang, boolean alternate) {
        String title = group.getTitle();
        if (StringUtils.isNullOrEmpty(title)) {
            title = activity.getResources().getString(R.string.lessonPlayer_dialogTrainer_labels_instructionDialog);
        }


        List<Pair<TrainerItem2, Boolean>> items = new ArrayList<>();


        // a non-blank identifier is shown as a leading task item
        String identifier = group.getIdentifier();
        // A non-blank identifier becomes a TASK item whose reference text is the identifier,
        // placed before the exercise's items.
        if (identifier != null && !StringsKt.isBlank(identifier)) {
            TrainerItem2 ref = new TrainerItem2();
            ref.setReferenceText(identifier);
            ref.setType(ItemKind.TASK);
            items.add(new Pair<TrainerItem2, Boolean>(ref, true));
        }

        // Only the first ExerciseGroup's items are used, each paired with true.
        for (TrainerItem2 item : group.getGroups().get(0).getItems()) {
            items.add(new Pair<TrainerItem2, Boolean>(item, true));
        }
        // The exercise's difficulty is passed as the translation visibility for every item view.
        return new DialogTrainer(activity, group, title, items.iterator(), group.getDifficulty(), srcLang, dstLang, alternate);
    }


    /**
     * Each pair's flag comes from isRepeat(i). The same model instance becomes jsonModel, so
     * results added in onFinished are appended to it.
     */
    public static DialogTrainer createFromJson(CydelixTrainerActivity activity, JSONObject json, String srcLang, String dstLang, boolean alternate) {
        LessonJsonModel jsonModel = new LessonJsonModel(json);
        String title = jsonModel.getTitle();
        if (StringUtils.isNullOrEmpty(title)) {
            title = activity.getResources().getString(R.string.lessonPlayer_dialogTrainer_labels_instructionDialog);

        }
        List<Pair<TrainerItem2, Boolean>> items = new ArrayList<>();
        for (int i = 0; i < jsonModel.getItemCount(); i++) {
            items.add(new Pair<TrainerItem2, Boolean>(jsonModel.getItem(i), jsonModel.isRepeat(i)));
        }
        return new DialogTrainer(activity, jsonModel, title, items.iterator(), jsonModel.getTranslationVisibility(), srcLang, dstLang, alternate);


    }

    private DialogTrainer(CydelixTrainerActivity activity, Exercise group, String title, Iterator<Pair<TrainerItem2, Boolean>> items, TranslationVisibility visibility, String srcLang, String dstLang, boolean alternate) {
        super(activity, group, srcLang, dstLang, alternate);
        setTitle(title);
        pendingItems = items;
        this.visibility = visibility;
        setupViews();
        // On the exercise path, a fresh DIALOG model is built after setupViews and starts with no
        // items.
        jsonModel = new LessonJsonModel(TrainerType.DIALOG, getTitle(), getDescription(), group.getMode(), visibility, group.isMandatory(), group.isShuffled());

    }

    private DialogTrainer(CydelixTrainerActivity activity, LessonJsonModel jsonModel, String title, Iterator<Pair<TrainerItem2, Boolean>> items, TranslationVisibility visibility, String srcLang, String dstLang, boolean alternate) {
        super(activity, jsonModel, srcLang, dstLang, alternate);
        setTitle(title);
        pendingItems = items;
        this.visibility = visibility;
        this.jsonModel = jsonModel;
        setupViews();
    }

    private void setupViews() {
        container = new LinearLayout(activity);
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        scrollView = getScrollView();

        // In SPEAK mode a microphone bar goes into the keyboard container. INVISIBLE hides the mic
        // but keeps its space when recording is not possible.
        if (trainerData.getMode() == HintType.SPEAK) {
            inflate(activity, R.layout.dialog_speak_bottom_bar, getKeyboardContainer());
            ImageView microphone = (ImageView) getKeyboardContainer().findViewById(R.id.dialog_speak_trainer_mic);
            microphone.setOnClickListener(this);
            if (isSoundEnabled()) {
                microphone.setImageResource(R.drawable.icon_micro);
            }
            if (!canRecord()) {
                microphone.setVisibility(INVISIBLE);
            }
        }
        getAudioPlayer().setCompletionListener(this);
    }

    @Override
    protected void stopTrainer() {
    }

    @Override
    protected void startTrainer() {
        // On the first start in SPEAK mode with recording available, the mic hint is shown once
        // and the preference is marked done. Items start only when the hint popup is dismissed,
        // and setting firstRun false stops the other branch from also starting them.
        if (trainerData.getMode() == HintType.SPEAK && canRecord() && BubblePrefs.shouldShowDialogSpeakMic(activity)) {
            firstRun = false;

            BubblePrefs.dismissDialogSpeakMic(activity);
            final InfoTextPopup popup = (InfoTextPopup) activity.findViewById(R.id.trainer_overlay);
            popup.setDismissListener(() -> showNextItem());
            postDelayed(() -> showMicHint(popup), 300);
        } else if (firstRun) {
            firstRun = false;
            showNextItem();
        }
    }

    private void showMicHint(final InfoTextPopup popup) {
        popup.showAtImage(R.string.speech_recognition_hint_text, (ImageView) activity.findViewById(R.id.dialog_speak_trainer_mic));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass schedules a check 20 ms later, but scrollToLastItem acts only when
        // scrollPending was set, so repeated layouts do not keep scrolling.
        postDelayed(() -> scrollToLastItem(), 20);
    }

    private void scrollToLastItem() {
        if (scrollPending) {
            scrollPending = false;
            if (container.getChildCount() > 0) {
                int[] containerLoc = new int[2];
                container.getChildAt(container.getChildCount() - 1).getLocationInWindow(containerLoc);
                int[] scrollLoc = new int[2];
                scrollView.getLocationInWindow(scrollLoc);
                // Scrolls so the last child's top sits a fifth of the scroll view's height below
                // its top. For example, a child at y 900 and a scroll view at y 100 with height
                // 1000 give a scroll of 900 - 100 - 200 = 600.
                scrollView.smoothScrollBy(0, containerLoc[1] - scrollLoc[1] - scrollView.getHeight() / 5);
            } else {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    }

    private void showNextItem() {
        if (pendingItems.hasNext()) {
            Pair<TrainerItem2, Boolean> current = pendingItems.next();
            currentItem = current.first;
            scrollPending = true;
            String section = currentItem.getSpeakerRole();
            if (section == null) {
                section = "";
            }
            // A null role counts as empty. Going from role "A" to "B", or from "A" to no role,
            // flips alternate; two items with the same role keep it.
            if (lastSection.compareTo(section) != 0) {
                alternate = !alternate;
            }
            lastSection = section;
            TrainerItemView item = new TrainerItemView(activity, getKeyboardContainer(), currentItem, visibility, trainerData.getMode(), alternate, current.second, this, isPlayAudio(), trainerData.isMandatory(), trainerData.isShuffled());
            container.addView(item.getView());
            itemViews.add(item);
            shownItems.add(currentItem);
            // Only the newest fill-in stays active; the previous fill-in item is cleared before it
            // is replaced.
            if (item.hasFillin()) {
                if (fillinItem != null) {
                    fillinItem.clearFillin();
                }
                fillinItem = item;
            }
        } else {
            if (trainerData.getMode() == HintType.SPEAK) {
                // check if any segments left for speaking
                if (hasSpeakingItem()) {
                    replaying = true;
                    // All views are hidden first, then showNextReplay reveals them one at a time.
                    for (TrainerItemView itemView : itemViews) {
                        itemView.setItemVisibility(GONE);
                    }
                    // Both iterators restart from the beginning and advance together, so
                    // currentItem matches the view being retried.
                    replayIterator = itemViews.iterator();
                    replayItemIterator = shownItems.iterator();
                    showNextReplay();
                } else {
                    finishDialog();
                }
            } else {
                // Outside SPEAK mode, purge errors are reported only if at least one item finished
                // incorrectly.
                if (mistakeMade) {
                    reportPurgeErrors();
                }
                finishDialog();
            }
        }
    }

    private void showNextReplay() {
        if (replayIterator.hasNext()) {
            TrainerItemView current = replayIterator.next();
            currentItem = replayItemIterator.next();
            scrollPending = true;
            current.setItemVisibility(VISIBLE);
            // The replay goes on when the item calls onFinished again; because replaying is set,
            // that call leads here and adds nothing to jsonModel.
            current.retry();
        } else {
            finishDialog();
        }
    }

    public void finishDialog() {
        // Bottom padding of 150 on tablets and 100 otherwise, converted to pixels by DensityUtils.
        float factor = DeviceScreenUtils.isTablet(activity) ? 150f : 100f;
        container.setPadding(0, 0, 0, DensityUtils.toPixels(factor, activity));
        clearInput();
        postDelayed(() -> scrollToBottom(), 20);
    }

    private void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void onFinished(boolean correct) {
        // During replay, onFinished only advances to the next retried item.
        if (replaying) {
            showNextReplay();
        } else {
            // mistakeMade stays true once any item fails. Each item is recorded with a flag that
            // is true when it was wrong, and the next item follows after 100 ms.
            mistakeMade |= !correct;
            jsonModel.addItem(currentItem, !correct);
            postDelayed(() -> showNextItem(), 100);
        }
    }

    @Override
    public void onItemTapped(TrainerItem2 item) {
        onAudioReplayed(item);
    }

    @Override
    public void onItemDone(TrainerItem2 item) {
        showHint(item);
    }

    @Override
    public void playRequest(TrainerItemView item, SoundDescriptor descr, boolean replay) {
        // a running playback that may not be interrupted keeps playing and the requesting item moves on
        if (getAudioPlayer().isPlaying()) {
            if (!getAudioPlayer().isInterruptible()) {
                item.continueLesson();
                return;
            } else {
                // An interruptible playback is cut off. Its item is told to continue first so it
                // does not wait for a completion that will not reach it.
                if (playingItem != null) {
                    playingItem.continueLesson();
                }
            }
        }
        playingItem = item;
        // Only replay playback can be interrupted. Other playback blocks new requests until
        // onCompletion sets the flag back to true.
        getAudioPlayer().setInterruptible(replay);
        getAudioPlayer().play(descr);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_speak_trainer_mic) {
            // Toggles the microphone and swaps the icon. When it is turned off, the newest item
            // view's speaking state is reset.
            setMicrophoneEnabled(!isSoundEnabled());
            ImageView microphone = (ImageView) getKeyboardContainer().findViewById(R.id.dialog_speak_trainer_mic);
            microphone.setImageResource(isSoundEnabled() ? R.drawable.icon_micro : R.drawable.icon_micro_off);
            if (!isSoundEnabled() && itemViews.size() > 0) {
                itemViews.get(itemViews.size() - 1).resetSpeak();
            }
        }
    }

    @Override
    protected String getTrainerShown() {
        return "Dialog";
    }

    @Override
    protected JSONObject getPurgeErrorJson() {
        // Falls back to an empty object while jsonModel is unset.
        return jsonModel == null ? new JSONObject() : jsonModel.getJson();
    }

    @Override
    public void showAnswer(String typed, String reference, boolean audio, String expression) {
        // The attempt logs below use currentItem, which is the item last shown or, during replay,
        // the item being retried.
        logAttemptResult(currentItem, reference, typed, audio, expression);
    }

    @Override
    public void onSpeakDone(String oddLastDigit) {
        logAttemptResult(currentItem, null, oddLastDigit, true);
    }

    @Override
    public void playText(String text) {
        logAttemptResult(currentItem, null, text, false);
    }

    @Override
    public void showReference(String typed, String reference) {
        logAttemptStarted(currentItem, typed, reference);
    }

    /**
     * True if any item view shown so far still reports isSpeaking.
     */
    private boolean hasSpeakingItem() {
        for (TrainerItemView item : itemViews) {
            if (item.isSpeaking()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Every playback ends with the player interruptible again. If no item requested the sound,
        // nothing else happens; otherwise that item continues and the slot is freed.
        getAudioPlayer().setInterruptible(true);
        if (playingItem == null) {
            return;
        }
        playingItem.continueLesson();
        playingItem = null;
    }
}
