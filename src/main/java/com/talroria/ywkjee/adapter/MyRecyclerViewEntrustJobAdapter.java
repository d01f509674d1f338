/*
 * Shows entrusted jobs with a title, monthly salary, open and taken slots, a price per person and
 * a status badge. Tapping a row opens EntrustGrabActivity with the job's figures. The badge text
 * is the record's status name, and its background colour is chosen from the status code. The
 * adapter keeps the list by reference and redraws with notifyDataSetChanged after setData or
 * reloadAll.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.activity.EntrustGrabActivity;
import com.talroria.ywkjee.model.EntrustJobPOJO;

import java.util.List;

public class MyRecyclerViewEntrustJobAdapter extends BaseRecyclerAdapter<MyRecyclerViewEntrustJobAdapter.SimpleAdapterViewHolder> {

    private List<EntrustJobPOJO.DataBean> list;
    private Context context;


    public MyRecyclerViewEntrustJobAdapter(List<EntrustJobPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context=context;

    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        // Declared final so the click listener below sends this row's values when the tap happens.
        final EntrustJobPOJO.DataBean data = list.get(i);

        holder.textViewPositionName.setText(data.getJob_title());
        // Example: salary "5000" shows as "5000/月".
        holder.textViewPositionData.setText(data.getSalary()+"/月");

        // Capacity comes first, then bids taken. Example: can_num 10 and broker_bid_count 3 give
        // "可接单人数/已接单人数 : 10/3".
        holder.textViewPositionNum.setText("可接单人数/已接单人数 : "+data.getCan_num()+"/"+data.getBroker_bid_count());
        // Example: price "200" shows as "¥ 200/人".
        holder.textViewPositionSalary.setText("¥ "+data.getPrice()+"/人");

        holder.textViewPositionStatus.setText(data.getStatus_name());

        // Status "4" gets the orange shape, "7" the blue one, and any other value, null included,
        // the gray one. Setting the background on every bind keeps a recycled row from showing the
        // previous record's colour.
        if("4".equals(data.getStatus())){
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_orange2));
        }else if("7".equals(data.getStatus())){
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.button_shape_blue));
        }else {
            holder.textViewPositionStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_gray2));
        }


        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every value goes as a string taken from this record, including the three deposit
                // amounts. EntrustGrabActivity therefore receives the figures as they were loaded
                // with the list.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("id",data.getId());
                bundle.putString("name",data.getJob_title());
                bundle.putString("num",data.getCan_num());
                bundle.putString("price",data.getPrice());
                bundle.putString("salary",data.getSalary());
                bundle.putString("available_deposit",data.getAvailable_deposit());
                bundle.putString("freezing_deposit",data.getFreezing_deposit());
                bundle.putString("all_deposit",data.getAll_deposit());
                intent.putExtras(bundle);
                intent.setClass(context,EntrustGrabActivity.class);
                context.startActivity(intent);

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

    public void setData(List<EntrustJobPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_entrust_job, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * With isClear true the list is emptied first. Otherwise the new page is appended, so 10 rows
     * plus 5 gives 15. totaList must not be null.
     */
    public void reloadAll(List<EntrustJobPOJO.DataBean> totaList, boolean isClear){
        if (isClear){
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
    /**
     * Passes this adapter's own list to the BaseRecyclerAdapter helper of the same name.
     */
    public void insert(EntrustJobPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);

    }

    public void clear() {
        clear(list);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;


        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionData;
        private TextView textViewPositionSalary;
        private TextView textViewPositionStatus;
        private TextView textViewPositionNum;



        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Views are looked up only for item rows built by onCreateViewHolder. Other holders
            // keep null fields.
            if (isItem) {

                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionData = (TextView) itemView.findViewById(R.id.textView_position_data);
                textViewPositionSalary = (TextView) itemView.findViewById(R.id.textView_position_salary);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
                textViewPositionNum= (TextView) itemView.findViewById(R.id.textView_position_num);

            }
        }
    }


    /**
     * Returns null for a position at or past the end instead of throwing. A negative position
     * still throws from list.get.
     */
    public EntrustJobPOJO.DataBean getItem(int position){
        return position<list.size()?list.get(position):null;
    }
}
