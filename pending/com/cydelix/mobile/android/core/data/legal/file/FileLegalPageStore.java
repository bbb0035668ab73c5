package com.cydelix.mobile.android.core.data.legal.file;

import android.content.Context;

import c.e;
import c.l;

import io.reactivex.x;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stores each legal page as a single file in the app's private files directory, named by the page.
 */
public class FileLegalPageStore implements LegalPageStore {

    private final Context context;

    FileLegalPageStore(Context context) {
        this.context = context;
    }

    @Override
    public x<File> save(final e source, final LegalPage legalPage) {
        // The write is deferred until subscription, and any I/O failure arrives as an error on the
        // returned stream.
        return x.b(() -> writeFile(legalPage, source));
    }

    private File writeFile(final LegalPage legalPage, final e source) throws Exception {
        final File file = new File(context.getFilesDir(), legalPage.getFileName());
        // Opening the file this way replaces any earlier copy of the page rather than appending to
        // it.
        final c.d_2 sink = l.a(l.b(file));
        sink.a(source);
        // The sink is closed only when the write succeeds; a failed write leaves it open.
        sink.close();
        return file;
    }

    @Override
    public x<File> load(final LegalPage legalPage) {
        return x.b(() -> readFile(legalPage));
    }

    private File readFile(final LegalPage legalPage) throws Exception {
        final File file = new File(context.getFilesDir(), legalPage.getFileName());
        // A missing file is reported as FileNotFoundException so callers see an error instead of a
        // path that does not exist.
        if (!file.exists()) {
            throw new FileNotFoundException("Legal Page not found");
        }
        return file;
    }
}
