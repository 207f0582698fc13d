package com.tellaren.fz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages come from the fragment list: a(position) returns that element, and b() returns the list
 * size.
 */
public class CategoryPagerAdapter extends android.support.v4.app.s {
    private List fragments;

    public CategoryPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
