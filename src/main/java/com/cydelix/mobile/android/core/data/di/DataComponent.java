/*
 * Component contract that extends BaseComponent and also exposes the data layer's LocaleProvider
 * to dependent components.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.common.di.BaseComponent;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;

public interface DataComponent extends BaseComponent {
    LocaleProvider getDataSource();
}
