/*
 * Checks a timed-expiry combiner over a file-backed active-course store. Each load returns either
 * the stored course, or the given remote course after writing it to the store, depending on the
 * key's metadata and a one-hour policy. Time is moved through the clock's offset, so the loads
 * fall at the start, one minute before the hour and one minute after it.
 */
package com.cydelix.mobile.android.core.data.cache

import com.cydelix.mobile.android.core.common.config.ClockImpl
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies
import com.cydelix.mobile.android.core.data.entities.ActiveCourse
import com.cydelix.mobile.android.core.data.entities.ActiveCourseOverview
import com.cydelix.mobile.android.core.data.utils.combiner.Combiners
import com.squareup.moshi.Moshi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/**
 * A stored active course is served while the hour policy holds, and fetched and stored anew after.
 */
class ActiveCourseStoreExpiryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val hour = 60 * 60 * 1000L
    private val start = 1_500_000_000_000L
    private val clock = ClockImpl()
    /**
     * The store is lazy because the TemporaryFolder root exists only once the rule has run, and
     * that happens after field initialization.
     */
    private val store by lazy { ActiveCoursesLocalStorageImpl(Moshi.Builder().build(), clock, folder.root) }
    private val key = ActiveCourseLocalStorageKey("en", "SPA", "u-1")

    /**
     * The combiner takes the policy, the stored read, the remote value, the store writer and the
     * metadata, and picks between the stored and remote course.
     */
    private fun load(remote: ActiveCourse): ActiveCourse =
        Combiners.combine(
            CachePolicies.Expiry.Timed(hour, clock),
            store.get(key),
            Single.just(remote),
            store.update(key),
            store.metadata(key)
        ).blockingGet()

    private fun course(id: String) = ActiveCourse(id, ActiveCourseOverview("co-1"))

    @Test
    fun storedCourseIsServedUntilTheHourHasPassed() {
        clock.updateOffset(start)
        assertEquals(course("c-1"), load(course("c-1")))

        clock.updateOffset(start + hour - 60_000)
        assertEquals(course("c-1"), load(course("c-2")))

        // Now one minute past the hour since c-1 was stored, so it has expired. c-2 is returned,
        // and the next line shows it was also written.
        clock.updateOffset(start + hour + 60_000)
        assertEquals(course("c-2"), load(course("c-2")))
        assertEquals(course("c-2"), store.get(key).blockingGet())
    }
}
