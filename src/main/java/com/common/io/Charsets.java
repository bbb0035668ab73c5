package com.common.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets that the readers of this package accept.
 */
final class Charsets {

    /**
     * Holds constants only; the private constructor keeps it from ever being instantiated.
     */
    static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
