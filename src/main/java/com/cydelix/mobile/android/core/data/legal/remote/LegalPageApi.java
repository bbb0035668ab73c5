package com.cydelix.mobile.android.core.data.legal.remote;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

/**
 * Page names come from LegalPage.getPageName, so a path looks like /en/terms/embed.html for locale
 * "en" and TERMS.
 */
public interface LegalPageApi {

    /**
     * Fetch legal embed in HTML
     * @param locale legal page language
     * @param page legal page name
     */
    @Streaming
    @GET("/{locale}/{page}/embed.html")
    Single<ResponseBody> fetchEmbed(@Path("locale") String locale, @Path("page") String page);
}
