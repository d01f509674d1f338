/*
 * Lists saved resume searches, showing each one's name and keyword, and on a tap sends the user
 * either to the editor or to the results screen. Which one is chosen by the from string fixed at
 * construction. The caller's list is held by reference, and reloadAll changes it in place. The
 * editor gets only the saved search's id and from, while the results screen gets every stored
 * criterion so it can run the same query again. Only rows made through onCreateViewHolder have
 * their views looked up.
 */
package com.talroria.ywkjee.adapter;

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

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.activity.SearchdetailsActivity;
import com.talroria.ywkjee.activity.SearcherCreateActivity;
import com.talroria.ywkjee.model.SearcherPOJO;

import java.util.List;

/**
 * Saved resume searches; with from "from_manage" a tap opens the search for editing, otherwise it
 * runs the search.
 */
public class MyRecyclerViewSearcherAdapter extends BaseRecyclerAdapter<MyRecyclerViewSearcherAdapter.SimpleAdapterViewHolder> {

    /**
     * This is the caller's list, not a copy; reloadAll and binding both work on it directly.
     */
    private List<SearcherPOJO.DataBean> list;
    private Context context;
    /**
     * The constructor replaces this default with its argument; since the comparison puts the
     * constant first, a null from behaves like any other value that does not match.
     */
    private String from = "";

    public MyRecyclerViewSearcherAdapter(List<SearcherPOJO.DataBean> list, Context context, String from) {
        this.list = list;
        this.context = context;
        this.from = from;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        final SearcherPOJO.DataBean data = list.get(i);

        // The font is read from the app's assets on every bind and set only on the right-hand
        // label.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        holder.textViewPositionRight.setTypeface(iconfont);

        holder.textViewPositionName.setText(data.getSearch_name());
        // Shows the raw keyword after the 关键字 (keyword) label; the saved search's name goes in the
        // title above.
        holder.textViewPositionStatus.setText("关键字 : " + data.getKeyword());

        holder.relativeLayoutPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Putting the constant first sends a null from to the else branch rather than
                // throwing.
                if ("from_manage".equals(from)) {
                    Log.i("----->", from);
                    // The editor receives only the saved search's id and the from marker.
                    bundle.putString("id", data.getId());
                    bundle.putString("from", from);
                    intent.setClass(context, SearcherCreateActivity.class);
                } else {
                    // Each stored criterion is copied under its own key, and these keys are what
                    // SearchdetailsActivity receives to rebuild the query.
                    bundle.putString("keyword", data.getKeyword());
                    bundle.putString("jobarea", data.getJobarea());
                    bundle.putString("jobsort", data.getJobsort());
                    bundle.putString("sex", data.getSex());
                    bundle.putString("education", data.getEducation());
                    bundle.putString("age", data.getAge());
                    bundle.putString("work_year", data.getWork_year());
                    bundle.putString("chkphoto_open", data.getChkphoto_open());
                    bundle.putString("homeaddress", data.getHomeaddress());
                    bundle.putString("updatetime", data.getUpdatetime());
                    bundle.putString("search_name", data.getSearch_name());
                    bundle.putString("census", data.getCensus());
                    intent.setClass(context, SearchdetailsActivity.class);
                }
                // Both branches fill the same bundle and set the target class, so a single launch
                // serves either path.
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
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
        // Passes isItem false, so every view field of this holder stays null.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_position2, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    /**
     * 下拉刷新，上提加载所需方法
     */
    public void reloadAll(List<SearcherPOJO.DataBean> totaList, boolean isClear) {
        // isClear true empties the list before adding, as on a refresh; false appends, so 15 saved
        // searches plus 5 more gives 20.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayoutPosition;
        private TextView textViewPositionName;
        private TextView textViewPositionRight;
        private TextView textViewPositionStatus;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The lookups run only for real rows; other holders keep null fields.
            if (isItem) {
                relativeLayoutPosition = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_position);
                textViewPositionName = (TextView) itemView.findViewById(R.id.textView_position_name);
                textViewPositionRight = (TextView) itemView.findViewById(R.id.textView_position_right);
                textViewPositionStatus = (TextView) itemView.findViewById(R.id.textView_position_status);
            }
        }
    }
}
