/*
 * Looks up the rms indicator, gain seek bar and gain value text of a MicSettingsView by id within
 * the given source view, checks each one's type, and stores them in the target's fields; unbind
 * clears those fields again.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.core.presentation.utils.widgets.RmsIndicatorView;
import com.cydelix.mobile.android.da.R;

public class MicSettingsView_ViewBinding implements Unbinder {
  private MicSettingsView target;

  public MicSettingsView_ViewBinding(MicSettingsView target, View source) {
    this.target = target;

    target.rmsIndicatorView = Utils.findRequiredViewAsType(source, R.id.settings_mic_rms_indicator, "field 'rmsIndicatorView'", RmsIndicatorView.class);
    target.gainControl = Utils.findRequiredViewAsType(source, R.id.settings_mic_gain_control, "field 'gainControl'", SeekBar.class);
    target.gainValue = Utils.findRequiredViewAsType(source, R.id.settings_mic_gain_value, "field 'gainValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MicSettingsView target = this.target;
    // Nulling target right after this check makes unbind single-use: a second call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmsIndicatorView = null;
    target.gainControl = null;
    target.gainValue = null;
  }
}
