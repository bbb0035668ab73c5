/*
 * Static factory methods for app-wide services: JSON parsing, assets, bitmap decoding, stored
 * version and user preferences, an upgrade runner, an EthnioClient, Firebase Remote Config and a
 * cache limit. The two version preferences are inputs to provideAppConfig, which builds the
 * UpgradeRunner.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.common.config.Constants.DefaultValues;
import com.cydelix.mobile.android.core.common.util.AppVersion;
import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.preferences.UserPreference;
import com.cydelix.mobile.android.core.presentation.base.di.NameProvider;
import com.cydelix.mobile.android.core.presentation.upgrades.AuthMigration;
import com.cydelix.mobile.android.core.presentation.upgrades.UpgradeRunner;
import com.cydelix.mobile.ethnioandroid.EthnioClient;
import com.cydelix.mobile.ethnioandroid.config.Config;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.Date;

public abstract class ServiceProviders {

    static Moshi provideMoshi() {
        // Moshi has no built-in Date adapter, so this one is registered to read and write Date
        // fields as RFC 3339 strings.
        return new Moshi.Builder()
                .add(Date.class, new Rfc3339DateJsonAdapter())
                .build();
    }

    static String extractKey(DeviceInfo deviceInfo) {
        return deviceInfo.getPackageName();
    }

    static AssetManager provideAssets(Context context) {
        return context.getAssets();
    }

    private static Bitmap decodeBitmap(File file) throws Exception {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Returns the decoder as an RxJava Function so it can be used in a stream's map step; each
     * call decodes the file at its absolute path.
     */
    static Function<File, Bitmap> bitmapDecoder() {
        return file -> decodeBitmap(file);
    }

    static String extractTitle(NameProvider name) {
        return name.getName();
    }

    /**
     * Until a value is stored under "version_name" or "version_code", these preferences report
     * "<no-version>" and 0.
     */
    static Preference<String> provideVersionName(RxSharedPreferences preferences) {
        return preferences.getString("version_name", "<no-version>");
    }

    static Preference<Integer> provideVersionCode(RxSharedPreferences preferences) {
        return preferences.getInteger("version_code", 0);
    }

    static UpgradeRunner provideAppConfig(Context context,
                                          AppVersion appVersion,
                                          Preference<String> versionName,
                                          Preference<Integer> versionCode,
                                          AuthMigration authMigration) {
        // The builder receives the context, the current app version and both stored-version
        // preferences. AuthMigration is the only step added; further steps would be chained with
        // more add calls before build.
        return new UpgradeRunner.Builder(context, appVersion, versionName, versionCode)
                .add(authMigration)
                .build();
    }

    static Preference<User> provideUser(RxSharedPreferences preferenceStore) {
        // Reads the "user" key through a UserPreference converter and falls back to User.EMPTY
        // when nothing is stored, so callers get a placeholder instead of null.
        return preferenceStore.getObject("user", User.EMPTY, new UserPreference(User.EMPTY));
    }

    static EthnioClient provideEthnio(Context context) {
        return new EthnioClient(context, new Config(false));
    }

    /**
     * Configures the shared FirebaseRemoteConfig singleton with developer mode off and defaults
     * from DefaultValues.values. Because getInstance returns the same object each time, every call
     * reapplies these settings.
     */
    static FirebaseRemoteConfig provideRemoteConfig() {
        FirebaseRemoteConfig remoteConfigClient = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfigClient.setConfigSettings(configSettings);
        remoteConfigClient.setDefaults(DefaultValues.values);
        return remoteConfigClient;
    }

    static int provideCacheLimit() {
        // The limit is a constant 10, so changing it means editing this value.
        return 10;
    }

}
