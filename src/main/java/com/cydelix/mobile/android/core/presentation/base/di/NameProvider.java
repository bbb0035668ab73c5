/*
 * Contract for an object that supplies a name string on request.
 */
package com.cydelix.mobile.android.core.presentation.base.di;

public interface NameProvider {
    String getName();
}
