/*
 * Fills LocalWebActivity's toolbar, title and WebView fields from the view tree and clears them
 * again on unbind. Each lookup is required: a missing id or a view of another type fails the bind
 * instead of leaving a null field.
 */
package com.hf.ble_light.modules.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ble_light.R;

public class LocalWebActivity_ViewBinding implements Unbinder {
  private LocalWebActivity target;

  public LocalWebActivity_ViewBinding(LocalWebActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LocalWebActivity_ViewBinding(LocalWebActivity target, View source) {
    this.target = target;

    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LocalWebActivity target = this.target;
    // Bindings can be cleared only once; a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.tvTitle = null;
    target.webView = null;
  }
}
