package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import android.content.Context;
import android.content.Intent;

import com.cydelix.mobile.android.da.R;

/**
 * Command to share via email on Android
 */
public class ShareViaEmailCommand implements ShareCommand {

    private final Context context;

    public ShareViaEmailCommand(final Context context) {
        this.context = context;
    }

    /**
     * Launches an activity to show email selection options for the user to share email he/she wants to
     *
     * @param content The subject and text to share
     * @return Whether it was possible to launch email activity or not
     */
    @Override
    public Boolean apply(final ShareContent content) {
        // Fails fast on null content, before any intent is built.
        if (content == null) {
            throw new NullPointerException("Cannot call ShareViaEmailCommand.execute with null arguments.");
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.subject);
        intent.putExtra(Intent.EXTRA_TEXT, content.text);
        // Returns false when no app can take the send intent, so the caller can show its no-app
        // message instead of letting startActivity throw.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        } else {
            // Wraps the intent in a chooser so the user picks the app, titled with a localized
            // string.
            context.startActivity(
                    Intent.createChooser(intent,
                            context.getResources().getString(
                                    R.string.invite_email_select_email_app_title)));
            return true;
        }
    }
}
