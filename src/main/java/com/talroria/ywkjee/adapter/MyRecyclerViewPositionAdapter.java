/*
 * Adapter for the pull-to-refresh RecyclerView base class that lists job posts by title and update
 * time. Each bind attaches a click listener that starts JobCreateActivity, passing the bound
 * post's id under the key "id". reloadAll replaces or extends the list shared with the caller and
 * redraws.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.activity.JobCreateActivity;
import com.talroria.ywkjee.model.PositionPOJO;

import java.util.List;

/**
 * The company's job posts; tapping a row opens the post in JobCreateActivity for editing.
 */
public class MyRecyclerViewPositionAdapter extends BaseRecyclerAdapter<MyRecyclerViewPositionAdapter.SimpleAdapterViewHolder> {

    private List<PositionPOJO.DataBean> list;
    private Context context;

    public MyRecyclerViewPositionAdapter(List<PositionPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        // final so the click listener below can capture the post currently bound to this holder.
        final PositionPOJO.DataBean data = list.get(i);

        // The icon font is read from assets on every bind.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        holder.textViewPositionRight.setTypeface(iconfont);

        holder.textViewPositionName.setText(data.getJob_title());
        holder.textViewPositionStatus.setText("更新时间 : " + data.getUpdatetime());

        // A fresh listener on every bind replaces the one from the holder's previous post, so a
        // recycled row opens the post it now shows.
        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                intent.putExtras(bundle);
                intent.setClass(context, JobCreateActivity.class);
                // startActivity from a non-Activity context throws unless the intent has
                // FLAG_ACTIVITY_NEW_TASK, so the constructor's context is expected to be an
                // Activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // All rows share one view type and layout.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // With isItem false the holder looks up no views, so it cannot be bound as a post row.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The holder expects relativeLayout_position and the three position TextViews in this
        // layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    /**
     * 下拉刷新，上提加载所需方法
     */
    public void reloadAll(List<PositionPOJO.DataBean> totaList, boolean isClear) {
        // true replaces the posts and false appends, so 10 shown plus 10 loaded gives 20.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        // This redraws all rows and rebinds each click listener to its post.
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionRight;
        private TextView textViewPositionStatus;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionRight = (TextView) itemView.findViewById(R.id.textView_position_right);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
            }
        }
    }
}
