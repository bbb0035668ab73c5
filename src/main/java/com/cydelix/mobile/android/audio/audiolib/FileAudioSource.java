/*
 * File-backed AudioSource that can only be built through create, since the constructor is private;
 * every openStream call opens a new FileInputStream that the caller must close.
 */
package com.cydelix.mobile.android.audio.audiolib;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileAudioSource extends AudioSource {

    private File file;

    public static AudioSource create(File file) {
        return new FileAudioSource(file);
    }

    private FileAudioSource(File file) {
        this.file = file;
    }

    @Override
    public InputStream openStream() throws IOException {
        // A missing file surfaces here as FileNotFoundException, not when create is called.
        return new FileInputStream(file);
    }

}
