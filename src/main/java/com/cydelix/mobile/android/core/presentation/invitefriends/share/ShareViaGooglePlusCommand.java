/*
 * Shares invite text through the Google+ app, or, when that app cannot take it, opens the Google+
 * web share page instead; only the content's text is sent, never its subject.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dagger.internal.Preconditions;

/**
 * Command to share on Google Plus
 */
public class ShareViaGooglePlusCommand implements ShareCommand {

    private final Context context;

    ShareViaGooglePlusCommand(final Context context) {
        this.context = context;
    }

    @Override
    public Boolean apply(ShareContent data) {
        Preconditions.checkNotNull(data, "Arguments should contain title and body");

        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.google.android.apps.plus");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, data.text);
            // With no matching activity in that package this throws ActivityNotFoundException,
            // which selects the web fallback below.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Google+ app is not available, fall back to the web share page
            final String url = "https://plus.google.com/share";
            // The Uri builder encodes the text as the query parameter.
            final Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("text", data.text)
                    .build();
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }

        // Reached after either path, so the result is true once any activity was started.
        return true;
    }

}
