/*
 * Maps media descriptors to files in two directories taken from the config, one for images and one
 * for sounds. create makes sure the directory exists and returns the path to write to, without
 * creating the file. get demands that the file already exists. The existence checks, the listing
 * and clean work over the same directories, so get and the checks later find a file that was
 * written to a path from create.
 */
package com.cydelix.mobile.android.media.storage

import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.commons.media.config.Config
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Keeps images in the config's images directory and sounds in its sounds directory, each under the
 * descriptor's file name.
 */
class MediaStorageImpl(private val config: Config) : MediaStorage {

    override fun create(imageDescriptor: ImageDescriptor): File = create(config.imagesDirectory, imageDescriptor)

    override fun create(soundDescriptor: SoundDescriptor): File = create(config.soundsDirectory, soundDescriptor)

    override fun get(imageDescriptor: ImageDescriptor): File = get(config.imagesDirectory, imageDescriptor)

    override fun get(soundDescriptor: SoundDescriptor): File = get(config.soundsDirectory, soundDescriptor)

    /**
     * An empty list gives true, since all holds over no elements.
     */
    override fun doImagesExist(descriptors: List<ImageDescriptor>): Boolean =
        descriptors.all { File(config.imagesDirectory, it.fileName).exists() }

    override fun doSoundsExist(descriptors: List<SoundDescriptor>): Boolean =
        descriptors.all { File(config.soundsDirectory, it.fileName).exists() }

    /**
     * list() gives null when the directory is missing or can't be read, and that becomes an empty
     * list.
     */
    override fun getAllImageFileNames(): List<String> = config.imagesDirectory.list()?.toList() ?: emptyList()

    /**
     * The non-short-circuit and means the sounds directory is deleted even when deleting the
     * images failed; the result is true only if both deletions succeeded.
     */
    override fun clean(): Boolean =
        config.imagesDirectory.deleteRecursively() and config.soundsDirectory.deleteRecursively()

    private fun create(directory: File, descriptor: MediaDescriptor): File {
        // mkdirs returns false both when it fails and when the directory already exists, so the
        // isDirectory check tells the two apart, and only a real failure throws.
        if (!directory.mkdirs() && !directory.isDirectory) {
            throw IOException("Unable to create directory $directory")
        }
        return File(directory, descriptor.fileName)
    }

    private fun get(directory: File, descriptor: MediaDescriptor): File {
        val file = File(directory, descriptor.fileName)
        // isFile is false both for a missing path and for a directory, so both cases throw.
        if (!file.isFile) {
            throw FileNotFoundException(file.path)
        }
        return file
    }
}
