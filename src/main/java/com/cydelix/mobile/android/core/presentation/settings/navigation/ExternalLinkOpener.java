/*
 * Hands a Uri to the system by starting an ACTION_VIEW intent on the injected Context, so
 * whichever activity handles that Uri opens it.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ExternalLinkOpener implements UriConsumer {
    private Context context;

    ExternalLinkOpener(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
    }
}
