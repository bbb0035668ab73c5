/*
 * Runs a flashcard drill: one FlashcardView per trainer item is stacked in a container with the
 * first item on top, and an iterator hands out the current card. The card's listener callbacks log
 * the answer, store a score, keep a known or unknown result and call showNextCard. showNextCard
 * removes the answered card and animates the next three cards up the stack. When the iterator runs
 * out, the kept results fill a striped summary list that slides up, and tapping a row flips it
 * between learning and reference text. Touch on each new card is turned on only once its move-up
 * animation has ended.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.common.util.StringInterpolationKt;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.views.FlashcardView;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlashcardTrainer extends TrainerView implements View.OnClickListener, FlashcardView.FlashcardListener {

  /**
   * Walks the cards in item order; each next() becomes the current card, and it is advanced only
   * by showNextCard.
   */
  private Iterator<FlashcardView> cardIterator;
  /**
   * The card the user is acting on; it stays null until the constructor's first showNextCard call.
   */
  private FlashcardView currentCard;
  private ViewGroup cardContainer;
  /**
   * One entry per answered card, in answer order: first is true for known and false for unknown;
   * it is read only when the summary list is built.
   */
  private List<Pair<Boolean, TrainerItem2>> results = new ArrayList<>();

  /**
   * True until the first card is shown; that card is already on top with no entry animation, so
   * its touch is turned on at once.
   */
  private boolean firstCardPending = true;

  // Vertical offsets of the stacked cards, relative to their own height
  private float[] stackOffsets = { 0.0f, 0.06f, 0.10f, 0.14f };

  public static FlashcardTrainer create(CydelixTrainerActivity activity, List<TrainerItem2> items, String targetLanguage, String referenceLanguage, boolean isReview) {
    return new FlashcardTrainer(activity, items, targetLanguage, referenceLanguage, isReview);
  }

  /**
   * Steps run in order: title, layout, button listeners, then cards; showNextCard comes last
   * because it needs cardContainer and cardIterator set.
   */
  private FlashcardTrainer(CydelixTrainerActivity activity, List<TrainerItem2> items, String targetLanguage, String referenceLanguage, boolean isReview) {
    super(activity, targetLanguage, referenceLanguage, isReview);

    setPadding(0, 0, 0, 0);

    String title = getContext().getString(R.string.flashcards_title);
    title = StringInterpolationKt.interpolate(this.activity, title, activity.getLanguageName());
    setTitle(title);

    inflate(activity, R.layout.flashcard_trainer, this);

    findViewById(R.id.flashcard_trainer_switch).setOnClickListener(this);
    findViewById(R.id.flashcard_trainer_known).setOnClickListener(this);
    findViewById(R.id.flashcard_trainer_unknown).setOnClickListener(this);

    this.cardContainer = findViewById(R.id.flashcard_trainer_container);

    List<FlashcardView> cards = new ArrayList<>();

    // The lesson player component is looked up as a custom system service of the activity, and its
    // media player is the Images source given to every card.
    LessonPlayerComponent component = (LessonPlayerComponent) this.activity.getSystemService("lesson.player.component");
    Images images = component.getMediaPlayer();

    for (TrainerItem2 item : items) {
      FlashcardView flashcard = new FlashcardView(activity, item, images);
      cards.add(flashcard);
    }

    // Cards are added in reverse, so the first item is the last child and is drawn on top: items
    // A, B, C give children C, B, A.
    for (int i = cards.size() - 1; i >= 0; i--)
      cardContainer.addView(cards.get(i));

    cardIterator = cards.iterator();

    // Posted so the stack offsets are applied later on the UI thread, after the constructor
    // returns; the top child is left untransformed.
    post(this::animateStack);

    // With no items the iterator is empty, so this goes straight to the summary with an empty
    // list.
    showNextCard();
  }

  /**
   * Either swaps in the next card or, once none remain, builds the summary; it is called once from
   * the constructor and after each recorded answer.
   */
  private void showNextCard() {
    if (cardIterator.hasNext()) {
      // Removing the answered card makes the next card the last child, which animateTopCards then
      // treats as the top.
      if (currentCard != null)
        cardContainer.removeView(currentCard);

      currentCard = cardIterator.next();
      currentCard.setFlashcardListener(this);

      // Later cards stay untouchable until an animation started by animateTopCards ends.
      if (!firstCardPending)
        post(this::animateTopCards);
      else {
        firstCardPending = false;
        currentCard.setTouchEnabled(true);
      }

    } else {
      ViewGroup list = findViewById(R.id.flashcard_trainer_list);

      for (int index = 0; index < results.size(); index++) {
        Pair<Boolean, TrainerItem2> result = results.get(index);

        TrainerItem2 item = result.second;

        Map<String, Object> tag = new HashMap<>();

        // Inflating with a root attaches the row to the list, so the new row is fetched as the
        // list's last child.
        inflate(activity, R.layout.flashcard_trainer_list_item, list);

        View itemView = list.getChildAt(list.getChildCount() - 1);
        // "learn" records which text the row shows; each row starts on the learning text.
        tag.put("learn", true);

        itemView.setOnClickListener(this);

        // Rows alternate by index (0 white, 1 beige, 2 white); the stripe color is kept in the tag
        // so a tap can restore it.
        int itemColor = index % 2 == 0 ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.cydelix_beige50);

        itemView.setBackgroundColor(itemColor);
        tag.put("color", itemColor);

        TextView learnView = itemView.findViewById(R.id.flashcard_trainer_list_learn_text);
        learnView.setText(new MarkupText(item.getLearningText()).getDisplayText());

        TextView refView = itemView.findViewById(R.id.flashcard_trainer_list_ref_text);
        refView.setText(new MarkupText(item.getReferenceText()).getDisplayText());

        // Cards answered unknown show their learning text in red.
        if (!result.first) {
          learnView.setTextColor(ContextCompat.getColor(getContext(), R.color.cydelix_red));
        }

        ImageView flipIcon = itemView.findViewById(R.id.flashcard_trainer_list_translation_button);
        flipIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));

        itemView.setTag(tag);
      }

      // The card panel is replaced by the summary panel, which slides up from one full trainer
      // height below over 500 ms.
      View firstPanel = findViewById(R.id.flashcard_trainer_1st);
      firstPanel.setVisibility(View.GONE);

      View secondPanel = findViewById(R.id.flashcard_trainer_2nd);
      secondPanel.setVisibility(View.VISIBLE);

      Animation toTop = new TranslateAnimation(0, 0, getHeight(), 0);
      toTop.setDuration(500);
      toTop.setFillAfter(true);
      toTop.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // The continue button appears only after the summary has finished sliding in.
          activity.showContinueButton();
        }
      });

      secondPanel.startAnimation(toTop);
    }
  }

  /**
   * The three card buttons are matched by id; any other clicked view is treated as a summary row,
   * since the rows are the only other views given this listener.
   */
  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.flashcard_trainer_switch) {
      // The switch button passes a click on to the card itself, reusing whatever the card does on
      // a tap.
      currentCard.performClick();

    } else if (viewId == R.id.flashcard_trainer_known) {
      currentCard.swipeKnown();
      // Hides the known and unknown buttons and resets the switch icon after the swipe starts.
      onFlippedBack();

    } else if (viewId == R.id.flashcard_trainer_unknown) {
      currentCard.swipeUnknown();
      onFlippedBack();

    } else {
      // A result list item: toggle between learn and reference text
      Map<String, Object> tag = (Map<String, Object>) v.getTag();
      // learnSide true means the row shows the learning text now and is switching to the reference
      // text.
      boolean learnSide = (boolean) tag.get("learn");

      // Turning to the reference side paints the row grey; turning back restores the stripe color
      // from the tag.
      v.setBackgroundColor(learnSide ? ContextCompat.getColor(getContext(), R.color.cydelix_grey) : (int) tag.get("color"));

      View learnView = v.findViewById(R.id.flashcard_trainer_list_learn_text);
      learnView.setVisibility(learnSide ? View.GONE : View.VISIBLE);

      View refView = v.findViewById(R.id.flashcard_trainer_list_ref_text);
      refView.setVisibility(learnSide ? View.VISIBLE : View.GONE);

      ImageView flipIcon = v.findViewById(R.id.flashcard_trainer_list_translation_button);
      flipIcon.setColorFilter(learnSide ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.cydelix_grey));

      // The icon turns from 0 to 180 degrees when switching to the reference side and from 180
      // back to 0 otherwise, pivoting on its own center.
      Animation flip = new Flip3dAnimation(learnSide ? 0 : 180, learnSide ? 180 : 0, flipIcon.getWidth() / 2f, flipIcon.getHeight() / 2f);

      flip.setDuration(150);
      flip.setFillAfter(true);

      flipIcon.startAnimation(flip);

      // The fade runs from the stripe color to grey or back again, matching the direction of the
      // switch.
      int start = learnSide ? (int) tag.get("color") : ContextCompat.getColor(getContext(), R.color.cydelix_grey);
      int end = learnSide ? ContextCompat.getColor(getContext(), R.color.cydelix_grey) : (int) tag.get("color");

      // These arrays are made once per tap; resultHSV is reused by every frame of the animator.
      final float[] startHSV = new float[3];
      final float[] endHSV = new float[3];
      final float[] resultHSV = new float[3];

      Color.colorToHSV(start, startHSV);
      Color.colorToHSV(end, endHSV);

      ValueAnimator colorAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
      colorAnimator.setDuration(150);
      colorAnimator.addUpdateListener(animation -> interpolateColor(resultHSV, startHSV, endHSV, v, animation));
      colorAnimator.start();

      // Flips the stored side so the next tap reverses this one; the same map is stored again.
      tag.put("learn", !learnSide);
      v.setTag(tag);
    }
  }

  /**
   * Blends each HSV component linearly by the animator's fraction, then paints the view; hue is
   * not wrapped, so hues 0 and 40 at fraction 0.5 give 20.
   */
  private static void interpolateColor(float[] resultHSV, float[] startHSV, float[] endHSV, View v, ValueAnimator a) {
    resultHSV[0] = startHSV[0] + ((endHSV[0] - startHSV[0]) * a.getAnimatedFraction());
    resultHSV[1] = startHSV[1] + ((endHSV[1] - startHSV[1]) * a.getAnimatedFraction());
    resultHSV[2] = startHSV[2] + ((endHSV[2] - startHSV[2]) * a.getAnimatedFraction());
    v.setBackgroundColor(Color.HSVToColor(resultHSV));
  }

  @Override
  protected void startTrainer() { }

  @Override
  protected void stopTrainer() { }

  /**
   * Reached when the card is dragged away as known: it logs a remembered attempt, records score 0,
   * loads the correct sound, appends a true result and advances.
   */
  @Override
  public void onDragEnd() {
    logAttemptResult(currentCard.getTrainerItem(), "REMEMBERED", "REMEMBERED", true);

    TrainerItem2 trainerItem = currentCard.getTrainerItem();
    LearningStats.recordScore(trainerItem.getUuid(), 0);

    getSoundPool().load(activity, R.raw.cydelix_correct, 1);
    results.add(new Pair<>(true, trainerItem));
    showNextCard();
  }

  @Override
  public void onSwipedUnknown() {
    // Mirrors onDragEnd but logs FORGOT, records score 1 and appends false, which turns the row
    // red in the summary.
    logAttemptResult(currentCard.getTrainerItem(), "FORGOT", "REMEMBERED", true);

    TrainerItem2 trainerItem = currentCard.getTrainerItem();
    LearningStats.recordScore(trainerItem.getUuid(), 1);

    getSoundPool().load(activity, R.raw.cydelix_wrong, 1);
    results.add(new Pair<>(false, trainerItem));
    showNextCard();
  }

  /**
   * Called when the card turns to its reference side: the switch icon changes, the known and
   * unknown buttons fade in and the card's sound plays.
   */
  @Override
  public void onReferenceShown() {
    ImageView flip = findViewById(R.id.flashcard_trainer_switch);
    flip.setImageResource(R.drawable.button_translated_sml);

    View btnKnown = findViewById(R.id.flashcard_trainer_known);
    btnKnown.setVisibility(View.VISIBLE);

    View btnUnknown = findViewById(R.id.flashcard_trainer_unknown);
    btnUnknown.setVisibility(View.VISIBLE);

    Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    fadeIn.setDuration(200);

    // One fade-in instance drives both buttons, so they appear together.
    btnKnown.startAnimation(fadeIn);
    btnUnknown.startAnimation(fadeIn);

    // Play a sound.
    SoundDescriptor soundDescriptor = new SoundDescriptor(currentCard.getTrainerItem().getSoundId());
    getAudioPlayer().play(soundDescriptor);
  }

  /**
   * Undoes onReferenceShown's button changes; also called after the known and unknown taps.
   */
  @Override
  public void onFlippedBack() {
    ImageView flip = findViewById(R.id.flashcard_trainer_switch);
    flip.setImageResource(R.drawable.button_translate);

    View btnKnown = findViewById(R.id.flashcard_trainer_known);
    View btnUnknown = findViewById(R.id.flashcard_trainer_unknown);

    Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
    fadeOut.setDuration(200);
    fadeOut.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The fade does not keep its end state, so the buttons are set GONE when it ends;
        // otherwise they would snap back to full opacity.
        findViewById(R.id.flashcard_trainer_known).setVisibility(View.GONE);
        findViewById(R.id.flashcard_trainer_unknown).setVisibility(View.GONE);
      }
    });

    btnKnown.startAnimation(fadeOut);
    btnUnknown.startAnimation(fadeOut);
  }

  @Override
  protected String getTrainerShown() {
    return "Flashcards";
  }

  /**
   * Puts every card below the top into its resting stack position, from the second child from the
   * top down to the bottom child.
   */
  private void animateStack() {
    int stackCard = 2;

    // With five children, stackCard 2 to 5 reaches children 3, 2, 1 and 0; the loop stops at 6
    // because 5 - 6 is negative.
    while (cardContainer.getChildCount() - stackCard >= 0) {
      animateStackCard(stackCard++);
    }
  }

  /**
   * index counts from the top, with 1 as the top card; it picks the child and, once capped at 4,
   * its offset and scale.
   */
  private void animateStackCard(int index) {
    View stackCardView = cardContainer.getChildAt(cardContainer.getChildCount() - index);
    // Cards from the fourth down share the last offset and scale: index 5 gives offset 0.14 and
    // scale 0.85, the same as index 4.
    index = Math.min(index, 4);

    Animation translate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, stackOffsets[index - 1]);

    // Each step down shrinks the card by 5 percent around its center: index 2 gives 0.95 and index
    // 3 gives 0.90.
    ScaleAnimation scale = new ScaleAnimation(1, 1.0f - ((index - 1) * 0.05f), 1, 1.0f - ((index - 1) * 0.05f),
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(translate);
    animationSet.addAnimation(scale);
    // A duration of 0 with fill after applies the end transform at once, so the stack appears in
    // place without motion.
    animationSet.setDuration(0);
    animationSet.setFillAfter(true);

    stackCardView.startAnimation(animationSet);
  }

  /**
   * Moves the top three cards up one stack position after the answered card is removed; deeper
   * cards keep the transform set by animateStack.
   */
  private void animateTopCards() {
    int stackIndex = 0;
    int cardCount = cardContainer.getChildCount();
    if (cardCount > 0)
      animateCardIn(cardContainer.getChildAt(cardCount - 1), ++stackIndex);

    if (cardCount > 1)
      animateCardIn(cardContainer.getChildAt(cardCount - 2), ++stackIndex);

    if (cardCount > 2)
      animateCardIn(cardContainer.getChildAt(cardCount - 3), ++stackIndex);
  }

  /**
   * Animates a card from stack position index to index - 1: index 1 goes from offset 0.06 to 0 and
   * scale 0.95 to 1.0, and index 3 from 0.14 to 0.10 and 0.85 to 0.90.
   */
  private void animateCardIn(View v, int index) {
    TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
            Animation.RELATIVE_TO_SELF, stackOffsets[index], Animation.RELATIVE_TO_SELF, stackOffsets[index - 1]);

    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f - (index * 0.05f), 1.0f - ((index - 1) * 0.05f), 1.0f - (index * 0.05f), 1.0f - ((index - 1) * 0.05f),
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(translate);
    animationSet.addAnimation(scaleAnimation);
    animationSet.setDuration(300);
    animationSet.setFillAfter(true);
    animationSet.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) { }

      @Override
      public void onAnimationRepeat(Animation animation) { }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Each of up to three animations turns on touch for the current card when it ends, so the
        // card cannot be dragged while it is moving.
        if (currentCard != null)
          currentCard.setTouchEnabled(true);
      }
    });

    v.startAnimation(animationSet);
  }
}
