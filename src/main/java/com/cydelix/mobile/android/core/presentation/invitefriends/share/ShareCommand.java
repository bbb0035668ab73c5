package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import com.cydelix.mobile.android.core.common.command.Transformer;

/**
 * Base interface for different share commands
 */
public interface ShareCommand extends Transformer<Boolean, ShareCommand.ShareContent> {

    /**
     * The subject and text to share
     */
    class ShareContent {
        /**
         * Both fields are final and set only in the constructor. Either may be null here; each
         * command decides how to use them.
         */
        public final String subject;
        public final String text;

        public ShareContent(final String subject, final String text) {
            this.subject = subject;
            this.text = text;
        }
    }
}
