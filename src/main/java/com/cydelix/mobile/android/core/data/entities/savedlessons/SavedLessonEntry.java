/*
 * Holds one saved lesson for Moshi serialization: four identifying strings and the lesson payload.
 * Instances are the map values inside SavedLessonsCache.
 */
package com.cydelix.mobile.android.core.data.entities.savedlessons;

import com.squareup.moshi.Json;

class SavedLessonEntry {
    @Json(name = "user_uuid")
    private String userUuid;
    @Json(name = "locale")
    private String locale;
    @Json(name = "learn_language_alpha3")
    private String learnLanguageAlpha3;
    @Json(name = "tutorial_uuid")
    private String tutorialUuid;
    @Json(name = "data")
    private String lessonData;

    SavedLessonEntry(String userUuid,
                     String locale,
                     String learnLanguageAlpha3,
                     String tutorialUuid,
                     String lessonData) {
        this.userUuid = userUuid;
        this.locale = locale;
        this.learnLanguageAlpha3 = learnLanguageAlpha3;
        this.tutorialUuid = tutorialUuid;
        this.lessonData = lessonData;
    }

    /**
     * Only the payload is read back; the identifying fields are there for the serialized form.
     */
    public String getLessonData() {
        return lessonData;
    }
}
