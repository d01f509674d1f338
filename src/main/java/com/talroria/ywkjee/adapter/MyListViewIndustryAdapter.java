/*
 * Shows each option's opt_name as one row. It reuses a passed-in convertView but looks its
 * TextView up on every call. reloadAll changes the backing list and refreshes the ListView.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.model.IndustryPOJO;

import java.util.List;

/**
 * Adapter for a ListView of options read from a json file; it holds the caller's list by
 * reference, so reloadAll changes that same list.
 */
public class MyListViewIndustryAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    private List<IndustryPOJO.DataBean> list = null;

    public MyListViewIndustryAdapter(Context mContext, List<IndustryPOJO.DataBean> list) {
        this.list = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_industry, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView_industry_name);
        textView.setText(list.get(position).getOpt_name());
        return convertView;
    }

    public void reloadAll(List<IndustryPOJO.DataBean> totaList, boolean isClear) {
        // true replaces the rows and false appends. With 3 rows shown and 2 passed, the result is
        // 5 rows, or 2 rows when clearing.
        if (isClear) {
            // If totaList is this same list object, clearing it first leaves nothing to add, and
            // the ListView ends up empty.
            list.clear();
        }
        list.addAll(totaList);
        // This call makes the ListView redraw with the new rows.
        notifyDataSetChanged();
    }
}
