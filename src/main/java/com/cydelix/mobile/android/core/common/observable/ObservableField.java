/*
 * Holds one value and pushes it to java.util Observers; setValue stores and notifies, even when
 * the value is unchanged, and refresh re-sends the current value.
 */
package com.cydelix.mobile.android.core.common.observable;

import java.util.Observable;

public class ObservableField<T> extends Observable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        // Without setChanged, notifyObservers would send nothing.
        setChanged();
        notifyObservers(value);
    }

    public void refresh() {
        setChanged();
        notifyObservers(value);
    }

    @Override
    public String toString() {
        return "ObservableField{" +
                "value=" + value +
                '}';
    }
}
