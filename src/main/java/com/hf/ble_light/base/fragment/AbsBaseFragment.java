package com.hf.ble_light.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the light pages: inflates the page's layout, binds its views and creates its presenter
 * before onViewCreated runs.
 */
public abstract class AbsBaseFragment<P> extends Fragment {

    protected P presenter;

    protected abstract int initLayoutID();

    protected abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutID(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        return view;
    }

    public Activity getAct() {
        return getActivity();
    }
}
