package com.cydelix.mobile.android.core.presentation.databindingrecyclerview

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A list whose rows are data-binding layouts: the provider gives each item its layout, which is
 * also the row's view type, and its binding variables.
 */
abstract class DatabindingRecyclerViewAdapter<ITEM, VB : ViewDataBinding>(
    private val bindingDataProvider: BindingDataProvider<ITEM>
) : RecyclerView.Adapter<DatabindingViewHolder<VB>>() {

    abstract fun get(position: Int): ITEM

    /**
     * Called after a row has been bound.
     */
    open fun onViewHolderBound(holder: DatabindingViewHolder<VB>) {
    }

    /**
     * The layout id doubles as the view type, so rows with the same layout share recycled holders.
     * The provider runs here and again when the row is bound.
     */
    override fun getItemViewType(position: Int): Int =
        bindingDataProvider.provide(get(position)).layoutResId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabindingViewHolder<VB> =
        DatabindingViewHolder(DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: DatabindingViewHolder<VB>, position: Int) {
        // Binds first, so onViewHolderBound sees the row's values already set.
        holder.bind(bindingDataProvider.provide(get(position)))
        onViewHolderBound(holder)
    }
}
