/*
 * Validates the lesson player parameters, packs them into an Intent aimed at
 * CydelixTrainerActivity and starts it through the caller's ActivityHost so that a result comes
 * back. Each missing required value raises IllegalArgumentException before any Intent is built.
 * The tutorial, session type, load data, interaction type, statistics, completion flag and
 * proficiency extras are always added, while course uuid, lesson include id, lesson id, lesson
 * title and alphabet are added only when present.
 */
package com.cydelix.mobile.android.core.lessonplayer.demo;

import android.content.Intent;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;

public class IntentLessonStarter implements LessonStarter {
  /**
   * Package-private, so code outside this package obtains instances through LessonStarterFactory.
   */
  IntentLessonStarter() {}

  @Override
  public void accept(LessonPlayerParams params) {
    // Checks run in this order, so when several values are missing the message names the first one
    // that fails.
    if (params == null) {
      throw new IllegalArgumentException("Cannot start lesson player without a tutorial or lesson uuid");
    }

    if (params.getTutorial() == null) {
      throw new IllegalArgumentException("Cannot start lesson player without a tutorial");
    }

    if (params.getActivityHost() == null) {
      throw new IllegalArgumentException("Cannot start lesson player without a proper calling context");
    }

    if (params.getSessionType() == null) {
      throw new IllegalArgumentException("Cannot start lesson player without a proper session type");
    }

    ActivityHost host = params.getActivityHost();
    Intent intent = new Intent(host.getContext(), CydelixTrainerActivity.class)
        .putExtra("com.cydelix.mobile.android.TUTORIAL", params.getTutorial())
        .putExtra("com.cydelix.mobile.android.session.type", params.getSessionType())
        .putExtra("com.cydelix.mobile.android.load.data", params.getLoadData())
        .putExtra("com.cydelix.mobile.android.interaction.type", params.getInteractionType())
        .putExtra("com.cydelix.mobile.android.statistics", params.getStatistics())
        .putExtra("com.cydelix.mobile.android.lesson_not_completed_yet", params.isLessonNotCompletedYet())
        .putExtra("proficiency", params.getProficiency());
    // Null and empty strings are both skipped, which leaves the extra absent rather than set to an
    // empty value.
    if (!StringUtils.isNullOrEmpty(params.getCourseUuid())) {
      intent.putExtra("com.cydelix.mobile.android.course.uuid", params.getCourseUuid());
    }
    if (!StringUtils.isNullOrEmpty(params.getLessonIncludeId())) {
      intent.putExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID", params.getLessonIncludeId());
    }
    if (!StringUtils.isNullOrEmpty(params.getLessonId())) {
      intent.putExtra("com.cydelix.mobile.android.lesson.id", params.getLessonId());
    }
    if (!StringUtils.isNullOrEmpty(params.getLessonTitle())) {
      intent.putExtra("com.cydelix.mobile.android.lesson.title", params.getLessonTitle());
    }
    if (params.getAlphabet() != null) {
      intent.putExtra("com.cydelix.mobile.android.alphabet", params.getAlphabet());
    }
    // request code of the lesson player result
    host.startActivityForResult(intent, 64206);
  }
}
