/*
 * Looks up the views that MainActivity's layout must contain and assigns them to the activity's
 * fields, then sets those fields back to null on unbind. The constructor must run once the
 * activity's content view exists, and unbind may be called only once.
 */
package com.hf.ble_light.modules.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.ble_light.R;
import com.hf.ble_light.common.widgets.NoScrollViewPager;

/**
 * 主界面视图绑定。
 */
public class MainActivity_ViewBinding implements Unbinder
{
	private MainActivity target;
	
	public MainActivity_ViewBinding(MainActivity target)
	{
		// Uses the window's decor view as the search root, so the layout has to be set on the
		// window before this runs.
		this(target, target.getWindow().getDecorView());
	}
	
	public MainActivity_ViewBinding(MainActivity target, View source)
	{
		this.target = target;
		
		target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
		target.lyGroupList = Utils.findRequiredViewAsType(source, R.id.ly_group_list, "field 'lyGroupList'", LinearLayout.class);
		// Looked up without a type check, so any kind of View under rl_timer is accepted.
		target.timerView = Utils.findRequiredView(source, R.id.rl_timer, "field 'timerView'");
		target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
	}
	
	@Override
	public void unbind()
	{
		MainActivity target = this.target;
		// A second call throws, because the first call set this.target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.topToolbar = null;
		target.tvTitle = null;
		target.viewPager = null;
		target.lyGroupList = null;
		target.timerView = null;
		target.tvTimer = null;
	}
}
