/*
 * Base TextWatcher for subclasses that react only after the text has changed; the two earlier
 * callbacks do nothing.
 */
package com.cydelix.mobile.android.core.common.observable;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only need afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Redeclared abstract, so every subclass must supply it.
     */
    @Override
    public abstract void afterTextChanged(Editable s);
}
