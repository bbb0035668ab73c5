/*
 * Keeps per-locale substitution JSON files in a .speechrecognizer folder under app storage,
 * picking on every call the external files directory when ExternalStorageAvailability reports it
 * available and the internal one otherwise. load finds the file and completes empty when it is
 * missing, save serializes data into it with the Moshi adapter, and delete copies the bundled
 * asset of the same file name onto that path. All three build lazy Rx sources, so no disk work
 * happens until subscription.
 */
package com.cydelix.mobile.android.core.common.media.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;
import com.cydelix.mobile.android.core.common.file.FileCopyKt;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.Okio;

public class FileSpeechFileStore implements MediaStore {

    private final Context context;
    private final ExternalStorageAvailability api;
    private final AssetManager assets;
    private final JsonAdapter<SpeechRecognitionSubstitutionsData> adapter;

    FileSpeechFileStore(
            final Context context,
            final ExternalStorageAvailability api,
            final AssetManager assets,
            final JsonAdapter<SpeechRecognitionSubstitutionsData> adapter) {
        this.context = context;
        this.api = api;
        this.assets = assets;
        this.adapter = adapter;
    }

    @Override
    public Maybe<File> load(final String locale) {
        // fromCallable runs findFile on subscription; only FileNotFoundException becomes an empty
        // completion, and any other error still reaches onError.
        return Maybe.fromCallable(() -> findFile(locale))
                .onErrorComplete(FileSpeechFileStore::isFileNotFound);
    }

    /**
     * Throws FileNotFoundException both when no base directory exists and when the file is absent,
     * so load treats the two alike; mkdirs runs even on a read and its result is ignored.
     */
    private File findFile(final String locale) throws Exception {
        File speechDirectory = getSpeechDirectory();
        if (speechDirectory == null) {
            throw new FileNotFoundException();
        }
        speechDirectory.mkdirs();
        // Example: locale "en_US" resolves to <base>/.speechrecognizer/en_us.json.
        final File file = new File(speechDirectory, toFileName(locale));
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        return file;
    }

    private static boolean isFileNotFound(final Throwable throwable) throws Exception {
        return throwable instanceof FileNotFoundException;
    }

    @Override
    public Completable save(final String locale, final SpeechRecognitionSubstitutionsData set) {
        // The File returned by writeFile is ignored; the Completable completes once it returns and
        // errors with whatever it throws, including FileNotFoundException when no directory
        // exists, since save has no onErrorComplete.
        return Completable.fromCallable(() -> writeFile(locale, set));
    }

    private File writeFile(final String locale, final SpeechRecognitionSubstitutionsData set) throws Exception {
        File speechDirectory = getSpeechDirectory();
        if (speechDirectory == null) {
            throw new FileNotFoundException();
        }
        speechDirectory.mkdirs();
        final File file = new File(speechDirectory, toFileName(locale));
        final BufferedSink sink = Okio.buffer(FileSystem.SYSTEM.sink(file));
        adapter.toJson(sink, set);
        // Closing flushes the buffered JSON to disk; without it the file could be left empty or
        // partial.
        sink.close();
        return file;
    }

    @Override
    public Completable delete(final String locale) {
        // Only FileNotFoundException is swallowed, whether from assets.open for a locale with no
        // bundled asset or from a missing storage directory; other IOExceptions still reach
        // onError.
        return Completable.fromCallable(() -> copyFromAssets(locale))
                .onErrorComplete(FileSpeechFileStore::isFileNotFoundError);
    }

    private File copyFromAssets(final String locale) throws Exception {
        // The asset is opened before the directory check and is looked up at the asset root under
        // the same lowercased name, e.g. "en_us.json".
        final InputStream inputStream = assets.open(toFileName(locale));
        File speechDirectory = getSpeechDirectory();
        if (speechDirectory == null) {
            throw new FileNotFoundException();
        }
        speechDirectory.mkdirs();
        final File target = new File(speechDirectory, toFileName(locale));

        // Writes to the same path load and save use, so a later load returns this copy.
        FileCopyKt.copyToFile(inputStream, target);

        return target;
    }

    private static boolean isFileNotFoundError(final Throwable throwable) throws Exception {
        return throwable instanceof FileNotFoundException;
    }

    /**
     * Returns null only when getBaseDirectory does, which each caller turns into
     * FileNotFoundException.
     */
    private File getSpeechDirectory() {
        File base = getBaseDirectory();
        if (base == null) {
            return null;
        }
        return new File(base, ".speechrecognizer");
    }

    /**
     * Evaluated on every call, so if availability changes, load looks in the other base directory
     * and does not see files written earlier.
     */
    private File getBaseDirectory() {
        if (api.isExternalStorageAvailable()) {
            return context.getExternalFilesDir(null);
        }
        return context.getFilesDir();
    }

    private String toFileName(final String locale) {
        // Locale.ENGLISH keeps lowercasing independent of the device locale, e.g. "IT" becomes
        // "it.json" instead of taking a dotless i under a Turkish default locale.
        return String.format(Locale.ENGLISH, "%s.json", locale.toLowerCase(Locale.ENGLISH));
    }
}
