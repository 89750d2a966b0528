/*
 * Drives the device search screen. startScan broadcasts a pairing message for the given address
 * code and schedules the view's tips dialog after the timeout. stopScan drops every pending
 * callback on the shared handler.
 */
package com.hf.ble_light.modules.add.presenter;

import android.os.Handler;

import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.AdvertiseManager;
import com.hf.ble_light.common.message.MsgGenerator;
import com.hf.ble_light.modules.add.activity.SearchDevActivity;
import com.hf.ble_light.modules.add.contract.SearchDevActivityContract;

import java.util.List;

/**
 * Sends the pairing command once per scan and arms a timer that stopScan can cancel.
 */
public class SearchDevActivityPresenter extends BaseActivityPresenter<SearchDevActivity> implements SearchDevActivityContract.Presenter {

    /**
     * Bound to the looper of the thread that builds the presenter, so the delayed dialog is posted
     * back to that thread.
     */
    private Handler mHandler = new Handler();

    public SearchDevActivityPresenter(SearchDevActivity view) {
        super(view);
    }

    @Override
    public void startScan(int addressCode, long timeout) {
        // Packs the pair code with a single byte argument of 1 and three zero bytes into the list
        // of byte arrays handed to the advertiser.
        List<byte[]> message = MsgGenerator.getInstance().msgPacker(addressCode, KeyCode.PAIR_CODE, (byte) 1, new byte[]{0, 0, 0});
        AdvertiseManager.getInstance().sendAdvertise(message);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getView().showTipsDialog();
            }
        }, timeout);

    }


    @Override
    public void stopScan() {
        // A null token removes every queued callback and message, so calling this before the
        // timeout keeps the tips dialog from showing.
        mHandler.removeCallbacksAndMessages(null);

    }
}
