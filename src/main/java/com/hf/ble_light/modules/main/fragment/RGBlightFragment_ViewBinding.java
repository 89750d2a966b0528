/*
 * Connects an RGBlightFragment to the views of its layout, using ButterKnife helpers. The
 * constructor finds each required view in source by resource id and stores typed references in the
 * fragment's fields. For fifteen views it also attaches a debouncing click listener that forwards
 * the clicked view to target.onClick, and keeps that view in a private field so its listener can
 * be removed later. unbind reverses all of this exactly once: it nulls the fragment's fields,
 * detaches every listener and forgets every view, and a second call throws IllegalStateException.
 */
package com.hf.ble_light.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ble_light.R;
import com.hf.ble_light.common.widgets.TempProgressBar;
import com.skydoves.colorpickerview.ColorPickerView;

public class RGBlightFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and cleared by unbind, so null here means the
   * bindings are already gone and unbind must not run again.
   */
  private RGBlightFragment target;

  /**
   * This field and the fourteen like it hold each view that received a click listener, including
   * the ones the fragment has no field for, so unbind can still reach them to remove the listener.
   */
  private View view2131230787;

  private View view2131230830;

  private View view2131230790;

  private View view2131230813;

  private View view2131230795;

  private View view2131230798;

  private View view2131230793;

  private View view2131230776;

  private View view2131230836;

  private View view2131230782;

  private View view2131230767;

  private View view2131230768;

  private View view2131230770;

  private View view2131230772;

  private View view2131230774;

  /**
   * Each id must exist in source, because findRequiredView throws with the quoted field and method
   * text in its message when a view is missing. Each block finds the view, casts and stores it
   * when the fragment has a field, remembers it, then attaches the listener.
   */
  public RGBlightFragment_ViewBinding(final RGBlightFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_night_light, "field 'ivNightLight' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.ivNightLight = Utils.castView(view, R.id.iv_night_light, "field 'ivNightLight'", ImageView.class);
    view2131230787 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it on a posted task, so a quick second tap is dropped before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same onClick and pass the clicked view, so the fragment
        // has to tell the buttons apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_color_change, "field 'ivThreeColorChange' and method 'onClick'");
    target.ivThreeColorChange = Utils.castView(view, R.id.iv_three_color_change, "field 'ivThreeColorChange'", ImageView.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_electric_relay, "field 'ivElectricRelay' and method 'onClick'");
    target.ivElectricRelay = Utils.castView(view, R.id.iv_electric_relay, "field 'ivElectricRelay'", ImageView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rgb_change, "field 'ivRgbChange' and method 'onClick'");
    target.ivRgbChange = Utils.castView(view, R.id.iv_rgb_change, "field 'ivRgbChange'", ImageView.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rgb_switch, "field 'ivRgbSwitch' and method 'onClick'");
    target.ivRgbSwitch = Utils.castView(view, R.id.iv_rgb_switch, "field 'ivRgbSwitch'", ImageView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no click listener, so a single lookup-and-cast call is enough and no
    // private field is kept for them.
    target.tempProgressBar = Utils.findRequiredViewAsType(source, R.id.color_progressbar, "field 'tempProgressBar'", TempProgressBar.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.color_picker_view, "field 'colorPickerView'", ColorPickerView.class);
    target.rgbBrightSeekbar = Utils.findRequiredViewAsType(source, R.id.rgb_bright_seekbar, "field 'rgbBrightSeekbar'", SeekBar.class);
    target.wtBrightSeekbar = Utils.findRequiredViewAsType(source, R.id.wt_brightness_seekbar, "field 'wtBrightSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onClick'");
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six background views are stored as plain View, so no cast is done and any view type in
    // the layout is accepted.
    target.bgBlue = Utils.findRequiredView(source, R.id.bg_blue, "field 'bgBlue'");
    target.bgBlueLight = Utils.findRequiredView(source, R.id.bg_blue_light, "field 'bgBlueLight'");
    target.bgGreen = Utils.findRequiredView(source, R.id.bg_green, "field 'bgGreen'");
    target.bgYellow = Utils.findRequiredView(source, R.id.bg_yellow, "field 'bgYellow'");
    target.bgRed = Utils.findRequiredView(source, R.id.bg_red, "field 'bgRed'");
    target.bgPink = Utils.findRequiredView(source, R.id.bg_pink, "field 'bgPink'");
    // iv_clock and the views bound after it have a click handler but no fragment field; only the
    // private field below keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.iv_clock, "method 'onClick'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_code, "method 'onClick'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onClick'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red, "method 'onClick'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green, "method 'onClick'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blue, "method 'onClick'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blue_light, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yellow, "method 'onClick'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pink, "method 'onClick'");
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RGBlightFragment target = this.target;
    // Reading and clearing target before doing any other work makes a repeated unbind fail at once
    // instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after unbinding.
    target.ivNightLight = null;
    target.ivThreeColorChange = null;
    target.ivElectricRelay = null;
    target.ivRgbChange = null;
    target.ivRgbSwitch = null;
    target.tempProgressBar = null;
    target.colorPickerView = null;
    target.rgbBrightSeekbar = null;
    target.wtBrightSeekbar = null;
    target.ivPower = null;
    target.bgBlue = null;
    target.bgBlueLight = null;
    target.bgGreen = null;
    target.bgYellow = null;
    target.bgRed = null;
    target.bgPink = null;

    // Each anonymous listener captures target, so removing the listeners breaks the path from the
    // views back to the fragment; the fields are nulled afterwards so this object also lets the
    // views go.
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
