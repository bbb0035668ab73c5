/*
 * Contract for downloading the review session, reporting progress as a stream of DownloadProgress
 * values.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import io.reactivex.Observable

interface DownloadReviewSessionUseCase {

    fun download(): Observable<DownloadProgress>
}
