/*
 * Abstract data-binding base for a content list item layout. It holds the bound
 * ContentListItemModel and Images descriptor for subclasses and exposes the ContentItemView passed
 * in at construction.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel;
import com.cydelix.mobile.android.core.uilibrary.ContentItemView;

public abstract class ContentItemBinding extends ViewDataBinding {

  protected ContentListItemModel viewModel;

  protected Images mediaDescriptor;

  public final ContentItemView contentItemView;

  /**
   * localFieldCount is forwarded unchanged and sets how many observable slots the superclass
   * tracks for this binding.
   */
  protected ContentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               ContentItemView contentItemView) {
    super(bindingComponent, root, localFieldCount);
    this.contentItemView = contentItemView;
  }
}
