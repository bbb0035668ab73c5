package com.cydelix.mobile.android.core.common.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * rx Consumer that keeps track of all Disposables and is able to dispose them all at once.
 */
public class DisposingConsumer implements Consumer<Disposable> {

    /**
     * Clearing disposes every held Disposable but keeps the container usable, so further add calls
     * keep working after clear().
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void accept(Disposable disposable) throws Exception {
        add(disposable);
    }

    public void clear() {
        disposables.clear();
    }

    public void add(Disposable disposable) {
        this.disposables.add(disposable);
    }
}
