package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.trainer.player.ReviewPlayer;
import com.cydelix.mobile.android.core.lessonplayer.trainer.player.TutorialPagePlayer;
import com.cydelix.mobile.android.core.lessonplayer.trainer.player.TutorialWrapper;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The lesson player screen, started for a result (request code 64206) with the lesson in the
 * TUTORIAL extra. A lesson plays through TutorialWrapper (its pages, built by the trainer
 * factories from their types), a review session through ReviewPlayer. Each trainer the player
 * builds goes into the flipper; the continue button moves the player on. When the player has run
 * out, the lesson end page takes over, with the start extras plus the items completed
 * (CURRENT_PAGE) and the page count (PAGE_COUNT), and gives the result to this screen's caller.
 * The close button finishes with RESULT_CANCELED and the same extras; a lesson closed midway is
 * kept in the continue-lesson store (its position and scores), and a lesson started with the
 * load-data flag continues from there. The mistakes that the trainers report go to the end page
 * (purge.error); started again with them, as its "Mistakes" asks, the player plays them through
 * TutorialPagePlayer.
 */
public class CydelixTrainerActivity extends TrainerActivity implements Trainer2.TrainerListener {
  private LessonPayload lesson;
  private LessonPlayerComponent component;
  private Trainer2 player;
  private int currentIndex;
  private List<ClassifiedError> classifiedErrors = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The lesson must be in this extra. allItems and getTotalCount read it without a null check.
    lesson = getIntent().getParcelableExtra("com.cydelix.mobile.android.TUTORIAL");
    // This context's getSystemService has to serve the component under this name.
    component = (LessonPlayerComponent) getSystemService("lesson.player.component");
    // The trainers' "playAudio" flag is the strict (typo) mode: it is what the attempt logs
    // report as strictTypoMode and what the cube trainer gets as strictMode.
    boolean strictMode = component.isAutoPlayEnabled().get();
    JSONArray mistakes = mistakes();
    // Review wins over mistakes, and mistakes win over the full lesson. Mistakes are only replayed
    // outside review.
    if (review) {
      player = new ReviewPlayer(new WordTrainerFactory(this, strictMode), lesson, this);
    } else if (mistakes.length() > 0) {
      player = new TutorialPagePlayer(new TrainerFactory(this, false, strictMode), mistakes, this, lesson);
    } else {
      player = new TutorialWrapper(new TrainerFactory(this, false, strictMode),
          new SecondaryTrainerFactory(this, strictMode), lesson.getTrainers(), this);
    }
    List<TrainerItem2> items = allItems(lesson);
    // The bar's maximum counts every item of every trainer, even when only mistakes are replayed.
    progressBar.setMax(items.size());

    // After recreation, the index and player state come from the bundle. Stats and kept progress
    // are only set up on a fresh start, so recreation does not restart the session.
    if (savedInstanceState != null) {
      currentIndex = savedInstanceState.getInt("CURRENT_INDEX");
      player.restoreState(savedInstanceState.getBundle("PLAYER_STATE"));
    } else {
      LearningStats.startSession(items,
          new ScoreCounter(lesson.getTrainers(), "RUS".equals(getLanguageName())).getPoints());
      // Only TutorialWrapper can seek, and continueLesson casts to it, so other players ignore the
      // load-data flag.
      if (getIntent().getBooleanExtra("com.cydelix.mobile.android.load.data", false) && player instanceof TutorialWrapper) {
        // Loaded synchronously so that the seek happens before start().
        continueLesson(component.getLessonEvents().loadData(getLessonId()).blockingGet());
      }
    }
    player.start();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the ones onCreate reads back.
    outState.putInt("CURRENT_INDEX", currentIndex);
    Bundle playerState = new Bundle();
    player.saveState(playerState);
    outState.putBundle("PLAYER_STATE", playerState);
  }

  /** The mistakes of an earlier run that the end page hands back to be played again, else none. */
  private JSONArray mistakes() {
    String data = getIntent().getStringExtra("com.cydelix.mobile.android.purge.error");
    try {
      // Missing or malformed data gives no mistakes, so the player falls back to the full lesson.
      return data == null ? new JSONArray() : new JSONArray(data);
    } catch (JSONException e) {
      return new JSONArray();
    }
  }

  private static List<TrainerItem2> allItems(LessonPayload lesson) {
    List<TrainerItem2> items = new ArrayList<>();
    for (Exercise exercise : lesson.getTrainers()) {
      for (ExerciseGroup group : exercise.getGroups()) {
        items.addAll(group.getItems());
      }
    }
    return items;
  }

  /**
   * Seeks the player to the position kept when the lesson was closed, with the scores reached so
   * far; nothing kept (or unreadable data) starts from the beginning.
   */
  private void continueLesson(String data) {
    try {
      JSONObject saved = new JSONObject(data);
      // A missing key throws and is only logged. With the position present but the stats missing,
      // the seek has already happened and the stats stay as startSession set them.
      int position = saved.getInt("position");
      ((TutorialWrapper) player).seekTo(position);
      LearningStats.restoreFromJson(saved.getJSONArray("stats"));
    } catch (JSONException e) {
      Timber.d(e, "no lesson to continue");
    }
  }

  /**
   * The continue button: the player moves on to its next trainer.
   */
  @Override
  public void advance() {
    player.stop();
  }

  /**
   * A trainer of the current page has run out of items: the lesson moves on.
   */
  public void finishTrainer() {
    advance();
  }

  /**
   * A trainer has no more interaction to offer: the lesson goes on as with the continue button.
   */
  public void advanceInteraction() {
    advance();
  }

  /**
   * Posted by a trainer once it is laid out: its title shows.
   */
  public void onTrainerReady() {
    showTitle();
  }

  @Override
  public void onTrainerReady(TrainerView trainerView) {
    // Counts trainers shown. Players other than TutorialWrapper report this count as completed
    // items.
    currentIndex++;
    hideContinueButton();
    LinearFlipper flipper = (LinearFlipper) findViewById(R.id.trainer_flipper);
    flipper.addView(trainerView);
    if (flipper.getChildCount() > 1) {
      // The flipper slides the new trainer in, drops the old one and then shows the title.
      flipper.showNext();
    } else {
      showTitle();
    }
  }

  @Override
  public void onTrainerNext() {
    showLessonEnd();
  }

  @Override
  public void onTrainerFinished() {
    showLessonEnd();
  }

  @Override
  public void onTrainerError() {
    finishLesson(RESULT_CANCELED);
  }

  /**
   * The errors already classified for the lesson's items, read by the writing inputs.
   */
  public List<ClassifiedError> getClassifiedErrors() {
    // The live list is returned, so every caller sees and changes the same list.
    return classifiedErrors;
  }

  /**
   * @return the exercise on screen.
   */
  public Exercise getComponent() {
    return player.getLesson();
  }

  public ViewGroup getTrainerContainer() {
    return (ViewGroup) findViewById(R.id.trainer_container);
  }

  public LessonPayload getLessonPayload() {
    return lesson;
  }

  public String getCourseId() {
    return getIntent().getStringExtra("com.cydelix.mobile.android.course.uuid");
  }

  public String getLessonId() {
    return getIntent().getStringExtra("com.cydelix.mobile.android.lesson.id");
  }

  public String getUnitId() {
    return getIntent().getStringExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID");
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  public int getTotalCount() {
    // Counts trainers, not items, although the progress bar's maximum counts items.
    return lesson.getTrainers().size();
  }

  /**
   * @return the learn language (alpha3) of the current language combination, for the titles
   * that name it.
   */
  public String getLanguageName() {
    return component.getLessonRepository().fetchLanguageCombinations().blockingGet().getLearnLanguageAlpha3();
  }

  public boolean isDemo() {
    return demo;
  }

  public boolean isReview() {
    return review;
  }

  /**
   * The close button of the top bar.
   */
  @Override
  public void onClick(View view) {
    // Progress is kept only for a normal lesson with at least one completed item. The position
    // written is what seekTo gets on the next load.
    if (!review && !demo && completedItems() > 0) {
      try {
        component.getLessonEvents().saveData(getLessonId(), new JSONObject()
            .put("position", completedItems())
            .put("stats", LearningStats.toJson())
            .toString());
      } catch (JSONException e) {
        Timber.e(e, "failed to keep the lesson to continue");
      }
    }
    // The screen closes cancelled even when keeping the progress failed.
    finishLesson(RESULT_CANCELED);
  }

  /**
   * The lesson has run out: a kept position is no longer needed, and the end page shows the
   * score; its result goes to the caller of this screen.
   */
  private void showLessonEnd() {
    if (!review && !demo) {
      // Deleted before the end page shows, so the next start of this lesson does not seek.
      component.getLessonEvents().deleteData(getLessonId());
    }
    startActivity(withProgress(new Intent(this, LessonEndPageActivity.class))
        .putExtra("com.cydelix.mobile.android.purge.error", newErrors.toString())
        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
    finish();
  }

  private int completedItems() {
    // TutorialWrapper counts its completed items; for other players, trainers shown stand in.
    return player instanceof TutorialWrapper ? ((TutorialWrapper) player).countCompletedItems() : currentIndex;
  }

  private void finishLesson(int resultCode) {
    setResult(resultCode, withProgress(new Intent()));
    finish();
  }

  /**
   * The start extras, with the items completed (CURRENT_PAGE) and the page count (PAGE_COUNT).
   */
  private Intent withProgress(Intent intent) {
    // Every start extra is copied, and CURRENT_PAGE and PAGE_COUNT then overwrite any start extras
    // of the same name.
    return intent.putExtras(getIntent())
        .putExtra("com.cydelix.mobile.android.CURRENT_PAGE", completedItems())
        .putExtra("com.cydelix.mobile.android.PAGE_COUNT", getTotalCount());
  }
}
