/*
 * Abstract binding for a course list screen that exposes its toolbar, recycler view, subscriptions
 * banner, progress bar and error view as final fields. It declares two variables, a media item and
 * a CourseListViewModel, whose setters CourseListBindingImpl provides; they store into the
 * protected fields and schedule a rebind.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.cydelix.mobile.android.core.presentation.course.viewmodels.CourseListViewModel;
import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;
import com.cydelix.mobile.android.core.uilibrary.SubscriptionsBannerView;

public abstract class CourseListBinding extends ViewDataBinding {
    
    /**
     * Passed with the list items to the recycler view's setData call by the implementation; it is
     * null until setMediaItem runs.
     */
    protected com.cydelix.mobile.android.core.common.media.utils.Images mMediaItem;

    protected CourseListViewModel mViewModel;

    public final SubscriptionsBannerView bannerView;

    public final ErrorView errorView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Views are stored in the order given; the implementation casts them out of its mapped
     * bindings array in this order.
     */
    protected CourseListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ErrorView errorView, ProgressBar progressBar, RecyclerView recyclerView, SubscriptionsBannerView bannerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.bannerView = bannerView;
        this.toolbar = toolbar;
    }
    public abstract void setMediaItem(com.cydelix.mobile.android.core.common.media.utils.Images mediaItem);

    public abstract void setViewModel(CourseListViewModel viewModel);
}
