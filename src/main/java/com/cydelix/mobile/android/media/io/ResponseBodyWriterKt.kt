package com.cydelix.mobile.android.media.io

import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Writes bytes from a [ResponseBody] to a [File].
 *
 * @return amount of bytes written to the file
 *
 * @see InputStream.writeTo
 */
fun ResponseBody.writeTo(destination: File) = byteStream().writeTo(destination)

/**
 * Writes bytes from [InputStream] to a [File].
 *
 * @return amount of bytes written to the file
 */
fun InputStream.writeTo(file: File): Long =
    use { input ->
        FileOutputStream(file).use { output -> input.copyTo(output) }
    }
