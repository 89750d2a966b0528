/*
 * Fills the six view fields of a GroupManageListAdapter row holder from its item view and nulls
 * them again on unbind. mainView and the three edit rows are plain Views, while the name text and
 * the arrow icon are looked up with type checks.
 */
package com.hf.ble_light.modules.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ble_light.R;

public class GroupManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupManageListAdapter.ViewHolder target;

  public GroupManageListAdapter$ViewHolder_ViewBinding(GroupManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A plain lookup is enough here because the holder uses mainView only to attach a click
    // listener.
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.editView = Utils.findRequiredView(source, R.id.ly_edit, "field 'editView'");
    target.editName = Utils.findRequiredView(source, R.id.ly_edit_name, "field 'editName'");
    target.delGroup = Utils.findRequiredView(source, R.id.ly_del, "field 'delGroup'");
  }

  @Override
  public void unbind() {
    GroupManageListAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.tvGroupName = null;
    target.ivShow = null;
    target.editView = null;
    target.editName = null;
    target.delGroup = null;
  }
}
