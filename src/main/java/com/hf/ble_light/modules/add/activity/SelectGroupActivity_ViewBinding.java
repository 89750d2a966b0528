/*
 * Wires SelectGroupActivity's annotated fields and click handler to views in its layout, in the
 * ButterKnife style, and undoes that wiring in unbind. The constructor looks up each view by id
 * and stores it in the activity's fields. It also attaches a debouncing listener to each of the
 * eight tile containers that forwards to the activity's single onClick. The class keeps its own
 * references to those containers so unbind can detach their listeners after the activity's fields
 * are cleared, and unbind may run only once per binding.
 */
package com.hf.ble_light.modules.add.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ble_light.R;

public class SelectGroupActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, which uses null as its already-cleared
   * marker.
   */
  private SelectGroupActivity target;

  /**
   * These private copies of the clickable containers exist because unbind nulls the target's
   * fields before removing the listeners.
   */
  private View llAddGroupLight1View;

  private View llAddGroupLight2View;

  private View llAddGroupLight3View;

  private View llAddGroupLight4View;

  private View llAddGroupLight5View;

  private View llAddGroupLight6View;

  private View llAddGroupLight7View;

  private View llAddGroupLightCustomView;

  public SelectGroupActivity_ViewBinding(SelectGroupActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupActivity_ViewBinding(final SelectGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or, in the typed form, if the view is not of
    // the given class; the quoted text names the field in that error.
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.tvAddGroupLight1 = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light1, "field 'tvAddGroupLight1'", TextView.class);
    target.tvAddGroupLight2 = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light2, "field 'tvAddGroupLight2'", TextView.class);
    target.tvAddGroupLight3 = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light3, "field 'tvAddGroupLight3'", TextView.class);
    target.tvAddGroupLight4 = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light4, "field 'tvAddGroupLight4'", TextView.class);
    target.tvAddGroupLight5 = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light5, "field 'tvAddGroupLight5'", TextView.class);
    target.tvAddGroupLight6 = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light6, "field 'tvAddGroupLight6'", TextView.class);
    target.tvAddGroupLight7 = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light7, "field 'tvAddGroupLight7'", TextView.class);
    target.tvAddGroupLightCustom = Utils.findRequiredViewAsType(source, R.id.tv_add_group_light_custom, "field 'tvAddGroupLightCustom'", TextView.class);
    // The untyped lookup is enough here because these fields are declared as View. The same view
    // becomes the target field, the private copy and the listener host.
    view = Utils.findRequiredView(source, R.id.ll_add_group_light1, "field 'llAddGroupLight1' and method 'onClick'");
    target.llAddGroupLight1 = view;
    llAddGroupLight1View = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once. All eight listeners call the same
    // method, and the activity tells the tiles apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_group_light2, "field 'llAddGroupLight2' and method 'onClick'");
    target.llAddGroupLight2 = view;
    llAddGroupLight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_group_light3, "field 'llAddGroupLight3' and method 'onClick'");
    target.llAddGroupLight3 = view;
    llAddGroupLight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_group_light4, "field 'llAddGroupLight4' and method 'onClick'");
    target.llAddGroupLight4 = view;
    llAddGroupLight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_group_light5, "field 'llAddGroupLight5' and method 'onClick'");
    target.llAddGroupLight5 = view;
    llAddGroupLight5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_group_light6, "field 'llAddGroupLight6' and method 'onClick'");
    target.llAddGroupLight6 = view;
    llAddGroupLight6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_group_light7, "field 'llAddGroupLight7' and method 'onClick'");
    target.llAddGroupLight7 = view;
    llAddGroupLight7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The custom tile's id is ll_add_group_light8 even though its field is llAddGroupLightCustom;
    // onClick's case for that id opens the naming dialog.
    view = Utils.findRequiredView(source, R.id.ll_add_group_light8, "field 'llAddGroupLightCustom' and method 'onClick'");
    target.llAddGroupLightCustom = view;
    llAddGroupLightCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call hits the
    // IllegalStateException instead of clearing fields again.
    SelectGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view tree; activity methods
    // that touch them afterwards, such as resetAllTv, would throw NullPointerException.
    target.topToolbar = null;
    target.tvTitle = null;
    target.tvAddGroupLight1 = null;
    target.tvAddGroupLight2 = null;
    target.tvAddGroupLight3 = null;
    target.tvAddGroupLight4 = null;
    target.tvAddGroupLight5 = null;
    target.tvAddGroupLight6 = null;
    target.tvAddGroupLight7 = null;
    target.tvAddGroupLightCustom = null;
    target.llAddGroupLight1 = null;
    target.llAddGroupLight2 = null;
    target.llAddGroupLight3 = null;
    target.llAddGroupLight4 = null;
    target.llAddGroupLight5 = null;
    target.llAddGroupLight6 = null;
    target.llAddGroupLight7 = null;
    target.llAddGroupLightCustom = null;

    // Listeners are removed through the private copies because the target's fields were already
    // nulled above.
    llAddGroupLight1View.setOnClickListener(null);
    llAddGroupLight1View = null;
    llAddGroupLight2View.setOnClickListener(null);
    llAddGroupLight2View = null;
    llAddGroupLight3View.setOnClickListener(null);
    llAddGroupLight3View = null;
    llAddGroupLight4View.setOnClickListener(null);
    llAddGroupLight4View = null;
    llAddGroupLight5View.setOnClickListener(null);
    llAddGroupLight5View = null;
    llAddGroupLight6View.setOnClickListener(null);
    llAddGroupLight6View = null;
    llAddGroupLight7View.setOnClickListener(null);
    llAddGroupLight7View = null;
    llAddGroupLightCustomView.setOnClickListener(null);
    llAddGroupLightCustomView = null;
  }
}
