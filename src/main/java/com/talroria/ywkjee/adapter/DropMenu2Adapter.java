package com.talroria.ywkjee.adapter;

import android.content.Context;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

/**
 * Filter menus of the part-time resume search: area, part-time type, education and "更多" (free
 * time, chosen on another screen).
 */
public class DropMenu2Adapter extends DropMenuAdapter {

    public DropMenu2Adapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    /**
     * Menu 0 (area) is built by the parent. Any position past 2 gets the single "空闲时间" entry. The
     * id sent is the index, so "类型不限" is 0.
     */
    @Override
    protected String[] getLabels(int position) {
        switch (position) {
            case 1:
                return new String[]{"类型不限", "促销导购", "传单派发", "服务员", "家教", "客服", "礼仪模特", "快递配送", "其他"};
            case 2:
                return EDUS;
            default:
                return new String[]{"空闲时间"};
        }
    }
}
