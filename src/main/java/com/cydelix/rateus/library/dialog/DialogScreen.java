package com.cydelix.rateus.library.dialog;

/**
 * The questions the rating dialog asks, one screen each.
 */
public enum DialogScreen {
    /** Whether the user likes the app */
    ENTRY_QUESTION_SCREEN,
    /** Whether the user, who does not like the app, wants to give feedback */
    FEEDBACK_QUESTION_SCREEN,
    /** Whether the user, who likes the app, wants to rate it in the store */
    REVIEW_QUESTION_SCREEN
}
