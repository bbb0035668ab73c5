/*
 * NameProvider whose getName always returns one fixed string.
 */
package com.cydelix.mobile.android.core.presentation.base.di;

public class DefaultNameProvider implements NameProvider {
    @Override
    public String getName() {
        return "alex";
    }
}
