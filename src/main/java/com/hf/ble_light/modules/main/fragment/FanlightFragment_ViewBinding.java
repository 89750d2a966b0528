/*
 * Connects a FanlightFragment to its layout. The constructor looks up each required view by id in
 * the source view and stores most of them in the fragment's fields. It wires every clickable view
 * to the fragment's single onClick(View) through a debouncing listener. unbind() reverses this by
 * nulling those fields and detaching each listener, and it may run only once per binding.
 */
package com.hf.ble_light.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ble_light.R;
import com.hf.ble_light.common.widgets.FanProgressBar;

public class FanlightFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind is detected.
   */
  private FanlightFragment target;

  /**
   * Clickable views are kept here as well as in the fragment so unbind() can still remove their
   * listeners after the fragment fields are cleared; timer, check-code and voice have no fragment
   * field, so these are their only references.
   */
  private View ivFanSwitchView;
  private View ivNightLightView;
  private View ivThreeColorChangeView;
  private View ivElectricRelayView;
  private View ivClockWiseView;
  private View ivPowerView;
  private View iv1hView;
  private View iv2hView;
  private View iv4hView;
  private View iv8hView;
  private View timerView;
  private View checkCodeView;
  private View voiceView;

  /**
   * source must contain every id bound below; a missing view makes findRequiredView throw, a view
   * of the wrong class makes castView throw, and the description string names the field or method
   * in that error.
   */
  public FanlightFragment_ViewBinding(final FanlightFragment target, View source) {
    this.target = target;

    View view;
    // The single local view is reused for each lookup: it is cast into the fragment field and also
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_fan_switch, "field 'ivFanSwitch' and method 'onClick'");
    target.ivFanSwitch = Utils.castView(view, R.id.iv_fan_switch, "field 'ivFanSwitch'", ImageView.class);
    ivFanSwitchView = view;
    // Every listener forwards to the same target.onClick, so the fragment must tell buttons apart
    // by the clicked view; the debouncing base ignores further clicks on any such listener until a
    // re-enable posted to the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener, so the binding keeps no reference to them and unbind()
    // only nulls the fragment fields.
    target.fanProgressBar = Utils.findRequiredViewAsType(source, R.id.fan_progressbar, "field 'fanProgressBar'", FanProgressBar.class);
    target.tempSeekbar = Utils.findRequiredViewAsType(source, R.id.temp_seekbar, "field 'tempSeekbar'", SeekBar.class);
    target.brightnessSeekbar = Utils.findRequiredViewAsType(source, R.id.brightness_seekbar, "field 'brightnessSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_night_light, "field 'ivNightLight' and method 'onClick'");
    target.ivNightLight = Utils.castView(view, R.id.iv_night_light, "field 'ivNightLight'", ImageView.class);
    ivNightLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_color_change, "field 'ivThreeColorChange' and method 'onClick'");
    target.ivThreeColorChange = Utils.castView(view, R.id.iv_three_color_change, "field 'ivThreeColorChange'", ImageView.class);
    ivThreeColorChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_electric_relay, "field 'ivElectricRelay' and method 'onClick'");
    target.ivElectricRelay = Utils.castView(view, R.id.iv_electric_relay, "field 'ivElectricRelay'", ImageView.class);
    ivElectricRelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clock_wise, "field 'ivClockWise' and method 'onClick'");
    target.ivClockWise = Utils.castView(view, R.id.iv_clock_wise, "field 'ivClockWise'", ImageView.class);
    ivClockWiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onClick'");
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    ivPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1h, "field 'iv1h' and method 'onClick'");
    target.iv1h = Utils.castView(view, R.id.iv_1h, "field 'iv1h'", ImageView.class);
    iv1hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2h, "field 'iv2h' and method 'onClick'");
    target.iv2h = Utils.castView(view, R.id.iv_2h, "field 'iv2h'", ImageView.class);
    iv2hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4h, "field 'iv4h' and method 'onClick'");
    target.iv4h = Utils.castView(view, R.id.iv_4h, "field 'iv4h'", ImageView.class);
    iv4hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_8h, "field 'iv8h' and method 'onClick'");
    target.iv8h = Utils.castView(view, R.id.iv_8h, "field 'iv8h'", ImageView.class);
    iv8hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivFan is likewise bound without a click handler.
    target.ivFan = Utils.findRequiredViewAsType(source, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    // The timer, check-code and voice buttons are clickable but are not fragment fields, so the
    // lookup skips castView and keeps only the raw view.
    view = Utils.findRequiredView(source, R.id.iv_timer, "method 'onClick'");
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_code, "method 'onClick'");
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onClick'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a second unbind()
    // throw IllegalStateException instead of running against already cleared fields.
    FanlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field assigned in the constructor so the fragment no longer refers to
    // these views after unbinding.
    target.ivFanSwitch = null;
    target.fanProgressBar = null;
    target.tempSeekbar = null;
    target.brightnessSeekbar = null;
    target.ivNightLight = null;
    target.ivThreeColorChange = null;
    target.ivElectricRelay = null;
    target.ivClockWise = null;
    target.ivPower = null;
    target.iv1h = null;
    target.iv2h = null;
    target.iv4h = null;
    target.iv8h = null;
    target.ivFan = null;

    // Listener removal goes through the saved view references because the fragment fields are
    // already null; detaching also drops each anonymous listener, and with it that listener's
    // reference to the fragment.
    ivFanSwitchView.setOnClickListener(null);
    ivFanSwitchView = null;
    ivNightLightView.setOnClickListener(null);
    ivNightLightView = null;
    ivThreeColorChangeView.setOnClickListener(null);
    ivThreeColorChangeView = null;
    ivElectricRelayView.setOnClickListener(null);
    ivElectricRelayView = null;
    ivClockWiseView.setOnClickListener(null);
    ivClockWiseView = null;
    ivPowerView.setOnClickListener(null);
    ivPowerView = null;
    iv1hView.setOnClickListener(null);
    iv1hView = null;
    iv2hView.setOnClickListener(null);
    iv2hView = null;
    iv4hView.setOnClickListener(null);
    iv4hView = null;
    iv8hView.setOnClickListener(null);
    iv8hView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
