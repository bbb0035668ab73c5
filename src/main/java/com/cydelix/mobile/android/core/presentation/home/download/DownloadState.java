/*
 * Three download states, declared from not yet downloaded through downloading to downloaded.
 */
package com.cydelix.mobile.android.core.presentation.home.download;

public enum DownloadState {
  NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED;
}
