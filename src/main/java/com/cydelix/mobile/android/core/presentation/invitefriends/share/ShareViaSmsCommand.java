package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

/**
 * Command to share via SMS on Android
 */
public class ShareViaSmsCommand implements ShareCommand {

    private final Context context;

    ShareViaSmsCommand(final Context context) {
        this.context = context;
    }

    /**
     * Launches an activity, preferably the default SMS app, for the user to share text to a contact
     *
     * @param content The subject and text to share
     * @return Whether it was possible to launch SMS activity or not
     */
    @Override
    public Boolean apply(final ShareContent content) {
        // Null content is not checked, so a null argument throws on content.text.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, content.text);

        // May return null when no default SMS app is set; the intent then stays open to any app
        // that takes plain text.
        final String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
        if (defaultSmsPackage != null) {
            intent.setPackage(defaultSmsPackage);
        }
        // Returns false instead of letting startActivity throw when nothing can take the intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
