/*
 * Stores CurrentLesson in a preference as JSON, and falls back to CurrentLesson.EMPTY when the
 * stored value is null or unreadable.
 */
package com.cydelix.mobile.android.core.data.preferences;

import com.cydelix.mobile.android.core.data.entities.CurrentLesson;
import com.squareup.moshi.Moshi;

public class CurrentLessonPreference extends JsonPreference<CurrentLesson> {
  public CurrentLessonPreference() {
    super(new Moshi.Builder().build().adapter(CurrentLesson.class), CurrentLesson.EMPTY);
  }
}
