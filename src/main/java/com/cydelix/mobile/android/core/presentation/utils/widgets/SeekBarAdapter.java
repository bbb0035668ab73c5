/*
 * No-op OnSeekBarChangeListener. Subclasses can override only the callbacks they need, and every
 * one of the three methods here does nothing.
 */
package com.cydelix.mobile.android.core.presentation.utils.widgets;

import android.widget.SeekBar;

@SuppressWarnings("EmptyMethod")
public class SeekBarAdapter
    implements SeekBar.OnSeekBarChangeListener {

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
