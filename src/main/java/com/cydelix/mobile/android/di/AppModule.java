package com.cydelix.mobile.android.di;

/**
 * The app-level module that ObjectFactory builds; it declares no bindings of its own.
 */
public class AppModule {
}
