package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;

/**
 * Source of speech recognition substitutions
 */
public interface SpeechSubstitutionsSource {
  /**
   * Loads the speech recognition substitutions
   */
  io.reactivex.Single<SpeechRecognitionSubstitutionsData> loadSubstitutions();
}
