/*
 * Creates new download tasks for data of type T.
 */
package com.cydelix.mobile.android.core.domain.download

interface DownloadDataTaskFactory<T> {
    fun create(): DownloadDataTask<T>
}
