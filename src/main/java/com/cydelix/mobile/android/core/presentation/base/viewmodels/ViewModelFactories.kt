/*
 * Starts a statistics fetch from the given use case, running the work on RxJava's io scheduler and
 * delivering the result or error on the Android main thread.
 */
@file:JvmName("ViewModelFactories")

package com.cydelix.mobile.android.core.presentation.base.viewmodels

import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The returned Disposable belongs to the caller, who disposes it to stop delivery to the
 * consumers.
 */
fun fetchReviewItemsStatistics(getCurrentReviewItemsStatistics: StatisticsUseCase): Disposable {
    return getCurrentReviewItemsStatistics.fetchStatistics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatisticsConsumer, ErrorConsumer)
}
