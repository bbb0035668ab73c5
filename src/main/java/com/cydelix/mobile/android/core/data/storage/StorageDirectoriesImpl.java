/*
 * Resolves five dot-prefixed folders under the app's external files area and skips any the
 * platform cannot provide. The list follows the order of DIRECTORY_NAMES.
 */
package com.cydelix.mobile.android.core.data.storage;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageDirectoriesImpl implements StorageDirectories {

    /**
     * Folder names in the order getDirectories returns them; each name is passed to
     * getExternalFilesDir as its type.
     */
    private static final List<String> DIRECTORY_NAMES = Arrays.asList(
            ".images",
            ".sounds",
            ".databases",
            ".srfiles",
            ".tmp"
    );

    private final Context context;

    StorageDirectoriesImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<File> getDirectories() {
        List<File> directories = new ArrayList<>();
        for (String name : DIRECTORY_NAMES) {
            String path = getExternalDirectory(name);
            // getExternalFilesDir returns null when shared storage is unavailable, so the list can
            // hold fewer than five entries, or none.
            if (path != null) {
                directories.add(new File(path));
            }
        }
        return directories;
    }

    private String getExternalDirectory(String name) {
        File file = context.getExternalFilesDir(name);

        // Returns the absolute path so the File built from it does not depend on the working
        // directory.
        return file != null ? file.getAbsolutePath() : null;
    }
}
