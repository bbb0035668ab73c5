/*
 * Maps each error from an Observable or Flowable through flatMap to its own subject, which emits
 * Unit when that UiError's retry action runs and is never completed here. The merged output
 * therefore suits retryWhen, and onError and the field update happen before the subject is
 * returned.
 */
package com.cydelix.mobile.android.core.presentation.utils.rx

import com.cydelix.mobile.android.core.common.rx.ValueTransformer as StateTransformer
import com.cydelix.mobile.android.core.common.observable.ObservableField
import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.base.models.UiState
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Retry handler for an error stream: each error is reported and pushed into the field's state,
 * and the stream retries once the error's retry action is invoked.
 */
class Retry<Upstream : Any, Publisher : Any, State : UiState>(
    val field: ObservableField<State>,
    val stateTransformer: StateTransformer<State>,
    val onError: Consumer<Throwable>
) : Function<Upstream, Publisher> {
    /**
     * Any other upstream type throws, and the result is cast unchecked, so Publisher must be the
     * same Rx kind as Upstream.
     */
    override fun apply(rxType: Upstream): Publisher =
        @Suppress("UNCHECKED_CAST")
        when (rxType) {
            is Observable<*> -> (rxType as Observable<Any>).flatMap {
                val e = it as Throwable
                onError.accept(e)
                // flatMap subscribes only after this lambda returns, and a PublishSubject drops
                // any emission made before then.
                val retrySubject = io.reactivex.subjects.PublishSubject.create<Unit>()
                pushErrorToField(UiError.Factory.fromThrowable(e) { retrySubject.onNext(Unit) })
                retrySubject
            }
            is Flowable<*> -> (rxType as Flowable<Any>).flatMap {
                val e = it as Throwable
                onError.accept(e)
                val retrySubject = io.reactivex.processors.PublishProcessor.create<Unit>()
                pushErrorToField(UiError.Factory.fromThrowable(e) { retrySubject.onNext(Unit) })
                retrySubject
            }
            else -> throw Exception("Rx type not supported")
        } as Publisher

    /**
     * Read-modify-write: copies the current state with the new error, runs it through
     * stateTransformer, then stores the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pushErrorToField(error: UiError) =
        field.setValue(stateTransformer.transform(field.getValue().copy(error = error) as State))

}
