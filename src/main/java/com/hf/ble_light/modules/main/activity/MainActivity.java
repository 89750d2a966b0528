/*
 * Main screen of the light controller. It holds a three-page pager of light-control fragments
 * (floodlight, fan light, RGB), a tab row of groups with a trailing add-device tab, an options
 * menu for skins and other screens, and a banner that counts down a device timer. On first launch
 * a privacy dialog must be accepted before location, storage and audio permissions are requested;
 * after that they are requested directly. Timer state arrives as a TimerEvent, is kept in minutes
 * and is decremented once a minute by mHandler. The EventBus registration made in onCreate is
 * undone in onDestroy, together with any pending tick.
 */
package com.hf.ble_light.modules.main.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hf.ble_light.BleApp;
import com.hf.ble_light.R;
import com.hf.ble_light.base.activity.AbsBaseActivity;
import com.hf.ble_light.base.adapter.BaseFragmentAdapter;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.eventbus.LanguageUpdateEvent;
import com.hf.ble_light.common.eventbus.TimerEvent;
import com.hf.ble_light.common.eventbus.UpdateEvent;
import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.LogUtil;
import com.hf.ble_light.common.utils.SharedPreferencesUtil;
import com.hf.ble_light.common.widgets.AppDialog;
import com.hf.ble_light.common.widgets.NoScrollViewPager;
import com.hf.ble_light.modules.add.activity.SelectDevTypeActivity;
import com.hf.ble_light.modules.group.activity.GroupManageActivity;
import com.hf.ble_light.modules.main.contract.MainActivityContract;
import com.hf.ble_light.modules.main.fragment.FanlightFragment;
import com.hf.ble_light.modules.main.fragment.FloodlightFragment;
import com.hf.ble_light.modules.main.fragment.RGBlightFragment;
import com.hf.ble_light.modules.main.presenter.MainActivityPresenter;
import com.hf.ble_light.modules.scan.activity.ScanActivity;
import com.hf.ble_light.modules.scan.activity.ShareQrcodeActivity;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

public class MainActivity extends AbsBaseActivity<MainActivityPresenter> implements MainActivityContract.View {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.ly_group_list)
    LinearLayout lyGroupList;
    @BindView(R.id.rl_timer)
    View timerView;
    @BindView(R.id.tv_timer)
    TextView tvTimer;


    /**
     * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
     * leaves the app.
     */
    private long mExitTimeStamp;
    private boolean isFirst;


    /**
     * Countdown tick: decrements minutes once per message and reschedules itself every 60 s until
     * it reaches 0.
     */
    private Handler mHandler = new Handler() {
        // The Handler uses the looper of the thread that created it, here the main thread during
        // activity construction, so the view updates below run on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            minutes--;
            setTimer(minutes);
            if (minutes == 0) {
                // Pending ticks are dropped before the banner is hidden, so no later message can
                // decrement below zero and show the banner again.
                mHandler.removeCallbacksAndMessages(null);
                cancelTimer();
            } else {
                mHandler.sendEmptyMessageDelayed(0, 60 * 1000);
            }
        }
    };

    /**
     * Minutes left on the device timer. onUpdate sets it and each handler tick decrements it; both
     * run on the main thread, so no locking is needed.
     */
    private int minutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StyledDialog needs this context before the skin chooser in the options menu can be
        // built.
        StyledDialog.init(this);
        // Subscribing before anything else means TimerEvent and LanguageUpdateEvent posts are
        // received from the start. Each instance re-registers, including one made by recreate.
        EventBus.getDefault().register(this);
        initView();
        // The "isAgree" preference records acceptance of the privacy terms. Until it is true the
        // dialog appears on every launch and permissions are not requested.
        if (!SharedPreferencesUtil.queryBooleanValue("isAgree")) {
            // The four listeners, in order, open the privacy page, open the user agreement,
            // accept, and decline.
            AppDialog.privacyDialog(this, getString(R.string.text_privacy), getString(R.string.agree), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalWebActivity.open(MainActivity.this, "隐私政策","privacy.html");
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalWebActivity.open(MainActivity.this, "用户协议","license.html");
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acceptance is saved before permissions are asked for, so denying a
                    // permission does not bring the dialog back on the next launch.
                    SharedPreferencesUtil.keepShared("isAgree", true);
                    // Runtime permission checks exist only from Android 6.0 (API 23); older
                    // versions grant these at install time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(MainActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                ||
                                ContextCompat.checkSelfPermission(MainActivity.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                ||
                                ContextCompat.checkSelfPermission(MainActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                ||
                                ContextCompat.checkSelfPermission(MainActivity.this,
                                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            // All four permissions are requested together, even if only one is not
                            // yet granted. The request code is 0.
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO
                            }, 0);
                        }
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining ends the app entirely: the activity finishes, the process is
                    // killed and the JVM exits.
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    am.killBackgroundProcesses(getPackageName());
                    System.exit(0);
                }
            }).show();
        } else {
            // The terms were accepted earlier, so the same permission check runs without any
            // dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    }, 0);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, and the handler is cleared so no tick touches
        // views after the activity is gone.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Group data is reloaded on every resume, not only on create, so returning from another
        // screen reloads it.
        presenter.initGroupData();
    }

    @Override
    protected MainActivityPresenter createPresenter() {
        return new MainActivityPresenter(this);
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(topToolbar);
        // The main screen is the root screen, so no up arrow is shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tvTitle.setTextAppearance(R.style.textcolor_Select);
        setupViewPager(viewPager);
        // Tapping the banner cancels the timer in three steps: local ticks stop, a CANCEL_TIME
        // message is broadcast through AdvertiseManager, and the banner is hidden.
        timerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.removeCallbacksAndMessages(null);
                AdvertiseManager.getInstance().sendAdvertise(MsgGenerator.getInstance().msgPacker(KeyCode.CANCEL_TIME, (byte) 0, new byte[]{0x00, 0x00, 0x00}));
                cancelTimer();
            }
        });
    }

    @Override
    public void setGroupListView(List<Group> groupList) {
        // The row is cleared first because this runs again after each tab tap and may run on each
        // resume. Without the clear, tabs would pile up.
        lyGroupList.removeAllViews();
        for (int i = 0; i < groupList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_group, null);
            // Each tab is a quarter of the screen width; on a 1080 px wide screen that is 270 px
            // per tab.
            view.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.MATCH_PARENT));
            // The "_all_" marker and the built-in group names in Chinese, English and Russian are
            // replaced with the current language's label. Any other name is shown exactly as
            // stored.
            if (groupList.get(i).getName().equals("_all_")) {
                ((TextView) view.findViewById(R.id.tv_tab)).setText(getString(R.string.text_all_control));
            } else if (groupList.get(i).getName().equals("风扇灯") || groupList.get(i).getName().equals("fan light") || groupList.get(i).getName().equals("веерный свет")) {
                ((TextView) view.findViewById(R.id.tv_tab)).setText(getString(R.string.text_tab_fanlight));
            } else if (groupList.get(i).getName().equals("照明灯") || groupList.get(i).getName().equals("lighting lamp") || groupList.get(i).getName().equals("лампа освещения")) {
                ((TextView) view.findViewById(R.id.tv_tab)).setText(getString(R.string.text_tab_floodlight));
            } else if (groupList.get(i).getName().equals("RGB灯") || groupList.get(i).getName().equals("RGB light") || groupList.get(i).getName().equals("RGB-свет")) {
                ((TextView) view.findViewById(R.id.tv_tab)).setText(getString(R.string.text_tab_rgblight));
            } else {
                ((TextView) view.findViewById(R.id.tv_tab)).setText(groupList.get(i).getName());
            }
            ((TextView) view.findViewById(R.id.tv_tab)).setTextAppearance(groupList.get(i).getId() == GroupManager.getInstance().getmCurGroup().getId() ? R.style.textcolor_Select : R.style.textcolor_Unselect);
            ((ImageView) view.findViewById(R.id.iv_tab)).setImageResource(groupList.get(i).getType() == Group.TYPE.FLOODLIGHT ? groupList.get(i).getId() == GroupManager.getInstance().getmCurGroup().getId() ? R.mipmap.tab_light_select : R.mipmap.tab_light_unselect : groupList.get(i).getType() == Group.TYPE.FANLIGHT ? groupList.get(i).getId() == GroupManager.getInstance().getmCurGroup().getId() ? R.mipmap.fan_light_select : R.mipmap.fan_light_icon : groupList.get(i).getId() == GroupManager.getInstance().getmCurGroup().getId() ? R.mipmap.rgb_light_sel_icon : R.mipmap.rgb_light_icon);
            // Only the current group reaches this block. Every branch sets the same app name, so
            // the title does not change with the selected group.
            if (groupList.get(i).getId() == GroupManager.getInstance().getmCurGroup().getId()) {
                if (groupList.get(i).getName().equals("_all_")) {
                    tvTitle.setText(getString(R.string.app_name));
                } else if (groupList.get(i).getName().equals("风扇灯") || groupList.get(i).getName().equals("fan light") || groupList.get(i).getName().equals("веерный свет")) {
                    tvTitle.setText(getString(R.string.app_name));
                } else if (groupList.get(i).getName().equals("照明灯") || groupList.get(i).getName().equals("lighting lamp") || groupList.get(i).getName().equals("лампа освещения")) {
                    tvTitle.setText(getString(R.string.app_name));
                } else if (groupList.get(i).getName().equals("RGB灯") || groupList.get(i).getName().equals("RGB light") || groupList.get(i).getName().equals("RGB-свет")) {
                    tvTitle.setText(getString(R.string.app_name));
                } else {
                    tvTitle.setText(getString(R.string.app_name));
                }
            }
            // The anonymous listener can only capture an effectively final local, so the loop
            // index is copied.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting a tab rebuilds the whole row so the highlight moves. UpdateEvent
                    // then tells listeners that the current group changed. The group is taken from
                    // the store, in the row's order, with the state its pages stored since.
                    GroupManager.getInstance().setmCurGroup(GroupManager.getInstance().getInfoList().get(finalI));
                    setGroupListView(groupList);
                    EventBus.getDefault().post(new UpdateEvent());
                    // The page indices follow the fragment order in setupViewPager: floodlight 0,
                    // fan light 1, RGB 2. A type not listed leaves the page unchanged.
                    switch (groupList.get(finalI).getType()) {
                        case FLOODLIGHT:
                            viewPager.setCurrentItem(0);
                            break;
                        case FANLIGHT:
                            viewPager.setCurrentItem(1);
                            break;
                        case RGBLIGHT:
                            viewPager.setCurrentItem(2);
                            break;
                    }

                }
            });
            lyGroupList.addView(view);
        }
        // The add-device tab is always appended after every group tab, so it stays last in the row
        // even when the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_group, null);
        ((TextView) view.findViewById(R.id.tv_tab)).setText(getString(R.string.text_add_dev));
        ((TextView) view.findViewById(R.id.tv_tab)).setTextAppearance(R.style.textcolor_PrimaryDark2);
        ((ImageView) view.findViewById(R.id.iv_tab)).setImageResource(R.mipmap.add_dev_icon);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SelectDevTypeActivity.class));
            }
        });
        lyGroupList.addView(view);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No branch consumes the event; each falls through to the superclass result.
        switch (item.getItemId()) {
            case R.id.personal_dress:
                List<String> items = new ArrayList<>();
                items.add(getString(R.string.text_green));
                items.add(getString(R.string.text_pink));
                items.add(getString(R.string.text_black));
                items.add(getString(R.string.text_blue));
                items.add(getString(R.string.text_purple));
                // The position indexes the items list above: 0 green, 1 pink, 2 black, 3 blue, 4
                // purple. Pink restores the default theme, while the others load a built-in skin
                // by name.
                StyledDialog.buildIosSingleChoose(items, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        switch (position) {
                            case 0:
                                SkinCompatManager.getInstance().loadSkin("green", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                                break;
                            case 1:
                                SkinCompatManager.getInstance().restoreDefaultTheme();
                                break;
                            case 2:
                                SkinCompatManager.getInstance().loadSkin("black", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                                break;
                            case 3:
                                SkinCompatManager.getInstance().loadSkin("blue", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                                break;
                            case 4:
                                SkinCompatManager.getInstance().loadSkin("purple", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.group_manager:
                startActivity(new Intent(this, GroupManageActivity.class));
                break;
            case R.id.clear_dev_code:
                // Clearing the stored device code is left entirely to the presenter.
                presenter.clearDevCode();
                break;
            case R.id.scan_item:
                startActivity(new Intent(MainActivity.this, ScanActivity.class));
                break;
            case R.id.privacy:
                // The privacy and about entries open local HTML pages with localized titles. The
                // privacy dialog in onCreate opens the same pages with fixed titles.
                LocalWebActivity.open(MainActivity.this, getString(R.string.text_privacy),"privacy.html");
                break;
            case R.id.about:
                LocalWebActivity.open(MainActivity.this, getString(R.string.text_about),"license.html");
                break;
            case R.id.my_qrcode:
                startActivity(new Intent(this, ShareQrcodeActivity.class));
                break;
            case R.id.language:
                startActivity(new Intent(this, SelectLanguageActivity.class));
                break;
            case R.id.voice_about:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViewPager(NoScrollViewPager viewPager) {
        // The pager is left out of its parent's saved-state handling, so after recreate it starts
        // again from the setup in this method.
        viewPager.setSaveFromParentEnabled(false);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(FloodlightFragment.newInstance());
        fragments.add(FanlightFragment.newInstance());
        fragments.add(RGBlightFragment.newInstance());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_floodlight));
        titles.add(getString(R.string.text_tab_fanlight));
        titles.add(getString(R.string.text_tab_rgblight));
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 3 is at least the two neighbours a three-page pager needs, so all fragments
        // stay alive and keep their state when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The pager opens on page 1, the fan light page, until a group tab selects another page.
        viewPager.setCurrentItem(1);
    }


    @Override
    public void onBackPressed() {
        // mExitTimeStamp starts at 0, so the first press always shows the toast. For presses at
        // t=0 and t=1500 ms the second one exits; at t=0 and t=2500 ms the second press only shows
        // the toast again.
        if (System.currentTimeMillis() - mExitTimeStamp > 2000) {
            Toast.makeText(BleApp.getInstance(), getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
            mExitTimeStamp = System.currentTimeMillis();
        } else {
            // The presenter's exit logic runs before the activity finishes.
            presenter.exitApp();
            super.onBackPressed();

        }
    }

    /**
     * Shows the banner with the minutes left as two-digit hours and minutes. For example,
     * 125 gives "(02:05)".
     */
    public void setTimer(int minutes) {
        timerView.setVisibility(View.VISIBLE);

        // The time is passed into the cancel_timer string through String.format, so that string
        // needs a %s placeholder; the closing parenthesis is appended afterwards. Hours are not
        // capped: 1500 minutes gives "(25:00)".
        tvTimer.setText(new StringBuilder().append(String.format(getString(R.string.cancel_timer), " (" + (minutes / 60 < 10 ? "0" + minutes / 60 : minutes / 60) + ":" + (minutes % 60 < 10 ? "0" + minutes % 60 : minutes % 60)))
                .append(")")
                .toString());
    }

    public void cancelTimer() {
        // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
        timerView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(TimerEvent event) {
        // A new event replaces any running countdown and shows its value at once. With 3 minutes,
        // the banner shows 00:03, then 00:02 after 60 s and 00:01 after 120 s, and it hides at 180
        // s.
        minutes = event.minutes;
        setTimer(minutes);
        // Clearing first keeps a single tick chain running; otherwise each event would add another
        // message, and minutes would fall faster than once a minute.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 60 * 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLang(LanguageUpdateEvent event) {
        LogUtil.d("onUpdateLang");
        // recreate rebuilds the activity so its strings reload in the new language. onDestroy
        // unregisters this instance and the new one registers in onCreate.
        this.recreate();
    }


}
