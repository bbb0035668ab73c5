/*
 * Keeps legal page HTML in the app's internal files directory, one file per LegalPage named by
 * getFileName. save streams the source into that file and emits it, while load only checks that
 * the file exists and emits the same path, so load finds what an earlier save wrote. Both do their
 * disk work lazily inside Single.fromCallable, only on subscription.
 */
package com.cydelix.mobile.android.core.data.legal.file;

import android.content.Context;

import okio.BufferedSource;
import okio.Okio;

import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;

public class FileLegalPageStore implements LegalPageStore {

    private final Context context;

    FileLegalPageStore(Context context) {
        this.context = context;
    }

    @Override
    public Single<File> save(final BufferedSource source, final LegalPage legalPage) {
        return Single.fromCallable(() -> writeFile(legalPage, source));
    }

    private File writeFile(final LegalPage legalPage, final BufferedSource source) throws Exception {
        // Saving the same page again replaces the earlier file, because Okio.sink opens it without
        // appending.
        final File file = new File(context.getFilesDir(), legalPage.getFileName());
        final okio.BufferedSink sink = Okio.buffer(Okio.sink(file));
        sink.writeAll(source);
        sink.close();
        return file;
    }

    @Override
    public Single<File> load(final LegalPage legalPage) {
        return Single.fromCallable(() -> readFile(legalPage));
    }

    private File readFile(final LegalPage legalPage) throws Exception {
        final File file = new File(context.getFilesDir(), legalPage.getFileName());
        // The file's contents are not read here; callers get only the path.
        if (!file.exists()) {
            throw new FileNotFoundException("Legal Page not found");
        }
        return file;
    }
}
