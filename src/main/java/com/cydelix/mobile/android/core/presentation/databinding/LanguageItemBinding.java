/*
 * Abstract data-binding base for one language row. It keeps the LanguageDisplayItem that the
 * concrete binding writes into its view on rebind.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem;

public abstract class LanguageItemBinding extends ViewDataBinding {

  protected LanguageDisplayItem mLanguageItem;

  protected LanguageItemBinding(DataBindingComponent bindingComponent, View root,
                                int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
