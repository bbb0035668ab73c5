/*
 * Abstract activity that replaces its base context with one carrying the locale from the
 * component's data source before any resources are used. Subclasses must also let callers set the
 * bottom navigation bar's visibility and selected item.
 */
package com.cydelix.mobile.android.core.appbase;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.cydelix.mobile.android.core.appbase.component.AppComponent;
import com.cydelix.mobile.android.core.appbase.component.InjectorKt;

/**
 * Base activity that wraps its base context with the locale from the locale provider.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The injector's result is cast to AppComponent, and getNavigator and getDataSource are
        // passed as the DeviceInfo and LocaleProvider that LocaleContextWrapper.wrap takes.
        AppComponent appComponent = (AppComponent) InjectorKt.obtainDaggerComponent(newBase);
        super.attachBaseContext(LocaleContextWrapper
                .wrap(newBase, appComponent.getNavigator(), appComponent.getDataSource()));
    }

    public abstract void setBottomNavigationBarVisibility(int resource);
    public abstract void setBottomNavigationBarSelectedItem(int resource);

}
