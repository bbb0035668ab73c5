/*
 * Callbacks for the vocabulary list being shown and for an item in it being played.
 */
package com.cydelix.mobile.android.core.domain.tracking;

public interface VocabularyListEvents {
  void vocabularyListShown();
  void vocabularyItemPlayed(String trainerItemId);
}
