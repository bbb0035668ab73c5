/*
 * Row holder that binds a data-binding layout from a BindingData map. Each bind pushes every
 * key-value pair into the binding, then flushes it right away.
 */
package com.cydelix.mobile.android.core.presentation.databindingrecyclerview

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

class DatabindingViewHolder<VB : ViewDataBinding> (val viewDataBinding: VB) : RecyclerView.ViewHolder(viewDataBinding.root) {
    fun bind(bindingData: BindingData) {
        // Keys are data-binding variable ids; a key the layout does not declare is not applied.
        bindingData.bindings.forEach { (key, value) -> viewDataBinding.setVariable(key, value) }
        // Flushing now, not on the next frame, keeps a recycled row from briefly showing the
        // previous item's values.
        viewDataBinding.executePendingBindings()
    }
}
