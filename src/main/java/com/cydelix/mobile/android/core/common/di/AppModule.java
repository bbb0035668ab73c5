/*
 * Dagger module declaring how to build the media Config, MediaStorage, MediaRepository and
 * MediaApi. The first three delegate to MediaModuleKt helpers, and the Config from
 * provideLocalStore feeds both Config-taking providers.
 */
package com.cydelix.mobile.android.core.common.di;

import android.content.Context;

import com.cydelix.mobile.android.media.android.MediaModuleKt;
import com.cydelix.mobile.android.commons.media.config.Config;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.media.storage.MediaStorage;
import com.cydelix.mobile.android.core.common.media.speech.MediaApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public abstract class AppModule {

    @Provides
    static Config provideLocalStore(Context appContext) {
        return MediaModuleKt.androidConfig(appContext);
    }

    @Provides
    static MediaStorage provideRepository(Config localStore) {
        return MediaModuleKt.mediaStorageFor(localStore);
    }

    @Provides
    static MediaRepository provideApiService(Config store, OkHttpClient client, Context apiContext) {
        return MediaModuleKt.mediaRepositoryFor(store, client, apiContext);
    }

    @Provides
    static MediaApi provideMediaApi(Retrofit retrofit) {
        // Retrofit generates an implementation of the MediaApi interface from its annotations.
        return retrofit.create(MediaApi.class);
    }
}
