/*
 * Shows wallet log entries from a list the caller owns, with three text fields per row: the type
 * name, the creation time and the amount prefixed with ¥. The list is held by reference, and
 * reloadAll clears or extends it in place before redrawing every row. Real rows come from
 * onCreateViewHolder with their views looked up; getViewHolder makes holders that skip the lookup.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.model.WalletPOJO;

import java.util.List;

/**
 * Wallet log rows: what the entry was, when, and the amount.
 */
public class MyRecyclerViewWalletAdapter extends BaseRecyclerAdapter<MyRecyclerViewWalletAdapter.SimpleAdapterViewHolder> {

    /**
     * This is the caller's own list, not a copy.
     */
    private List<WalletPOJO.DataBean> list;

    public MyRecyclerViewWalletAdapter(List<WalletPOJO.DataBean> list, Context context) {
        this.list = list;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_broker, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        // position indexes list directly, because the count is list.size().
        WalletPOJO.DataBean data = list.get(position);
        holder.textView_position_name.setText(data.getType_name());
        holder.textView_position_date.setText(data.getCreated_at());
        // The amount is shown exactly as returned, so a money value of "12.50" displays as "¥
        // 12.50".
        holder.textView_position_data.setText("¥ " + data.getMoney());
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Passes isItem false, so the holder's text fields stay null.
        return new SimpleAdapterViewHolder(view, false);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_position_name;
        private TextView textView_position_date;
        private TextView textView_position_data;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The lookups run only for real rows.
            if (isItem) {
                textView_position_name = (TextView) itemView.findViewById(R.id.textView_position_name);
                textView_position_date = (TextView) itemView.findViewById(R.id.textView_position_date);
                textView_position_data = (TextView) itemView.findViewById(R.id.textView_position_data);
            }
        }
    }

    /**
     * 下拉刷新，上提加载所需方法
     */
    public void reloadAll(List<WalletPOJO.DataBean> totaList, boolean isClear) {
        // isClear true replaces the contents; false appends, so 20 entries plus a page of 10 gives
        // 30.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
}
