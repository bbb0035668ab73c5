/*
 * Stand-in for the mapper that the data binding compiler generates for the adapters library
 * (com.android.databinding:adapters; served as 1.3.1, which predates per-library mappers). The
 * library has no layouts, so it maps none and depends on no other mapper.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
