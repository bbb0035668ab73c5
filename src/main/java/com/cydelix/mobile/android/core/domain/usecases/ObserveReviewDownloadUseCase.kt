/*
 * Declares observe(), a stream of DownloadDataEventType values that takes no arguments.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import io.reactivex.Observable

interface ObserveReviewDownloadUseCase {
    fun observe(): Observable<DownloadDataEventType>
}
