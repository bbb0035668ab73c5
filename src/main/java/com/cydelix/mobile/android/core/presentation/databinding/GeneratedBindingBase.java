/*
 * Abstract ViewDataBinding subclass that only forwards the binding component, root view and local
 * observable field count to its parent.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class GeneratedBindingBase extends ViewDataBinding {

    protected GeneratedBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
