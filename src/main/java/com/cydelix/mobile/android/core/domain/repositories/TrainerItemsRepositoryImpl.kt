/*
 * Serves trainer items for a locale, uuid and learning language. It first emits what local storage
 * holds, then fetches changes from the service since the last recorded update. getTrainerItemData
 * builds the chain, and loadAllItems walks the response pages, storing each page before storage is
 * read again and emitted. The last-updated preference is read at the start and written only after
 * every page completes. warmUp runs the same chain and drops its emissions.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.data.entities.TrainerItem
import com.cydelix.mobile.android.core.data.entities.TrainerItemData
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsEntity
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsLocalStorage
import com.cydelix.mobile.android.core.data.traineritems.net.TrainerItemsService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class TrainerItemsRepositoryImpl(
    private val service: TrainerItemsService,
    private val storage: TrainerItemsLocalStorage,
    private val clock: Clock,
    private val lastUpdatedPrefFactory: LastUpdatedPreferenceFactory
) : TrainerItemsRepository {


    override fun getTrainerItemData(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String
    ): Observable<List<TrainerItem>> {

        // Built with fromCallable, so each subscription reads storage again; the network path
        // relies on this to emit the updated cache after every page.
        val cacheObservable = Single.fromCallable {
            storage.getTrainerItems(locale = locale, uuid = uuid, learningLanguageAlpha3 = learnLanguageAlpha3)
        }
            .flatMapObservable(ItemsFlattener)
            .map(EntityToItemMapper)
            .toList()
            .toObservable()
            .subscribeOn(Schedulers.io())

        // Captured when this method is called, before any request runs; this moment, not the
        // completion time, becomes the next since value.
        val startTime = clock.now()
        val prefLastUpdated = lastUpdatedPrefFactory.get(locale = locale, learnLanguageAlpha3 = learnLanguageAlpha3, uuid = uuid)

        // With two pages the stream emits three lists: the cache, the cache after page one is
        // stored, then the cache after page two. The timestamp is saved only on completion, so a
        // failed page keeps the old since value.
        return cacheObservable
            .concatWith(
                prefLastUpdated.asObservable().first("")
                    .flatMap {
                        service.getTrainerItemData(
                            locale = locale, learnLanguageAlpha3 = learnLanguageAlpha3, uuid = uuid, since = it
                        )
                    }
                    .flatMapObservable { loadAllItems(locale, uuid, learnLanguageAlpha3, it) }
                    .concatMap(ConstantObservableMapper(cacheObservable))
                    .doOnComplete { prefLastUpdated.set(clock.toTimestamp(startTime)) }
            )
    }

    private fun loadAllItems(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        data: TrainerItemData
    ): Observable<List<TrainerItemsEntity>> {

        // Each item is tagged with the request keys, and the whole page is written to storage
        // before the list is emitted.
        val dataObservable = Observable.fromIterable(data.trainerItems)
            .map(ItemToEntityMapper(uuid = uuid, locale = locale, learnLanguageAlpha3 = learnLanguageAlpha3))
            .toList()
            .doOnSuccess(storage::createOrUpdateTrainerItems)
            .toObservable()

        // An empty params object is treated like null, which ends the paging.
        val commit = data.params?.takeUnless { it.isEmpty() }

        // further pages are requested with the params returned by the previous response
        commit?.next?.let { params ->
            return service.getTrainerItemData(locale, uuid, learnLanguageAlpha3, params)
                .subscribeOn(Schedulers.io())
                .flatMapObservable { loadAllItems(locale, uuid, learnLanguageAlpha3, it) }
                .startWith(dataObservable)
        }

        return dataObservable
    }

    override fun warmUp(locale: String, learnLanguageAlpha3: String, uuid: String): Completable {
        // Completes once the cache read and every page have been stored, or errors if any step
        // fails.
        return getTrainerItemData(locale = locale, learnLanguageAlpha3 = learnLanguageAlpha3, uuid = uuid)
            .ignoreElements()
    }

    /**
     * Turns the stored list into single entities so each can be mapped to an item and collected
     * back into one list.
     */
    private object ItemsFlattener : Function<List<TrainerItemsEntity>, ObservableSource<TrainerItemsEntity>> {
        override fun apply(t: List<TrainerItemsEntity>): ObservableSource<TrainerItemsEntity> {
            return Observable.fromIterable(t)
        }
    }

    // ignores the stored entities and re-emits the items read from the local cache
    private class ConstantObservableMapper(
        private val source: Observable<List<TrainerItem>>
    ) : Function<List<TrainerItemsEntity>, ObservableSource<List<TrainerItem>>> {
        override fun apply(t: List<TrainerItemsEntity>): ObservableSource<List<TrainerItem>> {
            return source
        }

    }

    private class ItemToEntityMapper(
        private val uuid: String,
        private val locale: String,
        private val learnLanguageAlpha3: String
    ) : Function<TrainerItem, TrainerItemsEntity> {
        override fun apply(item: TrainerItem): TrainerItemsEntity {
            return TrainerItemsEntity(
                uuid = uuid, locale = locale, learnLanguageAlpha3 = learnLanguageAlpha3, item = item
            )
        }
    }

    private object EntityToItemMapper : Function<TrainerItemsEntity, TrainerItem> {
        override fun apply(t: TrainerItemsEntity): TrainerItem {
            return t.item
        }
    }
}
