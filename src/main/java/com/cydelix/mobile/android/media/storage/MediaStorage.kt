/*
 * Declares synchronous file storage keyed by descriptor, with separate overloads for images and
 * sounds. MediaServiceImpl calls create to get the destination file for each download. The get
 * lookups declare FileNotFoundException, while create declares IOException.
 */
package com.cydelix.mobile.android.media.storage

import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface MediaStorage {

    @Throws(IOException::class)
    fun create(imageDescriptor: ImageDescriptor): File

    @Throws(IOException::class)
    fun create(soundDescriptor: SoundDescriptor): File

    @Throws(FileNotFoundException::class)
    operator fun get(imageDescriptor: ImageDescriptor): File

    @Throws(FileNotFoundException::class)
    operator fun get(soundDescriptor: SoundDescriptor): File

    /**
     * Takes a whole list of descriptors and returns a single Boolean for all of them.
     */
    fun doImagesExist(descriptors: List<ImageDescriptor>): Boolean

    fun doSoundsExist(descriptors: List<SoundDescriptor>): Boolean

    fun getAllImageFileNames(): List<String>

    fun clean(): Boolean
}
