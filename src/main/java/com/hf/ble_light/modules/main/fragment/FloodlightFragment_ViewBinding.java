/*
 * Connects FloodlightFragment to its layout. The constructor looks up each view by id in source,
 * casts the image views, arc and dial into the fragment's fields, and attaches click listeners
 * that all forward to the fragment's single onClick. DebouncingOnClickListener drops a click that
 * follows another too closely. Clickable views are also kept in private fields so unbind can
 * detach their listeners. unbind may run once; a second call throws.
 */
package com.hf.ble_light.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ble_light.R;
import com.hf.ble_light.common.widgets.CircleView;
import com.hf.ble_light.common.widgets.TempProgressBar;

public class FloodlightFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already released.
   */
  private FloodlightFragment target;

  private View ivNightLightView;
  private View ivThreeColorChangeView;
  private View ivElectricRelayView;
  private View ivRgbChangeView;
  private View ivPowerView;
  private View ivClockView;
  private View ivCheckCodeView;
  private View ivVoiceView;

  public FloodlightFragment_ViewBinding(FloodlightFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing,
    // so a layout without this view stops binding at once.
    view = Utils.findRequiredView(source, R.id.iv_night_light, "field 'ivNightLight' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored in the fragment
    // field.
    target.ivNightLight = Utils.castView(view, R.id.iv_night_light, "field 'ivNightLight'", ImageView.class);
    ivNightLightView = view;
    // Each listener passes the clicked view through, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_color_change, "field 'ivThreeColorChange' and method 'onClick'");
    target.ivThreeColorChange = Utils.castView(view, R.id.iv_three_color_change, "field 'ivThreeColorChange'", ImageView.class);
    ivThreeColorChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_electric_relay, "field 'ivElectricRelay' and method 'onClick'");
    target.ivElectricRelay = Utils.castView(view, R.id.iv_electric_relay, "field 'ivElectricRelay'", ImageView.class);
    ivElectricRelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rgb_change, "field 'ivRgbChange' and method 'onClick'");
    target.ivRgbChange = Utils.castView(view, R.id.iv_rgb_change, "field 'ivRgbChange'", ImageView.class);
    ivRgbChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onClick'");
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    ivPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arc and dial have no click handler, so they are found and cast in one step and need no
    // stored reference for unbind.
    target.tempProgressBar = Utils.findRequiredViewAsType(source, R.id.temp_progressbar, "field 'tempProgressBar'", TempProgressBar.class);
    target.brightCircleView = Utils.findRequiredViewAsType(source, R.id.bright_circleview, "field 'brightCircleView'", CircleView.class);
    // The clock, pairing and voice buttons have no fragment field; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_clock, "method 'onClick'");
    ivClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_code, "method 'onClick'");
    ivCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onClick'");
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local first so the field can be nulled before the fragment's fields are
    // cleared.
    FloodlightFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views of the released layout.
    target.ivNightLight = null;
    target.ivThreeColorChange = null;
    target.ivElectricRelay = null;
    target.ivRgbChange = null;
    target.ivPower = null;
    target.tempProgressBar = null;
    target.brightCircleView = null;

    // Clearing each listener removes that view's reference to the listener, which in turn holds
    // the fragment.
    ivNightLightView.setOnClickListener(null);
    ivNightLightView = null;
    ivThreeColorChangeView.setOnClickListener(null);
    ivThreeColorChangeView = null;
    ivElectricRelayView.setOnClickListener(null);
    ivElectricRelayView = null;
    ivRgbChangeView.setOnClickListener(null);
    ivRgbChangeView = null;
    ivPowerView.setOnClickListener(null);
    ivPowerView = null;
    ivClockView.setOnClickListener(null);
    ivClockView = null;
    ivCheckCodeView.setOnClickListener(null);
    ivCheckCodeView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
  }
}
