/*
 * Builds the networking objects the factories in this package hand out: the signing config, a disk
 * cache, OkHttp clients with fixed interceptor orders, the API base URL and three Retrofit setups.
 * Every address passes through backend(), so one system property can redirect both the API base
 * URL and the about host. All methods are static and keep no state, and each call builds new
 * objects.
 */
package com.cydelix.mobile.android.core.domain.providers;

import android.content.Context;

import com.cydelix.mobile.android.aws.signing.AwsSigningConfig;
import com.cydelix.mobile.android.core.common.network.ApiConfig;
import com.cydelix.mobile.android.core.common.network.SigningInterceptor;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.data.entities.adapters.MessageAdapter;
import com.cydelix.mobile.android.core.domain.http.CallAdapterFactoryWrapper;
import com.f2prateek.rx.preferences2.Preference;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public abstract class HttpModule {

    /**
     * Shared path suffix. Its trailing slash keeps both full addresses valid Retrofit base URLs,
     * which must end in a slash.
     */
    private static final String GAMMA_PATH = "gamma/";
    private static final String PROD_ADDRESS = "https://api.service.example/" + GAMMA_PATH;
    private static final String STAGING_ADDRESS = "https://api.staging-service.example/" + GAMMA_PATH;

    static AwsSigningConfig awsConfig() {
        return new AwsSigningConfig("eu-west-1", "execute-api");
    }

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes (500 MiB), which still fits in an int before widening
     * to the long size OkHttp takes.
     */
    static Cache createCache(Context context) {
        return new Cache(context.getCacheDir(), 500 * 1024 * 1024);
    }

    static Interceptor createSigningInterceptor(ApiConfig session, AwsSigningConfig config, Clock settings) {
        return new SigningInterceptor(session, config, settings);
    }

    /**
     * OkHttp runs application interceptors in the order they were added, so the argument order
     * here is the order each request passes through them. Redirects are followed, including
     * between http and https.
     */
    private static OkHttpClient buildClient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    static OkHttpClient createClient(Interceptor requestInterceptor,
                                     Interceptor definedInterceptor,
                                     Interceptor deviceInterceptor) {
        // Adds defined, device, then request, so the request interceptor runs last of the three
        // although it is the first parameter.
        return buildClient(definedInterceptor, deviceInterceptor, requestInterceptor);
    }

    static OkHttpClient createCachedClient(
            Interceptor requestInterceptor,
            Interceptor definedInterceptor,
            Interceptor deviceInterceptor,
            Interceptor loggingInterceptor,
            Interceptor signingInterceptor,
            Cache cache) {
        // Signing is added last, so it receives the request only after the other four have handled
        // it. newBuilder() then derives a second client that shares the first one's pools and has
        // the cache set.
        return buildClient(requestInterceptor,
                loggingInterceptor,
                definedInterceptor,
                deviceInterceptor,
                signingInterceptor).newBuilder().cache(cache).build();
    }

    /**
     * Returns a new client with the interceptor appended after the existing ones; the passed
     * client is left unchanged.
     */
    static OkHttpClient addInterceptor(OkHttpClient client, Interceptor interceptor) {
        return client.newBuilder().addInterceptor(interceptor).build();
    }

    static String baseUrl(Preference<Boolean> stagingFlag) {
        // A true flag picks staging and false picks production; either address then goes through
        // backend().
        return backend(stagingFlag.get() ? STAGING_ADDRESS : PROD_ADDRESS);
    }

    /**
     * The backend setting (system property cydelix.backend), when set, gives the scheme, host and
     * port; the path stays.
     */
    static String backend(String address) {
        // With the property unset, the default empty string fails to parse, parse returns null and
        // the address is used as is. port() falls back to the scheme's default, so a setting with
        // http and no port yields port 80.
        HttpUrl origin = HttpUrl.parse(System.getProperty("cydelix.backend", ""));
        return origin == null ? address : HttpUrl.get(address).newBuilder()
                .scheme(origin.scheme()).host(origin.host()).port(origin.port()).build().toString();
    }

    static Retrofit createRetrofit(OkHttpClient okHttpClient,
                                   String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactoryWrapper.wrap(RxJava2CallAdapterFactory.create()))
                .build();
    }

    /**
     * Moshi prefers adapters added earlier, so MessageAdapter and the supplied Event adapter take
     * precedence; Dates are read and written as RFC 3339 strings.
     */
    static Retrofit createTrackingRetrofit(OkHttpClient okHttpClient,
                                           JsonAdapter<Event> eventAdapter,
                                           String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(
                        new Moshi.Builder()
                                .add(new MessageAdapter())
                                .add(Event.class, eventAdapter)
                                .add(Date.class, new Rfc3339DateJsonAdapter())
                                .build()))
                .addCallAdapterFactory(CallAdapterFactoryWrapper.wrap(RxJava2CallAdapterFactory.create()))
                .build();
    }

    static Retrofit withClient(Retrofit retrofit, OkHttpClient okHttpClient) {
        return retrofit.newBuilder().client(okHttpClient).build();
    }

    /**
     * No converter factory is added, so only Retrofit's built-in body types work with this
     * instance.
     */
    static Retrofit createAboutRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(backend("https://about.service.example"))
                .client(okHttpClient)
                .addCallAdapterFactory(CallAdapterFactoryWrapper.wrap(RxJava2CallAdapterFactory.create()))
                .build();
    }
}
