/*
 * Shows and controls the fan and light state of the current device group. Every view is filled
 * from GroupManager's current group in initView. Most user actions (a button tap, releasing the
 * arc or a seek bar, or a recognized voice phrase) first change that shared group object, then
 * refresh the views and pass the new value to the presenter. UpdateEvents on the bus also trigger
 * a refresh, so changes made elsewhere reach this screen while its views are bound. Voice input
 * runs through a recognizer dialog whose text is matched against fixed Chinese phrases, and the
 * recognizer exists only between onViewCreated and onDestroyView.
 */
package com.hf.ble_light.modules.main.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.ble_light.R;
import com.hf.ble_light.base.fragment.AbsBaseFragment;
import com.hf.ble_light.common.eventbus.TimerEvent;
import com.hf.ble_light.common.eventbus.UpdateEvent;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.utils.JsonParser;
import com.hf.ble_light.common.utils.LogUtil;
import com.hf.ble_light.common.utils.VibrateHelp;
import com.hf.ble_light.common.widgets.AppDialog;
import com.hf.ble_light.common.widgets.FanProgressBar;
import com.hf.ble_light.modules.main.contract.FanlightFragmentContract;
import com.hf.ble_light.modules.main.presenter.FanlightFragmentPresenter;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view for the fan-light screen. It reads and writes no device state of its own: every value
 * lives on GroupManager's current group, and the presenter made in createPresenter receives each
 * change.
 */
public class FanlightFragment extends AbsBaseFragment<FanlightFragmentPresenter> implements FanlightFragmentContract.View {


    @BindView(R.id.fan_progressbar)
    FanProgressBar fanProgressBar;
    @BindView(R.id.iv_fan_switch)
    ImageView ivFanSwitch;
    @BindView(R.id.temp_seekbar)
    SeekBar tempSeekbar;
    @BindView(R.id.iv_three_color_change) ImageView ivThreeColorChange;
    @BindView(R.id.brightness_seekbar)
    SeekBar brightnessSeekbar;
    @BindView(R.id.iv_night_light)
    ImageView ivNightLight;
    @BindView(R.id.iv_electric_relay)
    ImageView ivElectricRelay;
    @BindView(R.id.iv_clock_wise)
    ImageView ivClockWise;
    /**
     * Created in onViewCreated and destroyed in onDestroyView, so setParam may only run between
     * those two calls.
     */
    private SpeechRecognizer mIat;
    // 引擎类型
    private String mEngineType = "cloud";
    /**
     * With this value, setParam takes its mandarin branch.
     */
    private String language = "zh_cn";
    /**
     * Passed to the recognizer as the result format. mRecognizerListener also checks it before
     * handing a result to printResult, which parses JSON.
     */
    private String resultType = "json";
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.iv_1h)
    ImageView iv1h;
    @BindView(R.id.iv_2h)
    ImageView iv2h;
    @BindView(R.id.iv_4h)
    ImageView iv4h;
    @BindView(R.id.iv_8h)
    ImageView iv8h;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView. Registering here means UpdateEvents can
        // arrive only while the views are bound.
        EventBus.getDefault().register(this);
        // The recognizer and the dialog share one init listener, which ignores the init code it
        // receives.
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        mIatDialog = new RecognizerDialog(getContext(), mInitListener);
        // Fills every view from the current group and attaches the arc and seek bar listeners.
        initView();
    }

    /**
     * Turns recognized speech into a command. The parsed text is tested against phrase groups in
     * an else-if chain, so the first group that matches wins and an utterance triggers at most one
     * command. Text that matches nothing changes no state, but the dialog is still shown again at
     * the end.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        // 读取json结果中的sn字段
        try {
            new JSONObject(results.getResultString()).optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.d(text);

        // The all-lights phrases are tested before the single-light phrases, so a phrase in both
        // groups is handled as an all-lights command.
        if (text.contains("全开") || text.contains("打开所有灯") || text.contains("打开全部的灯") || text.contains("开所有灯") || text.contains("开全部灯")) {
            GroupManager.getInstance().getmCurGroup().setPower(true);
            initView();
            // The group is updated and the views refreshed before the presenter is told, which
            // matches the order used by the click handlers.
            presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
        } else if (text.contains("全关") || text.contains("关闭所有灯") || text.contains("关闭全部的灯") || text.contains("关所有灯") || text.contains("关全部灯")) {
            GroupManager.getInstance().getmCurGroup().setPower(false);
            initView();
            presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
        } else if (text.contains("对码") || text.contains("配对") || text.contains("客厅对码")) {
            presenter.checkCode();
        } else if (text.contains("开灯") || text.contains("打开灯") || text.contains("打开客厅灯")) {
            GroupManager.getInstance().getmCurGroup().setPower(true);
            initView();
            presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
        } else if (text.contains("关灯") || text.contains("关闭灯") || text.contains("关闭客厅灯")) {
            GroupManager.getInstance().getmCurGroup().setPower(false);
            initView();
            presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
        } else if (text.contains("白光") || text.contains("白灯") || text.contains("白色")) {
            // Colour temperature in these commands runs from 0 for white through 500 for neutral
            // to 1000 for yellow. The night-light click uses the same 500.
            GroupManager.getInstance().getmCurGroup().setTemperature(0);
            initView();
            presenter.temp(GroupManager.getInstance().getmCurGroup().getTemperature());
        } else if (text.contains("黄光") || text.contains("黄灯") || text.contains("黄色")) {
            GroupManager.getInstance().getmCurGroup().setTemperature(1000);
            initView();
            presenter.temp(GroupManager.getInstance().getmCurGroup().getTemperature());
        } else if (text.contains("中性光") || text.contains("中性灯") || text.contains("中性色")) {
            GroupManager.getInstance().getmCurGroup().setTemperature(500);
            initView();
            presenter.temp(GroupManager.getInstance().getmCurGroup().getTemperature());
        } else if (text.contains("最亮")) {
            // Brightness uses the same 0 to 1000 range as temperature.
            GroupManager.getInstance().getmCurGroup().setBrightness(1000);
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("最暗")) {
            GroupManager.getInstance().getmCurGroup().setBrightness(0);
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("亮一点")) {
            // Steps up by 100 and caps at 1000. For example, 950 becomes 1050, which is clamped to
            // 1000.
            int temp = GroupManager.getInstance().getmCurGroup().getBrightness() + 100;
            if (temp > 1000) temp = 1000;
            GroupManager.getInstance().getmCurGroup().setBrightness(temp);
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("暗一点")) {
            int temp = GroupManager.getInstance().getmCurGroup().getBrightness() - 100;
            // Clamps at 0. For example, 50 becomes -50, which is clamped to 0.
            if (temp < 0) temp = 0;
            GroupManager.getInstance().getmCurGroup().setBrightness(temp);
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("打开辅灯") || text.contains("辅灯开")) {
            GroupManager.getInstance().getmCurGroup().setNightLight(true);
            initView();
            presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
        } else if (text.contains("关闭辅灯") || text.contains("辅灯关")) {
            GroupManager.getInstance().getmCurGroup().setNightLight(false);
            initView();
            presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
        } else if (text.contains("打开风扇") || text.contains("开风扇")) {
            GroupManager.getInstance().getmCurGroup().setFanPower(true);
            initView();
            presenter.fanPower(GroupManager.getInstance().getmCurGroup().isFanPower());
        } else if (text.contains("关闭风扇") || text.contains("关风扇")) {
            GroupManager.getInstance().getmCurGroup().setFanPower(false);
            // Turning the fan off also resets its level to 0, the same as the fan switch click
            // does.
            GroupManager.getInstance().getmCurGroup().setFanLevel(0);
            initView();
            presenter.fanPower(GroupManager.getInstance().getmCurGroup().isFanPower());
        } else if (text.contains("风扇设一档")) {
            // The level commands leave fanPower unchanged, so initView spins the icon only if the
            // fan is already on.
            GroupManager.getInstance().getmCurGroup().setFanLevel(1);
            initView();
            presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
        } else if (text.contains("风扇设二档")) {
            GroupManager.getInstance().getmCurGroup().setFanLevel(2);
            initView();
            presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
        } else if (text.contains("风扇设三档")) {
            GroupManager.getInstance().getmCurGroup().setFanLevel(3);
            initView();
            presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
        } else if (text.contains("风扇设四档")) {
            GroupManager.getInstance().getmCurGroup().setFanLevel(4);
            initView();
            presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
        } else if (text.contains("风扇设五档")) {
            GroupManager.getInstance().getmCurGroup().setFanLevel(5);
            initView();
            presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
        } else if (text.contains("风扇设六档")) {
            GroupManager.getInstance().getmCurGroup().setFanLevel(6);
            initView();
            presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
        }

        // Showing the dialog again after each result lets the user speak another command straight
        // away.
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        // With the default language value this branch runs, setting Chinese and adding the
        // mandarin accent.
        if (language.equals("zh_cn")) {
            // 设置语言
            LogUtil.d("language:" + language);
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, language);
        }
        LogUtil.d("last language:" + mIat.getParameter(SpeechConstant.LANGUAGE));

        // 设置语音前端点:静音超时时间
        mIat.setParameter(SpeechConstant.VAD_BOS, "3000");

        // 设置语音后端点:后端点静音检测时间
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");

        // 设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recorded audio is written under the external storage root at msc/iat.wav.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. The recognizer is then destroyed and the
        // dialog dismissed, so neither outlives the views.
        EventBus.getDefault().unregister(this);
        mIat.destroy();
        mIatDialog.dismiss();
    }

    public FanlightFragment() {
        // Required empty public constructor
    }

    RecognizerDialog mIatDialog;

    /**
     * Factory used in place of the empty constructor, which the platform needs to recreate the
     * fragment.
     */
    public static FanlightFragment newInstance() {
        return new FanlightFragment();
    }


    @Override
    protected FanlightFragmentPresenter createPresenter() {
        return new FanlightFragmentPresenter(this);
    }

    @Override
    protected int initLayoutID() {
        return R.layout.layout_fan_light;
    }

    /**
     * 让风扇图标以给定周期无限旋转
     */
    public void startAnimation(int duration) {

        RotateAnimation am;

        // Spins one full turn around the view's centre; both pivots are 0.5 relative to the view
        // itself.
        am = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, .5f);

        am.setDuration(duration);

        // Keeps the rotated state when the animation is cleared or stops, rather than snapping
        // back.
        am.setFillAfter(true);

        am.setRepeatMode(Animation.RESTART);

        am.setInterpolator(new LinearInterpolator());

        am.setRepeatCount(Animation.INFINITE);

        // Starting a new animation replaces any running one on the view, so each initView call
        // restarts the spin at the period for the current level.
        ivFan.startAnimation(am);
    }

    @Override
    public void initView() {
        // Reads only from the current group, so any code that changes the group calls this method
        // to bring the screen into line.
        ivFanSwitch.setImageResource(GroupManager.getInstance().getmCurGroup().isFanPower() ? R.mipmap.fan_open : R.mipmap.fan_close);
        fanProgressBar.setCurrentValues(GroupManager.getInstance().getmCurGroup().getFanLevel());
        tempSeekbar.setProgress(GroupManager.getInstance().getmCurGroup().getTemperature());
        brightnessSeekbar.setProgress(GroupManager.getInstance().getmCurGroup().getBrightness());
        ivNightLight.setImageResource(GroupManager.getInstance().getmCurGroup().isNightLight() ? R.mipmap.moon_select : R.mipmap.moon_unselect);
        ivThreeColorChange.setImageResource(GroupManager.getInstance().getmCurGroup().getThreeColorChange() ? R.mipmap.pair_code_select : R.mipmap.pair_code_unselect);
        ivElectricRelay.setImageResource(GroupManager.getInstance().getmCurGroup().isElectricRelay() ? R.mipmap.lightbulb01_icon : R.mipmap.lightbulb02_icon);
        ivClockWise.setImageResource(GroupManager.getInstance().getmCurGroup().isClockwise() ? R.mipmap.location_icon_select : R.mipmap.anti_clockwise_select);
        ivPower.setImageResource(GroupManager.getInstance().getmCurGroup().isPower() ? R.mipmap.switch_select : R.mipmap.switch_unselect);
        // Maps fan level to rotation period in milliseconds: 0 gives 4200, 1 gives 3600, 2 gives
        // 2700, 3 gives 2100, 4 gives 1500, 5 gives 1200, and any other level, such as 6, gives
        // 600. Higher levels therefore spin faster.
        if (GroupManager.getInstance().getmCurGroup().isFanPower())
            startAnimation(GroupManager.getInstance().getmCurGroup().getFanLevel() == 0 ? 4200 : (GroupManager.getInstance().getmCurGroup().getFanLevel() == 1 ? 3600 : (GroupManager.getInstance().getmCurGroup().getFanLevel() == 2 ? 2700 : (GroupManager.getInstance().getmCurGroup().getFanLevel() == 3 ? 2100 : (GroupManager.getInstance().getmCurGroup().getFanLevel() == 4 ? 1500 : GroupManager.getInstance().getmCurGroup().getFanLevel() == 5 ? 1200 : 600)))));
        else
            ivFan.clearAnimation();

        // Only the icon matching the stored hour shows its _un drawable. An hour other than 1, 2,
        // 4 or 8 leaves all four icons in their default drawable.
        iv1h.setImageResource(GroupManager.getInstance().getmCurGroup().getHour() == 1 ? R.mipmap.hour1_un : R.mipmap.hour1);
        iv2h.setImageResource(GroupManager.getInstance().getmCurGroup().getHour() == 2 ? R.mipmap.hour2_un : R.mipmap.hour2);
        iv4h.setImageResource(GroupManager.getInstance().getmCurGroup().getHour() == 4 ? R.mipmap.hour4_un : R.mipmap.hour4);
        iv8h.setImageResource(GroupManager.getInstance().getmCurGroup().getHour() == 8 ? R.mipmap.hour8_un : R.mipmap.hour8);
        // Listeners are set again on every initView call; each new one replaces the last, so a
        // view never holds more than one.
        fanProgressBar.setOnSeekArcChangeListener(new FanProgressBar.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(FanProgressBar seekArc, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(FanProgressBar seekArc) {
            }

            @Override
            public void onStopTrackingTouch(FanProgressBar seekArc) {

                // The arc is handled only when the touch is released, because the change and start
                // callbacks are empty.
                VibrateHelp.vSimple(getContext(), 100);
                // A release at 0 turns fan power off, and any other position turns it on. In both
                // cases the level becomes the arc position and is sent as a fan level.
                if (seekArc.getCurProgress() == 0) {
                    GroupManager.getInstance().getmCurGroup().setFanPower(false);
                    GroupManager.getInstance().getmCurGroup().setFanLevel(seekArc.getCurProgress());
                    presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
                } else {
                    GroupManager.getInstance().getmCurGroup().setFanPower(true);
                    GroupManager.getInstance().getmCurGroup().setFanLevel(seekArc.getCurProgress());
                    presenter.fanlevel(GroupManager.getInstance().getmCurGroup().getFanLevel());
                }
                // Refreshes the switch icon and the spin speed to match the new level.
                initView();
            }
        });

        tempSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VibrateHelp.vSimple(getContext(), 100);
                // Temperature is sent only when the touch is released, not during the drag. No
                // initView call is needed because the bar already shows the value.
                GroupManager.getInstance().getmCurGroup().setTemperature(seekBar.getProgress());
                presenter.temp(GroupManager.getInstance().getmCurGroup().getTemperature());
            }
        });

        brightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VibrateHelp.vSimple(getContext(), 100);
                // Brightness follows the same rule as temperature: it is sent once, when the touch
                // is released.
                GroupManager.getInstance().getmCurGroup().setBrightness(seekBar.getProgress());
                presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
            }
        });
    }

    /**
     * Runs on the main thread, so initView can touch views even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent event) {
        initView();
    }

    @OnClick({R.id.iv_timer, R.id.iv_power, R.id.iv_1h, R.id.iv_2h, R.id.iv_4h, R.id.iv_8h, R.id.iv_check_code, R.id.iv_three_color_change, R.id.iv_fan_switch, R.id.iv_night_light, R.id.iv_electric_relay, R.id.iv_clock_wise, R.id.iv_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_timer:
                // The time dialog opens at 0 hours and 0 minutes.
                AppDialog.showSetTime(getAct(), 0, 0, new AppDialog.TimerSetListener() {
                    @Override
                    public void setTimer(int hour, int minute) {
                        presenter.clock(hour, minute);
                        // The timer event carries the total in minutes. For example, 1 hour and 30
                        // minutes becomes 60 * 1 + 30 = 90.
                        EventBus.getDefault().post(new TimerEvent(60 * hour + minute));
                    }
                }).show();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_voice:
                // Recognizer parameters are applied before each dialog is shown.
                setParam();

                mIatDialog.setListener(mRecognizerDialogListener);
                mIatDialog.show();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_power:
                // Flips the stored power state, then shows it and sends the new value.
                GroupManager.getInstance().getmCurGroup().setPower(!GroupManager.getInstance().getmCurGroup().isPower());
                initView();
                presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_clock_wise:
                GroupManager.getInstance().getmCurGroup().setClockwise(!GroupManager.getInstance().getmCurGroup().isClockwise());
                initView();
                presenter.clockwise(GroupManager.getInstance().getmCurGroup().isClockwise());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_electric_relay:
                GroupManager.getInstance().getmCurGroup().setElectricRelay(!GroupManager.getInstance().getmCurGroup().isElectricRelay());
                initView();
                presenter.electricRelay(GroupManager.getInstance().getmCurGroup().isElectricRelay());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_night_light:
                // Always turns the night light on rather than toggling it. It also sets
                // temperature to 500 and clears three-colour change, so those icons refresh
                // together.
                GroupManager.getInstance().getmCurGroup().setNightLight(true);
                GroupManager.getInstance().getmCurGroup().setTemperature(500);
                GroupManager.getInstance().getmCurGroup().setThreeColorChange(false);
                initView();
                presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_three_color_change:
                // Only switches three-colour change on, never off, and turns the night light off
                // when it does. The presenter is called on every tap, even when the flag is
                // already set.
                if (!GroupManager.getInstance().getmCurGroup().getThreeColorChange()) {
                    GroupManager.getInstance().getmCurGroup().setThreeColorChange(!GroupManager.getInstance().getmCurGroup().getThreeColorChange());
                    GroupManager.getInstance().getmCurGroup().setNightLight(false);
                    initView();
                }
                presenter.threeColorChange();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_fan_switch:
                // When the toggle turns the fan off, the level is also reset to 0, so the arc and
                // the spin stop together.
                GroupManager.getInstance().getmCurGroup().setFanPower(!GroupManager.getInstance().getmCurGroup().isFanPower());
                if (!GroupManager.getInstance().getmCurGroup().isFanPower())
                    GroupManager.getInstance().getmCurGroup().setFanLevel(0);
                initView();
                presenter.fanPower(GroupManager.getInstance().getmCurGroup().isFanPower());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_check_code:
                presenter.checkCode();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_8h:
                // The hour is stored before the presenter call, and the refresh comes last so the
                // chosen hour icon changes.
                GroupManager.getInstance().getmCurGroup().setHour(8);
                presenter.eightHour();
                VibrateHelp.vSimple(getContext(), 100);
                initView();
                break;
            case R.id.iv_4h:
                GroupManager.getInstance().getmCurGroup().setHour(4);
                presenter.fourHour();
                VibrateHelp.vSimple(getContext(), 100);
                initView();
                break;
            case R.id.iv_2h:
                GroupManager.getInstance().getmCurGroup().setHour(2);
                presenter.twoHour();
                VibrateHelp.vSimple(getContext(), 100);
                initView();
                break;
            case R.id.iv_1h:
                GroupManager.getInstance().getmCurGroup().setHour(1);
                presenter.oneHour();
                VibrateHelp.vSimple(getContext(), 100);
                initView();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
        }
    };

    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        // Each delivered result is passed to printResult without checking isLast.
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // Recognition errors are only logged; no state changes and the dialog is not shown
            // again.
            LogUtil.d(error.getPlainDescription(true));
        }

    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            LogUtil.d("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            LogUtil.d(error.getPlainDescription(true));

        }

        @Override
        public void onEndOfSpeech() {
            LogUtil.d("结束说话");
        }

        // A result goes to printResult only when resultType is json, because printResult parses
        // JSON.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtil.d(results.getResultString());

            if (resultType.equals("json")) {
                printResult(results);
            }

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Logs the current speaking volume and the length of the audio buffer passed with it.
            LogUtil.d("当前正在说话，音量大小：" + volume);
            LogUtil.d("返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

}
