/*
 * Empty interface with no members; AppComponent extends it.
 */
package com.cydelix.mobile.android.core.common.di;

public interface BaseComponent {
}
