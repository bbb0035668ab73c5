/*
 * Builds a Retry typed for Flowable error streams, matching the handler shape that
 * Flowable.retryWhen accepts.
 */
@file:JvmName("RetryKt")

package com.cydelix.mobile.android.core.presentation.utils.rx

import com.cydelix.mobile.android.core.common.rx.ValueTransformer as StateTransformer
import com.cydelix.mobile.android.core.common.rx.Transformers
import com.cydelix.mobile.android.core.common.observable.ObservableField
import com.cydelix.mobile.android.core.presentation.base.models.UiState
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions.emptyConsumer
import org.reactivestreams.Publisher

/**
 * JvmOverloads gives Java callers overloads without the trailing defaults. By default the state
 * passes through Transformers.identity() and errors go to emptyConsumer(), so nothing is reported.
 */
@JvmOverloads
fun <State : UiState> retryFlowable(
    field: ObservableField<State>,
    stateTransformer: StateTransformer<State> = Transformers.identity(),
    onError: Consumer<Throwable> = emptyConsumer()
): Function<Flowable<Throwable>, Publisher<Unit>> = Retry(
    field,
    stateTransformer,
    onError
)
