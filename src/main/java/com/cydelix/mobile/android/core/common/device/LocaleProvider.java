/*
 * Supplies the current locale as a string; SystemLocaleProvider reads it from the system
 * configuration.
 */
package com.cydelix.mobile.android.core.common.device;

public interface LocaleProvider {

    String getLocale();

}
