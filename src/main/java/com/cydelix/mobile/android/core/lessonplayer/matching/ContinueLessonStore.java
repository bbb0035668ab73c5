/*
 * Contract for saving, loading, checking and deleting a text payload stored per lesson id.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import io.reactivex.Single;

public interface ContinueLessonStore {

    void saveData(String lessonId, String data);

    Single<String> loadData(String lessonId);

    Single<Boolean> hasData(String lessonId);

    void deleteData(String lessonId);
}
