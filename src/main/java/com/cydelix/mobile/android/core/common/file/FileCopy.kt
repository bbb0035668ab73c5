package com.cydelix.mobile.android.core.common.file

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Copies any input stream data to a file.
 *
 * @param[file] The file to write into.
 * @return The amount of bytes written.
 */
fun InputStream.copyToFile(file: File): Long = use {
    // Both the input stream and the output stream are closed when the copy finishes or throws.
    FileOutputStream(file).use { output ->
        copyTo(output)
    }
}
