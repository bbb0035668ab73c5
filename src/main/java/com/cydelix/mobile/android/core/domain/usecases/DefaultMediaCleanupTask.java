/*
 * Deletes the stored media for the language combination currently in use. execute() asks the
 * repository for the current LanguageCombination and maps it to a MediaStore delete keyed by
 * getLearnLanguageAlpha3(), so the caller receives one Completable covering both the lookup and
 * the deletion.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.common.media.utils.MediaStore;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

public class DefaultMediaCleanupTask implements MediaCleanupTask {

    private final LanguageCombinationSource repository;
    private final MediaStore mediaStore;

    DefaultMediaCleanupTask(
            final LanguageCombinationSource repository,
            final MediaStore mediaStore) {
        this.repository = repository;
        this.mediaStore = mediaStore;
    }

    @Override
    public Completable execute() {
        // getCurrent() is called as soon as execute() runs, but a delete is issued only for a
        // combination the source emits. An error from the lookup or from the delete ends the
        // returned Completable with that error.
        return repository.getCurrent().flatMapCompletable(new Function() {
            @Override
            public Object apply(Object t) throws Exception {
                // The raw Function receives an Object, so the cast throws ClassCastException for
                // any other type, and RxJava delivers that to the subscriber as onError.
                return cleanUp((LanguageCombination) t);
            }

            public CompletableSource cleanUp(LanguageCombination lc) {
                return mediaStore.delete(lc.getLearnLanguageAlpha3());
            }
        });
    }
}
