package com.cydelix.mobile.android.core.domain.utils

import com.cydelix.mobile.android.core.domain.models.DownloadMode
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Completable

/**
 * Runs the block when the stored download strategy allows an automatic download on the current
 * network: never for MANUAL, on any connection for AUTOMATIC_MOBILE, and only off mobile networks
 * for AUTOMATIC_WIFI. Otherwise completes without running it. Both are read on subscription.
 */
fun runOnNetwork(
    networkUtils: NetworkUtils,
    contentDownloadPreference: Preference<DownloadMode>,
    block: () -> Completable
): Completable = Completable.defer {
    val allowed = when (contentDownloadPreference.get()) {
        DownloadMode.MANUAL -> false
        // The when is exhaustive, so a new DownloadMode value does not compile until it is handled
        // here.
        DownloadMode.AUTOMATIC_MOBILE -> networkUtils.isConnected()
        // Connected on a mobile network gives false, so the block is skipped.
        DownloadMode.AUTOMATIC_WIFI -> networkUtils.isConnected() && !networkUtils.isActiveNetworkMobile()
    }
    // A skipped block counts as success: callers see completion, not an error.
    if (allowed) block() else Completable.complete()
}
