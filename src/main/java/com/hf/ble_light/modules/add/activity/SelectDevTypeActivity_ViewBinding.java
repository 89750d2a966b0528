/*
 * Connects SelectDevTypeActivity's eleven annotated fields to views in its layout. It also hooks
 * the three card views up to the activity's onClick. Every lookup is required, so a missing id
 * fails during binding. This binder keeps its own references to the three clickable cards. That
 * way unbind can remove their listeners after the activity's fields have been set to null.
 */
package com.hf.ble_light.modules.add.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ble_light.R;

import skin.support.widget.SkinCompatTextView;

public class SelectDevTypeActivity_ViewBinding implements Unbinder {
  private SelectDevTypeActivity target;

  /**
   * Kept apart from the activity's fields, which unbind clears first, so the listeners can still
   * be removed afterwards.
   */
  private View viewFloodLight;

  private View viewFanLight;

  private View viewRgbLight;

  public SelectDevTypeActivity_ViewBinding(SelectDevTypeActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDevTypeActivity_ViewBinding(final SelectDevTypeActivity target, View source) {
    this.target = target;

    View view;
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_flood_light, "field 'viewFloodLight' and method 'onClick'");
    target.viewFloodLight = view;
    viewFloodLight = view;
    // All three cards call the same target.onClick, which tells them apart by view id. The
    // debouncing listener drops a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fan_light, "field 'viewFanLight' and method 'onClick'");
    target.viewFanLight = view;
    viewFanLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rgb_light, "field 'viewRgbLight' and method 'onClick'");
    target.viewRgbLight = view;
    viewRgbLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The check views are bound as plain View, because the activity only changes their visibility.
    target.ivFloodLight = Utils.findRequiredView(source, R.id.iv_flood_light, "field 'ivFloodLight'");
    target.ivFanLight = Utils.findRequiredView(source, R.id.iv_fan_light, "field 'ivFanLight'");
    target.ivRgbLight = Utils.findRequiredView(source, R.id.iv_rgb_light, "field 'ivRgbLight'");
    target.tvFloodLight = Utils.findRequiredViewAsType(source, R.id.tv_flood_light, "field 'tvFloodLight'", SkinCompatTextView.class);
    target.tvFanLight = Utils.findRequiredViewAsType(source, R.id.tv_fan_light, "field 'tvFanLight'", SkinCompatTextView.class);
    target.tvRgbLight = Utils.findRequiredViewAsType(source, R.id.tv_rgb_light, "field 'tvRgbLight'", SkinCompatTextView.class);
  }

  @Override
  public void unbind() {
    SelectDevTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes a repeated unbind throw, instead of working on
    // fields that are already cleared.
    this.target = null;

    target.topToolbar = null;
    target.tvTitle = null;
    target.viewFloodLight = null;
    target.viewFanLight = null;
    target.viewRgbLight = null;
    target.ivFloodLight = null;
    target.ivFanLight = null;
    target.ivRgbLight = null;
    target.tvFloodLight = null;
    target.tvFanLight = null;
    target.tvRgbLight = null;

    // Removing the listeners means a late click can no longer reach an activity whose bound fields
    // are now null.
    viewFloodLight.setOnClickListener(null);
    viewFloodLight = null;
    viewFanLight.setOnClickListener(null);
    viewFanLight = null;
    viewRgbLight.setOnClickListener(null);
    viewRgbLight = null;
  }
}
