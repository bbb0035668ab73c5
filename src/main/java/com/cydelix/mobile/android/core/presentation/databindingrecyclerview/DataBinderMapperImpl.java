package com.cydelix.mobile.android.core.presentation.databindingrecyclerview;

import android.databinding.DataBinderMapper;

/**
 * The data binder mapper of this package, as the data binding compiler writes it for a module
 * without layouts: it maps none and depends on no other mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
