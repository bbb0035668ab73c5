/*
 * Callbacks for a vocabulary review's start, exercise type choice, abort and finish. Every
 * callback takes the overall total and due counts, the last two also take session counters, and
 * only reviewFinished receives an item position.
 */
package com.cydelix.mobile.android.core.domain.tracking;

import com.cydelix.mobile.android.core.data.entities.ExerciseType;

public interface VocabularyReviewEvents {
  void reviewStarted(int overallItemsTotal, int overallItemsDue);
  void reviewTypeChosen(ExerciseType exerciseType, int overallItemsTotal, int overallItemsDue);
  void reviewAborted(ExerciseType exerciseType,
                     int overallItemsTotal, int overallItemsDue,
                     int sessionItemsDue, int sessionItemsDone, int sessionItemsCorrect, int sessionLoop);
  void reviewFinished(ExerciseType exerciseType,
                      int overallItemsTotal, int overallItemsDue,
                      int sessionItemsDue, int sessionItemsDone, int sessionItemsCorrect, int sessionItemPosition, int sessionLoop);
}
