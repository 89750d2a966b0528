package com.hf.ble_light.base.presenter;

import android.app.Activity;

/**
 * Base of the screens' presenters: holds the screen it acts for.
 */
public class BaseActivityPresenter<V extends Activity> {

    private V view;

    public BaseActivityPresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void finish() {
        view.finish();
    }
}
