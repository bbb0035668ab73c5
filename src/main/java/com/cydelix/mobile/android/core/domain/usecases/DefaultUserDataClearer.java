/*
 * Wipes local user data when its Completable is subscribed. First every directory listed by
 * StorageDirectories is deleted recursively, then the "userInfo" preferences are emptied and their
 * backing XML file is removed.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cydelix.mobile.android.core.data.storage.StorageDirectories;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class DefaultUserDataClearer implements UserDataClearer {

    private Context context;
    private StorageDirectories storage;

    DefaultUserDataClearer(final Context context, final StorageDirectories storage) {
        this.context = context;
        this.storage = storage;
    }

    /**
     * Clears the current user data from files and preferences
     *
     * @return A completable
     */
    @Override
    public Completable execute() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Both steps run in this order on the subscribing thread. If clearFiles throws,
                // the preferences are left untouched and the error reaches the subscriber.
                clearFiles();
                clearPreferences();
            }
        });
    }

    private void clearFiles() {
        // An empty directory list skips straight to the preferences step.
        for (File file : storage.getDirectories()) {
            // The delete result is ignored, so leftover files do not fail the Completable.
            kotlin.io.FilesKt.deleteRecursively(file);
        }
    }

    @SuppressLint("ApplySharedPref")
    private void clearPreferences() {
        SharedPreferences.Editor editor = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        // commit() writes synchronously, which the lint suppression permits. The stored file is
        // therefore emptied before it is deleted, and the in-memory preferences stay empty for
        // later readers in this process.
        editor.commit();
        // The path is built from the parent of the files directory, and "userInfo" must match the
        // name used above. The result of delete() is not checked.
        new File(context.getFilesDir().getParent() + "/shared_prefs/userInfo.xml").delete();
    }
}
