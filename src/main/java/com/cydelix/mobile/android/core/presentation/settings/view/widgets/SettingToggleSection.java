/*
 * A LinearLayout row that, once inflated, looks up the first CompoundButton among its descendants
 * and forwards the checked state, toggling, the enabled state and the checked listener to it. The
 * forwarding methods need the row to be inflated from a layout that holds a CompoundButton, since
 * the field is set only in onFinishInflate.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A settings row of a label and the switch it holds: checking, toggling, enabling and the checked
 * listener all go to that switch.
 */
public class SettingToggleSection extends LinearLayout {

    private CompoundButton toggle;

    public SettingToggleSection(Context context) {
        super(context);
    }

    public SettingToggleSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingToggleSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from XML exist only from this point, so searching earlier would find none.
        toggle = findToggle(this);
    }

    public void setChecked(boolean checked) {
        toggle.setChecked(checked);
    }

    public boolean isChecked() {
        return toggle.isChecked();
    }

    public void toggle() {
        toggle.toggle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super only changes the row itself, not its children, so the switch is set separately.
        super.setEnabled(enabled);
        toggle.setEnabled(enabled);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        toggle.setOnCheckedChangeListener(listener);
    }

    /**
     * Depth-first in child order, so a switch nested in an earlier child wins over a direct later
     * one; with children [group holding A, B] this returns A, and null when there is none.
     */
    private static CompoundButton findToggle(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CompoundButton) {
                return (CompoundButton) child;
            }
            if (child instanceof ViewGroup) {
                CompoundButton found = findToggle((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
