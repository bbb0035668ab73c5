/*
 * Exercises the repository built by mediaRepositoryFor with an OkHttp client whose interceptor
 * answers every request with the same five bytes and counts each call. The count shows which get
 * went to the network and which read the stored file, while exist and clean are checked before and
 * after the download.
 */
package com.cydelix.mobile.android.commons.media.repositories

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.media.android.androidConfig
import com.cydelix.mobile.android.media.android.mediaRepositoryFor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A sound is downloaded once into the media store, then served from there until the store is
 * cleaned.
 */
@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {

    @Test
    fun keepsDownloadedMediaUntilCleaned() {
        val sound = byteArrayOf(1, 2, 3, 4, 5)
        var downloads = 0
        // The interceptor returns a response without calling proceed, so no request leaves the
        // process and each download passes through it exactly once.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                downloads++
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("audio/mpeg"), sound)).build()
            }
            .build()
        val context = RuntimeEnvironment.getApplication()
        val repository = mediaRepositoryFor(androidConfig(context), client, context)
        val descriptor = SoundDescriptor("7f3c")

        assertFalse("nothing stored yet", repository.exist(listOf(descriptor)).blockingGet())

        // blockingGet waits until the download has been stored, so the bytes can be compared at
        // once.
        val file = repository.get(descriptor).blockingGet()
        assertArrayEquals(sound, file.readBytes())
        assertTrue("stored", repository.exist(listOf(descriptor)).blockingGet())

        // File equality compares paths, so this checks that the second get points at the same
        // stored file.
        assertEquals(file, repository.get(descriptor).blockingGet())
        assertEquals("second get comes from the store", 1, downloads)

        // blockingAwait returns only once clean has completed, so the checks below see its result.
        repository.clean().blockingAwait()
        assertFalse("file removed", file.exists())
        assertFalse("nothing stored after cleaning", repository.exist(listOf(descriptor)).blockingGet())
    }
}
