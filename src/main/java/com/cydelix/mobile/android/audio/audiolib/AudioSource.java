/*
 * Abstract source of audio whose subclasses supply its bytes through openStream.
 */
package com.cydelix.mobile.android.audio.audiolib;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source of audio
 */
public abstract class AudioSource {

    public abstract InputStream openStream() throws IOException;

}
