/*
 * Gives the QR-code screen a presenter that is only a BaseActivityPresenter bound to that
 * activity; the contract's Presenter interface adds no methods to implement.
 */
package com.hf.ble_light.modules.scan.presenter;

import com.hf.ble_light.base.presenter.BaseActivityPresenter;
import com.hf.ble_light.modules.scan.activity.ShareQrcodeActivity;
import com.hf.ble_light.modules.scan.contract.ShareQrcodeActivityContract;

/**
 * Adds nothing to BaseActivityPresenter; the screen draws its code itself.
 */
public class ShareQrcodeActivityPresenter extends BaseActivityPresenter<ShareQrcodeActivity> implements ShareQrcodeActivityContract.Presenter {

    public ShareQrcodeActivityPresenter(ShareQrcodeActivity view) {
        super(view);
    }

}
