/*
 * Copies references to child views of a view hierarchy into fields of a ReviewItemsListView, and
 * later clears them. The constructor looks up each view by resource id in the given source view
 * and assigns it to the target's field, and unbind() sets those same fields back to null. The
 * binding must be created once the target's layout is present in source, and unbind() may be
 * called only once per binding.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.views;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class ReviewItemsListView_ViewBinding implements Unbinder {
  /**
   * Held so unbind() knows which object to clear; set to null by unbind() to mark the binding as
   * spent.
   */
  private ReviewItemsListView target;

  /**
   * Lookups run in one pass; if a required view is missing, the lookup throws and later fields
   * stay unassigned, so the target is left partly bound.
   */
  public ReviewItemsListView_ViewBinding(ReviewItemsListView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.review_items_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.reviewGlobe = Utils.findRequiredView(source, R.id.review_item_list_review_globe, "field 'reviewGlobe'");
    target.dueItemsForReview = Utils.findRequiredViewAsType(source, R.id.review_item_list_info_due_items, "field 'dueItemsForReview'", TextView.class);
    target.totalItemsForReviewText = Utils.findRequiredViewAsType(source, R.id.review_item_list_info_due_vocabulary_text, "field 'totalItemsForReviewText'", TextView.class);
    target.listHeaderText = Utils.findRequiredViewAsType(source, R.id.review_items_list_header_text, "field 'listHeaderText'", TextView.class);
    target.listHeaderItemCount = Utils.findRequiredViewAsType(source, R.id.review_items_list_header_item_count, "field 'listHeaderItemCount'", TextView.class);
    target.topLeftCloud = Utils.findRequiredView(source, R.id.review_item_list_info_top_left_cloud, "field 'topLeftCloud'");
    target.bottomLeftCloud = Utils.findRequiredView(source, R.id.review_item_list_info_bottom_left_cloud, "field 'bottomLeftCloud'");
    target.bottomRightCloud = Utils.findRequiredView(source, R.id.review_item_list_info_bottom_right_cloud, "field 'bottomRightCloud'");
    target.reviewItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_item_list_recycler_view, "field 'reviewItemsRecyclerView'", RecyclerView.class);
    target.startReviewButton = Utils.findRequiredView(source, R.id.review_item_list_start_review_button, "field 'startReviewButton'");
    target.vocabularyListHeader = Utils.findRequiredView(source, R.id.review_items_list_header, "field 'vocabularyListHeader'");
    // This lookup returns null instead of failing when the id is absent from source, so the target
    // must cope with collapsedInfoText being null.
    target.collapsedInfoText = Utils.findOptionalViewAsType(source, R.id.review_items_list_collapsed_info_text, "field 'collapsedInfoText'", TextView.class);
    // Plain findViewById has no required check, so collapsedInfoGlobe is null if this layout lacks
    // the view.
    target.collapsedInfoGlobe = source.findViewById(R.id.review_items_list_collapsed_info_icon);
    target.reviewGlobeShadow = Utils.findRequiredView(source, R.id.review_item_list_info_globe_shadow, "field 'reviewGlobeShadow'");
    // Also looked up without a check; null when the overlay is absent from the layout.
    target.collapsedInfoOverlay = source.findViewById(R.id.review_items_list_collapsed_info_overlay);
    target.retryButton = Utils.findRequiredView(source, R.id.review_item_list_retry_statistics_button, "field 'retryButton'");
    target.errorIcon = Utils.findRequiredView(source, R.id.review_item_list_error_icon, "field 'errorIcon'");
    target.downloadLayout = Utils.findRequiredView(source, R.id.review_item_list_download_review_sessions, "field 'downloadLayout'");
    // The view under this id must be a PlayAllButton; any other type fails the lookup.
    target.playAllButton = Utils.findRequiredViewAsType(source, R.id.review_items_list_header_play_all, "field 'playAllButton'", PlayAllButton.class);
    target.playerView = Utils.findRequiredView(source, R.id.review_items_list_player, "field 'playerView'");
    target.playerImage = Utils.findRequiredViewAsType(source, R.id.review_items_list_player_image, "field 'playerImage'", ImageView.class);
    target.playerLearningText = Utils.findRequiredViewAsType(source, R.id.review_items_list_player_learning_text, "field 'playerLearningText'", TextView.class);
    target.playerReferenceText = Utils.findRequiredViewAsType(source, R.id.review_items_list_player_reference_text, "field 'playerReferenceText'", TextView.class);
    target.playerButton = Utils.findRequiredView(source, R.id.review_items_list_player_button, "field 'playerButton'");
    target.playAllLoadingContainer = Utils.findRequiredView(source, R.id.review_items_list_play_all_loading_group, "field 'playAllLoadingContainer'");
    // Looked up without a check, so the drag helper layer may be null in layouts without it.
    target.listViewDragHelperLayer = source.findViewById(R.id.review_items_list_drag_view_helper);
    target.statisticsContainer = Utils.findRequiredView(source, R.id.review_item_list_info, "field 'statisticsContainer'");
    target.downloadReviewIcon = Utils.findRequiredView(source, R.id.review_item_list_download_review_sessions_icon, "field 'downloadReviewIcon'");
    target.downloadReviewButton = Utils.findRequiredViewAsType(source, R.id.review_item_list_download_review_sessions_download_button, "field 'downloadReviewButton'", TextView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.review_item_list_download_review_sessions_progress, "field 'progressLayout'");
    target.cancelDownloadReviewButton = Utils.findRequiredView(source, R.id.review_item_list_download_review_sessions_cancel_download, "field 'cancelDownloadReviewButton'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.review_item_list_download_next_review_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ReviewItemsListView target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the target even
    // though it still works through the local copy.
    this.target = null;

    // Nulling each reference lets the view hierarchy be released while the target object itself
    // lives on; any field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.reviewGlobe = null;
    target.dueItemsForReview = null;
    target.totalItemsForReviewText = null;
    target.listHeaderText = null;
    target.listHeaderItemCount = null;
    target.topLeftCloud = null;
    target.bottomLeftCloud = null;
    target.bottomRightCloud = null;
    target.reviewItemsRecyclerView = null;
    target.startReviewButton = null;
    target.vocabularyListHeader = null;
    target.collapsedInfoText = null;
    target.collapsedInfoGlobe = null;
    target.reviewGlobeShadow = null;
    target.collapsedInfoOverlay = null;
    target.retryButton = null;
    target.errorIcon = null;
    target.downloadLayout = null;
    target.playAllButton = null;
    target.playerView = null;
    target.playerImage = null;
    target.playerLearningText = null;
    target.playerReferenceText = null;
    target.playerButton = null;
    target.playAllLoadingContainer = null;
    target.listViewDragHelperLayer = null;
    target.statisticsContainer = null;
    target.downloadReviewIcon = null;
    target.downloadReviewButton = null;
    target.progressLayout = null;
    target.cancelDownloadReviewButton = null;
    target.progressBar = null;
  }
}
