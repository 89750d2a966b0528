/*
 * Connects ShareQrcodeActivity's three annotated view fields to views found under a root view, and
 * clears them again in unbind. No listeners are set here.
 */
package com.hf.ble_light.modules.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ble_light.R;

public class ShareQrcodeActivity_ViewBinding implements Unbinder {
  private ShareQrcodeActivity target;

  public ShareQrcodeActivity_ViewBinding(ShareQrcodeActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareQrcodeActivity_ViewBinding(ShareQrcodeActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type.
    target.ivShareQrcode = Utils.findRequiredViewAsType(source, R.id.iv_share_qrcode, "field 'ivShareQrcode'", ImageView.class);
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareQrcodeActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareQrcode = null;
    target.topToolbar = null;
    target.tvTitle = null;
  }
}
