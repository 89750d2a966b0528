/*
 * Connects SearchDevActivity's three annotated fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view. Each lookup
 * is required, so a missing id or a view of the wrong class fails during binding rather than
 * later. unbind works only once.
 */
package com.hf.ble_light.modules.add.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ble_light.R;
import com.hf.ble_light.common.widgets.DiffuseView;

public class SearchDevActivity_ViewBinding implements Unbinder {
  private SearchDevActivity target;

  public SearchDevActivity_ViewBinding(SearchDevActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDevActivity_ViewBinding(SearchDevActivity target, View source) {
    this.target = target;

    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.diffuseView = Utils.findRequiredViewAsType(source, R.id.diffuse_view, "field 'diffuseView'", DiffuseView.class);
  }

  @Override
  public void unbind() {
    SearchDevActivity target = this.target;
    // Because target is cleared below, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.tvTitle = null;
    target.diffuseView = null;
  }
}
