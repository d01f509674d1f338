/*
 * Adapter for the pull-to-refresh RecyclerView base class. Each row shows a job post's title and
 * update time. Row clicks and long clicks are handed to an OnRecyclerViewListener, and the adapter
 * does nothing on its own. Each holder registers itself on its row layout and asks the
 * RecyclerView from the constructor for the row's position, so that RecyclerView must be the one
 * showing this adapter. reloadAll replaces or extends the list shared with the caller.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.model.PositionPOJO;

import java.util.List;

/**
 * The company's job posts to pick one from; item clicks are reported to the listener with the
 * position taken from the RecyclerView.
 */
public class MyRecyclerViewPosition2Adapter extends BaseRecyclerAdapter<MyRecyclerViewPosition2Adapter.SimpleAdapterViewHolder> {

    private List<PositionPOJO.DataBean> list;

    private Context context;

    private OnRecyclerViewListener onRecyclerViewListener;

    /**
     * The click handlers read row positions from this RecyclerView.
     */
    private RecyclerView recyclerView = null;

    public MyRecyclerViewPosition2Adapter(List<PositionPOJO.DataBean> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Without a listener, taps do nothing and long presses are not consumed.
     */
    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * Both callbacks get the tapped view and the row's position. The result of onItemLongClick
     * becomes the long-click handler's return value.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        PositionPOJO.DataBean data = list.get(i);

        // The icon font is loaded from assets on every bind and set on the right-hand TextView.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        holder.textViewPositionRight.setTypeface(iconfont);

        holder.textViewPositionName.setText(data.getJob_title());
        // The text is "更新时间 : " followed by updatetime; a null value prints as "null".
        holder.textViewPositionStatus.setText("更新时间 : " + data.getUpdatetime());
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the same single view type.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here get isItem false, so their view fields stay null and they set no
        // click listeners.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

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
                // The holder itself is the listener, so a single object serves whichever post is
                // currently bound to it.
                relativeLayoutPosition.setOnClickListener(this);
                relativeLayoutPosition.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                // The position is looked up at click time, so after rows shift the listener still
                // gets the row's current position.
                int position = recyclerView.getChildPosition(itemView);
                onRecyclerViewListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null) {
                int position = recyclerView.getChildPosition(itemView);
                return onRecyclerViewListener.onItemLongClick(v, position);
            }
            // false leaves the long press unconsumed.
            return false;
        }
    }

    /**
     * 下拉刷新，上提加载所需方法
     */
    public void reloadAll(List<PositionPOJO.DataBean> totaList, boolean isClear) {
        // true replaces the posts and false appends the newly loaded ones after them.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
}
