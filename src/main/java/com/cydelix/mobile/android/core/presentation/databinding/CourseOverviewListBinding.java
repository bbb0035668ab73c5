/*
 * Abstract binding for a course overview list screen that exposes its toolbar, recycler view,
 * progress bar and error view as final fields. It declares a media item and a
 * CourseOverviewListViewModel as variables, whose setters CourseOverviewListBindingImpl
 * implements.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels.CourseOverviewListViewModel;
import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;

public abstract class CourseOverviewListBinding extends ViewDataBinding {
    
    /**
     * Passed to the recycler view's setData along with the overview list by the implementation; it
     * is null until set.
     */
    protected com.cydelix.mobile.android.core.common.media.utils.Images mMediaItem;

    protected CourseOverviewListViewModel mViewModel;

    public final ErrorView errorView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Views are stored exactly as passed, so arguments must arrive in this order: error view,
     * progress bar, recycler view, toolbar.
     */
    protected CourseOverviewListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ErrorView errorView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setMediaItem(com.cydelix.mobile.android.core.common.media.utils.Images mediaItem);

    public abstract void setViewModel(CourseOverviewListViewModel viewModel);
}
