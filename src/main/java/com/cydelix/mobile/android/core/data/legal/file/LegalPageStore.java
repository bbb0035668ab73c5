package com.cydelix.mobile.android.core.data.legal.file;

import okio.BufferedSource;

import io.reactivex.Single;

import java.io.File;

/**
 * Keeps one local copy per legal page so a stored version can be served when fetching fails.
 */
public interface LegalPageStore {
    /**
     * Store a legal page HTML embed body
     *
     * @param source source data
     * @param legalPage page version
     * @return file saved
     */
    Single<File> save(BufferedSource source, LegalPage legalPage);

    /**
     * Load (if existing) a saved page
     *
     * @param legalPage page version
     * @return saved file
     */
    Single<File> load(LegalPage legalPage);
}
