/*
 * Shows the screen where the exercise type for a review session is picked, and starts the lesson
 * player once the view reports that a lesson is ready. newInstance stores the Statistics in the
 * arguments bundle. onCreateView hands them, and this fragment as the ready callback, to the
 * inflated view, and openLesson reads them again when it builds the player parameters. Both
 * injected fields are dereferenced without checks, so they must be set before openLesson or
 * onActivityResult run.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJob;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonPlayerParams;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarter;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.contentselection.viewmodels.ReviewContentTypeSelectionViewModel;
import com.cydelix.mobile.android.core.presentation.contentselection.views.ReviewContentTypeSelectionView;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.da.R;

public class ReviewContentTypeSelectionFragment extends BaseFragment<ReviewContentTypeSelectionViewModel>
    implements ActivityHost, HomeNavigator {
  /**
   * Its get is called, with the result ignored, when a lesson has no trainers and on an OK
   * activity result for the checked request code.
   */
  BackCommand navigator;
  LessonStarter lessonPlayerNavigator;

  public static ReviewContentTypeSelectionFragment newInstance(Statistics statistics) {
    ReviewContentTypeSelectionFragment reviewContentTypeSelectionFragment = new ReviewContentTypeSelectionFragment();
    Bundle bundle = new Bundle();
    // Statistics must be Parcelable for putParcelable. The key is shared with onCreateView and
    // openLesson, so changing it in Fields changes all three together.
    bundle.putParcelable(Fields.STATISTICS, statistics);

    reviewContentTypeSelectionFragment.setArguments(bundle);
    return reviewContentTypeSelectionFragment;
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.review_content_type_selection;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view returned by the base class must be a ReviewContentTypeSelectionView; any other type
    // makes this cast throw ClassCastException.
    ReviewContentTypeSelectionView view = (ReviewContentTypeSelectionView) super.onCreateView(
        inflater,
        container,
        savedInstanceState
    );
    // A fragment created without newInstance has no arguments, so getArguments returns null and
    // this line throws.
    view.setStatistics(getArguments().getParcelable(Fields.STATISTICS));
    view.setOnLessonReadyCallbacks(this);
    return view;
  }

  @Override
  public String getScreenName() {
    return "ReviewContentTypeSelectionScreen";
  }

  @Override
  public Intent getIntent() {
    return null;
  }

  @Override
  public void openLesson(LessonPayload lesson,
      String sectionId,
      String unitId,
      String lessonId,
      String lessonName,
      Characters characters,
      boolean showTutorial,
      boolean isPlacementTest,
      boolean isLastInUnit) {
    // An empty trainer list ends the flow here, which also guarantees that getContentType below
    // can read element 0.
    if (lesson.getTrainers().isEmpty()) {
      navigator.get();
      return;
    }

    // Field mapping as written: lessonId goes to lessonIncludeId, unitId to lessonId, and
    // isPlacementTest to lessonNotCompletedYet. sectionId, lessonName, showTutorial and
    // isLastInUnit are not used.
    LessonPlayerParams params = LessonPlayerParams.builder()
        .tutorial(lesson)
        .activityHost(this)
        .sessionType(SessionType.REVIEW)
        .alphabet(characters)
        .lessonIncludeId(lessonId)
        .lessonId(unitId)
        .lessonNotCompletedYet(isPlacementTest)
        .interactionType(getContentType(lesson))
        .statistics((Statistics) getArguments().getParcelable(Fields.STATISTICS))
        .build();

    WarmupReviewSessionsJob.unschedule();
    lessonPlayerNavigator.accept(params);
  }

  private ExerciseType getContentType(LessonPayload lesson) {
    // Only the first trainer decides the type: FLASHCARDS gives FLASHCARD, and any other type,
    // null included, gives WRITE.
    return lesson.getTrainers().get(0).getType() == TrainerType.FLASHCARDS ? ExerciseType.FLASHCARD : ExerciseType.WRITE;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful result for this request code closes the screen
    if (resultCode == Activity.RESULT_OK && requestCode == 64206) {
      navigator.get();
    }
  }

  private static class Fields {
    private static final String STATISTICS = "review.statistics";
  }
}
