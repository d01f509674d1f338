/*
 * Shows album pictures in a RecyclerView through the refresh library's base adapter, one image for
 * each element of the backing list. onCreateViewHolder inflates each item and registers its holder
 * for click and long-click. onBindViewHolder sizes the image with shared layout params and loads
 * the picture with Picasso. Clicks go to an optional listener, with the position read from the
 * RecyclerView given to the constructor. reloadAll, setData, insert, remove and clear all change
 * the list that getAdapterItemCount and getItem read.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.model.AlbumPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewAlbumAdapter extends BaseRecyclerAdapter<MyRecyclerViewAlbumAdapter.SimpleAdapterViewHolder> {

    private List<AlbumPOJO.DataBean> list;

    private Context context;

    /**
     * A single LayoutParams instance is applied to every item's image, so all pictures get the
     * same size, and changing it affects every row bound afterwards.
     */
    private RelativeLayout.LayoutParams lp_pic;

    private OnRecyclerViewListener onRecyclerViewListener;

    /**
     * Used only to turn a clicked item view into its position, so it must be the RecyclerView this
     * adapter is attached to.
     */
    private RecyclerView recyclerView=null;

    public MyRecyclerViewAlbumAdapter(List<AlbumPOJO.DataBean> list, Context context, RelativeLayout.LayoutParams lp_pic, RecyclerView recyclerView)  {
        this.list = list;
        this.context = context;
        this.lp_pic = lp_pic;
        this.recyclerView = recyclerView;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        AlbumPOJO.DataBean data = list.get(i);

        //加载图片
        holder.imageViewShow.setLayoutParams(lp_pic);
        // This bundled drawable is what Picasso shows if the picture request fails.
        int resourceId = R.mipmap.default_avatar;
        String file = data.getFile();

        // The item's file name is appended to the upload base path; on failure, the image falls
        // back to resourceId.
        Picasso.with(context).load("https://www.recruit-portal.example/upload/" + file).error(resourceId).into(holder.imageViewShow);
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
        // Holders made here pass isItem false, so no view is looked up and no listener is
        // attached, and imageViewShow stays null.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Swaps in the given list instead of copying it, so later reloadAll, insert, remove and clear
     * calls act on that new list.
     */
    public void setData(List<AlbumPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_album, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ImageView imageViewShow;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item holders look up the image and register themselves as the click and
            // long-click listener.
            if (isItem) {
                imageViewShow = (ImageView) itemView.findViewById(R.id.imageView_show);
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                // The position is looked up from the RecyclerView when the click happens, so the
                // holder never has to store one.
                int position=recyclerView.getChildPosition(v);
                onRecyclerViewListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null) {
                int position=recyclerView.getChildPosition(v);
                return onRecyclerViewListener.onItemLongClick(v, position);
            }
            // Returning false when no listener is set leaves the long press unconsumed.
            return false;
        }

    }

    /**
     * 下拉刷新，上提加载所需方法
     */
    public void reloadAll(List<AlbumPOJO.DataBean> totaList, boolean isClear) {
        // With isClear true the list is emptied first, which turns a pull-down refresh into a
        // replace; otherwise the new page is appended. totaList must not be null.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }


    public void insert(AlbumPOJO.DataBean data, int position) {
        // Passes the backing list to the base adapter's helper of the same name, and remove and
        // clear below do the same.
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list,position);
    }

    public void clear() {
        clear(list);
    }

    public AlbumPOJO.DataBean getItem(int position) {
        // A position at or past the end returns null instead of throwing, but a negative position
        // still throws from list.get.
        return position<list.size()?list.get(position):null;
    }

}
