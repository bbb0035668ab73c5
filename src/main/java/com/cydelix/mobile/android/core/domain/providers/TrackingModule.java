/*
 * Builds the pieces of event tracking: two Event JSON adapters that differ only in the Moshi
 * adapter they register, the Retrofit-backed tracking service, a fixed list of trackers, the
 * Adjust configuration and a stored boolean flag. All methods are static and keep no state.
 */
package com.cydelix.mobile.android.core.domain.providers;

import android.content.Context;

import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.EmarsysTracker;
import com.cydelix.mobile.android.core.common.tracking.FileSystemEventAdapter;
import com.cydelix.mobile.android.core.common.tracking.FirebaseTracker;
import com.cydelix.mobile.android.core.common.tracking.EventTracker;
import com.cydelix.mobile.android.core.common.tracking.NetworkEventAdapter;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.adjust.AdjustTracker;
import com.cydelix.mobile.android.core.common.tracking.api.TrackingApi;
import com.cydelix.mobile.android.core.common.tracking.facebook.FacebookTracker;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.domain.ResourceIds;
import com.cydelix.mobile.android.core.domain.utils.ResourceUtils;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;

public abstract class TrackingModule {

    /**
     * The clock is handed to the registered FileSystemEventAdapter; the result is Moshi's adapter
     * for Event built from that registration.
     */
    static JsonAdapter<Event> createTrackingAdapter(Clock clock) {
        return new Moshi.Builder()
                .add(new FileSystemEventAdapter(clock))
                .build()
                .adapter(Event.class);
    }

    /**
     * Same shape as createTrackingAdapter, with NetworkEventAdapter registered instead.
     */
    static JsonAdapter<Event> createSecondaryTrackingAdapter(Clock clock) {
        return new Moshi.Builder()
                .add(new NetworkEventAdapter(clock))
                .build()
                .adapter(Event.class);
    }

    /**
     * Retrofit builds the TrackingApi implementation from the interface, so its base URL, client
     * and converters come from whichever Retrofit is passed in.
     */
    static TrackingApi createTrackingService(Retrofit retrofit) {
        return retrofit.create(TrackingApi.class);
    }

    static List<Tracker> createTrackers(EventTracker internalTracker,
                                        AdjustTracker adjustTracker,
                                        FacebookTracker facebookTracker,
                                        EmarsysTracker emarsysTracker,
                                        FirebaseTracker firebaseTracker) {
        // Arrays.asList gives a fixed-size list in argument order, so add or remove throws
        // UnsupportedOperationException and iteration reaches the trackers in this order.
        return Arrays.asList(internalTracker, adjustTracker, facebookTracker, emarsysTracker, firebaseTracker);
    }

    static AdjustConfig createAdjust(Context context) {
        // The key comes from a string resource, so a missing resource makes getString throw
        // Resources.NotFoundException.
        String key = context.getString(ResourceIds.StringIds.adjust_key);
        // The environment is production on every call, with no branch for other builds.
        String env = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, key, env);
        // Turns off the SDK's log output.
        config.setLogLevel(LogLevel.SUPRESS);
        // app secret parts are read from string resources
        config.setAppSecret(
                ResourceUtils.getLong(context, ResourceIds.StringIds.adjust_secret_id),
                ResourceUtils.getLong(context, ResourceIds.StringIds.adjust_secret_info1),
                ResourceUtils.getLong(context, ResourceIds.StringIds.adjust_secret_info2),
                ResourceUtils.getLong(context, ResourceIds.StringIds.adjust_secret_info3),
                ResourceUtils.getLong(context, ResourceIds.StringIds.adjust_secret_info4));
        return config;
    }

    static Preference<Boolean> createFirstLessonFlag(RxSharedPreferences store) {
        // Reads the key first_lesson_tracked and returns false until something stores a value for
        // it.
        return store.getBoolean("first_lesson_tracked", false);
    }
}
