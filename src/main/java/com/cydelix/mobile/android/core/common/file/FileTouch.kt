package com.cydelix.mobile.android.core.common.file

import com.cydelix.mobile.android.core.common.config.Clock
import java.io.File

/**
 * Updates the modification timestamp of a file.
 *
 * @param[timestamp] The new timestamp for the file.
 * @return `true` if and only if the operation succeeded;
 * `false` otherwise
 */
@Suppress("unused")
fun File.touch(timestamp: Long) = setLastModified(timestamp)

/**
 * Updates the modification timestamp of a file based on the timestamp provided by a given [Clock].
 *
 * @param[clock] The clock to use for the timestamp.
 * @return `true` if and only if the operation succeeded;
 * `false` otherwise
 */
@Suppress("unused")
fun File.touch(clock: Clock) = touch(clock.currentTimeMillis())
