/*
 * Fragment base that, once Dagger has injected a view model source during attach, inflates the
 * subclass layout as a BaseView, binds it to a view model whose class is read from the subclass's
 * generic type, and keeps that view registered as a lifecycle observer until the view is
 * destroyed. The view then drives the rest: on resume its toolbar becomes the host activity's
 * action bar, or the action bar is cleared, and the bottom navigation state is pushed to the
 * activity, while the options-menu callbacks delegate to it. Each view-dependent hook returns
 * early when no view exists.
 */
package com.cydelix.mobile.android.core.presentation.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.appbase.BaseActivity;
import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.appbase.viewmodel.ViewModelSource;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * This is a base implementation of a classic Fragment, enabling simple integration with dependency
 * injection and a base view model. Sub classes are required to implement {@link #getLayoutResource()}
 * returning a layout resource whose root view is a {@link BaseView}; the view model bound to that view
 * is obtained from {@link #viewModelProvider}.
 *
 * @param <VM> the view model for this fragment
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment implements Injectable {

    /**
     * Filled by AndroidSupportInjection in onAttach or by the injector helpers in this package;
     * onCreateView needs it set before it runs.
     */
    @SuppressWarnings("CanBeFinal")
    @Inject ViewModelSource<BaseViewModel> viewModelProvider;

    @CallSuper
    @Override
    public void onAttach(final Context context) {
        // Injection comes first so viewModelProvider is ready for onCreateView; the host check
        // after super is what onResume relies on when it casts the activity to BaseActivity.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (!(context instanceof BaseActivity)) {
            throw new IllegalStateException(" BaseFragment cannot be attached to a context that doesn't inherit from BaseActivity");
        }
    }

    @CallSuper
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseView baseView = getBaseView();
        // Runs after onCreateView, so getView reflects the inflated BaseView; with no view or
        // navigation disabled, the menu callbacks are not requested.
        setHasOptionsMenu(baseView != null && baseView.isNavigationEnabled());
    }

    protected abstract int getLayoutResource();

    /**
     * @return {@link View#GONE}
     */
    protected int getBottomNavigationBarVisibility() {
        return View.GONE;
    }

    /**
     * @return the menu item id of the selected tab; 0 selects none
     */
    protected int getBottomNavigationBarSelectedItem() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final int layout = getLayoutResource();
        // A layout of 0 yields no view, which makes every later getBaseView call return null.
        if (layout == 0) {
            return null;
        }
        // The layout root must implement BaseView, otherwise this cast throws ClassCastException.
        final BaseView baseView = (BaseView) inflater.inflate(layout, container, false);
        final Class<VM> viewModelClass = getViewModelClass();
        final BaseViewModel baseViewModel = viewModelProvider.getViewModel(viewModelClass);
        baseView.bindViewModel(baseViewModel);
        // Observes the fragment lifecycle, not the view's; onDestroyView removes it so a recreated
        // view does not leave the old one registered.
        getLifecycle().addObserver(baseView);
        return (View) baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        final BaseView baseView = getBaseView();
        if (baseView == null) {
            return;
        }
        final BaseActivity activity = (BaseActivity) getBaseActivity();
        final Toolbar toolbar = baseView.getToolbar();
        // Without an enabled menu or a toolbar the action bar is cleared, so a toolbar set by an
        // earlier fragment no longer serves as it.
        if (isOptionsMenuEnabled() && toolbar != null) {
            activity.setSupportActionBar(toolbar);
            final ActionBar supportActionBar = activity.getSupportActionBar();
            supportActionBar.setTitle(baseView.getToolbarTitle());
            supportActionBar.setDisplayHomeAsUpEnabled(baseView.isBackEnabled());
        } else {
            activity.setSupportActionBar(null);
        }
        // Pushed on every resume so the bar reflects whichever fragment resumed last.
        activity.setBottomNavigationBarVisibility(getBottomNavigationBarVisibility());
        activity.setBottomNavigationBarSelectedItem(getBottomNavigationBarSelectedItem());
    }

    protected AppCompatActivity getBaseActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        // Without a view, there is no observer to remove.
        BaseView baseView = getBaseView();
        if (baseView != null) {
            getLifecycle().removeObserver(baseView);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        BaseView baseView = getBaseView();
        if (baseView == null) {
            return;
        }
        // 0 means the view has no menu to inflate.
        final int menuResource = baseView.getMenuResource();
        if (menuResource == 0) {
            return;
        }
        inflater.inflate(menuResource, menu);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        BaseView baseView = getBaseView();
        if (baseView == null) {
            return;
        }
        // Runs each time the menu is about to be shown, handing the already created menu to the
        // view.
        baseView.inflateMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        BaseView baseView = getBaseView();
        if (baseView == null) {
            // Returning false leaves the item for other handlers, such as the activity.
            return false;
        }
        return baseView.onMenuItemSelected(item);
    }

    protected boolean isOptionsMenuEnabled() {
        BaseView baseView = getBaseView();
        // Same rule as onActivityCreated, but evaluated at each call against the current view.
        return baseView != null && baseView.isNavigationEnabled();
    }

    private BaseView getBaseView() {
        // Null before onCreateView, after onDestroyView, or when the layout resource is 0.
        return (BaseView) getView();
    }

    private Class<VM> getViewModelClass() {
        // Reads the first type argument of the direct superclass, so class HomeFragment extends
        // BaseFragment<HomeViewModel> yields HomeViewModel.class; an intermediate generic subclass
        // or a raw superclass makes one of these casts fail.
        Type genericSuperclass = getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) genericSuperclass;
        Type[] typeArguments = pt.getActualTypeArguments();
        return (Class<VM>) typeArguments[0];
    }
}
