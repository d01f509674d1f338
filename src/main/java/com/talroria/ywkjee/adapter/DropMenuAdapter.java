package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.talroria.ywkjee.entity.FilterUrl;

/**
 * Filter menus of the resume search: area, experience, education and "更多". Each menu is a plain
 * list; a choice is stored in FilterUrl (tab, label, and the label's index as id) before the
 * listener is told.
 */
public class DropMenuAdapter implements MenuAdapter {

    /**
     * Areas; the index of each is the id sent as the area code (0 = any area).
     */
    static final String[] AREAS = {"地区不限", "北京", "上海", "广州", "深圳", "杭州", "南京", "武汉", "成都", "西安", "重庆", "天津"};
    static final String[] EDUS = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};

    private Context mContext;
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        final String[] labels = getLabels(position);
        ListView listView = new ListView(mContext);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                FilterUrl.instance().position = position;
                FilterUrl.instance().positionTitle = labels[i];
                FilterUrl.instance().positionTid = i;
                onFilterDoneListener.onFilterDone(position, labels[i], i + "");
            }
        });
        return listView;
    }

    protected String[] getLabels(int position) {
        switch (position) {
            case 0:
                return AREAS;
            case 1:
                return new String[]{"经验不限", "在校学术", "应届毕业生", "1年以上", "2年以上", "3年以上", "4年以上", "5年以上",
                        "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};
            case 2:
                return EDUS;
            default:
                return new String[]{"更多条件"};
        }
    }
}
