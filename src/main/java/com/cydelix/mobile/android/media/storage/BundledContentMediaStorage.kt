/*
 * Declares a lookup that turns a media descriptor into a file, returned as a single-value Rx
 * stream.
 */
package com.cydelix.mobile.android.media.storage

import com.cydelix.mobile.android.audio.events.MediaDescriptor
import io.reactivex.Single
import java.io.File

interface BundledContentMediaStorage {

    operator fun get(descriptor: MediaDescriptor): Single<File>
}
