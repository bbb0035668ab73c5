package com.cydelix.mobile.android.core.lessonplayer.trainer;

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
import com.cydelix.mobile.android.core.lessonplayer.Resources2;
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

public class GroupSortTrainer extends TrainerView implements View.OnClickListener {
    private View currentCard;
    private int slideDistance;
    private InfoTextPopup infoPopup;
    private TrainerItem2 currentItem;
    private Iterator<TrainerItem2> itemIterator;
    private List<List<Map<String,Object>>> itemGroups;
    private List<String> labels;
    private List<ViewGroup> groupViews;
    private Map<String,Integer> mistakeCounts;
    private boolean needsReview;
    private LessonJsonModel trainerState;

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
        // Cards are asked in random order, seeded by the current time. itemGroups keeps the lesson
        // order for answer lookup.
        Collections.shuffle(items, new Random(System.currentTimeMillis()));
        this.itemIterator = items.iterator();
        setupViews(exercise.getTitle());
    }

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
        // The rebuilt state records mandatory and shuffled as false instead of reading them from
        // the restored object.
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
            List<Map<String,Object>> group;
            // Groups are created lazily as item group numbers appear, so items must come in
            // ascending group order with no gaps. An item for group 2 arriving while only group 0
            // exists makes get() throw.
            if (groupNr == this.itemGroups.size()) {
                group = new ArrayList<>();
                this.itemGroups.add(group);
            } else {
                group = this.itemGroups.get(groupNr);
            }
            group.add(itemMap);
            this.trainerState.addItem(item, groupNr);
        }
        // Only the items marked for repetition are asked again, in shuffled order.
        Collections.shuffle(lessonItems, new Random(System.currentTimeMillis()));
        this.itemIterator = lessonItems.iterator();
        setupViews(purgeObject.getTitle());
        // Already sorted items can only be placed after setupViews() has built groupViews. That is
        // why they are collected first and added here rather than inside the loop above.
        for (Integer index : purgeItems) {
            int itemIndex = index;
            addItemView(purgeObject.getGroupNr(itemIndex), toItemMap(purgeObject.getItem(itemIndex)));
        }
    }

    public static GroupSortTrainer create(CydelixTrainerActivity activity, Exercise exercise, String title, String subtitle, boolean unreviewed) {
        return new GroupSortTrainer(activity, exercise, title, subtitle, unreviewed);
    }

    public static GroupSortTrainer createFromJson(CydelixTrainerActivity activity, JSONObject lessonObject, String title, String purgeInfo, boolean unreviewed) {
        return new GroupSortTrainer(activity, new LessonJsonModel(lessonObject), title, purgeInfo, unreviewed);
    }

    private void setupViews(String title) {
        int margin = DensityUtils.toPixels(15.0f, this.activity);
        if (StringUtils.isNullOrEmpty(title)) {
            title = getResources().getString(Resources2.LessonPlayerStrings.lessonPlayer_groupSortTrainer_labels_instruction);
        }
        setTitle(title);
        ViewGroup keyboardContainer = getKeyboardContainer();
        inflate(this.activity, Resources2.Layout2.groupsort_trainer_phone_item, keyboardContainer);
        // inflate() appends to the container, so the last child is the card just created.
        this.currentCard = keyboardContainer.getChildAt(keyboardContainer.getChildCount() - 1);
        ((ViewGroup.MarginLayoutParams) this.currentCard.getLayoutParams()).setMargins(margin, 0, margin, margin);
        this.currentCard.findViewById(Resources2.Id.groupsort_trainer_phone_main_bg).setBackgroundColor(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige50));
        View zigzagTop = this.currentCard.findViewById(Resources2.Id.groupsort_trainer_phone_zigzag_top);
        // mutate() gives this view its own drawable state, so the colour filter does not change
        // other users of the same resource.
        BitmapDrawable tile_top = (BitmapDrawable) ContextCompat.getDrawable(getContext(), Resources2.Drawable2.zigzag_top_repeat).mutate();
        tile_top.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tile_top.setColorFilter(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige50), PorterDuff.Mode.MULTIPLY);
        zigzagTop.setBackground(tile_top);
        zigzagTop.setVisibility(View.VISIBLE);
        View zigzagBot = this.currentCard.findViewById(Resources2.Id.groupsort_trainer_phone_zigzag_bottom);
        BitmapDrawable bot_tile = (BitmapDrawable) ContextCompat.getDrawable(getContext(), Resources2.Drawable2.zigzag_bottom_repeat).mutate();
        bot_tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bot_tile.setColorFilter(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige50), PorterDuff.Mode.MULTIPLY);
        zigzagBot.setBackground(bot_tile);
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout);
        for (int i = 0; i < this.labels.size(); i++) {
            LinearLayout groupHolder = new LinearLayout(this.activity);
            groupHolder.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            groupHolder.setOrientation(LinearLayout.VERTICAL);
            groupHolder.setTag(Integer.valueOf(i));
            // This fixed id is how onClick() tells group containers apart from item cards
            // (656565).
            groupHolder.setId(676767);
            groupHolder.setOnClickListener(this);
            // Only the first group gets top padding, which separates it from the title area.
            groupHolder.setPadding(0, i == 0 ? margin : 0, 0, DensityUtils.toPixels(25.0f, this.activity));
            layout.addView(groupHolder);
            this.groupViews.add(groupHolder);
            inflate(this.activity, Resources2.Layout2.groupsort_trainer_phone_item, groupHolder);
            View card = groupHolder.getChildAt(groupHolder.getChildCount() - 1);
            card.findViewById(Resources2.Id.groupsort_trainer_phone_main_bg).setBackgroundColor(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige));
            ((StyledTextView) card.findViewById(Resources2.Id.groupsort_trainer_phone_text)).setRawText(this.labels.get(i));
            View cardBot = card.findViewById(Resources2.Id.groupsort_trainer_phone_zigzag_bottom);
            BitmapDrawable bot_tile2 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), Resources2.Drawable2.zigzag_bottom_repeat).mutate();
            bot_tile2.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bot_tile2.setColorFilter(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige), PorterDuff.Mode.MULTIPLY);
            cardBot.setBackground(bot_tile2);
        }
        this.infoPopup = (InfoTextPopup) this.activity.findViewById(Resources2.Id.trainer_overlay);
        // Shows the first card. If there are no items to ask, this finishes the trainer straight
        // away.
        onDragEnd();
    }

    /**
     * "item" holds the TrainerItem2, and "clicked" tracks whether the card shows its reference
     * text.
     */
    private Map<String,Object> toItemMap(TrainerItem2 item) {
        Map<String,Object> itemMap = new HashMap<>();
        itemMap.put("item", item);
        itemMap.put("clicked", false);
        return itemMap;
    }

    private void onDragEnd() {
        // While items remain, the next one is shown and the groups are unblurred and made
        // clickable.
        if (this.itemIterator.hasNext()) {
            Iterator<ViewGroup> it = this.groupViews.iterator();
            while (it.hasNext()) {
                ViewGroup group = it.next();
                group.setClickable(true);
                group.findViewById(Resources2.Id.groupsort_trainer_phone_blur).setVisibility(View.GONE);
            }
            TrainerItem2 item = this.itemIterator.next();
            this.currentItem = item;
            ((StyledTextView) this.currentCard.findViewById(Resources2.Id.groupsort_trainer_phone_text)).setRawText(item.getLearningText());
            this.currentCard.setTag(item.getUuid());
            this.currentCard.setVisibility(View.VISIBLE);
            String audioId = item.getSoundId();
            if (!StringUtils.isNullOrEmpty(audioId)) {
                // Playback is posted so it starts after the card's text update has been queued for
                // layout.
                post(() -> playAudio(audioId));
                return;
            }
            return;
        }
        // No items left: the input card is removed and every group is unblurred. Title clicks are
        // dropped and all sorted cards are revealed.
        getKeyboardContainer().removeView(this.currentCard);
        Iterator<ViewGroup> it2 = this.groupViews.iterator();
        while (it2.hasNext()) {
            ViewGroup group2 = it2.next();
            group2.findViewById(Resources2.Id.groupsort_trainer_phone_blur).setVisibility(View.GONE);
            View title = group2.getChildAt(0);
            title.setOnClickListener(null);
            title.setBackgroundColor(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige));
            for (int i = 1; i < group2.getChildCount(); i++) {
                group2.getChildAt(i).setVisibility(View.VISIBLE);
            }
            group2.getChildAt(group2.getChildCount() - 1).setBackgroundColor(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige));
        }
        // The extra bottom padding on the last group keeps its cards from ending flush with the
        // screen edge.
        this.groupViews.get(this.groupViews.size() - 1).setPadding(0, 0, 0, DensityUtils.toPixels(100.0f, this.activity));
        clearInput();
        if (this.needsReview) {
            // The review only starts after finishTrainer(), and only when some item needed more
            // than one try.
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
            // The tag is the group's index as set in setupViews(). It matches positions in labels,
            // groupViews and itemGroups.
            int triedGroup = (Integer) clickedView.getTag();
            String uuid = (String) this.currentCard.getTag();
            Integer mistakes = this.mistakeCounts.get(uuid);
            if (mistakes == null) {
                mistakes = 0;
            }
            String triedGroupTitle = this.labels.get(triedGroup);
            int correctGroup = 0;
            Map<String,Object> found = null;
            // Finds the group that holds the current card's item by uuid. correctGroup stops at
            // that group's index and found holds its item map.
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
            Boolean correctBool = correctGroup == triedGroup;
            String correctCategoryName = this.labels.get(correctGroup);
            logAttemptResult(this.currentItem, triedGroupTitle, correctCategoryName, correctBool);
            if (correctBool) {
                this.activity.incrementProgress();
                LearningStats.recordScore(uuid, mistakes.intValue());
                getSoundPool().load(this.activity, Resources2.AudioResources.cydelix_correct, 1);
                // A correct answer after at least one wrong try marks the item for repetition.
                // This makes a review start once all cards are sorted.
                if (mistakes.intValue() > 0) {
                    this.needsReview = true;
                    this.trainerState.markRepeatByUuid(uuid);
                }
                markCard(clickedView, ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_green), ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige));
                int[] cardOrigin = new int[2];
                ViewGroup targetGroup = this.groupViews.get(triedGroup);
                targetGroup.getLocationOnScreen(cardOrigin);
                animateCardAway(this.activity.getInputView(), cardOrigin[1] + targetGroup.getHeight());
                // The sorted card is added hidden. It only shows when onDragEnd() runs out of
                // items and reveals every child after index 0.
                addItemView(triedGroup, found);
                // Every group stops taking clicks while the card animates away, and all but the
                // target are blurred. onDragEnd() enables them again for the next card.
                for (int i = 0; i < this.groupViews.size(); i++) {
                    ViewGroup group3 = this.groupViews.get(i);
                    group3.setClickable(false);
                    if (i != triedGroup) {
                        group3.findViewById(Resources2.Id.groupsort_trainer_phone_blur).setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            // A wrong group only raises the mistake count and flashes red. The same card stays in
            // place for another try.
            this.mistakeCounts.put(uuid, Integer.valueOf(mistakes.intValue() + 1));
            getSoundPool().load(this.activity, Resources2.AudioResources.cydelix_wrong, 1);
            markCard(clickedView, ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_red75), ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige));
        } else if (clickedView.getId() == 656565) {
            Map<String,Object> itemMap = (Map) clickedView.getTag();
            // "clicked" false means the card shows its learning text. Each tap switches to the
            // other text and flips the flag, so the two always stay paired.
            boolean isLearningText = (Boolean) itemMap.get("clicked");
            itemMap.put("clicked", Boolean.valueOf(!isLearningText));
            TrainerItem2 item2 = (TrainerItem2) itemMap.get("item");
            String newText = isLearningText ? item2.getLearningText() : item2.getReferenceText();
            ((StyledTextView) clickedView.findViewById(Resources2.Id.groupsort_trainer_phone_text)).setRawText(newText);
            int cardColor = isLearningText ? ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige) : ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_grey);
            clickedView.findViewById(Resources2.Id.groupsort_trainer_phone_main_bg).setBackgroundColor(cardColor);
            clickedView.findViewById(Resources2.Id.groupsort_trainer_phone_zigzag_bottom).getBackground().setColorFilter(cardColor, PorterDuff.Mode.MULTIPLY);
            int titleColor = isLearningText ? ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_fontDarkGrey) : -1;
            int iconColor = isLearningText ? ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_grey50) : ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige75);
            ViewGroup group4 = (ViewGroup) clickedView.getParent();
            int groupIndex = group4.indexOfChild(clickedView);
            // The view just before this card in its group is either the group's title card or the
            // previous item card. It takes the same colour so the zigzag edge blends.
            View titleView = group4.getChildAt(groupIndex - 1);
            titleView.setBackgroundColor(cardColor);
            // Only the last card in a group colours its own background, since no card below covers
            // its bottom edge.
            if (groupIndex == group4.getChildCount() - 1) {
                clickedView.setBackgroundColor(cardColor);
            }
            ((StyledTextView) clickedView.findViewById(Resources2.Id.groupsort_trainer_phone_text)).setTextColor(titleColor);
            ((ImageView) clickedView.findViewById(Resources2.Id.groupsort_trainer_phone_translation)).setColorFilter(iconColor);
            ((ImageView) clickedView.findViewById(Resources2.Id.groupsort_trainer_phone_info)).setColorFilter(iconColor);
            invalidate();
            requestLayout();
        } else if (clickedView.getId() == Resources2.Id.groupsort_trainer_phone_info) {
            this.infoPopup.setDismissListener(null);
            this.infoPopup.showText((String) clickedView.getTag(), false);
        }
    }

    private void markCard(View card, int flashCardColor, int origCardColor) {
        card.findViewById(Resources2.Id.groupsort_trainer_phone_main_bg).setBackgroundColor(flashCardColor);
        card.findViewById(Resources2.Id.groupsort_trainer_phone_zigzag_bottom).getBackground().setColorFilter(flashCardColor, PorterDuff.Mode.MULTIPLY);
        // The flash colour is reverted after two seconds.
        postDelayed(() -> applyCardColor(card, origCardColor), 2000L);
        invalidate();
        requestLayout();
    }

    private void applyCardColor(View card, int color) {
        card.findViewById(Resources2.Id.groupsort_trainer_phone_main_bg).setBackgroundColor(color);
        card.findViewById(Resources2.Id.groupsort_trainer_phone_zigzag_bottom).getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        invalidate();
        requestLayout();
    }

    private void addItemView(int groupNr, Map<String,Object> item) {
        ViewGroup group = this.groupViews.get(groupNr);
        inflate(this.activity, Resources2.Layout2.groupsort_trainer_phone_item, group);
        View card = group.getChildAt(group.getChildCount() - 1);
        // The fixed id routes taps on sorted cards to the text toggle in onClick().
        card.setId(656565);
        card.setOnClickListener(this);
        card.setTag(item);
        card.setVisibility(View.GONE);
        // Child 0 is the group's title card and the new card is last. More than two children means
        // an earlier item card sits just before it, and its background is reset to beige.
        if (group.getChildCount() > 2) {
            group.getChildAt(group.getChildCount() - 2).setBackgroundColor(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige));
        }
        TrainerItem2 trainerItem = (TrainerItem2) item.get("item");
        ((StyledTextView) card.findViewById(Resources2.Id.groupsort_trainer_phone_text)).setRawText(trainerItem.getLearningText());
        ImageView translation = (ImageView) card.findViewById(Resources2.Id.groupsort_trainer_phone_translation);
        translation.setColorFilter(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_grey50));
        translation.setVisibility(View.VISIBLE);
        BitmapDrawable bot_tile = (BitmapDrawable) ContextCompat.getDrawable(getContext(), Resources2.Drawable2.zigzag_bottom_repeat).mutate();
        bot_tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bot_tile.setColorFilter(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_beige), PorterDuff.Mode.MULTIPLY);
        card.findViewById(Resources2.Id.groupsort_trainer_phone_zigzag_bottom).setBackground(bot_tile);
        if (trainerItem.getInfoText() != null && !trainerItem.getInfoText().isEmpty()) {
            ImageView infoIcon = (ImageView) card.findViewById(Resources2.Id.groupsort_trainer_phone_info);
            infoIcon.setColorFilter(ContextCompat.getColor(getContext(), Resources2.Color2.cydelix_grey50));
            infoIcon.setVisibility(View.VISIBLE);
            infoIcon.setTag(trainerItem.getInfoText());
            infoIcon.setOnClickListener(this);
        }
    }

    private void animateCardAway(View inputView, int categoryTop) {
        int[] origin = new int[2];
        inputView.getLocationOnScreen(origin);
        // Distance to slide the input card up to just below the target group. For example, an
        // input view at screen y 1800, a group bottom at 600, a card left of 45 px and 15 dp = 45
        // px give -(1200 + 45 + 45) = -1290 px.
        this.slideDistance = -(((origin[1] - categoryTop) + this.currentCard.getLeft()) + DensityUtils.toPixels(15.0f, this.activity));
        // Type 1 is relative to self and type 0 is absolute pixels. Only the y axis moves, by
        // slideDistance.
        TranslateAnimation slideOut = new TranslateAnimation(1, 0.0f, 1, 0.0f, 0, 0.0f, 0, this.slideDistance);
        slideOut.setDuration(1000L);
        slideOut.setInterpolator(new AccelerateInterpolator());
        // fillAfter keeps the card off screen after the slide ends until slideCardIn() replaces
        // the animation.
        slideOut.setFillAfter(true);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                // Wait one second after the slide before showing the next card.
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

    private void slideCardIn(View inputView) {
        // Zero duration moves the card back to its place at once, replacing the filled slide-out
        // position.
        TranslateAnimation slideIn = new TranslateAnimation(1, 0.0f, 1, 0.0f, 0, this.slideDistance, 0, 0.0f);
        slideIn.setDuration(0L);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                // If the sorted item has info text, the popup is shown first. The next card only
                // comes after the popup is dismissed.
                String infoText = GroupSortTrainer.this.currentItem.getInfoText();
                if (infoText == null || infoText.isEmpty()) {
                    GroupSortTrainer.this.onDragEnd();
                    return;
                }
                GroupSortTrainer.this.infoPopup.setDismissListener(() -> onPopupDismissed());
                GroupSortTrainer.this.infoPopup.showText(infoText, false);
            }

            private void onPopupDismissed() {
                // The listener is cleared so a later popup, such as one opened from an info icon,
                // does not advance the trainer.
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
        // trainerState stays null until this class's constructor body runs. If the superclass
        // constructor calls this method, an empty object is returned.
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
        return "Groupsort";
    }
}
