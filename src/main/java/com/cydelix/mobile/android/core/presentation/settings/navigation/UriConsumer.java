/*
 * Consumer of a Uri; ExternalLinkOpener implements it by starting a view intent.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import android.net.Uri;

import com.cydelix.mobile.android.core.common.command.Consumer;

public interface UriConsumer extends Consumer<Uri> {
}
