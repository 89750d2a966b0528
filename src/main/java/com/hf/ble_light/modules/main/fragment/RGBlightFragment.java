/*
 * Drives the light controls of the group that GroupManager marks as current. Buttons, two
 * brightness seek bars, a temperature arc and a colour wheel each write a new value into that
 * shared group, then pass it to the presenter. initView redraws every control from the group and
 * re-attaches the drag listeners. It runs on creation, after each change and on every UpdateEvent.
 * Voice input goes through the iFlytek recognizer dialog, and printResult maps recognised Chinese
 * phrases onto the same group-then-presenter steps the buttons use.
 */
package com.hf.ble_light.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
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
import com.hf.ble_light.common.widgets.TempProgressBar;
import com.hf.ble_light.modules.main.contract.RGBlightFragmentContract;
import com.hf.ble_light.modules.main.presenter.RGBlightFragmentPresenter;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife from fragment_rgb_light. The fragment keeps no light state of its
 * own: every handler reads and writes the current group, so a change made here or elsewhere shows
 * after the next initView.
 */
public class RGBlightFragment extends AbsBaseFragment<RGBlightFragmentPresenter> implements RGBlightFragmentContract.View {
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.iv_night_light)
    ImageView ivNightLight;
    @BindView(R.id.iv_rgb_switch)
    ImageView ivRgbSwitch;
    @BindView(R.id.iv_electric_relay)
    ImageView ivElectricRelay;
    @BindView(R.id.iv_three_color_change)
    ImageView ivThreeColorChange;
    @BindView(R.id.iv_rgb_change)
    ImageView ivRgbChange;
    @BindView(R.id.bg_red)
    View bgRed;
    @BindView(R.id.bg_green)
    View bgGreen;
    @BindView(R.id.bg_blue)
    View bgBlue;
    @BindView(R.id.bg_blue_light)
    View bgBlueLight;
    @BindView(R.id.bg_yellow)
    View bgYellow;
    @BindView(R.id.bg_pink)
    View bgPink;
    @BindView(R.id.wt_brightness_seekbar)
    SeekBar wtBrightSeekbar;
    /**
     * Holds the group's rgbBright. Voice commands move it in steps of 100, kept within 0–1000.
     */
    @BindView(R.id.rgb_bright_seekbar)
    SeekBar rgbBrightSeekbar;
    @BindView(R.id.color_picker_view)
    ColorPickerView colorPickerView;
    /**
     * Temperature arc. Voice commands put 0 on it for white, 500 for neutral and 1000 for yellow.
     */
    @BindView(R.id.color_progressbar)
    TempProgressBar tempProgressBar;

    /**
     * Releases what onViewCreated set up: the EventBus registration, the recognizer and its
     * dialog. Both are created there, so this relies on onViewCreated having run first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mIat.destroy();
        mIatDialog.dismiss();
    }

    /**
     * Redraws from the group a tab made current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent event) {
        initView();
    }

    public static RGBlightFragment newInstance() {
        return new RGBlightFragment();
    }

    @Override
    protected RGBlightFragmentPresenter createPresenter() {
        return new RGBlightFragmentPresenter(this);
    }


    /**
     * Registers for UpdateEvent before the first redraw, so a group change posted from now on is
     * shown. The recognizer and the dialog take the same init listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        mIatDialog = new RecognizerDialog(getContext(), mInitListener);
        initView();
    }

    /**
     * Built in onViewCreated. It is shown by the voice button and shown again after each result
     * that printResult handles.
     */
    RecognizerDialog mIatDialog;

    /**
     * The dialog hands each result to printResult. isLast is not checked, so every result
     * callback, final or not, is parsed and may act on the lights. Errors are only logged.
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
            LogUtil.d(error.getPlainDescription(true));
        }

    };

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            LogUtil.d("当前正在说话，音量大小：" + volume);
            LogUtil.d("返回音频数据：" + bytes.length);
        }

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
    };

    /**
     * Turns the recognised text into at most one light command. It reads the plain text out of the
     * result JSON with JsonParser. It then updates the current group, redraws, and sends the new
     * value through the presenter, exactly as the matching button would. Whether or not a phrase
     * matched, it ends by reopening the dialog, so listening continues after every result.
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
        // Each phrase is a substring test, and the first branch whose phrase occurs anywhere in
        // the text wins. The all-lights phrases are therefore tested before the plain on/off ones.
        // Text matching no branch changes nothing.
        if (text.contains("全开") || text.contains("打开所有灯") || text.contains("打开全部的灯") || text.contains("开所有灯") || text.contains("开全部灯")) {
            GroupManager.getInstance().getmCurGroup().setPower(true);
            initView();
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
            GroupManager.getInstance().getmCurGroup().setRgbBright(1000);
            initView();
            presenter.rgbBright(GroupManager.getInstance().getmCurGroup().getRgbBright());
        } else if (text.contains("最暗")) {
            GroupManager.getInstance().getmCurGroup().setRgbBright(0);
            initView();
            presenter.rgbBright(GroupManager.getInstance().getmCurGroup().getRgbBright());
        } else if (text.contains("亮一点")) {
            int bright = GroupManager.getInstance().getmCurGroup().getRgbBright() + 100;
            bright = bright <= 1000 ? bright : 1000;
            GroupManager.getInstance().getmCurGroup().setRgbBright(bright);
            initView();
            presenter.rgbBright(GroupManager.getInstance().getmCurGroup().getRgbBright());
        } else if (text.contains("暗一点")) {
            int bright = GroupManager.getInstance().getmCurGroup().getRgbBright() - 100;
            bright = bright >= 0 ? bright : 0;
            GroupManager.getInstance().getmCurGroup().setRgbBright(bright);
            initView();
            presenter.rgbBright(GroupManager.getInstance().getmCurGroup().getRgbBright());
        } else if (text.contains("打开辅灯") || text.contains("辅灯开")) {
            GroupManager.getInstance().getmCurGroup().setNightLight(true);
            initView();
            presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
        } else if (text.contains("关闭辅灯") || text.contains("辅灯关")) {
            GroupManager.getInstance().getmCurGroup().setNightLight(false);
            initView();
            presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
        }
        // The listener is set again before each show, so the dialog always reports back to
        // printResult.
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }

    // 语音听写对象
    private SpeechRecognizer mIat;

    private String mEngineType = "cloud";

    private String language = "zh_cn";

    private String resultType = "json";

    /**
     * Must run before the dialog is shown, which the voice button does. It first clears all
     * earlier parameters, then sets engine, result format, language, end-point timing, punctuation
     * and audio saving from the fields below.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);

        // Only Chinese also gets an accent, mandarin. Any other language sends just its language
        // code.
        if (language.equals("zh_cn")) {
            LogUtil.d("language:" + language);
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", "mandarin");
        } else {
            mIat.setParameter("language", language);
        }
        LogUtil.d("last language:" + mIat.getParameter("language"));

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "3000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        // The recording path is built from the external storage root, giving <root>/msc/iat.wav.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }


    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
        }


    };

    /**
     * Redraws every control from the current group. It also installs fresh drag and colour
     * listeners, replacing those from the previous call. The setProgress and setCurrentValues
     * calls here send nothing, because values are sent only when a drag stops or the user picks a
     * colour.
     */
    @Override
    public void initView() {
        ivNightLight.setImageResource(GroupManager.getInstance().getmCurGroup().isNightLight() ? R.mipmap.moon_select : R.mipmap.moon_unselect);
        ivThreeColorChange.setImageResource(GroupManager.getInstance().getmCurGroup().getThreeColorChange() ? R.mipmap.pair_code_select : R.mipmap.pair_code_unselect);
        // This mapping is inverted: isRgbBtn true shows rgb_unselect, false shows rgb_select.
        ivRgbChange.setImageResource(GroupManager.getInstance().getmCurGroup().isRgbBtn() ? R.mipmap.rgb_unselect : R.mipmap.rgb_select);
        ivElectricRelay.setImageResource(GroupManager.getInstance().getmCurGroup().isElectricRelay() ? R.mipmap.lightbulb01_icon : R.mipmap.lightbulb02_icon);
        ivRgbSwitch.setImageResource(GroupManager.getInstance().getmCurGroup().isRgbPower() ? R.mipmap.fan_open : R.mipmap.fan_close);
        tempProgressBar.setCurrentValues(GroupManager.getInstance().getmCurGroup().getTemperature());
        rgbBrightSeekbar.setProgress(GroupManager.getInstance().getmCurGroup().getRgbBright());
        wtBrightSeekbar.setProgress(GroupManager.getInstance().getmCurGroup().getWtBright());
        ivPower.setImageResource(GroupManager.getInstance().getmCurGroup().isPower() ? R.mipmap.switch_select : R.mipmap.switch_unselect);
        // All six colour rings are cleared first, so at most one stays highlighted.
        bgBlue.setBackground(null);
        bgBlueLight.setBackground(null);
        bgRed.setBackground(null);
        bgGreen.setBackground(null);
        bgPink.setBackground(null);
        bgYellow.setBackground(null);
        // colorSelect 1–6 maps to red, green, blue, light blue, yellow and pink. Any other value,
        // such as 0, leaves every ring cleared.
        if (GroupManager.getInstance().getmCurGroup().getColorSelect() == 1) {
            bgRed.setBackgroundResource(R.drawable.circle_select);
        } else if (GroupManager.getInstance().getmCurGroup().getColorSelect() == 2) {
            bgGreen.setBackgroundResource(R.drawable.circle_select);
        } else if (GroupManager.getInstance().getmCurGroup().getColorSelect() == 3) {
            bgBlue.setBackgroundResource(R.drawable.circle_select);
        } else if (GroupManager.getInstance().getmCurGroup().getColorSelect() == 4) {
            bgBlueLight.setBackgroundResource(R.drawable.circle_select);
        } else if (GroupManager.getInstance().getmCurGroup().getColorSelect() == 5) {
            bgYellow.setBackgroundResource(R.drawable.circle_select);
        } else if (GroupManager.getInstance().getmCurGroup().getColorSelect() == 6) {
            bgPink.setBackgroundResource(R.drawable.circle_select);
        }
        tempProgressBar.setOnSeekArcChangeListener(new TempProgressBar.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(TempProgressBar tempProgressBar, int progress, boolean fromuser) {
            }

            @Override
            public void onStartTrackingTouch(TempProgressBar tempProgressBar) {

            }

            @Override
            public void onStopTrackingTouch(TempProgressBar tempProgressBar) {
                // Fires only when the finger lifts, so a whole drag sends one temperature, the
                // arc's final value, rather than one per step.
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setTemperature(tempProgressBar.getCurProgress());
                presenter.temp(GroupManager.getInstance().getmCurGroup().getTemperature());
            }
        });
        rgbBrightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VibrateHelp.vSimple(getContext(), 100);
                // Stored in the group first so a later redraw keeps the dragged position. The seek
                // bar's raw progress is sent as the brightness.
                GroupManager.getInstance().getmCurGroup().setRgbBright(seekBar.getProgress());
                presenter.rgbBright(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, //当前进度
                                          boolean fromUser) { //用户是否拖动滑动条造成的。如果是通过代码调用seekBar.setProgress()设置滑动条进度，则该变量值为false。

            }
        });
        wtBrightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VibrateHelp.vSimple(getContext(), 100);
                // Same release-only sending as the brightness bar above, but for the white
                // brightness.
                GroupManager.getInstance().getmCurGroup().setWtBright(seekBar.getProgress());
                presenter.wtBright(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, //当前进度
                                          boolean fromUser) { //用户是否拖动滑动条造成的。如果是通过代码调用seekBar.setProgress()设置滑动条进度，则该变量值为false。

            }
        });
        // Sends each colour the user picks as separate 0–255 red, green and blue parts; the colour
        // the wheel reports when it is laid out is not sent.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                if (!fromUser) return;
                VibrateHelp.vSimple(getContext(), 100);
                // The colour int is split by Color, so 0xFFFF3366 sends 255, 51, 102. The colour
                // is not stored in the group, and colorSelect is left unchanged.
                presenter.rgb(Color.red(color), Color.green(color), Color.blue(color));
            }
        });
        // The page scrolls: the wheel keeps a drag in any direction, so the page neither scrolls nor
        // takes the drag from it.
        colorPickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to the wheel's own touch handling after the
                // parent is told not to intercept.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Most toggles share one order. The group value is flipped first and initView shows the new
     * state at once. The presenter is then sent the group's new value, so view and command always
     * agree.
     */
    @OnClick({R.id.iv_power, R.id.iv_red, R.id.iv_yellow, R.id.iv_voice, R.id.iv_pink, R.id.iv_blue, R.id.iv_clock, R.id.iv_electric_relay, R.id.iv_check_code, R.id.iv_three_color_change, R.id.iv_rgb_change, R.id.iv_rgb_switch, R.id.iv_blue_light, R.id.iv_green, R.id.iv_night_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_power:
                // Toggle: on becomes off and off becomes on. The new state is what the presenter
                // receives.
                GroupManager.getInstance().getmCurGroup().setPower(!GroupManager.getInstance().getmCurGroup().isPower());
                initView();
                presenter.power(GroupManager.getInstance().getmCurGroup().isPower());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_night_light:
                // Not a toggle. It always turns the night light on, sets temperature to 500 and
                // turns three-colour change off, so the arc and that icon update in the same
                // redraw.
                GroupManager.getInstance().getmCurGroup().setNightLight(true);
                GroupManager.getInstance().getmCurGroup().setTemperature(500);
                GroupManager.getInstance().getmCurGroup().setThreeColorChange(false);
                initView();
                presenter.nightLight(GroupManager.getInstance().getmCurGroup().isNightLight());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_rgb_switch:
                GroupManager.getInstance().getmCurGroup().setRgbPower(!GroupManager.getInstance().getmCurGroup().isRgbPower());
                initView();
                presenter.rgbPower(GroupManager.getInstance().getmCurGroup().isRgbPower());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_electric_relay:
                GroupManager.getInstance().getmCurGroup().setElectricRelay(!GroupManager.getInstance().getmCurGroup().isElectricRelay());
                initView();
                presenter.electricRelay(GroupManager.getInstance().getmCurGroup().isElectricRelay());
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_check_code:
                presenter.checkCode();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_three_color_change:
                // The group flag is only ever turned on here, together with turning the night
                // light off. The presenter command is sent on every tap, even when the flag is
                // already on.
                if (!GroupManager.getInstance().getmCurGroup().getThreeColorChange()) {
                    GroupManager.getInstance().getmCurGroup().setThreeColorChange(!GroupManager.getInstance().getmCurGroup().getThreeColorChange());
                    GroupManager.getInstance().getmCurGroup().setNightLight(false);
                    initView();
                }
                presenter.threeColorChange();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_rgb_change:
                GroupManager.getInstance().getmCurGroup().setRgbBtn(!GroupManager.getInstance().getmCurGroup().isRgbBtn());
                initView();
                // The presenter receives the new state as 1 for true and 0 for false.
                presenter.rgbChange(GroupManager.getInstance().getmCurGroup().isRgbBtn() ? 1 : 0);
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_voice:
                // 设置参数
                setParam();
                // setParam above has already applied the recognizer settings before the dialog
                // opens.
                mIatDialog.setListener(mRecognizerDialogListener);
                mIatDialog.show();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_clock:
                // The picker opens at 00:00. Only the chosen hour and minute are used.
                AppDialog.showSetTime(getAct(), 0, 0, new AppDialog.TimerSetListener() {
                    @Override
                    public void setTimer(int h, int m) {
                        presenter.clock(h, m);
                        // The total minutes are posted for other subscribers, hours times 60 plus
                        // minutes. For example 1:30 posts 90.
                        EventBus.getDefault().post(new TimerEvent(h * 60 + m));
                    }
                }).show();
                VibrateHelp.vSimple(getContext(), 100);
                break;
            case R.id.iv_red:
                // Each colour button sends its command first, then records its ring number, 1–6 in
                // the order of these cases, and redraws so only that ring is highlighted.
                presenter.red();
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setColorSelect(1);
                initView();
                break;
            case R.id.iv_green:
                presenter.green();
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setColorSelect(2);
                initView();
                break;
            case R.id.iv_blue:
                presenter.blue();
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setColorSelect(3);
                initView();
                break;
            case R.id.iv_blue_light:
                presenter.lightBlue();
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setColorSelect(4);
                initView();
                break;
            case R.id.iv_yellow:
                presenter.yellow();
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setColorSelect(5);
                initView();
                break;
            case R.id.iv_pink:
                presenter.pink();
                VibrateHelp.vSimple(getContext(), 100);
                GroupManager.getInstance().getmCurGroup().setColorSelect(6);
                initView();
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_rgb_light;
    }
}
