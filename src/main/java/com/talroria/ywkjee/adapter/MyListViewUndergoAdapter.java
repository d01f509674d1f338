/*
 * Feeds a ListView with work-experience entries, one row for each element of a list the caller
 * owns. getView inflates a row only when no recycled view is offered, binds a fresh holder with
 * ButterKnife and stores it as the view's tag, so later calls reuse the same three TextViews.
 * reloadAll appends to or replaces entries in that same list and asks the ListView to redraw.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.model.ResumePOJO;

import java.util.List;

public class MyListViewUndergoAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    /**
     * The constructor keeps the caller's list by reference, so reloadAll also changes the caller's
     * list.
     */
    private List<ResumePOJO.DataBean.ResumeWorkexpBean> list = null;


    public MyListViewUndergoAdapter(Context mContext, List<ResumePOJO.DataBean.ResumeWorkexpBean> list) {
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
        // The row position doubles as the id, so ids shift when entries are added or removed ahead
        // of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResumePOJO.DataBean.ResumeWorkexpBean data = list.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_undergo,parent,false);
            ButterKnife.bind(mHolder,convertView);
            convertView.setTag(mHolder);
        }else {
            // A recycled row already carries the holder that was set as its tag when it was
            // created.
            mHolder = (ViewHolder) convertView.getTag();
        }
            // Joins the start and end names with a slash, for example 2015.03 and 2018.06 give
            // 2015.03/2018.06.
            mHolder.itemListViewTime.setText(data.getStarttime_name()+"/"+data.getEndtime_name());

            mHolder.itemListViewData.setText(data.getPost()+" | "+data.getCompany()+" | "+data.getIndustry_name()
                    +" | "+data.getComkind_name()+" | "+data.getScale_name());

            mHolder.itemListViewContent.setText(data.getContent());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_listView_time) TextView itemListViewTime;
        @BindView(R.id.item_listView_data) TextView itemListViewData;
        @BindView(R.id.item_listView_content) TextView itemListViewContent;
    }


    /**
     * With isClear true the list is emptied first, so the call replaces the contents; with false,
     * totaList is appended. totaList must not be null, since addAll would throw.
     */
    public void reloadAll( List<ResumePOJO.DataBean.ResumeWorkexpBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }


}
