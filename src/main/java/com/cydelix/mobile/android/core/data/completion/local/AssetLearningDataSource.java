/*
 * Resolves JSON file names for learning data and loads bundled learning data from the app's
 * assets. fileName builds the names that the inherited file store uses, from either kind of key.
 * loadAsync reads an asset named by locale, language and difficulty and parses it with the shared
 * Moshi instance. Both paths go through formatFileName, so asset names and stored file names
 * follow one lowercase pattern.
 */
package com.cydelix.mobile.android.core.data.completion.local;

import android.content.res.AssetManager;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.entities.Difficulty;
import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData;
import com.squareup.moshi.Moshi;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import kotlin.io.TextStreamsKt;

public class AssetLearningDataSource extends LearningDataSource {
  private final AssetManager assetManager;
  private final File file;

  AssetLearningDataSource(AssetManager assetManager, Moshi moshi, Clock config,
      File courseToC) {
    super(moshi, config);
    this.assetManager = assetManager;
    file = courseToC;
  }

  /**
   * Any key that is not a LearningDataQuery is cast to LearningDataKey, so any other
   * ActiveCourseKey type fails here with a ClassCastException.
   */
  @Override protected String fileName(ActiveCourseKey key) {
    if (key instanceof LearningDataQuery) {
      // A lesson's data is stored under the account and the lesson in place of a difficulty.
      final LearningDataQuery query = (LearningDataQuery) key;
      return formatFileName(query.getLocale(), query.getLearnLanguageAlpha3(),
          query.getUuid() + "_" + query.getLessonId());
    }
    final LearningDataKey dataKey = (LearningDataKey) key;
    return formatFileName(dataKey.getLocale(), dataKey.getLearnLanguageAlpha3(), dataKey.getDifficulty());
  }

  @Override protected File getStorageDir() {
    return file;
  }

  @Override
  public Single<LearningData> loadAsync(String locale,
      String learnLanguageAlpha3, Difficulty difficulty) {
    // fromCallable defers the read until subscription. A missing asset (IOException from open) or
    // a parse failure arrives as an error, and so does a null result from Moshi, as for the JSON
    // literal null.
    return Single.fromCallable(() ->
        loadLearningData(locale, learnLanguageAlpha3, difficulty)
    );
  }

  private LearningData loadLearningData(String locale,
      String learnLanguageAlpha3, Difficulty difficulty) throws Exception {
    final String fileName = assetFileName(locale, learnLanguageAlpha3, difficulty);
    final InputStream asset = assetManager.open(fileName);
    final BufferedReader reader = new BufferedReader(new InputStreamReader(asset));
    try {
      final String jsonString = TextStreamsKt.readText(reader);
      return getMoshi().adapter(LearningData.class).fromJson(jsonString);
    } finally {
      // Closing the reader also closes the asset stream; if open itself throws, no stream exists
      // yet and nothing needs closing.
      reader.close();
    }
  }

  private String assetFileName(String locale,
      String learnLanguageAlpha3, Difficulty difficulty) {
    // Only EASY maps to "easy"; every other value, null included, maps to "hard".
    return formatFileName(locale, learnLanguageAlpha3,
        difficulty == Difficulty.EASY ? "easy" : "hard");
  }

  static String formatFileName(String locale, String learnLanguageAlpha3,
      String difficulty) {
    // The whole name is lowercased with a fixed English locale, so it doesn't change with the
    // device language; for example locale "en_US", language "DEU" and "easy" give
    // "en_us_deu_easy.json".
    return String.format(Locale.ENGLISH, "%s_%s_%s.json",
        locale, learnLanguageAlpha3, difficulty)
        .toLowerCase(Locale.ENGLISH);
  }
}
