/*
 * Declares how media is fetched, checked for existence, cleared and listed with image licenses,
 * each returned as an RxJava Single, Observable or Completable.
 */
package com.cydelix.mobile.android.commons.media.repositories

import com.cydelix.mobile.android.audio.events.Image2
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

interface MediaRepository {

    fun clean(): Completable

    fun get(mediaDescriptor: MediaDescriptor): Single<File>

    fun exist(descriptors: Iterable<MediaDescriptor>): Single<Boolean>

    fun getAllImageLicenses(): Observable<Image2>
}
