package com.hf.ble_light.base.presenter;

/**
 * Base of the pages' presenters: holds the page it acts for.
 */
public class BaseFragmentPresenter<V> {

    private V view;

    public BaseFragmentPresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
