package com.hf.ble_light.modules.scan.contract;

/**
 * Contract for the screen that shows the phone's address as a QR code; the presenter side
 * declares nothing.
 */
public interface ShareQrcodeActivityContract {
    interface View {
        /**
         * Shows the given text as a QR code.
         */
        void setQrcodeImageView(String addr);
    }

    interface Presenter {

    }

}
