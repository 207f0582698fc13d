package com.tellaren.fz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages come from the fragment list: getItem(position) returns that element, and getCount() returns the list
 * size.
 */
public class CategoryPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List fragments;

    public CategoryPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
