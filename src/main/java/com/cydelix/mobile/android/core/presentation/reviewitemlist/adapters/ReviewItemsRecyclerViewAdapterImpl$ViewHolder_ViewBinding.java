/*
 * Connects a ViewHolder's fields to the views of its row. The constructor looks each view up by id
 * in the source view and assigns it, and unbind clears the fields again. ButterKnife.bind in the
 * ViewHolder constructor finds this class by name and creates it.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class ReviewItemsRecyclerViewAdapterImpl$ViewHolder_ViewBinding implements Unbinder {
  private ReviewItemsRecyclerViewAdapterImpl.ViewHolder target;

  public ReviewItemsRecyclerViewAdapterImpl$ViewHolder_ViewBinding(
      ReviewItemsRecyclerViewAdapterImpl.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw, with the field description
    // in the message.
    target.learnLanguageText = Utils.findRequiredViewAsType(source, R.id.review_items_list_item_learn_language_text, "field 'learnLanguageText'", TextView.class);
    target.displayLanguageText = Utils.findRequiredViewAsType(source, R.id.review_items_list_display_language_text, "field 'displayLanguageText'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.review_items_list_item_image, "field 'itemImage'", ImageView.class);
    target.audioButton = Utils.findRequiredView(source, R.id.review_items_list_item_audio_button, "field 'audioButton'");
  }

  @Override
  public void unbind() {
    ReviewItemsRecyclerViewAdapterImpl.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.learnLanguageText = null;
    target.displayLanguageText = null;
    target.itemImage = null;
    target.audioButton = null;
  }
}
