package com.cydelix.mobile.android.core.data.legal.remote;

import com.cydelix.mobile.android.core.data.legal.file.LegalPage;

import io.reactivex.Single;

import java.io.File;

/**
 * Callers receive a file path, either freshly downloaded or previously stored.
 */
public interface LegalPageLoader {
    /**
     * Retrieve a legal page remotely and store it; if that fails, fall back to the stored version
     *
     * @param locale language to fetch
     * @param page legal page name
     */
    Single<File> fetch(String locale, LegalPage page);
}
