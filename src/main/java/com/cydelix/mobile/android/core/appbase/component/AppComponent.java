/*
 * Single component type joining the common, data and domain component interfaces, so one cast
 * reaches all their members.
 */
package com.cydelix.mobile.android.core.appbase.component;

import com.cydelix.mobile.android.core.domain.providers.DomainComponent;

public interface AppComponent extends
        com.cydelix.mobile.android.core.common.di.AppComponent,
        com.cydelix.mobile.android.core.data.di.DataComponent,
        DomainComponent {
}
