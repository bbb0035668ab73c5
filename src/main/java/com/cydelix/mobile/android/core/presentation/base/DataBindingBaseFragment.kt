/*
 * Gives data-binding screens a shared lifecycle: a subclass sets its layout, menu, toolbar and
 * bottom bar by overriding properties, and names its view model type as the second generic
 * argument. On attach the fragment is injected and its host is checked. On view creation it
 * inflates the binding, gets the view model from the injected source, registers it as a lifecycle
 * observer and finds the toolbar. On resume it installs that toolbar and the bottom bar state on
 * the host activity, and the observer is removed when the view is destroyed.
 */
package com.cydelix.mobile.android.core.presentation.base

import android.arch.lifecycle.LifecycleObserver
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.cydelix.mobile.android.core.appbase.BaseActivity
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.appbase.viewmodel.ViewModelSource
import dagger.android.support.AndroidSupportInjection
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class DataBindingBaseFragment<V : ViewDataBinding, VM : BaseViewModel> : Fragment(), Screen {

    @Inject
    lateinit var viewModelProvider: ViewModelSource<BaseViewModel>
    private var toolbar: Toolbar? = null
    protected var viewModel: VM? = null

    override fun onAttach(context: Context?) {
        // Injection runs first, so viewModelProvider is set before onCreateView reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // onResume casts activity to BaseActivity, so any other host is rejected here.
        if (context !is BaseActivity) {
            throw IllegalStateException("DataBindingBaseFragment cannot be attached to a context that doesn't extend BaseActivity")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // only screens with their own toolbar contribute an options menu
        if (toolbarId != 0) {
            setHasOptionsMenu(true)
        }
    }

    @Suppress("RedundantNullableReturnType")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // With no layout, viewModel and toolbar stay null, so onDestroyView removes nothing and
        // onResume clears the action bar.
        if (layoutResource == 0) {
            return null
        }

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        val viewDataBinding = DataBindingUtil.inflate<V>(inflater, layoutResource, container, false)
        @Suppress("UNCHECKED_CAST")
        viewModel = viewModelProvider.getViewModel(viewModelClass()) as VM

        // the view model must be a lifecycle observer, otherwise this cast fails
        lifecycle.addObserver(viewModel as LifecycleObserver)

        if (toolbarId != 0) {
            // The toolbar must be inside this layout; if it is not found, onResume treats the
            // screen as having no toolbar.
            toolbar = viewDataBinding.root.findViewById(toolbarId)
        }

        onViewDataBindingCreated(viewDataBinding)
        return viewDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as BaseActivity
        // The local copy lets the mutable property be smart-cast to non-null.
        val toolbar = this.toolbar
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.title = toolbarTitle
            // The elvis branch runs only when the activity still reports no action bar after the
            // toolbar was set.
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(isUpButtonSupported)
            } ?: activity.setSupportActionBar(null)
        } else {
            activity.setSupportActionBar(null)
        }

        // This runs on every resume, so each screen sets the bottom bar again; by default it is
        // hidden and the selected item is 0.
        activity.setBottomNavigationBarVisibility(bottomNavigationBarVisibility)
        activity.setBottomNavigationBarSelectedItem(setBottomNavigationBarSelectedItem)
    }

    override fun onDestroyView() {
        viewModel?.let { lifecycle.removeObserver(it as LifecycleObserver) }
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Zero means no menu; this callback runs only when toolbarId is non-zero, because only
        // then is setHasOptionsMenu called.
        if (menuResource != 0) {
            inflater?.inflate(menuResource, menu)
        }
    }

    protected open val layoutResource: Int = 0

    protected open val menuResource: Int = 0

    protected open val toolbarId: Int = 0

    protected open val toolbarTitle: String = ""

    // override this to show the up button in the toolbar
    protected open val isUpButtonSupported: Boolean = false

    // default to bottom navigation bar is gone
    protected open val bottomNavigationBarVisibility: Int = View.GONE

    // default to bottom navigation isn't set
    protected open val setBottomNavigationBarSelectedItem: Int = 0

    // resolves VM from the concrete subclass's generic type arguments
    private fun viewModelClass(): Class<VM> {
        // For class X : DataBindingBaseFragment<XBinding, XViewModel>, index 1 gives XViewModel;
        // the direct superclass must be this class with concrete type arguments.
        @Suppress("UNCHECKED_CAST")
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
    }

    // called with the freshly inflated binding, before the view is returned
    protected abstract fun onViewDataBindingCreated(binding: V)
}
