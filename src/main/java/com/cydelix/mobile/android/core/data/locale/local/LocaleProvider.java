/*
 * Declares a single source of the locale the app should use.
 */
package com.cydelix.mobile.android.core.data.locale.local;

import java.util.Locale;

public interface LocaleProvider {
  Locale getLocale();
}
