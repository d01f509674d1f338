/*
 * Lists departments by name, with the contact and a phone number for each. What a tap does depends
 * on the from string fixed at construction. With "from_manage", a tap opens
 * DepartmentCreateActivity with the department id so it can be edited. Any other value sends the
 * department's name and id back as an activity result, but only when the context is a
 * DepartmentActivity. The list is held by reference and changed through setData, reloadAll and the
 * base-class helpers.
 */
package com.talroria.ywkjee.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.DensityUtil;
import com.talroria.ywkjee.activity.DepartmentActivity;
import com.talroria.ywkjee.activity.DepartmentCreateActivity;
import com.talroria.ywkjee.model.DepartmentPOJO;

import java.util.List;

public class MyRecyclerViewDepartmentAdapter extends BaseRecyclerAdapter<MyRecyclerViewDepartmentAdapter.SimpleAdapterViewHolder> {

    private List<DepartmentPOJO.DataBean> list;
    private Context context;
    private int smallCardHeight;
    private int largeCardHeight;
    /**
     * Chooses the tap mode. It is compared with equals, so a null from acts like any value other
     * than "from_manage".
     */
    private String from="";

    public MyRecyclerViewDepartmentAdapter(List<DepartmentPOJO.DataBean> list,Context context,String from) {
        this.list = list;
        this.context=context;
        this.from=from;


        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        // Declared final so the click listener below can read this row's id and name when the tap
        // happens.
        final DepartmentPOJO.DataBean data = list.get(i);

        // The icon font is loaded from assets again on every bind and applied only to the
        // right-hand text view. createFromAsset throws if the file is missing.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");

        holder.textViewPositionRight.setTypeface(iconfont);

        holder.textViewPositionName.setText(data.getName());

        // An exactly empty phone falls back to mobile. A null phone is not empty, so it is shown
        // as is. Example: contacts "C", phone "", mobile "M" gives "C | M".
        if (!"".equals(data.getPhone())) {
            holder.textViewPositionStatus.setText(data.getContacts() + " | " + data.getPhone());
        }else {
            holder.textViewPositionStatus.setText(data.getContacts() + " | " + data.getMobile());
        }

        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Manage mode opens the editor for this department and passes from along, so the
                // editor can tell where it was opened from.
                if ("from_manage".equals(from)) {
                    Log.i("======>", from + "+123");
                    Toast.makeText(context, "进入修改", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    bundle.putString("from", from);
                    intent.putExtras(bundle);
                    intent.setClass(context, DepartmentCreateActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", data.getName());
                    bundle.putString("id", data.getId());
                    intent.putExtras(bundle);

                    // The result is set only when the hosting context is a DepartmentActivity. In
                    // any other context this branch builds the intent and does nothing with it.
                    if (DepartmentActivity.class.isInstance(context)) {
                        Activity activity=((Activity)context);
                        // setResult has to come before finish, so the activity that started this
                        // one for a result receives RESULT_OK with content and id.
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                    }
                }

            }
        });
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<DepartmentPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * With isClear true the list is emptied before the new items are appended. Otherwise they are
     * added after the existing ones.
     */
    public void reloadAll(List<DepartmentPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    public void insert(DepartmentPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }


    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or past the end. A negative position still throws from
     * list.get.
     */
    public DepartmentPOJO.DataBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionRight;
        private TextView textViewPositionStatus;


        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Views are looked up only for item rows. Holders from getViewHolder keep null fields.
            if (isItem) {

                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionRight = (TextView) itemView.findViewById(R.id.textView_position_right);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
            }
        }
    }
}
