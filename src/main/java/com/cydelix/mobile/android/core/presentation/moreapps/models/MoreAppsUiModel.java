package com.cydelix.mobile.android.core.presentation.moreapps.models;

/**
 * What the more-apps screen shows besides its list: the text of the multi-language app; empty
 * until the language combination is loaded.
 */
public class MoreAppsUiModel {

    private final String text;

    /**
     * The no-argument form uses empty text rather than null.
     */
    public MoreAppsUiModel() {
        this("");
    }

    public MoreAppsUiModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
