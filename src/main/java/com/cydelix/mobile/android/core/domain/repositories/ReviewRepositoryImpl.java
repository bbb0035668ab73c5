/*
 * Loads review sessions for a lesson, user, language code and exercise type, and syncs locally
 * recorded mistakes back to the server. loadSessions fetches the first vocabulary page from the
 * remote store and pages through the rest. It converts every page to a ReviewSession, saves the
 * whole list locally under a ReviewSessionStorageKey, and only then emits it. loadSession instead
 * merges the local session, remote session, progress and pending updates through Combiners with
 * the expiry policy. syncVocabulary reads the user's stored review rows and groups them by locale,
 * learn language and exercise type. It uploads each group and deletes that group's rows once the
 * upload completes.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.ReviewSession;
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabulary;
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabularyItem;
import com.cydelix.mobile.android.core.data.entities.Vocabulary;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.alphabet.ReviewVocabulary;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemGroup;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.Trainer;
import com.cydelix.mobile.android.core.data.entities.review.ReviewSessionKt;
import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;
import com.cydelix.mobile.android.core.data.utils.combiner.Combiners;
import com.cydelix.mobile.android.core.data.reviewsession.local.ReviewSessionStorageKey;
import com.cydelix.mobile.android.core.data.reviewsession.local.ReviewSessionVocabularyStore;
import com.cydelix.mobile.android.core.data.vocabulary.remote.ReviewSessionStore;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Triple;

public class ReviewRepositoryImpl implements ReviewRepository {

    /**
     * Local rows of review vocabulary awaiting upload; syncVocabulary reads and deletes them.
     */
    private final ReviewVocabularyDao trainerStore;
    private final ReviewSessionVocabularyStore vocabularyStore;
    private final ReviewSessionStore sessionStore;
    private final CachePolicies.Expiry combiner;

    ReviewRepositoryImpl(ReviewSessionStore sessionStore,
                         ReviewSessionVocabularyStore vocabularyStore,
                         CachePolicies.Expiry combiner,
                         ReviewVocabularyDao trainerStore) {
        this.sessionStore = sessionStore;
        this.vocabularyStore = vocabularyStore;
        this.combiner = combiner;
        this.trainerStore = trainerStore;
    }

    @Override
    public Single<ReviewSession> loadSession(String lessonId, String userId, String languageCode, ExerciseType exerciseType) {
        // The key takes languageCode before userId, unlike this method's parameters. Every key in
        // this class is built in that same order.
        ReviewSessionStorageKey key = new ReviewSessionStorageKey(lessonId, languageCode, userId, exerciseType);
        return Combiners.combine(combiner,
                vocabularyStore.getSession(key),
                sessionStore.getVocabulary(lessonId, userId, languageCode, exerciseType)
                        .map(vocabulary -> toReviewSession(exerciseType, vocabulary)),
                vocabularyStore.getProgress(key),
                vocabularyStore.getPendingUpdates(key)
        );
    }

    private static ReviewSession toReviewSession(ExerciseType exerciseType, Vocabulary v) throws Exception {
        return ReviewSessionKt.toReviewSession(v, exerciseType);
    }

    @Override
    public Observable<ReviewSession> loadSessions(int sessionSize, String lessonId, String userId, String languageCode, ExerciseType exerciseType) {
        // The steps run in order: the first page starts paging, toList waits for every page, and
        // nothing is emitted until the local save completes. The whole pipeline subscribes on the
        // io scheduler.
        return sessionStore.getVocabulary(lessonId, userId, languageCode, exerciseType)
                .flatMapObservable(vocabulary -> fetchPages(sessionSize, lessonId, userId, languageCode, exerciseType, vocabulary))
                .map(vocabulary -> toSession(exerciseType, vocabulary))
                .toList()
                .flatMapObservable(list -> storeAndEmit(lessonId, languageCode, userId, exerciseType, list))
                .subscribeOn(Schedulers.io());
    }

    private ObservableSource<Vocabulary> fetchPages(int sessionSize, final String lessonId, final String userId, final String languageCode, final ExerciseType exerciseType, final Vocabulary vocabulary) throws Exception {
        // Page size is the number of items across every item group of every trainer in the first
        // page.
        int countItems = 0;
        for (Trainer trainer : vocabulary.getTrainers()) {
            for (ItemGroup group : trainer.getItemGroups()) {
                countItems += group.getItems().size();
            }
        }

        // With no items, the first page itself is dropped too, so loadSessions saves an empty list
        // and emits nothing.
        if (countItems == 0) {
            return Observable.empty();
        }

        // The first page's item count is used as page size; at most sessionSize - 1 further pages are fetched.
        final int finalCountItems = countItems;
        // Example: 10 items on the first page, 25 remaining and sessionSize 5 give min(4,
        // ceil(2.5) = 3) = 3, so pages 1 to 3 are fetched. With 0 remaining, only the first page
        // is emitted. A sessionSize below 1 makes the count negative; Observable.range rejects
        // that, and the stream reports it as an error.
        return Observable.range(1, Math.min(sessionSize - 1, (int) Math.ceil((float) vocabulary.getRemainingItemCount() / (float) countItems)))
                .concatMap(page -> fetchPage(lessonId, userId, languageCode, exerciseType, finalCountItems, page))
                .startWith(vocabulary);
    }

    private ObservableSource<Vocabulary> fetchPage(String lessonId, String userId, String languageCode, ExerciseType exerciseType, int countItems, Integer page) throws Exception {
        // The offset is countItems * page, so page 1 starts right after the first page's items;
        // for example, page size 10 gives offsets 10, 20 and 30, each with limit 10. Pages whose
        // vocabulary has no trainers are filtered out rather than turned into empty sessions.
        return sessionStore.getVocabularyPage(lessonId, userId, languageCode, exerciseType, countItems * page, countItems)
                .filter((Predicate<Vocabulary>) ReviewRepositoryImpl::hasItems)
                .subscribeOn(Schedulers.io())
                .toObservable();
    }

    private static boolean hasItems(Vocabulary v) throws Exception {
        return !v.getTrainers().isEmpty();
    }

    private static ReviewSession toSession(ExerciseType exerciseType, Vocabulary vocabulary) throws Exception {
        return ReviewSessionKt.toReviewSession(vocabulary, exerciseType);
    }

    private ObservableSource<ReviewSession> storeAndEmit(String lessonId, String languageCode, String userId, ExerciseType exerciseType, List<ReviewSession> list) throws Exception {
        // Emission waits for the save. If saving fails, the stream errors and no session is
        // emitted.
        return vocabularyStore.saveSessions(new ReviewSessionStorageKey(lessonId, languageCode, userId, exerciseType), list)
                .andThen(Observable.fromIterable(list));
    }

    @Override
    public Single<Boolean> isVocabularyStored(String moduleId, String courseId, String languageCode, ExerciseType type) {
        // moduleId and courseId sit in the interface's lessonId and userId positions, so the key
        // matches those built elsewhere. The store query runs on the io scheduler.
        return Single.fromCallable(() -> queryStored(moduleId, languageCode, courseId, type))
                .subscribeOn(Schedulers.io());
    }

    private Boolean queryStored(String moduleId, String languageCode, String courseId, ExerciseType type) throws Exception {
        ReviewSessionStorageKey key = new ReviewSessionStorageKey(moduleId, languageCode, courseId, type);
        return vocabularyStore.isStored(key);
    }

    @Override
    public Single<Boolean> hasRemainingItems(String lessonId, String userId, String languageCode, ExerciseType exerciseType) {
        ReviewSessionStorageKey key = new ReviewSessionStorageKey(lessonId, languageCode, userId, exerciseType);
        return vocabularyStore.hasRemaining(key);
    }

    @Override
    public Completable clearVocabulary() {
        return vocabularyStore.clearAll().subscribeOn(Schedulers.io());
    }

    @Override
    public Completable syncVocabulary(String userId) {
        // An empty result uploads nothing and the Completable simply completes, while a null list
        // fails it because fromCallable rejects null. Rows with equal locale, learn-language code
        // and exercise type share one group, since Triple compares its components. Groups upload
        // concurrently, so the first failed upload ends the whole Completable with that error.
        return Single.fromCallable(() -> loadVocabularyItems(userId))
                .filter(list -> !list.isEmpty())
                .toObservable()
                .flatMapIterable(ReviewRepositoryImpl::asIterable)
                .groupBy(this::toKey)
                .flatMapCompletable(group -> syncGroup(userId, group));
    }

    private List<ReviewVocabulary> loadVocabularyItems(String userId) throws Exception {
        return trainerStore.findByUuid(userId);
    }

    private CompletableSource syncGroup(String userId, GroupedObservable<Triple<String, String, ExerciseType>, ReviewVocabulary> group) throws Exception {
        Triple<String, String, ExerciseType> key = group.getKey();
        // toList waits for the group to finish, which happens once the single loaded list has been
        // flattened.
        return group.toList()
                .flatMapCompletable(list -> flushGroup(key, userId, list));
    }

    private CompletableSource flushGroup(Triple<String, String, ExerciseType> key, String userId, List<ReviewVocabulary> list) throws Exception {
        UpdatedVocabulary updatedVocabulary = toUpdatedVocabulary(list);
        // Rows are deleted only after the server accepts the update, so a failed upload leaves
        // them for the next sync. A failure while deleting also errors the Completable.
        return sessionStore.updateVocabulary(key.getFirst(), userId, key.getSecond(), key.getThird(), updatedVocabulary)
                .doOnComplete(() -> removeItems(list));
    }

    private void removeItems(List<ReviewVocabulary> list) throws Exception {
        trainerStore.deleteAll(list);
    }

    private Triple<String, String, ExerciseType> toKey(ReviewVocabulary vocabulary) {
        return new Triple<>(vocabulary.getLocale(), vocabulary.getLearnLanguageAlpha3(), vocabulary.getExerciseType());
    }

    private UpdatedVocabulary toUpdatedVocabulary(List<ReviewVocabulary> toUpdate) {
        return new UpdatedVocabulary(kotlin.collections.CollectionsKt.map(toUpdate, ReviewRepositoryImpl::toUpdatedItem));
    }

    private static UpdatedVocabularyItem toUpdatedItem(ReviewVocabulary vocabulary) {
        return new UpdatedVocabularyItem(vocabulary.getItemId(), vocabulary.getMistakes());
    }

    private static Iterable<ReviewVocabulary> asIterable(List<ReviewVocabulary> it) throws Exception {
        return it;
    }
}
