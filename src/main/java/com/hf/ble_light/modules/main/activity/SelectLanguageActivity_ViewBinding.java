/*
 * Connects SelectLanguageActivity to its layout. It assigns the toolbar and title fields, and it
 * attaches a click listener to each of the 22 language views that passes the tap on to the
 * activity's onClick. Each language view is also kept in a field of its own, so that unbind can
 * detach exactly the listeners it set. Construction needs the activity's views to exist already.
 * Unbind reverses the work, may run only once, and leaves the activity's bound fields null.
 */
package com.hf.ble_light.modules.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ble_light.R;

/**
 * 选择语言界面视图绑定。
 */
public class SelectLanguageActivity_ViewBinding implements Unbinder
{
	/**
	 * Activity being bound. It becomes null after unbind, and that null marks the binding as
	 * cleared.
	 */
	private SelectLanguageActivity target;
	
	/**
	 * One field per clickable language view holds the view found during construction, so that
	 * unbind can remove its listener. These fields are set by the constructor and become null
	 * again in unbind.
	 */
	private View viewChinese;
	private View viewTraditionalChinese;
	private View viewEng;
	private View viewJapanese;
	private View viewGerman;
	private View viewFrench;
	private View viewRussian;
	private View viewSpanish;
	private View viewKorean;
	private View viewArabic;
	private View viewPortuguese;
	private View viewThai;
	private View viewVietnamese;
	private View viewNepali;
	private View viewTurkish;
	private View viewItalian;
	private View viewUkrainian;
	private View viewFilipino;
	private View viewEstonian;
	private View viewHindi;
	private View viewBengali;
	private View viewChaoxian;
	
	public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target)
	{
		// Searches the whole window from its decor view, so the activity's layout must already be
		// set. Any required id that is missing makes its lookup throw.
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * target is final so the anonymous listeners below can capture it. Each listener keeps this
	 * captured reference instead of reading this.target.
	 */
	public SelectLanguageActivity_ViewBinding(final SelectLanguageActivity target, View source)
	{
		this.target = target;
		
		View view;
		// The description strings name the field or method in the exception that is thrown when
		// the id is absent or, for typed lookups, when the view has another class.
		target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
		// view is reused for each lookup: found, stored in its own field, then given a listener.
		// The 22 blocks differ only in id and field. Adding a language means a new block here, a
		// field above, a release pair in unbind, and a case plus an @OnClick id in the activity.
		view = Utils.findRequiredView(source, R.id.text_chinese, "method 'onClick'");
		viewChinese = view;
		// DebouncingOnClickListener drops further clicks, across all such listeners, until a task
		// it posts to the main thread enables them again. A fast double tap therefore reaches
		// onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// Passes the clicked view itself, so onClick can tell the languages apart by
				// v.getId().
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_traditional_chinese, "method 'onClick'");
		viewTraditionalChinese = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_eng, "method 'onClick'");
		viewEng = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_japanese, "method 'onClick'");
		viewJapanese = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_german, "method 'onClick'");
		viewGerman = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_french, "method 'onClick'");
		viewFrench = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_russian, "method 'onClick'");
		viewRussian = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_spanish, "method 'onClick'");
		viewSpanish = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_korean, "method 'onClick'");
		viewKorean = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_arabic, "method 'onClick'");
		viewArabic = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_portuguese, "method 'onClick'");
		viewPortuguese = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_thai, "method 'onClick'");
		viewThai = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_vietnamese, "method 'onClick'");
		viewVietnamese = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_nepali, "method 'onClick'");
		viewNepali = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_turkish, "method 'onClick'");
		viewTurkish = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_italian, "method 'onClick'");
		viewItalian = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_ukrainian, "method 'onClick'");
		viewUkrainian = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_filipino, "method 'onClick'");
		viewFilipino = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_estonian, "method 'onClick'");
		viewEstonian = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_hindi, "method 'onClick'");
		viewHindi = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_bengali, "method 'onClick'");
		viewBengali = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.text_chaoxian, "method 'onClick'");
		viewChaoxian = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		SelectLanguageActivity target = this.target;
		// Throws on a second call, because the first call set this.target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Only these two fields belong to the activity. The language views are held by this
		// binding and are released below.
		target.topToolbar = null;
		target.tvTitle = null;
		
		// Each listener is removed before its field is cleared. The view may outlive the binding
		// and would otherwise keep passing taps to the activity it captured.
		viewChinese.setOnClickListener(null);
		viewChinese = null;
		viewTraditionalChinese.setOnClickListener(null);
		viewTraditionalChinese = null;
		viewEng.setOnClickListener(null);
		viewEng = null;
		viewJapanese.setOnClickListener(null);
		viewJapanese = null;
		viewGerman.setOnClickListener(null);
		viewGerman = null;
		viewFrench.setOnClickListener(null);
		viewFrench = null;
		viewRussian.setOnClickListener(null);
		viewRussian = null;
		viewSpanish.setOnClickListener(null);
		viewSpanish = null;
		viewKorean.setOnClickListener(null);
		viewKorean = null;
		viewArabic.setOnClickListener(null);
		viewArabic = null;
		viewPortuguese.setOnClickListener(null);
		viewPortuguese = null;
		viewThai.setOnClickListener(null);
		viewThai = null;
		viewVietnamese.setOnClickListener(null);
		viewVietnamese = null;
		viewNepali.setOnClickListener(null);
		viewNepali = null;
		viewTurkish.setOnClickListener(null);
		viewTurkish = null;
		viewItalian.setOnClickListener(null);
		viewItalian = null;
		viewUkrainian.setOnClickListener(null);
		viewUkrainian = null;
		viewFilipino.setOnClickListener(null);
		viewFilipino = null;
		viewEstonian.setOnClickListener(null);
		viewEstonian = null;
		viewHindi.setOnClickListener(null);
		viewHindi = null;
		viewBengali.setOnClickListener(null);
		viewBengali = null;
		// Last pair. Any view block added to the constructor needs its own release here, or its
		// listener stays attached.
		viewChaoxian.setOnClickListener(null);
		viewChaoxian = null;
	}
}
