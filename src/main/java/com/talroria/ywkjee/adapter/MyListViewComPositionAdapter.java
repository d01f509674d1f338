/*
 * ListView adapter that shows each entry of a company's job list as one row, with the job title
 * and wage name. Rows are recycled through a ViewHolder kept in the view's tag, so findViewById
 * runs only when a row is first inflated. The icon font is loaded once per adapter and applied to
 * the right-hand TextView when a row is inflated.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.model.HomepagePOJO;

import java.util.List;

/**
 * Adapter for the ListView of the company's job posts on its homepage.
 */
public class MyListViewComPositionAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    private List<HomepagePOJO.DataBean.CompanyJobBean> list = null;

    private Typeface iconfont;

    public MyListViewComPositionAdapter(Context mContext, List<HomepagePOJO.DataBean.CompanyJobBean> list) {
        this.list = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The font is loaded once here rather than per row. If the asset is missing,
        // createFromAsset throws and the adapter is not built.
        iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the caller must call notifyDataSetChanged after
        // changing it. A null list makes this throw.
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
        HomepagePOJO.DataBean.CompanyJobBean data = list.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_recyclerview_position2, parent, false);
            mHolder.textViewPositionName = (TextView) convertView.findViewById(R.id.textView_position_name);
            mHolder.textViewPositionRight = (TextView) convertView.findViewById(R.id.textView_position_right);
            mHolder.textViewPositionStatus = (TextView) convertView.findViewById(R.id.textView_position_status);
            // The font is set only on a newly inflated row; a recycled row keeps the typeface it
            // got when it was created.
            mHolder.textViewPositionRight.setTypeface(iconfont);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.textViewPositionName.setText(data.getJob_title());
        // The status TextView shows the wage name. The right-hand view gets no text in this
        // method.
        mHolder.textViewPositionStatus.setText(data.getWage_name());

        return convertView;
    }

    class ViewHolder {
        TextView textViewPositionName;
        TextView textViewPositionRight;
        TextView textViewPositionStatus;
    }
}
