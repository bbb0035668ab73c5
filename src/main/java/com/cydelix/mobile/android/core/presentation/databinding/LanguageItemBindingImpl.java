/*
 * Binds one LanguageDisplayItem to a LanguageItemView by copying its flag resource and name when a
 * rebind runs. Bit 0x1 marks a new item and 0x2 a full invalidation. No observables are
 * registered, so only setLanguageItem or invalidateAll cause an update.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cydelix.mobile.android.core.uilibrary.LanguageItemView;
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem;

public class LanguageItemBindingImpl extends LanguageItemBinding {

  // Included layouts
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because both views are found through their binding tags rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout rootLayout;
  private final LanguageItemView languageItemView;
  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LanguageItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // Two slots: the root LinearLayout at 0 and the LanguageItemView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LanguageItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Zero observable fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
    );
    // initialize fields
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.languageItemView = (LanguageItemView) bindings[1];
    this.languageItemView.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 6 is the item's variable id; any other id returns false.
    if (6 == variableId) {
      setLanguageItem((LanguageDisplayItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLanguageItem(final LanguageDisplayItem LanguageItem) {
    this.mLanguageItem = LanguageItem;
    synchronized (this) {
      // Bit 0x1 falls inside the 0x3 mask, so the next executeBindings pushes the new item's flag
      // and name.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy dirty flags to access and clear them safely from the synchronized block
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0x0L;
    }
    // Local variables and data binding Observables
    final LanguageDisplayItem LanguageItem = this.mLanguageItem;
    int lanaguageItemFlagResource = 0;
    String languageItemText = null;

    // Either bit refreshes the row. A null item leaves the flag at 0 and the name at null, and
    // both defaults are still passed to the view.
    if ((dirtyFlags & 0x3L) != 0) {
      if (LanguageItem != null) {
        languageItemText = LanguageItem.getName();
        lanaguageItemFlagResource = LanguageItem.getFlagResource();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.languageItemView.setLanguageFlag(lanaguageItemFlagResource);
      this.languageItemView.setLanguageName(languageItemText);
    }
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int sub) {
    return false;
  }
}
