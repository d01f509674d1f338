/*
 * FragmentPagerAdapter that serves page i as element i of the given list; the page count is the
 * list size.
 */
package com.talroria.ywkjee.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one page each.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new one.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
