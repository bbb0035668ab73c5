package com.cydelix.mobile.android.core.common.rx;

/**
 * allows to create transform rules for values. @see @TransformingConsumer
 * @param <T> the type of the value to transform.
 */
public interface ValueTransformer<T> {

    /**
     * Receives the current value, which may be null, and returns the value to store.
     */
    T transform(T value);

}
