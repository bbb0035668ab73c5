package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.Resources2.Id;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson player screen, started for a result (request code 64206) with the lesson in the
 * TUTORIAL extra. It shows the lesson's pages one after the other; the continue button moves to
 * the next page. After the last page it finishes with RESULT_OK, and the close button finishes
 * with RESULT_CANCELED. Either result carries the start extras plus the page reached
 * (CURRENT_PAGE) and the page count (PAGE_COUNT).
 */
public class CydelixTrainerActivity extends TrainerActivity {
  private List<Exercise> pages;
  private int currentPage;
  private List<ClassifiedError> classifiedErrors = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LessonPayload tutorial = getIntent().getParcelableExtra("com.cydelix.mobile.android.TUTORIAL");
    pages = tutorial.getTrainers();
    if (savedInstanceState != null) {
      currentPage = savedInstanceState.getInt("CURRENT_PAGE");
    }
    showPage();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("CURRENT_PAGE", currentPage);
  }

  @Override
  public void advance() {
    currentPage++;
    showPage();
  }

  /**
   * A trainer of the current page has run out of items: the lesson moves on to the next page.
   */
  public void finishTrainer() {
    advance();
  }

  /**
   * The errors already classified for the lesson's items, read by the writing inputs.
   */
  public List<ClassifiedError> getClassifiedErrors() {
    return classifiedErrors;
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

  /**
   * @return the exercise on screen.
   */
  public Exercise getComponent() {
    return pages.get(Math.min(currentPage, pages.size() - 1));
  }

  public ViewGroup getTrainerContainer() {
    return (ViewGroup) findViewById(Id.trainer_flipper);
  }

  public LessonPayload getLessonPayload() {
    return getIntent().getParcelableExtra("com.cydelix.mobile.android.TUTORIAL");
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
    return currentPage;
  }

  public int getTotalCount() {
    return pages.size();
  }

  /**
   * @return the learn language (alpha3) of the current language combination, for the titles
   * that name it.
   */
  public String getLanguageName() {
    LessonPlayerComponent component = (LessonPlayerComponent) getSystemService("lesson.player.component");
    return component.getLessonRepository().fetchLanguageCombinations().blockingGet().getLearnLanguageAlpha3();
  }

  public boolean isDemo() {
    return demo;
  }

  public boolean isReview() {
    return review;
  }

  private void showPage() {
    if (currentPage >= pages.size()) {
      finishLesson(RESULT_OK);
      return;
    }
    setNextTitle(pages.get(currentPage).getTitle());
    showTitle();
    showContinueButton();
  }

  /**
   * The close button of the top bar.
   */
  @Override
  public void onClick(View view) {
    finishLesson(RESULT_CANCELED);
  }

  private void finishLesson(int resultCode) {
    setResult(resultCode, new Intent().putExtras(getIntent())
        .putExtra("com.cydelix.mobile.android.CURRENT_PAGE", currentPage)
        .putExtra("com.cydelix.mobile.android.PAGE_COUNT", pages.size()));
    finish();
  }
}
