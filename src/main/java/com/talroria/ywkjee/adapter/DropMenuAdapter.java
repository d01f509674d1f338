/*
 * Builds one dropdown ListView per filter menu for the filter library's MenuAdapter contract; the
 * menu titles come from the constructor's array. getView fills two parallel lists, labels and ids.
 * Menu 0 reads them from a json asset; the other menus take them from getLabels, which subclasses
 * override. A tap records the choice and reports it to the OnFilterDoneListener with the id as a
 * string.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.google.gson.Gson;
import com.talroria.ywkjee.Util.GetJsonDataUtil;
import com.talroria.ywkjee.entity.FilterUrl;
import com.talroria.ywkjee.model.IndustryPOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter menus of the resume search: area, experience, education and "更多". Each menu is a plain
 * list; a choice is stored in FilterUrl (tab, label, id) before the listener is told. The areas
 * come from assets/province.json and their id is the area code (0 = any area); in the other menus
 * the id is the label's index.
 */
public class DropMenuAdapter implements MenuAdapter {

    /**
     * This is package-visible so DropMenu2Adapter can reuse it. A choice's id is its index here,
     * so "本科" is sent as "5".
     */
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
        // There is one menu per title. getMenuTitle indexes the same array, so a position outside
        // it throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        // labels and tids stay index-aligned: entry i of one belongs to entry i of the other, and
        // the click handler relies on that.
        final List<String> labels = new ArrayList<>();
        final List<Integer> tids = new ArrayList<>();
        if (position == 0) {
            labels.add("地区不限");
            tids.add(0);
            // "地区不限" with id 0 comes first, then each area in file order. An opt_id that is not a
            // plain integer makes parseInt throw, and no view is returned.
            String json = new GetJsonDataUtil().getJson(mContext, "province.json");
            for (IndustryPOJO.DataBean area : new Gson().fromJson(json, IndustryPOJO.class).getData()) {
                labels.add(area.getOpt_name());
                tids.add(Integer.parseInt(area.getOpt_id()));
            }
        } else {
            // Here the id is the label's index. For example, "1年以上" in menu 1 is index 3. Position
            // 3 or higher gets getLabels' default, a single item with id 0.
            String[] names = getLabels(position);
            for (int i = 0; i < names.length; i++) {
                labels.add(names[i]);
                tids.add(i);
            }
        }
        ListView listView = new ListView(mContext);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The FilterUrl fields are set before onFilterDone runs, so code in the callback
                // that reads FilterUrl.instance() can already see this choice.
                FilterUrl.instance().position = position;
                FilterUrl.instance().positionTitle = labels.get(i);
                FilterUrl.instance().positionTid = tids.get(i);
                onFilterDoneListener.onFilterDone(position, labels.get(i), tids.get(i) + "");
            }
        });
        return listView;
    }

    protected String[] getLabels(int position) {
        switch (position) {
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
