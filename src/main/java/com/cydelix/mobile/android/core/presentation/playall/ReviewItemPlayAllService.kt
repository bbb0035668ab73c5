/*
 * Runs as an Android foreground service that plays the sounds of a list of trainer items one after
 * another. Clients control it through the binder or through notification action intents. The sound
 * player executor drives playback through callbacks: when an item starts, the service publishes a
 * PLAYING event, refreshes the notification and advances the buffer; when an item ends, the
 * buffer's current entry is played; when the queue ends, the service stops. play() fetches items
 * on an IO thread, fills the buffer and prefetches each item's media. All subscriptions share one
 * DisposingConsumer, which stop() and skipTo() clear.
 */
package com.cydelix.mobile.android.core.presentation.playall

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.IBinder
import android.support.v4.app.NotificationManagerCompat
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.TrainerItem
import com.cydelix.mobile.android.core.domain.usecases.TrainerItemsUseCase
import com.cydelix.mobile.android.core.domain.utils.TrainerItemSoundPlayerExecutor
import com.cydelix.mobile.android.core.domain.utils.isTablet
import com.cydelix.mobile.android.da.R
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ReviewItemPlayAllService : Service(), PlayAllService {

    /**
     * Every bound client gets this same binder, and its service property returns this instance, so
     * clients call PlayAllService methods on it directly.
     */
    private val binder: ReviewItemPlayAllServiceBinder by lazy { ReviewItemPlayAllServiceBinder() }

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    /**
     * Created in onCreate. play() acquires it only when it is not held and stop() releases it only
     * when it is held, so repeated play() calls never stack acquisitions.
     */
    private lateinit var wifiLock: WifiManager.WifiLock
    /**
     * Holds the last notification built, which resume() hands to startForeground. It is replaced
     * whenever a notification image finishes loading.
     */
    private lateinit var currentNotification: Notification

    /**
     * Set only by onItemPlaying and null until the first item starts. The notification text and
     * image and playPrevious() all read it.
     */
    private var currentPlayingItem: TrainerItem? = null

    private val NOTIFICATION_ID = 412

    lateinit var getReviewItemsUseCase: TrainerItemsUseCase

    lateinit var reviewItemSoundPlayerExecutor: TrainerItemSoundPlayerExecutor

    lateinit var mediaRepository: MediaRepository

    lateinit var notificationBuilder: PlayAllNotificationBuilder

    lateinit var buffer: PlayAllBuffer

    /**
     * A PublishSubject keeps no state, so a subscriber only receives events emitted after it
     * subscribes.
     */
    override val events: PublishSubject<ReviewPlayEvent> = PublishSubject.create()

    /**
     * Shared by the item fetch, the media downloads and the notification image loads, so clearing
     * it cancels all of them at once.
     */
    private val disposables = DisposingConsumer()

    /**
     * The item is announced and shown in the notification first, and only then does the buffer
     * advance, so the next getCurrent() gets the following item.
     */
    private val onItemPlaying: (TrainerItem) -> Unit = {
        events.onNext(ReviewPlayEvent(ReviewPlayState.PLAYING, it))
        currentPlayingItem = it
        updateNotificationForCurrentItem()
        buffer.next()
    }

    override val isPlaying: Boolean
        get() = reviewItemSoundPlayerExecutor.isPlaying()

    override val isStopped: Boolean
        get() = reviewItemSoundPlayerExecutor.isStopped()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A sticky restart can deliver a null intent, which skips this lookup. Action strings that
        // onAction does not recognise are ignored.
        intent?.getStringExtra("KEY_PRESSED")?.let(this::onAction)
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        // Injection runs first so the executor and buffer are assigned before the callbacks below
        // refer to them.
        AndroidInjection.inject(this)
        super.onCreate()

        reviewItemSoundPlayerExecutor.onError {
            events.onNext(
                ReviewPlayEvent(ReviewPlayState.PLAYER_ERROR, error = it)
            )
        }

        // When an item has finished, play whatever the buffer holds next
        reviewItemSoundPlayerExecutor.onFinishedPlayingItem {
            buffer.getCurrent(reviewItemSoundPlayerExecutor::play)
        }

        // When the executor reports that the whole queue has played, stop() tears down the
        // foreground state, the lock and the service.
        reviewItemSoundPlayerExecutor.onFinishedPlayingQueuedItems(::stop)

        reviewItemSoundPlayerExecutor.onStartPlayingItem(onItemPlaying)

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A full Wi-Fi lock keeps the radio on while items and media are fetched during playback.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "ReviewItemPlayAllService")
    }

    /**
     * reset() calls stop() and then also clears the buffer, so removing the task or destroying the
     * service discards the loaded items.
     */
    private fun cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
        reset()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        cancelNotification()
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        cancelNotification()
        super.onDestroy()
    }

    override fun play(itemId: String?) {
        // This sets currentNotification, which resume() reads; resume() sets it itself when no
        // play() ran before.
        currentNotification = initialNotification()
        startForeground(NOTIFICATION_ID, currentNotification)
        events.onNext(ReviewPlayEvent(ReviewPlayState.LOADING))
        if (!wifiLock.isHeld) {
            wifiLock.acquire()
        }
        // If seekTo rejects the id with IllegalArgumentException, the exception is ignored and the
        // buffer keeps its position.
        try {
            if (itemId != null) buffer.seekTo(itemId)
        } catch (e: IllegalArgumentException) {
        }

        reviewItemSoundPlayerExecutor.flush()
        // Start with whatever the buffer already holds so that sound begins before the fetch
        // finishes. Items that arrive later are played in the completion callback through
        // fromCurrent().
        buffer.getCurrent(reviewItemSoundPlayerExecutor::play)
        // A fetch error is replaced by an empty Observable, which completes at once. Playback then
        // carries on with the buffered items, and the completion block still signals that all
        // items are queued.
        getReviewItemsUseCase.fetchTrainerItems()
                .doOnSubscribe(disposables)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.empty())
                .observeOn(Schedulers.io())
                .subscribe(
                        { items ->
                            buffer.set(items)
                            // Each item's download goes into the shared disposables, so stop() or
                            // skipTo() cancels any prefetch still running.
                            items.forEach { reviewItem -> disposables.add(downloadMedia(reviewItem)) }
                        },
                        {
                        },
                        {
                            // Once the fetch completes, fromCurrent() queues the items from the
                            // buffer's position to the end. signalAllItemsQueued() then tells the
                            // executor that no more items will follow.
                            reviewItemSoundPlayerExecutor.flush()
                            buffer.fromCurrent(reviewItemSoundPlayerExecutor::play)
                            reviewItemSoundPlayerExecutor.signalAllItemsQueued()
                        })
    }

    override fun skipTo(itemId: String) {
        reviewItemSoundPlayerExecutor.stop()
        // Clearing here cancels the earlier fetch, so its completion callback cannot call
        // fromCurrent() after the new play() call.
        clearDisposables()
        play(itemId)
    }

    override fun pause() {
        // Passing false keeps the notification on screen while paused, so its controls stay
        // usable.
        stopForeground(false)
        reviewItemSoundPlayerExecutor.pause()
        // The notification is rebuilt after the executor pauses, so the isPlaying value passed to
        // the builder is already false.
        updateNotificationForCurrentItem()
        events.onNext(ReviewPlayEvent(ReviewPlayState.PAUSED))
    }

    override fun resume() {
        events.onNext(ReviewPlayEvent(ReviewPlayState.RESUMED))
        // A PLAY action can arrive when play() has never run, for example after a sticky restart,
        // so a fallback notification is built first.
        if (!::currentNotification.isInitialized) {
            currentNotification = initialNotification()
        }
        startForeground(NOTIFICATION_ID, currentNotification)
        reviewItemSoundPlayerExecutor.resume()
        updateNotificationForCurrentItem()
    }

    override fun stop() {
        clearDisposables()
        reviewItemSoundPlayerExecutor.stop()
        // Passing true removes the notification. The buffer is reset here but only cleared in
        // reset().
        stopForeground(true)
        if (wifiLock.isHeld) {
            wifiLock.release()
        }
        stopSelf()
        buffer.reset()
        events.onNext(ReviewPlayEvent(ReviewPlayState.STOPPED))
    }

    override fun reset() {
        stop()
        buffer.clear()
    }

    /**
     * onItemPlaying has already advanced the buffer past the playing item, so play(null) starts at
     * the following item.
     */
    private fun playNext() {
        reviewItemSoundPlayerExecutor.stop()
        // If play(null) throws IllegalStateException, the exception is ignored and the player stays
        // stopped.
        try {
            play(null)
        } catch (e: IllegalStateException) {

        }
    }

    private fun playPrevious() {
        reviewItemSoundPlayerExecutor.stop()
        try {
            // The buffer is already past the playing item, so it seeks back to that item, moves one
            // back, and play(null) starts the previous item.
            currentPlayingItem?.id?.let { try { buffer.seekTo(it) } catch (e: IllegalArgumentException) {} }
            buffer.previous()
            play(null)
        } catch (e: IllegalStateException) {

        }
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * A download is started only when the item has both a sound id and an image id; otherwise a
     * no-op Disposable is returned. A failure emits DOWNLOAD_ERROR and then completes, so one
     * failed item does not affect the others.
     */
    private fun downloadMedia(trainerItem: TrainerItem): Disposable {
        val soundUrl = trainerItem.sound?.id
        val imageUrl = trainerItem.image?.id

        return if (soundUrl != null && imageUrl != null) {
            Singles.zip(
                mediaRepository.get(ImageDescriptor.createLessonImage(imageUrl, isTablet())),
                mediaRepository.get(SoundDescriptor(soundUrl)))
                .toCompletable()
                .doOnError { events.onNext(ReviewPlayEvent(ReviewPlayState.DOWNLOAD_ERROR, error = it)) }
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe()
        } else {
            Disposables.empty()
        }
    }

    /**
     * "PLAY" calls resume() rather than play(), so it continues the paused item instead of
     * refetching.
     */
    private fun onAction(action: String) {
        when (action) {
            "PREVIOUS" -> playPrevious()
            "NEXT" -> playNext()
            "PLAY" -> resume()
            "STOP" -> stop()
            "PAUSE" -> pause()
        }
    }

    /**
     * Trampoline schedulers run the image load on the calling thread. If the load fails, the error
     * is ignored and the notification keeps its previous content.
     */
    private fun updateNotificationForCurrentItem() {
        val imageUrl = currentPlayingItem?.image?.id ?: ""
        mediaRepository.get(ImageDescriptor.createLessonImage(imageUrl, isTablet()))
                .map { BitmapFactory.decodeFile(it.path) }
                .doOnSubscribe(disposables)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribeBy(onSuccess = {
                    currentNotification =
                            notificationBuilder.create(this, currentPlayingItem?.learnLanguageText ?: "", it, isPlaying)
                    notificationManager.notify(
                            NOTIFICATION_ID,
                            currentNotification
                    )
                }, onError = {
                })
    }

    /**
     * Used before any item starts: it shows the bundled fallback image, empty text and the
     * not-playing state.
     */
    private fun initialNotification(): Notification {
        val image = BitmapFactory.decodeResource(
                resources,
                R.drawable.fallback)
        return notificationBuilder.create(
                this,
                "",
                image,
                false)
    }

    inner class ReviewItemPlayAllServiceBinder : Binder() {
        val service: PlayAllService
            get() = this@ReviewItemPlayAllService
    }
}
