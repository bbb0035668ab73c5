/*
 * Counts how many media items the repository supplies and emits a running total. Each descriptor
 * becomes its own observable on the I/O scheduler, which yields true for each file the repository
 * emits. The merged results are mapped to 1 or 0 and summed with scan. An I/O error other than an
 * interruption is rethrown as a network error, and that error ends the whole merged stream instead
 * of being counted.
 */
package com.cydelix.mobile.android.core.domain;

import com.cydelix.mobile.android.audio.events.MediaDescriptor;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.domain.http.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadCounterImpl implements DownloadCounter {

    private final MediaRepository storage;


    DownloadCounterImpl(MediaRepository storage) {
        this.storage = storage;
    }


    @Override
    public Observable<Integer> countDownloads(Iterable<MediaDescriptor> downloads) {
        // The list is built once and shared by every subscription.
        final List<Observable<Boolean>> buildDownloads = buildDownloads(downloads);
        // scan has no seed, so the first result passes through unchanged and each later one adds
        // to the total: results true, false, true emit 1, 1, 2. With no descriptors, merge
        // completes without emitting anything. Results arrive in the order they complete, not in
        // input order.
        return Observable.merge(buildDownloads)
                .map(resource -> countSuccesses(buildDownloads, resource))
                .scan((total, success) -> total + success)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private static Integer countSuccesses(List buildDownloads, Boolean d) throws Exception {
        return d ? 1 : 0;
    }

    private List<Observable<Boolean>> buildDownloads(Iterable<MediaDescriptor> downloads) {
        final List<Observable<Boolean>> buildDownloads = new ArrayList<>();

        for (MediaDescriptor download : downloads) {
            // storage.get is called here for every descriptor as soon as countDownloads runs,
            // before anyone subscribes. Only the mapping and error handling wait for subscription.
            buildDownloads.add(
                    storage.get(download).toObservable()
                            .map(DownloadCounterImpl::checkFile)
                            .onErrorResumeNext(DownloadCounterImpl::handleError)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            );
        }

        return buildDownloads;
    }

    private static Boolean checkFile(File file) throws Exception {
        return true;
    }

    // I/O failures other than interruptions become network errors; any other failure counts as a failed download
    private static ObservableSource handleError(Throwable throwable) throws Exception {
        if (throwable instanceof IOException)
        {
            if (!(throwable instanceof InterruptedIOException)) {
                return Observable.error(new ServerException.Network(throwable));
            }
        }

        return Observable.just(false);
    }

}
