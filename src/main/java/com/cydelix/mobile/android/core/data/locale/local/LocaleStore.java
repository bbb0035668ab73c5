/*
 * Reads and writes a user-chosen locale, with null meaning no choice.
 */
package com.cydelix.mobile.android.core.data.locale.local;

import java.util.Locale;

public interface LocaleStore {
  Locale getLocale();

  void setLocale(Locale locale);
}
