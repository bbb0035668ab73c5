/*
 * Declares one operation that turns media descriptors into an observable stream of download
 * counts.
 */
package com.cydelix.mobile.android.core.domain;

import com.cydelix.mobile.android.audio.events.MediaDescriptor;

import io.reactivex.Observable;

public interface DownloadCounter {

    Observable<Integer> countDownloads(Iterable<MediaDescriptor> downloads);

}
