/*
 * Lets implementers run an Action on the main thread after a delay. Each delay's subscription goes
 * into the implementer's disposableCollect, and shutdown clears that collection, which is also
 * where any still-pending timers are held.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

interface TrainerDelayedActions {

    val disposableCollect: DisposingConsumer

    fun shutdown() {
        disposableCollect.clear()
    }

    // Runs this action on the main thread after [delay] milliseconds; the subscription is collected for shutdown.
    infix fun Action.postDelayed(delay: Long) {
        Completable.timer(delay, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                // Collected on subscribe, before the timer fires, so a pending delay is already in
                // disposableCollect when shutdown clears it.
                disposableCollect.accept(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this, Consumer { Timber.e(it, "post delay failed") })
    }
}
