/*
 * Runs a sorting exercise in which the learner assigns each shuffled vocabulary item to one of
 * several titled groups, in two interchangeable screens: the outer class, where the learner taps a
 * group, and the nested GroupSortTrainer2, where the learner taps or drags onto a group. Each
 * screen is built either from an Exercise or from saved JSON state. In the JSON case only items
 * flagged for repeat are asked again, and the rest are placed straight into their groups. Both
 * screens keep three things in step: a per-group list of item maps that serves as the answer key,
 * an iterator over the items still to ask, and a LessonJsonModel that records each item's group
 * and is returned as JSON afterwards. A correct answer advances through animation or delayed
 * callbacks, an optional info popup, then the next item. When the iterator runs out the screen
 * finishes and reports errors only if some item needed more than one try.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;
import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.domain.utils.ContextExtensionsKt;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.matching.PopupDragListener;
import com.cydelix.mobile.android.da.R;

public class GroupSortTrainer extends TrainerView implements View.OnClickListener {
    /**
     * Card in the keyboard container that shows the item currently being sorted; its tag holds
     * that item's uuid, which onClick reads to look the item up.
     */
    private View currentCard;
    /**
     * Vertical pixel offset used by the slide-out animation, kept so slideCardIn can start from
     * the same spot; negative values move the input view upward.
     */
    private int slideDistance;
    private InfoTextPopup infoPopup;
    private TrainerItem2 currentItem;
    /**
     * Items still to ask, already shuffled. onDragEnd advances it, so it must be assigned before
     * setupViews runs.
     */
    private Iterator<TrainerItem2> itemIterator;
    /**
     * Answer key: one list per group index, each holding maps built by toItemMap; the group an
     * item's uuid is found in is its correct group.
     */
    private List<List<Map<String,Object>>> itemGroups;
    private List<String> labels;
    private List<ViewGroup> groupViews;
    /**
     * Wrong attempts per item uuid; a missing entry means zero.
     */
    private Map<String,Integer> mistakeCounts;
    /**
     * Set once any item is answered correctly after at least one mistake; it decides whether
     * reportPurgeErrors runs at the end.
     */
    private boolean needsReview;
    /**
     * Record of every item with its group index, plus repeat flags for items that needed retries,
     * returned by getPurgeErrorJson.
     */
    private LessonJsonModel trainerState;

    /**
     * Builds the screen from an Exercise: group titles become labels, each group's items go into
     * both the answer key and trainerState with their group index, and a separate flat list of all
     * items is shuffled into the ask order.
     */
    private GroupSortTrainer(CydelixTrainerActivity activity, Exercise exercise, String title, String purgeInfo, boolean unreviewed) {
        super(activity, exercise, title, purgeInfo, unreviewed);
        this.itemGroups = new ArrayList();
        this.groupViews = new ArrayList();
        this.mistakeCounts = new HashMap();
        this.needsReview = false;
        List<TrainerItem2> items = new ArrayList<>();
        this.labels = new ArrayList();
        for (ExerciseGroup exerciseGroup : exercise.getGroups()) {
            this.labels.add(exerciseGroup.getTitle());
        }
        // trainerState is created only after the labels are collected, because its constructor
        // takes the label list.
        this.trainerState = new LessonJsonModel(TrainerType.GROUPSORT, getTitle(), getDescription(), HintType.NONE, TranslationVisibility.UNSPECIFIED, this.labels, exercise.isMandatory(), exercise.isShuffled());
        for (int i = 0; i < exercise.getGroups().size(); i++) {
            ExerciseGroup group = (ExerciseGroup) exercise.getGroups().get(i);
            List<Map<String,Object>> list2 = new ArrayList<>();
            this.itemGroups.add(list2);
            for (TrainerItem2 item : group.getItems()) {
                list2.add(toItemMap(item));
                items.add(item);
                this.trainerState.addItem(item, i);
            }
        }
        // Shuffle is seeded with the current time, so the ask order differs between runs while the
        // answer key keeps the exercise's order.
        Collections.shuffle(items, new Random(System.currentTimeMillis()));
        this.itemIterator = items.iterator();
        setupViews(exercise.getTitle());
    }

    /**
     * Rebuilds the screen from saved JSON state. Its repeat flags are not copied: the new
     * trainerState starts with none, and markRepeatByUuid sets them again only for items that
     * still need retries this time.
     */
    private GroupSortTrainer(CydelixTrainerActivity activity, LessonJsonModel purgeObject, String title, String purgeInfo, boolean unreviewed) {
        super(activity, purgeObject, title, purgeInfo, unreviewed);
        this.itemGroups = new ArrayList();
        this.groupViews = new ArrayList();
        this.mistakeCounts = new HashMap();
        this.needsReview = false;
        this.labels = new ArrayList();
        for (int i = 0; i < purgeObject.getGroupTitleCount(); i++) {
            this.labels.add(purgeObject.getGroupTitle(i));
        }
        // Mandatory and shuffled are passed as false here, whereas the Exercise constructor takes
        // them from the exercise.
        this.trainerState = new LessonJsonModel(TrainerType.GROUPSORT, getTitle(), getDescription(), HintType.NONE, TranslationVisibility.UNSPECIFIED, this.labels, false, false);
        List<Integer> purgeItems = new ArrayList();
        List<TrainerItem2> lessonItems = new ArrayList();
        for (int i2 = 0; i2 < purgeObject.getItemCount(); i2++) {
            TrainerItem2 item = purgeObject.getItem(i2);
            int groupNr = purgeObject.getGroupNr(i2);
            Map<String,Object> itemMap = toItemMap(item);
            // Items to repeat are asked again; the others are shown as already sorted
            if (purgeObject.isRepeat(i2)) {
                lessonItems.add(item);
            } else {
                purgeItems.add(i2);
            }
            // Groups are created lazily as their numbers appear, so stored group numbers must
            // start at 0 and never skip past the next new index, or get throws
            // IndexOutOfBoundsException.
            List<Map<String,Object>> group;
            if (groupNr == this.itemGroups.size()) {
                group = new ArrayList<>();
                this.itemGroups.add(group);
            } else {
                group = this.itemGroups.get(groupNr);
            }
            group.add(itemMap);
            this.trainerState.addItem(item, groupNr);
        }
        Collections.shuffle(lessonItems, new Random(System.currentTimeMillis()));
        this.itemIterator = lessonItems.iterator();
        // Views are set up only after the iterator exists, because setupViews ends by calling
        // onDragEnd, which reads it.
        setupViews(purgeObject.getTitle());
        // Already-sorted items can be placed only after setupViews has created groupViews; each
        // gets a fresh map whose clicked flag is false.
        for (Integer index : purgeItems) {
            int itemIndex = index;
            addItemView(purgeObject.getGroupNr(itemIndex), toItemMap(purgeObject.getItem(itemIndex)));
        }
    }

    /**
     * Factory for an exercise loaded from lesson data.
     */
    public static GroupSortTrainer create(CydelixTrainerActivity activity, Exercise exercise, String title, String subtitle, boolean unreviewed) {
        return new GroupSortTrainer(activity, exercise, title, subtitle, unreviewed);
    }

    /**
     * Factory for a screen restored from a JSON object; the object is wrapped in a LessonJsonModel
     * before the constructor reads it.
     */
    public static GroupSortTrainer createFromJson(CydelixTrainerActivity activity, JSONObject lessonObject, String title, String purgeInfo, boolean unreviewed) {
        return new GroupSortTrainer(activity, new LessonJsonModel(lessonObject), title, purgeInfo, unreviewed);
    }

    /**
     * Builds the screen. A card for the current item goes into the keyboard container, and each
     * label gets a vertical holder with a header card; the first item is then shown. An empty or
     * null title falls back to the instruction string.
     */
    private void setupViews(String title) {
        int margin = DensityUtils.toPixels(15.0f, this.activity);
        if (StringUtils.isNullOrEmpty(title)) {
            title = getResources().getString(R.string.lessonPlayer_groupSortTrainer_labels_instruction);
        }
        setTitle(title);
        ViewGroup keyboardContainer = getKeyboardContainer();
        inflate(this.activity, R.layout.groupsort_trainer_phone_item, keyboardContainer);
        // The just-inflated card is the container's last child, since inflate attaches to the
        // given parent.
        this.currentCard = keyboardContainer.getChildAt(keyboardContainer.getChildCount() - 1);
        ((ViewGroup.MarginLayoutParams) this.currentCard.getLayoutParams()).setMargins(margin, 0, margin, margin);
        this.currentCard.findViewById(R.id.groupsort_trainer_phone_main_bg).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige50));
        View zigzagTop = this.currentCard.findViewById(R.id.groupsort_trainer_phone_zigzag_top);
        // mutate gives this drawable its own state, so the tile mode and color filter do not
        // spread to other users of the same resource.
        BitmapDrawable tile_top = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_top_repeat).mutate();
        tile_top.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tile_top.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige50), PorterDuff.Mode.MULTIPLY);
        zigzagTop.setBackground(tile_top);
        zigzagTop.setVisibility(View.VISIBLE);
        View zigzagBot = this.currentCard.findViewById(R.id.groupsort_trainer_phone_zigzag_bottom);
        BitmapDrawable bot_tile = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_bottom_repeat).mutate();
        bot_tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bot_tile.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige50), PorterDuff.Mode.MULTIPLY);
        zigzagBot.setBackground(bot_tile);
        // A vertical column fills this view and stacks one holder per group.
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout);
        for (int i = 0; i < this.labels.size(); i++) {
            LinearLayout groupHolder = new LinearLayout(this.activity);
            groupHolder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            groupHolder.setOrientation(LinearLayout.VERTICAL);
            // The tag carries the group index that onClick uses; every holder shares one id, so
            // the id only marks the view as a group, and the index comes from the tag.
            groupHolder.setTag(Integer.valueOf(i));
            groupHolder.setId(676767);
            groupHolder.setOnClickListener(this);
            // Only the first group gets top padding; every group gets 25dp of bottom padding,
            // which onDragEnd enlarges for the last group at the end.
            groupHolder.setPadding(0, i == 0 ? margin : 0, 0, DensityUtils.toPixels(25.0f, this.activity));
            layout.addView(groupHolder);
            this.groupViews.add(groupHolder);
            // Child 0 of each holder is its header card; item cards added later by addItemView
            // follow it from index 1.
            inflate(this.activity, R.layout.groupsort_trainer_phone_item, groupHolder);
            View card = groupHolder.getChildAt(groupHolder.getChildCount() - 1);
            card.findViewById(R.id.groupsort_trainer_phone_main_bg).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
            ((StyledTextView) card.findViewById(R.id.groupsort_trainer_phone_text)).setRawText(this.labels.get(i));
            View cardBot = card.findViewById(R.id.groupsort_trainer_phone_zigzag_bottom);
            BitmapDrawable bot_tile2 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_bottom_repeat).mutate();
            bot_tile2.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bot_tile2.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
            cardBot.setBackground(bot_tile2);
        }
        this.infoPopup = (InfoTextPopup) this.activity.findViewById(R.id.trainer_overlay);
        // Shows the first item, or finishes at once if there are no items to ask.
        onDragEnd();
    }

    /**
     * Wraps an item in a mutable map; "clicked" records whether the card currently shows the
     * reference text (true) or the learning text (false).
     */
    private Map<String,Object> toItemMap(TrainerItem2 item) {
        Map<String,Object> itemMap = new HashMap<>();
        itemMap.put("item", item);
        itemMap.put("clicked", false);
        return itemMap;
    }

    /**
     * Advances to the next item or finishes the screen. With items left, groups are made clickable
     * again, their blur overlays are hidden, and the card gets the item's text and uuid. With none
     * left, the card is removed and every hidden item card is revealed.
     */
    private void onDragEnd() {
        if (this.itemIterator.hasNext()) {
            Iterator<ViewGroup> it = this.groupViews.iterator();
            while (it.hasNext()) {
                ViewGroup group = it.next();
                group.setClickable(true);
                // findViewById returns the first match, which is the blur view of the header card
                // at child 0.
                group.findViewById(R.id.groupsort_trainer_phone_blur).setVisibility(View.GONE);
            }
            TrainerItem2 item = this.itemIterator.next();
            this.currentItem = item;
            ((StyledTextView) this.currentCard.findViewById(R.id.groupsort_trainer_phone_text)).setRawText(item.getLearningText());
            this.currentCard.setTag(item.getUuid());
            this.currentCard.setVisibility(View.VISIBLE);
            String audioId = item.getSoundId();
            if (!StringUtils.isNullOrEmpty(audioId)) {
                // Audio is posted so it starts after the current layout pass rather than inside
                // it.
                post(() -> playAudio(audioId));
                return;
            }
            return;
        }
        // Finishing branch: from here on no item is being asked.
        getKeyboardContainer().removeView(this.currentCard);
        Iterator<ViewGroup> it2 = this.groupViews.iterator();
        while (it2.hasNext()) {
            ViewGroup group2 = it2.next();
            group2.findViewById(R.id.groupsort_trainer_phone_blur).setVisibility(View.GONE);
            View title = group2.getChildAt(0);
            title.setOnClickListener(null);
            title.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
            // Item cards start at index 1 and were added as GONE by addItemView; they become
            // visible only now.
            for (int i = 1; i < group2.getChildCount(); i++) {
                group2.getChildAt(i).setVisibility(View.VISIBLE);
            }
            // The last card in each group gets a beige background so the bottom of the group
            // matches its cards.
            group2.getChildAt(group2.getChildCount() - 1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
        }
        // Extra 100dp bottom padding on the last group leaves room below it once the input card is
        // gone.
        this.groupViews.get(this.groupViews.size() - 1).setPadding(0, 0, 0, DensityUtils.toPixels(100.0f, this.activity));
        clearInput();
        if (this.needsReview) {
            reportPurgeErrors();
        }
    }

    private void playAudio(String audioId) {
        getAudioPlayer().play(new SoundDescriptor(audioId));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View clickedView) {
        // 676767 marks a group container, 656565 a sorted item card
        if (clickedView.getId() == 676767) {
            // The tag set in setupViews gives the tapped group index.
            int triedGroup = (Integer) clickedView.getTag();
            String uuid = (String) this.currentCard.getTag();
            Integer mistakes = this.mistakeCounts.get(uuid);
            if (mistakes == null) {
                mistakes = 0;
            }
            String triedGroupTitle = this.labels.get(triedGroup);
            // Linear search of the answer key for the card's uuid. The uuid always comes from the
            // iterator, whose items were all added to itemGroups, so a match exists. Example:
            // itemGroups [[a,b],[c]] and uuid c ends with correctGroup 1.
            int correctGroup = 0;
            Map<String,Object> found = null;
            while (true) {
                if (correctGroup >= this.itemGroups.size()) {
                    break;
                }
                Iterator<Map<String,Object>> it3 = this.itemGroups.get(correctGroup).iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Map<String,Object> item = it3.next();
                    if (uuid.equals(((TrainerItem2) item.get("item")).getUuid())) {
                        found = item;
                        break;
                    }
                }
                if (found != null) {
                    break;
                }
                correctGroup++;
            }
            // Example: tapping group 0 while the card holds c gives false; tapping group 1 gives
            // true.
            Boolean correctBool = correctGroup == triedGroup;
            String correctCategoryName = this.labels.get(correctGroup);
            logAttemptResult(this.currentItem, triedGroupTitle, correctCategoryName, correctBool);
            if (correctBool) {
                this.activity.incrementProgress();
                // The score is recorded with the mistakes made before this correct tap, for
                // example 1 if one wrong group was tried first.
                LearningStats.recordScore(uuid, mistakes.intValue());
                getSoundPool().load(this.activity, R.raw.cydelix_correct, 1);
                // Any earlier mistake flags the item for repeat in trainerState and makes the end
                // of the screen report errors.
                if (mistakes.intValue() > 0) {
                    this.needsReview = true;
                    this.trainerState.markRepeatByUuid(uuid);
                }
                // Flashes the tapped group's header green; markCard restores beige after 2
                // seconds.
                markCard(clickedView, ContextCompat.getColor(getContext(), R.color.cydelix_green), ContextCompat.getColor(getContext(), R.color.cydelix_beige));
                int[] cardOrigin = new int[2];
                ViewGroup targetGroup = this.groupViews.get(triedGroup);
                targetGroup.getLocationOnScreen(cardOrigin);
                // The target bottom is the group's screen y plus its height, so the input view
                // slides up to just under that group.
                animateCardAway(this.activity.getInputView(), cardOrigin[1] + targetGroup.getHeight());
                // Adds the item card to its group now but hidden; onDragEnd reveals all item cards
                // when the last item is done.
                addItemView(triedGroup, found);
                // Blocks further taps until onDragEnd re-enables them after the animation and any
                // popup; every other group is blurred to mark where the item went.
                for (int i = 0; i < this.groupViews.size(); i++) {
                    ViewGroup group3 = this.groupViews.get(i);
                    group3.setClickable(false);
                    if (i != triedGroup) {
                        group3.findViewById(R.id.groupsort_trainer_phone_blur).setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            // Wrong answer: the count grows by one, the card stays in place, and groups stay
            // clickable so the learner can try again.
            this.mistakeCounts.put(uuid, Integer.valueOf(mistakes.intValue() + 1));
            getSoundPool().load(this.activity, R.raw.cydelix_wrong, 1);
            markCard(clickedView, ContextCompat.getColor(getContext(), R.color.cydelix_red75), ContextCompat.getColor(getContext(), R.color.cydelix_beige));
        } else if (clickedView.getId() == 656565) {
            // The tag is the map from toItemMap that addItemView stored, shared with the answer
            // key for the same item.
            Map<String,Object> itemMap = (Map) clickedView.getTag();
            // The flag is read before it is flipped. Example: a new card has false, so the first
            // tap sets true, shows the reference text, and turns the card grey with white text; a
            // second tap restores the learning text on beige.
            boolean isLearningText = (Boolean) itemMap.get("clicked");
            itemMap.put("clicked", Boolean.valueOf(!isLearningText));
            TrainerItem2 item2 = (TrainerItem2) itemMap.get("item");
            String newText = isLearningText ? item2.getLearningText() : item2.getReferenceText();
            ((StyledTextView) clickedView.findViewById(R.id.groupsort_trainer_phone_text)).setRawText(newText);
            int cardColor = isLearningText ? ContextCompat.getColor(getContext(), R.color.cydelix_beige) : ContextCompat.getColor(getContext(), R.color.cydelix_grey);
            clickedView.findViewById(R.id.groupsort_trainer_phone_main_bg).setBackgroundColor(cardColor);
            clickedView.findViewById(R.id.groupsort_trainer_phone_zigzag_bottom).getBackground().setColorFilter(cardColor, PorterDuff.Mode.MULTIPLY);
            int titleColor = isLearningText ? ContextCompat.getColor(getContext(), R.color.cydelix_fontDarkGrey) : Color.WHITE;
            int iconColor = isLearningText ? ContextCompat.getColor(getContext(), R.color.cydelix_grey50) : ContextCompat.getColor(getContext(), R.color.cydelix_beige75);
            ViewGroup group4 = (ViewGroup) clickedView.getParent();
            int groupIndex = group4.indexOfChild(clickedView);
            // The view just before this card in its group, either the header or the previous item
            // card, is recoloured so the edge between them matches this card.
            View titleView = group4.getChildAt(groupIndex - 1);
            titleView.setBackgroundColor(cardColor);
            // The last card in a group also colours its own background, since no following card
            // covers its lower edge.
            if (groupIndex == group4.getChildCount() - 1) {
                clickedView.setBackgroundColor(cardColor);
            }
            ((StyledTextView) clickedView.findViewById(R.id.groupsort_trainer_phone_text)).setTextColor(titleColor);
            ((ImageView) clickedView.findViewById(R.id.groupsort_trainer_phone_translation)).setColorFilter(iconColor);
            ((ImageView) clickedView.findViewById(R.id.groupsort_trainer_phone_info)).setColorFilter(iconColor);
            invalidate();
            requestLayout();
        } else if (clickedView.getId() == R.id.groupsort_trainer_phone_info) {
            // Clearing the dismiss listener keeps closing this popup from advancing to the next
            // item.
            this.infoPopup.setDismissListener(null);
            this.infoPopup.showText((String) clickedView.getTag(), false);
        }
    }

    /**
     * Shows feedback by tinting a card's body and bottom zigzag, then posts applyCardColor to
     * restore origCardColor after 2000ms.
     */
    private void markCard(View card, int flashCardColor, int origCardColor) {
        card.findViewById(R.id.groupsort_trainer_phone_main_bg).setBackgroundColor(flashCardColor);
        card.findViewById(R.id.groupsort_trainer_phone_zigzag_bottom).getBackground().setColorFilter(flashCardColor, PorterDuff.Mode.MULTIPLY);
        postDelayed(() -> applyCardColor(card, origCardColor), 2000L);
        invalidate();
        requestLayout();
    }

    /**
     * Applies one color to a card's body and bottom zigzag; the zigzag drawable was tinted with
     * MULTIPLY, so the same mode keeps its pattern.
     */
    private void applyCardColor(View card, int color) {
        card.findViewById(R.id.groupsort_trainer_phone_main_bg).setBackgroundColor(color);
        card.findViewById(R.id.groupsort_trainer_phone_zigzag_bottom).getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        invalidate();
        requestLayout();
    }

    /**
     * Appends an item card for the given map to a group holder. The card is marked with the
     * item-card id, tagged with the map, and kept GONE until the screen finishes.
     */
    private void addItemView(int groupNr, Map<String,Object> item) {
        ViewGroup group = this.groupViews.get(groupNr);
        inflate(this.activity, R.layout.groupsort_trainer_phone_item, group);
        View card = group.getChildAt(group.getChildCount() - 1);
        card.setId(656565);
        card.setOnClickListener(this);
        card.setTag(item);
        card.setVisibility(View.GONE);
        // With more than two children, the child before this new card is an earlier item card,
        // which is set to beige; with exactly two it is the header and is left as is.
        if (group.getChildCount() > 2) {
            group.getChildAt(group.getChildCount() - 2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
        }
        TrainerItem2 trainerItem = (TrainerItem2) item.get("item");
        ((StyledTextView) card.findViewById(R.id.groupsort_trainer_phone_text)).setRawText(trainerItem.getLearningText());
        ImageView translation = (ImageView) card.findViewById(R.id.groupsort_trainer_phone_translation);
        translation.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
        translation.setVisibility(View.VISIBLE);
        BitmapDrawable bot_tile = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.zigzag_bottom_repeat).mutate();
        bot_tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bot_tile.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
        card.findViewById(R.id.groupsort_trainer_phone_zigzag_bottom).setBackground(bot_tile);
        // The info icon is shown only for non-empty info text; its tag carries the text that
        // onClick passes to the popup.
        if (trainerItem.getInfoText() != null && !trainerItem.getInfoText().isEmpty()) {
            ImageView infoIcon = (ImageView) card.findViewById(R.id.groupsort_trainer_phone_info);
            infoIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey50));
            infoIcon.setVisibility(View.VISIBLE);
            infoIcon.setTag(trainerItem.getInfoText());
            infoIcon.setOnClickListener(this);
        }
    }

    /**
     * Slides the input view up toward the target group over one second, with acceleration, and
     * keeps it at the end position. Example: input at screen y 1500, categoryTop 900, card left 0
     * and 15dp = 45px gives slideDistance = -(600 + 0 + 45) = -645.
     */
    private void animateCardAway(View inputView, int categoryTop) {
        int[] origin = new int[2];
        inputView.getLocationOnScreen(origin);
        this.slideDistance = -(((origin[1] - categoryTop) + this.currentCard.getLeft()) + DensityUtils.toPixels(15.0f, this.activity));
        // Type 1 is RELATIVE_TO_SELF and type 0 is ABSOLUTE in TranslateAnimation; x does not
        // move, y moves by slideDistance pixels.
        TranslateAnimation slideOut = new TranslateAnimation(1, 0.0f, 1, 0.0f, 0, 0.0f, 0, this.slideDistance);
        slideOut.setDuration(1000L);
        slideOut.setInterpolator(new AccelerateInterpolator());
        slideOut.setFillAfter(true);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                // Waits a further second after the slide before putting the input view back.
                GroupSortTrainer.this.postDelayed(() -> slideInNextCard(), 1000L);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }

            private void slideInNextCard() {
                GroupSortTrainer.this.slideCardIn(GroupSortTrainer.this.activity.getInputView());
            }
        });
        inputView.startAnimation(slideOut);
    }

    /**
     * Returns the input view to its place with a zero-length animation from slideDistance to 0.
     * When that ends, it shows the sorted item's info text if there is any and advances when the
     * popup is dismissed; otherwise it advances at once.
     */
    private void slideCardIn(View inputView) {
        TranslateAnimation slideIn = new TranslateAnimation(1, 0.0f, 1, 0.0f, 0, this.slideDistance, 0, 0.0f);
        slideIn.setDuration(0L);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                // currentItem is still the item just sorted, because onDragEnd has not yet moved
                // the iterator.
                String infoText = GroupSortTrainer.this.currentItem.getInfoText();
                if (infoText == null || infoText.isEmpty()) {
                    GroupSortTrainer.this.onDragEnd();
                    return;
                }
                // The listener is removed again in onPopupDismissed, so later info popups opened
                // from item cards do not advance.
                GroupSortTrainer.this.infoPopup.setDismissListener(() -> onPopupDismissed());
                GroupSortTrainer.this.infoPopup.showText(infoText, false);
            }

            private void onPopupDismissed() {
                GroupSortTrainer.this.infoPopup.setDismissListener(null);
                GroupSortTrainer.this.onDragEnd();
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }
        });
        inputView.startAnimation(slideIn);
    }

    @Override // com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView
    protected JSONObject getPurgeErrorJson() {
        // Returns an empty object when no state exists; otherwise the recorded items, groups and
        // repeat flags.
        return this.trainerState == null ? new JSONObject() : this.trainerState.getJson();
    }

    @Override // com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView
    protected void startTrainer() {
    }

    @Override // com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView
    protected void stopTrainer() {
    }

    @Override // com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerView
    protected String getTrainerShown() {
        // Fixed name this screen reports to TrainerView.
        return "Groupsort";
    }

    // The second implementation of this exercise (before: its own file GroupSortTrainer2.java), chosen by the
    // factories' alternate flag.
    public static class GroupSortTrainer2
    extends TrainerView
    implements View.OnClickListener, PopupDragListener.DragStateListener, PopupDragListener.DropTargetListener {
        /**
         * Item on the bottom card now; still the answered item while feedback and the info popup
         * run.
         */
        private TrainerItem2 currentItem;
        /**
         * Answer key: per group index, the item maps from createItemData.
         */
        private List<List<Map<String, Object>>> groupedItems = new ArrayList<List<Map<String, Object>>>();
        private List<String> groupTitles;
        private InfoTextPopup infoPopup;
        /**
         * One LinearLayout per group, with the group index as tag; they are both click targets and
         * drop targets.
         */
        private List<View> groupContainers;
        /**
         * The single bottom card holding the item to sort; its tag is the item's uuid, which is
         * read on tap or drop.
         */
        private View groupViews;
        private Iterator<TrainerItem2> remainingItems;
        /**
         * Wrong attempts per item uuid; a missing entry means zero.
         */
        private Map<String, Integer> mistakeCounts;
        /**
         * Set when an item is answered correctly after a mistake; it triggers reportPurgeErrors at
         * the end.
         */
        private boolean hasMistake;
        /**
         * Record of items, groups, group images and repeat flags, returned by getPurgeErrorJson.
         */
        private LessonJsonModel state;

        /**
         * Builds the screen from an Exercise, the same way the outer class does, but also collects
         * each group's image id for the state and for the group headers.
         */
        private GroupSortTrainer2(CydelixTrainerActivity activity, Exercise lesson, String title, String subtitle, boolean repeated) {
            super(activity, lesson, title, subtitle, repeated);
            this.groupContainers = new ArrayList<View>();
            this.mistakeCounts = new HashMap<String, Integer>();
            this.hasMistake = false;
            ArrayList<TrainerItem2> allItems = new ArrayList<TrainerItem2>();
            this.groupTitles = new ArrayList<String>();
            ArrayList<String> groupImageUrls = new ArrayList<String>();
            List<ExerciseGroup> exerciseGroups = lesson.getGroups();
            for (ExerciseGroup group : exerciseGroups) {
                this.groupTitles.add(group.getTitle());
                groupImageUrls.add(group.getImageId());
            }
            // The image list must line up with groupTitles by index; both are filled in the same
            // loop.
            this.state = new LessonJsonModel(TrainerType.GROUPSORT, this.getTitle(), this.getDescription(), HintType.NONE, TranslationVisibility.UNSPECIFIED, this.groupTitles, groupImageUrls, lesson.isMandatory(), lesson.isShuffled());
            for (int i = 0; i < exerciseGroups.size(); ++i) {
                ExerciseGroup group = exerciseGroups.get(i);
                ArrayList<Map<String, Object>> groupItems = new ArrayList<Map<String, Object>>();
                List<TrainerItem2> itemsList = group.getItems();
                this.groupedItems.add(groupItems);
                for (TrainerItem2 item : itemsList) {
                    groupItems.add(GroupSortTrainer2.createItemData(item));
                    allItems.add(item);
                    this.state.addItem(item, i);
                }
            }
            // The ask order is a time-seeded shuffle of all items; the answer key keeps exercise
            // order.
            Collections.shuffle(allItems, new Random(System.currentTimeMillis()));
            this.remainingItems = allItems.iterator();
            this.setupViews(lesson.getTitle(), groupImageUrls);
        }

        /**
         * Rebuilds from saved JSON: group titles and images come from the state, repeat items are
         * asked again, and the rest go straight into their groups.
         */
        private GroupSortTrainer2(CydelixTrainerActivity activity, LessonJsonModel state, String title, String subtitle, boolean repeated) {
            super(activity, state, title, subtitle, repeated);
            this.groupContainers = new ArrayList<View>();
            this.mistakeCounts = new HashMap<String, Integer>();
            this.hasMistake = false;
            ArrayList<String> groupImageUrls = new ArrayList<String>();
            this.groupTitles = new ArrayList<String>();
            for (int i = 0; i < state.getGroupTitleCount(); ++i) {
                this.groupTitles.add(state.getGroupTitle(i));
                groupImageUrls.add(state.getGroupImage(i));
            }
            // Repeat flags start cleared in the new state; only retries made this time set them
            // again.
            this.state = new LessonJsonModel(TrainerType.GROUPSORT, this.getTitle(), this.getDescription(), HintType.NONE, TranslationVisibility.UNSPECIFIED, this.groupTitles, groupImageUrls, false, false);
            // items to repeat are queued again, the others are placed directly into their groups
            ArrayList<Integer> newItemIndexes = new ArrayList<Integer>();
            ArrayList<TrainerItem2> repeatItems = new ArrayList<TrainerItem2>();
            for (int i = 0; i < state.getItemCount(); ++i) {
                TrainerItem2 item = state.getItem(i);
                int groupNr = state.getGroupNr(i);
                Map<String, Object> itemData = GroupSortTrainer2.createItemData(item);
                if (state.isRepeat(i)) {
                    repeatItems.add(item);
                } else {
                    newItemIndexes.add(i);
                }
                List<Map<String, Object>> groupItems;
                // Groups are created as their numbers appear, so group numbers must start at 0 and
                // not skip ahead, or get throws.
                if (groupNr == this.groupedItems.size()) {
                    groupItems = new ArrayList<Map<String, Object>>();
                    this.groupedItems.add(groupItems);
                } else {
                    groupItems = this.groupedItems.get(groupNr);
                }
                groupItems.add(itemData);
                this.state.addItem(item, groupNr);
            }
            Collections.shuffle(repeatItems, new Random(System.currentTimeMillis()));
            this.remainingItems = repeatItems.iterator();
            // setupViews must run before the placed items are added, because it creates
            // groupContainers, and after remainingItems is set, because it calls setupNextItem.
            this.setupViews(state.getTitle(), groupImageUrls);
            for (Integer i : newItemIndexes) {
                int newGroupNr = state.getGroupNr(i);
                // addItemToGroup shows the learning text of the item it is given.
                this.addItemToGroup(newGroupNr, GroupSortTrainer2.createItemData(state.getItem(i)));
            }
        }

        /**
         * Factory for an exercise loaded from lesson data.
         */
        public static GroupSortTrainer2 create(CydelixTrainerActivity activity, Exercise lesson, String title, String subtitle, boolean repeated) {
            return new GroupSortTrainer2(activity, lesson, title, subtitle, repeated);
        }

        /**
         * Factory that wraps a saved JSON object in a LessonJsonModel.
         */
        public static GroupSortTrainer2 createFromJson(CydelixTrainerActivity activity, JSONObject json, String title, String subtitle, boolean repeated) {
            return new GroupSortTrainer2(activity, new LessonJsonModel(json), title, subtitle, repeated);
        }

        /**
         * Inflates the layout into this view, styles the bottom item card, and adds one group
         * column per title with a header card that shows the title and the group image. It then
         * wires dragging and shows the first item.
         */
        private void setupViews(String title, List<String> groupImageUrls) {
            this.inflate(this.activity, R.layout.groupsort_trainer, this);
            View layout = this.getChildAt(this.getChildCount() - 1);
            // A null or empty title falls back to the instruction string.
            String trainerTitle = title == null || title.length() == 0 ? this.getResources().getString(R.string.lessonPlayer_groupSortTrainer_labels_instruction) : title;
            this.setTitle(trainerTitle);
            ViewGroup groupContainers = (ViewGroup)layout.findViewById(R.id.groupsort_trainer_groups);
            this.groupViews = layout.findViewById(R.id.groupsort_trainer_bottom_item);
            this.groupViews.findViewById(R.id.groupsort_trainer_item_text).setVisibility(View.VISIBLE);
            this.groupViews.findViewById(R.id.groupsort_trainer_item_body).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.cydelix_beige50));
            ImageView groupZigzag = (ImageView)this.groupViews.findViewById(R.id.groupsort_trainer_item_zigzag_top);
            BitmapDrawable zigzagTop = (BitmapDrawable)ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_top_repeat).mutate();
            zigzagTop.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            zigzagTop.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.cydelix_beige50), PorterDuff.Mode.MULTIPLY);
            groupZigzag.setImageDrawable(zigzagTop);
            groupZigzag.setVisibility(View.VISIBLE);
            ImageView previousZigzag = (ImageView)this.groupViews.findViewById(R.id.groupsort_trainer_item_zigzag_bottom);
            BitmapDrawable groupZigzagBottom = (BitmapDrawable)ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_bottom_repeat).mutate();
            groupZigzagBottom.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            groupZigzagBottom.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.cydelix_beige50), PorterDuff.Mode.MULTIPLY);
            previousZigzag.setImageDrawable(groupZigzagBottom);
            // The image loader comes from the lesson player component registered as a system
            // service on the activity.
            Images imageProvider = ((LessonPlayerComponent)this.activity.getSystemService("lesson.player.component")).getMediaPlayer();
            int i = 0;
            while (i < this.groupTitles.size()) {
                this.inflate(this.activity, R.layout.groupsort_trainer_group, groupContainers);
                LinearLayout groupContainer3 = (LinearLayout)groupContainers.getChildAt(groupContainers.getChildCount() - 1).findViewById(R.id.groupsort_trainer_group);
                // The group index stored in the tag is what onDrop and onClick pass to
                // checkAnswer.
                groupContainer3.setTag(i);
                this.groupContainers.add(groupContainer3);
                // The header card becomes child 0 of the group; checkAnswer flashes this child and
                // addItemToGroup appends after it.
                this.inflate(this.activity, R.layout.groupsort_trainer_item, groupContainer3);
                View groupLayout = groupContainer3.getChildAt(groupContainer3.getChildCount() - 1);
                StyledTextView groupText = (StyledTextView)groupLayout.findViewById(R.id.groupsort_trainer_item_text);
                groupText.setRawText(this.groupTitles.get(i));
                groupText.setVisibility(View.VISIBLE);
                ImageView itemImage = (ImageView)groupLayout.findViewById(R.id.groupsort_trainer_item_image);
                itemImage.setVisibility(View.VISIBLE);
                boolean isTablet = ContextExtensionsKt.isTablet(this.getContext());
                // Loads the group's image sized for tablet or phone into the header card.
                imageProvider.load(ImageDescriptor.createHomeScreenBackgroundImage(groupImageUrls.get(i), isTablet)).onto(itemImage);
                ImageView itemZigzag = (ImageView)groupLayout.findViewById(R.id.groupsort_trainer_item_zigzag_bottom);
                BitmapDrawable groupZigzag2 = (BitmapDrawable)ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_bottom_repeat).mutate();
                groupZigzag2.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                groupZigzag2.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
                itemZigzag.setImageDrawable(groupZigzag2);
                ++i;
            }
            // Dragging starts from the bottom card, and the group containers are the drop targets;
            // this class receives both drop and drag events.
            PopupDragListener dragListener = new PopupDragListener(this.activity, this.groupContainers);
            this.groupViews.setOnTouchListener(dragListener);
            dragListener.addDropTargetListener(this);
            dragListener.addDragListener(this);
            this.infoPopup = (InfoTextPopup)this.activity.findViewById(R.id.trainer_overlay);
            this.setupNextItem();
        }

        /**
         * Wraps an item in a mutable map; "clicked" true means the card shows the reference text.
         */
        private static Map<String, Object> createItemData(TrainerItem2 item) {
            HashMap<String, Object> itemData = new HashMap<String, Object>();
            itemData.put("item", item);
            itemData.put("clicked", false);
            return itemData;
        }

        /**
         * Sizes the group columns to fit the view. The base width is 410dp for one or two groups,
         * 268dp for three and 233dp for more, with 10dp gaps; if they do not fit, the width is
         * split evenly. Example at 2px per dp: four groups need 466*4 + 20*3 = 1924px, and a
         * 1080px view leaves 1000px, so each column becomes (1000 - 60) / 4 = 235px.
         */
        @Override
        protected void startTrainer() {
            int itemWidth = this.getWidth() - DensityUtils.toPixels(40.0f, this.activity);
            int numGroups = this.groupContainers.size();
            int groupWidth = 0;
            switch (numGroups) {
                case 1: 
                case 2: {
                    groupWidth = DensityUtils.toPixels(410.0f, this.activity);
                    break;
                }
                case 3: {
                    groupWidth = DensityUtils.toPixels(268.0f, this.activity);
                    break;
                }
                default: {
                    groupWidth = DensityUtils.toPixels(233.0f, this.activity);
                }
            }
            int marginLeft = DensityUtils.toPixels(10.0f, this.activity);
            int requiredWidth = groupWidth * numGroups + marginLeft * (numGroups - 1);
            if (itemWidth < requiredWidth) {
                groupWidth = (int)((float)(itemWidth - marginLeft * (numGroups - 1)) / (float)numGroups);
            }
            int i = 0;
            // Every column but the last gets the right-hand gap, so the gaps number one fewer than
            // the columns.
            while (i < numGroups - 1) {
                ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams)this.groupContainers.get(i).getLayoutParams();
                layout.width = groupWidth;
                layout.setMargins(0, 0, marginLeft, 0);
                ++i;
            }
            this.groupContainers.get(numGroups - 1).getLayoutParams().width = groupWidth;
            // The bottom item card is made as wide as one column.
            this.groupViews.getLayoutParams().width = groupWidth;
        }

        @Override
        protected void stopTrainer() {
        }

        /**
         * Shows the next item and turns group taps back on. With none left, it hides the card,
         * clears input, enlarges the bottom gap to 120dp, and reports errors only if some item
         * needed retries.
         */
        private void setupNextItem() {
            if (this.remainingItems.hasNext()) {
                this.setGroupsClickListener(this);
                this.currentItem = this.remainingItems.next();
                ((StyledTextView)this.groupViews.findViewById(R.id.groupsort_trainer_item_text)).setRawText(this.currentItem.getLearningText());
                // The uuid tag is what onClick and onDrop use to find the item in the answer key.
                this.groupViews.setTag((Object)this.currentItem.getUuid());
                this.groupViews.setVisibility(View.VISIBLE);
                final String sound = this.currentItem.getSoundId();
                if (!StringUtils.isNullOrEmpty(sound)) {
                    // Audio is posted so it plays after the current layout pass.
                    this.post(new Runnable(){

                        @Override
                        public void run() {
                            GroupSortTrainer2.this.playAudio(sound);
                        }
                    });
                }
            } else {
                this.groupViews.setVisibility(View.GONE);
                this.clearInput();
                View gap = this.findViewById(R.id.groupsort_trainer_gap);
                gap.getLayoutParams().height = DensityUtils.toPixels(120.0f, this.activity);
                if (this.hasMistake) {
                    this.reportPurgeErrors();
                }
            }
        }

        private void playAudio(String url) {
            // 130 is View.FOCUS_DOWN, so the scroll view jumps to the bottom, where the item card
            // is, before the sound plays.
            this.getScrollView().fullScroll(130);
            this.getAudioPlayer().play(new SoundDescriptor(url));
        }

        @Override
        public void onDrop(View drag, View drop) {
            // The drop target's tag is its group index and the dragged card's tag is the item
            // uuid.
            this.checkAnswer((int)drop.getTag(), (String)drag.getTag());
        }

        @Override
        public void onClick(View v) {
            int v_id = v.getId();
            if (v_id == R.id.groupsort_trainer_group) {
                // A tap on a group checks the bottom card's item against that group, the same way
                // a drop does.
                this.checkAnswer((int)v.getTag(), (String)this.groupViews.getTag());
            } else if (v_id == R.id.groupsort_trainer_item) {
                ImageView zigzag;
                // The card's final tag is the item map set by addItemToGroup.
                Map itemData = (Map)v.getTag();
                // The flag is read before it flips: false means the learning text is shown now, so
                // this tap switches to the reference text on grey with white text.
                boolean reverse = (Boolean)itemData.get("clicked");
                itemData.put("clicked", !reverse);
                TrainerItem2 item = (TrainerItem2)itemData.get("item");
                String text = reverse ? item.getLearningText() : item.getReferenceText();
                ((StyledTextView)v.findViewById(R.id.groupsort_trainer_item_text)).setRawText(text);
                int bgColor = reverse ? ContextCompat.getColor(this.getContext(), R.color.cydelix_beige) : ContextCompat.getColor(this.getContext(), R.color.cydelix_grey);
                v.findViewById(R.id.groupsort_trainer_item_body).setBackgroundColor(bgColor);
                zigzag = (ImageView)v.findViewById(R.id.groupsort_trainer_item_zigzag_bottom);
                zigzag.setColorFilter(bgColor, PorterDuff.Mode.MULTIPLY);
                ViewGroup group = (ViewGroup)v.getParent();
                // The bottom zigzag of the view before this card is recoloured so the edge between
                // them matches this card's colour.
                zigzag = (ImageView)group.getChildAt(group.indexOfChild(v) - 1).findViewById(R.id.groupsort_trainer_item_zigzag_bottom);
                zigzag.setBackgroundColor(bgColor);
                int fontColor = reverse ? ContextCompat.getColor(this.getContext(), R.color.cydelix_fontDarkGrey) : Color.WHITE;
                int iconColor = reverse ? ContextCompat.getColor(this.getContext(), R.color.cydelix_grey50) : ContextCompat.getColor(this.getContext(), R.color.cydelix_beige75);
                ((StyledTextView)v.findViewById(R.id.groupsort_trainer_item_text)).setTextColor(fontColor);
                ((ImageView)v.findViewById(R.id.groupsort_trainer_item_translation)).setColorFilter(iconColor);
                ((ImageView)v.findViewById(R.id.groupsort_trainer_item_info)).setColorFilter(iconColor);
            } else if (v_id == R.id.groupsort_trainer_item_info) {
                // No dismiss listener, so closing this popup does not advance to the next item.
                this.infoPopup.setDismissListener(null);
                this.infoPopup.showText((String)v.getTag(), false);
            }
        }

        /**
         * Tints a card's body and bottom zigzag with the feedback colour, then after 2000ms
         * restores defaultColor through applyFeedback. The last flag tells whether to advance
         * afterwards.
         */
        private void showFeedbackDelayed(final View v, final int feedbackColor, final int defaultColor, final boolean what) {
            v.findViewById(R.id.groupsort_trainer_item_body).setBackgroundColor(feedbackColor);
            ImageView zigzag = (ImageView)v.findViewById(R.id.groupsort_trainer_item_zigzag_bottom);
            zigzag.setColorFilter(feedbackColor, PorterDuff.Mode.MULTIPLY);
            this.postDelayed(new Runnable(){

                @Override
                public void run() {
                    GroupSortTrainer2.this.applyFeedback(v, defaultColor, what);
                }
            }, 2000L);
        }

        /**
         * Restores the card colour; when the flag is set, it moves to the next item either at once
         * or after the item's info popup is dismissed.
         */
        private void applyFeedback(View v, int colorToReset, boolean what) {
            v.findViewById(R.id.groupsort_trainer_item_body).setBackgroundColor(colorToReset);
            ImageView zigzag = (ImageView)v.findViewById(R.id.groupsort_trainer_item_zigzag_bottom);
            zigzag.setColorFilter(colorToReset, PorterDuff.Mode.MULTIPLY);
            if (what) {
                if (this.currentItem.getInfoText() == null || this.currentItem.getInfoText().isEmpty()) {
                    this.setupNextItem();
                } else {
                    this.infoPopup.setDismissListener(new InfoTextPopup.DismissListener(){

                        @Override
                        public void popupDismissed() {
                            GroupSortTrainer2.this.onPopupDismissed();
                        }
                    });
                    this.infoPopup.showText(this.currentItem.getInfoText(), false);
                }
            }
        }

        private void onPopupDismissed() {
            this.infoPopup.setDismissListener(null);
            this.setupNextItem();
        }

        /**
         * Appends a visible item card for the map to a group's column. It styles the card, marks
         * the previous card's edge, shows the learning text, and adds translation and info icons
         * where the item has that text.
         */
        private void addItemToGroup(int target, Map<String, Object> item) {
            ImageView zigzag;
            View previous;
            ViewGroup group = (ViewGroup)this.groupContainers.get(target);
            this.inflate(this.activity, R.layout.groupsort_trainer_item, group);
            View layout = group.getChildAt(group.getChildCount() - 1);
            layout.setOnClickListener(this);
            layout.setTag(target);
            layout.findViewById(R.id.groupsort_trainer_item_body).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.cydelix_beige));
            zigzag = (ImageView)layout.findViewById(R.id.groupsort_trainer_item_zigzag_bottom);
            BitmapDrawable groupZigzag2 = (BitmapDrawable)ContextCompat.getDrawable(this.getContext(), R.drawable.zigzag_bottom_repeat).mutate();
            groupZigzag2.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            groupZigzag2.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.cydelix_beige), PorterDuff.Mode.MULTIPLY);
            zigzag.setImageDrawable(groupZigzag2);
            // The previous child is the group's header card or its last item card, since the
            // header is always child 0.
            previous = group.getChildAt(group.getChildCount() - 2);
            previous.findViewById(R.id.groupsort_trainer_item_zigzag_bottom).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.cydelix_beige));
            // This tag replaces the index set just above; onClick reads the item map from it.
            layout.setTag(item);
            String text = ((TrainerItem2)item.get("item")).getLearningText();
            StyledTextView textView = (StyledTextView)layout.findViewById(R.id.groupsort_trainer_item_text);
            textView.setVisibility(View.VISIBLE);
            textView.setRawText(text);
            TrainerItem2 trainerItem = (TrainerItem2)item.get("item");
            // The translation icon appears only when the item has reference text to switch to.
            if (trainerItem.getReferenceText().length() > 0) {
                ImageView translationIcon = (ImageView)layout.findViewById(R.id.groupsort_trainer_item_translation);
                translationIcon.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.cydelix_grey50));
                translationIcon.setVisibility(View.VISIBLE);
            }
            if (trainerItem.getInfoText() != null && !trainerItem.getInfoText().isEmpty()) {
                ImageView infoIcon = (ImageView)layout.findViewById(R.id.groupsort_trainer_item_info);
                infoIcon.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.cydelix_grey50));
                infoIcon.setVisibility(View.VISIBLE);
                infoIcon.setTag((Object)trainerItem.getInfoText());
                infoIcon.setOnClickListener(this);
            }
        }

        /**
         * Judges an answer. It finds the item's real group in the answer key, logs the attempt,
         * and on success records the score, places the item and moves on. On failure it counts the
         * mistake and leaves the item in place.
         */
        private void checkAnswer(int target, String trainerItemId) {
            Integer mistakeCount = this.mistakeCounts.get(trainerItemId);
            if (mistakeCount == null) {
                mistakeCount = 0;
            }
            String answer = this.groupTitles.get(target);
            Map<String, Object> resultMap = null;
            // find the group that actually contains the item
            int i = 0;
            // The labelled break ends both loops at the first match. Example: groupedItems
            // [[a],[b,c]] and id c stop with i = 1, so target 1 is correct and target 0 is wrong.
            block0 : while (i < this.groupedItems.size()) {
                List<Map<String, Object>> itemsList = this.groupedItems.get(i);
                for (Map<String, Object> item : itemsList) {
                    TrainerItem2 trainerItem = (TrainerItem2)item.get("item");
                    if (!trainerItemId.equals(trainerItem.getUuid())) continue;
                    resultMap = item;
                    break block0;
                }
                ++i;
            }
            Boolean result = i == target;
            String correctAnswer = this.groupTitles.get(i);
            this.logAttemptResult(this.currentItem, answer, correctAnswer, result);
            if (result.booleanValue()) {
                // Group taps stay off until setupNextItem turns them back on after the feedback
                // delay.
                this.setGroupsClickListener(null);
                this.activity.incrementProgress();
                LearningStats.recordScore(trainerItemId, mistakeCount);
                // A correct answer after any mistake flags the item for repeat and makes the end
                // of the screen report errors.
                if (mistakeCount > 0) {
                    this.hasMistake = true;
                    this.state.markRepeatByUuid(trainerItemId);
                }
                this.addItemToGroup(target, resultMap);
                this.getSoundPool().load(this.activity, R.raw.cydelix_correct, 1);
                // Child 0 is the group's header card, which takes the green or red flash.
                View feedbackView = ((ViewGroup)this.groupContainers.get(target)).getChildAt(0);
                this.showFeedbackDelayed(feedbackView, ContextCompat.getColor(this.getContext(), R.color.cydelix_green), ContextCompat.getColor(this.getContext(), R.color.cydelix_beige), true);
                // INVISIBLE keeps the card's space in the layout, so nothing shifts while the
                // feedback runs.
                this.groupViews.setVisibility(View.INVISIBLE);
            } else {
                // Wrong answer: the count grows by one, the item stays on the bottom card, and
                // false means the flash does not advance.
                this.mistakeCounts.put(trainerItemId, mistakeCount + 1);
                this.getSoundPool().load(this.activity, R.raw.cydelix_wrong, 1);
                View feedbackView = ((ViewGroup)this.groupContainers.get(target)).getChildAt(0);
                this.showFeedbackDelayed(feedbackView, ContextCompat.getColor(this.getContext(), R.color.cydelix_red), ContextCompat.getColor(this.getContext(), R.color.cydelix_beige), false);
            }
        }

        @Override
        public void onEnter(View v, View hoverView) {
        }

        @Override
        public void onLeave(View v, View hoverView) {
        }

        @Override
        public void onDragStart(View v) {
            // Tints the dragged view orange while it is being dragged.
            v.getBackground().setColorFilter(ContextCompat.getColor(this.getContext(), R.color.cydelix_orange), PorterDuff.Mode.MULTIPLY);
        }

        @Override
        public void onDragEnd() {
        }

        @Override
        protected String getTrainerShown() {
            return "Groupsort";
        }

        @Override
        protected JSONObject getPurgeErrorJson() {
            // Returns an empty object when no state exists; otherwise the recorded items, groups,
            // images and repeat flags.
            return this.state == null ? new JSONObject() : this.state.getJson();
        }

        /**
         * Sets or clears the tap handler on every group column; null stops group taps from judging
         * answers.
         */
        private void setGroupsClickListener(View.OnClickListener listener) {
            for (View v : this.groupContainers) {
                v.setOnClickListener(listener);
            }
        }

    }
}
