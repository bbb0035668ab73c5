/*
 * Abstract binding for the my-languages layout. It exposes the view passed in as rootView and
 * holds the MyLanguagesViewModel that subclasses bind through setViewModel.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel;

public abstract class MyLanguagesBinding extends ViewDataBinding {

  public final View rootView;

  protected MyLanguagesViewModel viewModel;

  protected MyLanguagesBinding(DataBindingComponent bindingComponent, View root,
                               int localFieldCount, View rootView) {
    super(bindingComponent, root, localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setViewModel(MyLanguagesViewModel viewModel);
}
