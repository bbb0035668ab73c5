package com.cydelix.mobile.android.core.data.completion.local;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.entities.Difficulty;
import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey;
import com.cydelix.mobile.android.core.data.entities.alphabet.JsonFileStore;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData;
import com.squareup.moshi.Moshi;

import io.reactivex.Single;

/**
 * JSON file store for LearningData keyed by LearningDataKey, or by LearningDataQuery for the data
 * of one lesson; subclasses also load data asynchronously by locale, language and difficulty.
 */
public abstract class LearningDataSource extends JsonFileStore<ActiveCourseKey, LearningData> {

  LearningDataSource(Moshi moshi, Clock config) {
    super(moshi, config, LearningData.class);
  }

  public abstract Single<LearningData> loadAsync(String locale,
      String learnLanguageAlpha3, Difficulty difficulty);
}
