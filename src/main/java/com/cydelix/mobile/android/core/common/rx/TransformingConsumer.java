package com.cydelix.mobile.android.core.common.rx;

import com.cydelix.mobile.android.core.common.observable.ObservableField;
import io.reactivex.functions.Consumer;

/**
 * rx consumer that keeps allows observables to apply transformations to the values of supplied ObservableFields.
 * For this to work, T in TransformingConsumer<T> and ValueTransformer<T> (so transformer.transform(value)) must match!
 */
public class TransformingConsumer<T> implements Consumer<ValueTransformer<T>> {

    private final ObservableField<T> source;

    public TransformingConsumer(ObservableField<T> source) {
        this.source = source;
    }

    @Override
    public void accept(ValueTransformer<T> transformer) throws Exception {
        applyTransform(transformer);
    }

    /**
     * Reads the current value, transforms it and writes it back, which always notifies observers,
     * even when the result equals the old value.
     */
    public void applyTransform(ValueTransformer<T> transformer) {
        // Read and write are not atomic, so transforms applied from several threads at once can
        // overwrite each other.
        T newState = transformer.transform(source.getValue());
        source.setValue(newState);
    }
}
