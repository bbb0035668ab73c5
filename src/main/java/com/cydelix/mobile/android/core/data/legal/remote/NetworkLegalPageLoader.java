/*
 * Downloads a legal page and caches it, falling back to the cached copy when that fails. fetch
 * asks the api for the embed using the page's lowercase name and flatMaps the body into
 * store.save. An error from either the download or the save triggers store.load for the same page.
 * If the load also fails, the original download or save error is emitted, not the load error.
 */
package com.cydelix.mobile.android.core.data.legal.remote;

import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.data.legal.file.LegalPageStore;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.io.File;

import okhttp3.ResponseBody;

public class NetworkLegalPageLoader implements LegalPageLoader {
    private final LegalPageApi api;
    private final LegalPageStore store;

    NetworkLegalPageLoader(LegalPageApi api, LegalPageStore store) {
        this.api = api;
        this.store = store;
    }

    @Override
    public Single<File> fetch(String locale, LegalPage page) {
        return api
            .fetchEmbed(locale, page.getPageName())
            .flatMap((Function) ((Function<ResponseBody, SingleSource>) body -> cacheBody(page, body)))
            .onErrorResumeNext((Function<Throwable, SingleSource>) error -> fallbackToCache(page, error));
    }

    private SingleSource cacheBody(LegalPage page, ResponseBody body) throws Exception {
        return store.save(body.source(), page);
    }

    private SingleSource fallbackToCache(LegalPage page, Throwable error) throws Exception {
        return store.load(page).onErrorResumeNext(Single.error(error));
    }
}
