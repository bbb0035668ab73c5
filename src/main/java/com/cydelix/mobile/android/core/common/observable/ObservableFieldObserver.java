/*
 * Adapts java.util.Observer to a typed callback for ObservableField updates.
 */
package com.cydelix.mobile.android.core.common.observable;

import java.util.Observable;
import java.util.Observer;

public abstract class ObservableFieldObserver<T> implements Observer {

    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable observable, Object data) {
        // A source that is not an ObservableField, a value that a subclass's T rejects, or any
        // ClassCastException thrown inside onValueChanged is swallowed here.
        try {
            onValueChanged((ObservableField<T>) observable, (T) data);
        } catch (ClassCastException ex) {
            // ignore and do nothing
        }
    }

    public abstract void onValueChanged(ObservableField<T> observableField, T object);

}
