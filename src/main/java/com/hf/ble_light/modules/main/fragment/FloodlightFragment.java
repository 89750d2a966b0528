/*
 * Drives a light-control screen for the current light group held by GroupManager, taking input
 * from buttons, a brightness dial, a temperature arc and spoken commands. Each control follows the
 * same path. It writes the new state into the shared current-group model, calls initView to redraw
 * every widget from that model, then hands the value read back from the model to the presenter.
 * The speech recognizer and its dialog are created in onViewCreated and released in onDestroyView.
 * Results reach printResult, which maps keyword phrases onto the same actions as the buttons.
 * UpdateEvent posts on EventBus trigger a redraw from the model while the view exists.
 */
package com.hf.ble_light.modules.main.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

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
import com.hf.ble_light.common.widgets.CircleView;
import com.hf.ble_light.common.widgets.TempProgressBar;
import com.hf.ble_light.modules.main.contract.FloodlightFragmentContract;
import com.hf.ble_light.modules.main.presenter.FloodlightFragmentPresenter;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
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
 * The presenter field used throughout is not declared here; it is supplied by AbsBaseFragment from
 * the instance built in createPresenter.
 */
public class FloodlightFragment extends AbsBaseFragment<FloodlightFragmentPresenter> implements FloodlightFragmentContract.View {

    // 语音识别对象
    private SpeechRecognizer mIat;
    // 语音识别对话框
    RecognizerDialog mIatDialog;

    // 语音引擎
    private String mEngineType = "cloud";

    /**
     * Only the value zh_cn makes setParam add the mandarin accent; any other value is passed
     * through as the language alone.
     */
    private String language = "zh_cn";// 普通话

    // 返回结果格式
    private String resultType = "json";


    @Override
    protected int initLayoutID() {
        return R.layout.layout_flood_light;
    }


    /**
     * EventBus registration here is paired with unregister in onDestroyView, so UpdateEvent posts
     * can reach this fragment while its view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        // The recognizer and the dialog share mInitListener, whose onInit takes no action on the
        // returned code.
        mIatDialog = new RecognizerDialog(getContext(), mInitListener);
        // Draws the widgets from the current group's stored state and attaches the dial and arc
        // listeners.
        initView();
    }

    /**
     * Receives results from the recognizer dialog. Every result, including those with isLast
     * false, goes to printResult.
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
        }

        /**
         * 识别回调错误.
         */
        @Override
        public void onError(SpeechError error) {
            // Errors are only logged; no command is sent and the dialog is not shown again from
            // here.
            LogUtil.d(error.getPlainDescription(true));
        }

    };


    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {

        }
    };

    /**
     * 听写监听器
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            LogUtil.d("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            LogUtil.d(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            LogUtil.d("结束说话");
        }

        // The result string is only matched when resultType is json, because printResult parses it
        // as JSON.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtil.d(results.getResultString());
            if (resultType.equals("json")) {
                printResult(results);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.d("当前正在说话，音量大小：" + volume);
            // Reading data.length relies on the recognizer passing a non-null audio buffer with
            // each volume callback.
            LogUtil.d("返回音频数据：" + data.length);
        }

    };

    /**
     * Turns one recognition result into a light command. The spoken text is extracted with
     * JsonParser, then tested against keyword groups in order, and only the first group that
     * matches acts. Because of this, order matters: a sentence containing both an all-on phrase
     * and a plain turn-on phrase runs the all-on branch, since that branch is checked first.
     */
    private void printResult(RecognizerResult results) {
        // Matching below uses contains, so extra words around a keyword still match.
        String text = JsonParser.parseIatResult(results.getResultString());
        // 读取json结果中的sn字段
        try {
            // Reads the sn field from the raw result, but the value is not kept. A malformed
            // string only prints a stack trace, and matching continues with text.
            new JSONObject(results.getResultString()).optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.d(text);

        if (text.contains("全开") || text.contains("打开所有灯") || text.contains("打开全部的灯") || text.contains("开所有灯") || text.contains("开全部灯")) {
            // Sets power in the shared model, redraws, then sends the model's value, so the screen
            // and the device receive the same state.
            GroupManager.getInstance().getmCurGroup().setPower(true);
            initView();
            presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
        } else if (text.contains("全关") || text.contains("关闭所有灯") || text.contains("关闭全部的灯") || text.contains("关所有灯") || text.contains("关全部灯")) {
            GroupManager.getInstance().getmCurGroup().setPower(false);
            initView();
            presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
        } else if (text.contains("对码") || text.contains("配对") || text.contains("客厅对码")) {
            // A spoken pairing request uses the same presenter call as the pairing button.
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
            // Voice temperature presets map white to 0, neutral to 500 and yellow to 1000.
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
            // Brightness extremes: 1000 for brightest, 0 for dimmest.
            GroupManager.getInstance().getmCurGroup().setBrightness(1000);
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("最暗")) {
            GroupManager.getInstance().getmCurGroup().setBrightness(0);
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("亮一点")) {
            // Steps brightness up by 100 and clamps at 1000. From 950 the sum 1050 exceeds the
            // cap, so 1000 is stored.
            int bright = GroupManager.getInstance().getmCurGroup().getBrightness() + 100;
            if (bright <= 1000) {
                GroupManager.getInstance().getmCurGroup().setBrightness(bright);
            } else {
                GroupManager.getInstance().getmCurGroup().setBrightness(1000);
            }
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("暗一点")) {
            // Steps brightness down by 100 and clamps at 0. From 50 the result -50 is replaced by
            // 0.
            int bright = GroupManager.getInstance().getmCurGroup().getBrightness() - 100;
            if (bright >= 0) {
                GroupManager.getInstance().getmCurGroup().setBrightness(bright);
            } else {
                GroupManager.getInstance().getmCurGroup().setBrightness(0);
            }
            initView();
            presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
        } else if (text.contains("打开辅灯") || text.contains("辅灯开")) {
            // This voice path changes only the night-light flag, unlike the night-light button,
            // which also sets temperature 500 and clears three-colour change.
            GroupManager.getInstance().getmCurGroup().setNightLight(true);
            initView();
            presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
        } else if (text.contains("关闭辅灯") || text.contains("辅灯关")) {
            GroupManager.getInstance().getmCurGroup().setNightLight(false);
            initView();
            presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
        }

        // The dialog is shown again after each handled result, whether or not a keyword matched.
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }

    /**
     * Applies the recognizer settings to mIat before a listening session. The voice button calls
     * this before showing the dialog.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);

        if (language.equals("zh_cn")) {
            LogUtil.d("language:" + language);
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", "mandarin");
        } else {
            mIat.setParameter("language", language);
        }
        // Logs the language the recognizer holds after setting, which confirms which branch above
        // took effect.
        LogUtil.d("last language:" + mIat.getParameter("language"));

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "3000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "3000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format","wav");
        // The recording goes to msc/iat.wav under the external storage root returned by
        // Environment.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/msc/iat.wav");

    }

    /**
     * Unregistering stops UpdateEvent redraws against a destroyed view. destroy releases the
     * recognizer, and dismiss closes the dialog if it is still open.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mIat.destroy();
        mIatDialog.dismiss();
    }

    public static FloodlightFragment newInstance() {
        return new FloodlightFragment();
    }

    @Override
    protected FloodlightFragmentPresenter createPresenter() {
        return new FloodlightFragmentPresenter(this);
    }

    @BindView(R.id.iv_night_light)
    ImageView ivNightLight;
    @BindView(R.id.iv_three_color_change)
    ImageView ivThreeColorChange;
    @BindView(R.id.iv_rgb_change)
    ImageView ivRgbChange;
    @BindView(R.id.iv_electric_relay)
    ImageView ivElectricRelay;
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.temp_progressbar)
    TempProgressBar tempProgressBar;
    @BindView(R.id.bright_circleview)
    CircleView brightCircleView;

    /**
     * Redraws every widget from the current group, so any change to the model must be followed by
     * this call to appear on screen. Each call also attaches new listener objects to the dial and
     * the arc.
     */
    @Override
    public void initView() {
        ivNightLight.setImageResource(GroupManager.getInstance().getmCurGroup().isNightLight() ? R.mipmap.moon_select : R.mipmap.moon_unselect);
        ivThreeColorChange.setImageResource(GroupManager.getInstance().getmCurGroup().getThreeColorChange() ? R.mipmap.pair_code_select : R.mipmap.pair_code_unselect);
        // RGB mode is shown as two states: 0 displays the rgb_50 icon, and any other value
        // displays the rgb_100 icon.
        ivRgbChange.setImageResource(GroupManager.getInstance().getmCurGroup().getRgbChange() == 0 ? R.mipmap.rgb_50 : R.mipmap.rgb_100);
        ivElectricRelay.setImageResource(GroupManager.getInstance().getmCurGroup().isElectricRelay() ? R.mipmap.lightbulb01_icon : R.mipmap.lightbulb02_icon);
        ivPower.setImageResource(GroupManager.getInstance().getmCurGroup().isPower() ? R.mipmap.switch_select : R.mipmap.switch_unselect);
        brightCircleView.setProgress(GroupManager.getInstance().getmCurGroup().getBrightness());
        tempProgressBar.setCurrentValues(GroupManager.getInstance().getmCurGroup().getTemperature());

        // Every dial change vibrates and sends the brightness immediately, so one drag can send
        // many updates.
        brightCircleView.setProgressChangeListener(new CircleView.ProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setBrightness(progress);
                presenter.bright(GroupManager.getInstance().getmCurGroup().getBrightness());
            }
        });
        // The temperature arc only reports on release, so one value is sent per drag; start and
        // intermediate changes do nothing.
        tempProgressBar.setOnSeekArcChangeListener(new TempProgressBar.OnSeekArcChangeListener() {
            @Override
            public void onStopTrackingTouch(TempProgressBar seekArc) {
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setTemperature(seekArc.getCurProgress());
                presenter.temp(GroupManager.getInstance().getmCurGroup().getTemperature());
            }

            @Override
            public void onStartTrackingTouch(TempProgressBar seekArc) {

            }

            @Override
            public void onProgressChanged(TempProgressBar seekArc, int progress, boolean fromUser) {


            }
        });

    }

    /**
     * Most buttons write to the shared model, redraw, call the presenter and vibrate. The clock,
     * pairing and voice buttons leave the model untouched.
     */
    @OnClick({R.id.iv_night_light, R.id.iv_three_color_change, R.id.iv_rgb_change, R.id.iv_electric_relay, R.id.iv_power, R.id.iv_clock, R.id.iv_check_code, R.id.iv_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            //夜光灯
            case R.id.iv_night_light:
                // Night light is always set on here. It also forces neutral temperature 500 and
                // clears three-colour change, so only one mode is marked in the model.
                GroupManager.getInstance().getmCurGroup().setNightLight(true);
                GroupManager.getInstance().getmCurGroup().setTemperature(500);
                GroupManager.getInstance().getmCurGroup().setThreeColorChange(false);
                initView();
                presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            //三色变换
            case R.id.iv_three_color_change:
                // The model is changed only when three-colour change is off: it is set on and
                // night light is cleared. The presenter is called on every press either way.
                if (!GroupManager.getInstance().getmCurGroup().getThreeColorChange()) {
                    GroupManager.getInstance().getmCurGroup().setThreeColorChange(!GroupManager.getInstance().getmCurGroup().getThreeColorChange());
                    GroupManager.getInstance().getmCurGroup().setNightLight(false);
                    initView();
                }
                presenter.threeColorChange();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            //彩灯变换
            case R.id.iv_rgb_change:
                GroupManager.getInstance().getmCurGroup().setNightLight(false);
                GroupManager.getInstance().getmCurGroup().setThreeColorChange(false);
                // Toggles RGB mode between 0 and 1: 0 becomes 1 and 1 becomes 0, while any other
                // stored value becomes 1.
                GroupManager.getInstance().getmCurGroup().setRgbChange(GroupManager.getInstance().getmCurGroup().getRgbChange() == 0 ? 1 : 0);
                GroupManager.getInstance().getmCurGroup().setTemperature(500);
                initView();
                presenter.rgbChange(GroupManager.getInstance().getmCurGroup().getRgbChange());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            //继电器
            case R.id.iv_electric_relay:
                GroupManager.getInstance().getmCurGroup().setElectricRelay(!GroupManager.getInstance().getmCurGroup().isElectricRelay());
                initView();
                presenter.electricRelay(GroupManager.getInstance().getmCurGroup().isElectricRelay());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            //电源
            case R.id.iv_power:
                // Power toggles from its current model value, whereas voice commands set it
                // explicitly.
                GroupManager.getInstance().getmCurGroup().setPower(!GroupManager.getInstance().getmCurGroup().isPower());
                initView();
                presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            //定时
            case R.id.iv_clock:
                // Opens the time picker starting at 0 hours and 0 minutes.
                AppDialog.showSetTime(getAct(), 0, 0, new AppDialog.TimerSetListener() {
                    @Override
                    public void setTimer(int hour, int minute) {
                        // The presenter gets hour and minute separately, while the posted event
                        // carries the total: 1 hour 30 minutes posts 90.
                        presenter.clock(hour, minute);
                        // 以分钟数通知定时
                        EventBus.getDefault().post(new TimerEvent(minute + hour * 60));
                    }
                }).show();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            //对码
            case R.id.iv_check_code:
                presenter.checkCode();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            //语音识别
            case R.id.iv_voice:
                // Parameters are applied before the dialog opens, so the session runs with the
                // settings from setParam.
                setParam();
                mIatDialog.setListener(mRecognizerDialogListener);
                mIatDialog.show();
                VibrateHelp.vSimple(getContext(), 100);
                break;
        }
    }

    /**
     * Delivered on the main thread because it touches views; any UpdateEvent simply redraws from
     * the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent updateEvent) {
        initView();
    }

}
