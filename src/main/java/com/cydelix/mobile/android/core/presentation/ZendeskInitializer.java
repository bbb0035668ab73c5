package com.cydelix.mobile.android.core.presentation;

import android.content.Context;

import com.cydelix.mobile.android.da.R;

import zendesk.core.Zendesk;
import zendesk.support.Support;

/**
 * Sets up the support SDK with the app's support account, so the help center can be opened later.
 */
final class ZendeskInitializer {

    private ZendeskInitializer() {
    }

    static void initZendesk(Context context) {
        Zendesk.INSTANCE.init(context,
                context.getString(R.string.zendesk_url),
                context.getString(R.string.zendesk_app_id),
                context.getString(R.string.zendesk_oauth_client_id));
        // Support is set up on Zendesk.INSTANCE, so Zendesk has to be initialised first.
        Support.INSTANCE.init(Zendesk.INSTANCE);
    }
}
