/*
 * Declares observe(), a stream of DownloadProgress values that takes no arguments.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import io.reactivex.Observable

interface ObserveReviewDownloadProgressUseCase {
    fun observe(): Observable<DownloadProgress>
}
