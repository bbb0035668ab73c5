package com.cydelix.rateus.library.dialog;

/**
 * Receives the answers given in the {@link RatingDialog}.
 */
public interface ComRouting {

    /**
     * The dialog was closed while it showed the given screen
     */
    void onDismissed(DialogScreen routeType);

    /**
     * onDislike and onLike come from the entry screen, and the dialog moves on to its next
     * question by itself.
     */
    void onDislike();

    void onLike();

    void onFeedbackDenied();

    /**
     * The feedback and review answers leave the dialog open.
     */
    void onFeedbackAccepted();

    void onRatingDenied();

    void onRatingAccepted();
}
