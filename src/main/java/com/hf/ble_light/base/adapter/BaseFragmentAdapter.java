/*
 * Serves the pager its pages and tab titles from two parallel lists, index for index.
 */
package com.hf.ble_light.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of pages and their titles, in the same order.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The lists are kept as passed, not copied; titles needs at least as many entries as
     * fragments, or getPageTitle throws for the missing positions.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
