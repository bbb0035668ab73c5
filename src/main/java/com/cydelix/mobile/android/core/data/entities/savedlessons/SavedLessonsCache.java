/*
 * Keeps saved lesson payloads in a map, serialized by Moshi under saved_lessons. The key is one
 * string built from the user uuid, locale, language code and tutorial uuid. Every operation
 * derives its key through buildKey. A lookup, overwrite or removal therefore reaches an entry only
 * when all four strings equal those used to store it.
 */
package com.cydelix.mobile.android.core.data.entities.savedlessons;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

public class SavedLessonsCache {
    @Json(name = "saved_lessons")
    private Map<String, SavedLessonEntry> lessons = new HashMap<>();

    public boolean containsLesson(String userUuid,
                                  String locale,
                                  String learnLanguageAlpha3,
                                  String tutorialUuid) {
        // Tests only whether the key exists, whatever the payload. Use this to tell a missing
        // lesson from a stored empty one.
        return lessons.containsKey(buildKey(userUuid, locale, learnLanguageAlpha3, tutorialUuid));
    }

    public String getLessonData(String userUuid,
                                String locale,
                                String learnLanguageAlpha3,
                                String tutorialUuid) {
        // With an entry stored for ("u1","en","deu","t9"), the same four strings return its
        // payload; changing any one of them returns an empty string.
        SavedLessonEntry savedLessonEntry = lessons.get(buildKey(userUuid, locale, learnLanguageAlpha3, tutorialUuid));
        if (savedLessonEntry != null) {
            return savedLessonEntry.getLessonData();
        } else {
            // A missing entry yields "" rather than null. This is indistinguishable from a stored
            // empty payload, so callers needing that distinction must check containsLesson first.
            return "";
        }
    }

    public void putLesson(String userUuid,
                          String locale,
                          String learnLanguageAlpha3,
                          String tutorialUuid,
                          String lessonData) {
        // Map.put replaces any existing entry under the same key, so saving a lesson again
        // overwrites its payload.
        lessons.put(buildKey(userUuid, locale, learnLanguageAlpha3, tutorialUuid), new SavedLessonEntry(userUuid,
                                                                                                        locale,
                                                                                                        learnLanguageAlpha3,
                                                                                                        tutorialUuid,
                                                                                                        lessonData));
    }

    public void removeLesson(String userUuid,
                             String locale,
                             String learnLanguageAlpha3,
                             String tutorialUuid) {
        // Removing a key that is absent leaves the map unchanged and raises no error.
        lessons.remove(buildKey(userUuid, locale, learnLanguageAlpha3, tutorialUuid));
    }

    // Key format: user|locale>language|tutorial
    private String buildKey(String userUuid,
                            String locale,
                            String learnLanguageAlpha3,
                            String tutorialUuid) {
        // For example, "u1", "en", "deu", "t9" give "u1|en>deu|t9". A null part is concatenated as
        // the text null.
        return userUuid + "|" + locale + ">" + learnLanguageAlpha3 + "|" + tutorialUuid;
    }
}
