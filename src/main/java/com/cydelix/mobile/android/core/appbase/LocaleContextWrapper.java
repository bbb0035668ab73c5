/*
 * Produces a context whose resources use the locale from a LocaleProvider, choosing the method by
 * the SDK version that DeviceInfo reports. Below API 17 it sets the Configuration locale field;
 * from 17 to 23 it calls setLocale. Both of these update the passed context's resources in place
 * and return that same context. From API 24 it sets a LocaleList and builds a new configuration
 * context. wrap then places the result inside this wrapper, whose private constructor makes wrap
 * the only way to create one.
 */
package com.cydelix.mobile.android.core.appbase;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    private LocaleContextWrapper(Context base) {
        super(base);
    }

    public static LocaleContextWrapper wrap(Context context, DeviceInfo deviceInfo,
            LocaleProvider localeProvider) {
        Context updatedContext =
                resolveLocaleContext(context, localeProvider.getLocale(), deviceInfo);
        return new LocaleContextWrapper(updatedContext);
    }

    private static Context resolveLocaleContext(Context context, Locale locale,
            DeviceInfo deviceInfo) {
        // The branch follows getSdkVersion from DeviceInfo, not Build.VERSION directly.
        if (deviceInfo.getSdkVersion() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            applyLocaleLegacy(context, locale);
            return context;
        } else if (deviceInfo.getSdkVersion() < Build.VERSION_CODES.N) {
            applyLocaleOnResources(context, locale);
            return context;
        } else {
            // Only this branch returns a different context from the one passed in.
            return createLocaleContext(context, locale);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void applyLocaleOnResources(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context, Locale locale) {
        LocaleList localeList = new LocaleList(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocales(localeList);
        return context.createConfigurationContext(config);
    }

    private static void applyLocaleLegacy(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

}
