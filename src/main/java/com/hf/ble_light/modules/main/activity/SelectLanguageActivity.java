/*
 * Shows a list of language entries and, when one is tapped, switches the app's resource locale to
 * that language, records the choice, announces the change and closes. Every tap goes through one
 * handler. It picks the Locale for the tapped id and writes it into the Resources configuration in
 * the way the running API level allows. It then passes a short language key under the preference
 * key "language", applies the configuration, posts a LanguageUpdateEvent on the default EventBus
 * and finishes. initView dereferences topToolbar and tvTitle, so they must already be bound when
 * onCreate reaches it.
 */
package com.hf.ble_light.modules.main.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.common.eventbus.LanguageUpdateEvent;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择语言界面。
 */
public class SelectLanguageActivity extends AbsBaseActivity
{
	
	/**
	 * Filled in by SelectLanguageActivity_ViewBinding and set back to null by its unbind. Neither
	 * field can be private, because the binding, in the same package, assigns them directly.
	 */
	@BindView(R.id.top_toolbar)
	Toolbar topToolbar;
	@BindView(R.id.top_title)
	TextView tvTitle;
	
	/** 初始化View **/
	private void initView()
	{
		// Registers the toolbar as the action bar, so the up indicator set below is drawn on it.
		setSupportActionBar(topToolbar);
		// Uses the single-argument Resources.getColor, so the title is fixed to black whatever the
		// theme.
		tvTitle.setTextColor(getResources().getColor(android.R.color.black));
		tvTitle.setText(getString(R.string.text_language));
		//设置返回键图标
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_icon);
	}
	
	/**
	 * Layout that must hold top_toolbar, top_title and all 22 R.id.text_* entries, because the
	 * binding looks up each of them as a required view.
	 */
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_sel_language;
	}
	
	@Override
	protected boolean isDarkMode()
	{
		return false;
	}
	
	/**
	 * Returns null; this screen has no presenter, and all of its work happens in onClick.
	 */
	@Override
	protected BaseActivityPresenter createPresenter()
	{
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Base setup runs first; initView follows because it uses the bound toolbar and title.
		super.onCreate(savedInstanceState);
		
		//初始化View
		initView();
	}
	
	/**
	 * Handles taps on the 22 language rows. v.getId() picks the branch, and every id listed here
	 * has a case, so the switch needs no default.
	 */
	@OnClick({R.id.text_chinese, R.id.text_traditional_chinese, R.id.text_arabic, R.id.text_bengali, R.id.text_chaoxian, R.id.text_eng, R.id.text_estonian, R.id.text_filipino, R.id.text_french, R.id.text_german, R.id.text_hindi, R.id.text_italian, R.id.text_japanese, R.id.text_korean, R.id.text_nepali, R.id.text_portuguese, R.id.text_russian, R.id.text_spanish, R.id.text_thai, R.id.text_turkish, R.id.text_vietnamese, R.id.text_ukrainian})
	public void onClick(View v)
	{
		Resources resources = getResources();//获得res资源对象
		DisplayMetrics dm = resources.getDisplayMetrics();//获得显示度量对象
		Configuration config = resources.getConfiguration();//获得配置对象
		
		// Example: tapping R.id.text_russian sets the locale to ru_RU and passes "ru" as the
		// "language" value. It then reaches the shared apply, post and finish steps below the
		// switch.
		switch (v.getId())
		{
			case R.id.text_chinese:
				// Configuration.setLocale exists only from API 17 (JELLY_BEAN_MR1), so older
				// releases assign the public locale field directly. Every case repeats this same
				// pair.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(Locale.SIMPLIFIED_CHINESE);
				}
				else
				{
					config.locale = Locale.SIMPLIFIED_CHINESE;
				}
				// The value written differs per case: simple_chinese and traditional_chinese here,
				// words such as english or korean, then mostly two-letter codes such as ru or es.
				// Whatever reads the "language" key must match these exact strings.
				SharedPreferencesUtil.keepShared("language", "simple_chinese");  // 保存设置语言的语种
				break;
			case R.id.text_traditional_chinese:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(Locale.TRADITIONAL_CHINESE);
					
				}
				else
				{
					config.locale = Locale.TRADITIONAL_CHINESE;
				}
				SharedPreferencesUtil.keepShared("language", "traditional_chinese");
				break;
			case R.id.text_eng:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					// Locale.ENGLISH has no region part, like JAPANESE, GERMAN, FRENCH and KOREAN
					// used here. SIMPLIFIED_CHINESE and TRADITIONAL_CHINESE carry the regions CN
					// and TW.
					config.setLocale(Locale.ENGLISH);
				}
				else
				{
					config.locale = Locale.ENGLISH;
				}
				SharedPreferencesUtil.keepShared("language", "english");  // 保存设置语言的语种
				
				break;
			case R.id.text_japanese:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(Locale.JAPANESE);
					
				}
				else
				{
					config.locale = Locale.JAPANESE;
				}
				SharedPreferencesUtil.keepShared("language", "japanese");  // 保存设置语言的语种
				
				break;
			case R.id.text_german:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(Locale.GERMAN);
					
				}
				else
				{
					config.locale = Locale.GERMAN;
				}
				SharedPreferencesUtil.keepShared("language", "german");  // 保存设置语言的语种
				
				break;
			case R.id.text_french:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(Locale.FRENCH);
					
				}
				else
				{
					config.locale = Locale.FRENCH;
				}
				SharedPreferencesUtil.keepShared("language", "french");  // 保存设置语言的语种
				break;
			case R.id.text_russian:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					
					// From here on, each Locale is built from a language and a region code, e.g.
					// new Locale("ru", "RU") gives ru_RU. The stored value keeps only the language
					// part, "ru".
					config.setLocale(new Locale("ru", "RU"));
					
				}
				else
				{
					config.locale = new Locale("ru", "RU");
				}
				SharedPreferencesUtil.keepShared("language", "ru");  // 保存设置语言的语种
				
				break;
			case R.id.text_spanish:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("es", "ES"));
					
				}
				else
				{
					config.locale = new Locale("es", "ES");
				}
				SharedPreferencesUtil.keepShared("language", "es");  // 保存设置语言的语种
				
				break;
			case R.id.text_korean:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(Locale.KOREAN);
					
				}
				else
				{
					config.locale = Locale.KOREAN;
				}
				SharedPreferencesUtil.keepShared("language", "korean");  // 保存设置语言的语种
				
				break;
			case R.id.text_arabic:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("ar", "EG"));
					
				}
				else
				{
					config.locale = new Locale("ar", "EG");
				}
				SharedPreferencesUtil.keepShared("language", "ar");  // 保存设置语言的语种
				
				break;
			case R.id.text_portuguese:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("pt", "PT"));
					
				}
				else
				{
					config.locale = new Locale("pt", "PT");
				}
				SharedPreferencesUtil.keepShared("language", "pt");  // 保存设置语言的语种
				
				break;
			case R.id.text_thai:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("th", "TH"));
					
				}
				else
				{
					config.locale = new Locale("th", "TH");
				}
				SharedPreferencesUtil.keepShared("language", "th");  // 保存设置语言的语种
				
				break;
			case R.id.text_vietnamese:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("vi", "VN"));
					
				}
				else
				{
					config.locale = new Locale("vi", "VN");
				}
				SharedPreferencesUtil.keepShared("language", "vi");  // 保存设置语言的语种
				
				break;
			case R.id.text_nepali:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("ne", "NP"));
					
				}
				else
				{
					config.locale = new Locale("ne", "NP");
				}
				SharedPreferencesUtil.keepShared("language", "ne");  // 保存设置语言的语种
				
				break;
			case R.id.text_turkish:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("tr", "TR"));
					
				}
				else
				{
					config.locale = new Locale("tr", "TR");
				}
				SharedPreferencesUtil.keepShared("language", "tr");  // 保存设置语言的语种
				
				break;
			case R.id.text_italian:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("it", "IT"));
					
				}
				else
				{
					config.locale = new Locale("it", "IT");
				}
				SharedPreferencesUtil.keepShared("language", "it");  // 保存设置语言的语种
				
				break;
			case R.id.text_ukrainian:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("uk", "UA"));
					
				}
				else
				{
					config.locale = new Locale("uk", "UA");
				}
				SharedPreferencesUtil.keepShared("language", "uk");  // 保存设置语言的语种
				
				break;
			case R.id.text_filipino:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("tl", "PH"));
					
				}
				else
				{
					config.locale = new Locale("tl", "PH");
				}
				SharedPreferencesUtil.keepShared("language", "tl");  // 保存设置语言的语种
				
				break;
			case R.id.text_estonian:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("et", "EE"));
					
				}
				else
				{
					config.locale = new Locale("et", "EE");
				}
				SharedPreferencesUtil.keepShared("language", "et");  // 保存设置语言的语种
				
				break;
			case R.id.text_hindi:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("hi", "IN"));
					
				}
				else
				{
					config.locale = new Locale("hi", "IN");
				}
				SharedPreferencesUtil.keepShared("language", "hi");  // 保存设置语言的语种
				
				break;
			case R.id.text_bengali:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					config.setLocale(new Locale("bn", "BD"));
					
				}
				else
				{
					config.locale = new Locale("bn", "BD");
				}
				SharedPreferencesUtil.keepShared("language", "bn");  // 保存设置语言的语种
				
				break;
			case R.id.text_chaoxian:
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					
					// Stores "ko", a different value from the "korean" written for
					// R.id.text_korean, so the two entries stay distinguishable under the
					// "language" key.
					config.setLocale(new Locale("ko", "ko"));
					
				}
				else
				{
					config.locale = new Locale("ko", "ko");
				}
				SharedPreferencesUtil.keepShared("language", "ko");  // 保存设置语言的语种
				break;
		}
		
		// Applies the configuration chosen above together with the current display metrics. Text
		// that is already drawn on screen is not redrawn by this call.
		resources.updateConfiguration(config, dm);
		// Posted only after the update, so any subscriber that reloads strings when it gets this
		// event already sees the new locale.
		EventBus.getDefault().post(new LanguageUpdateEvent());
		// Closes the screen after every selection. Tapping the language that is already active
		// still runs all three steps.
		finish();
	}
}
