/*
 * Shows each NewsPOJO.DataBean as a row with an optional picture, title, creation date with read
 * count, and subtitle. Tapping a row opens Web2Activity on that item's mobile news page. The list
 * is held by reference: reloadAll, insert, remove and clear change it in place, while setData
 * swaps in a new one. getViewHolder builds holders with isItem false, so their view fields stay
 * null.
 */
package com.talroria.ywkjee.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.activity.Web2Activity;
import com.talroria.ywkjee.model.NewsPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewInformationAdapter
        extends BaseRecyclerAdapter<MyRecyclerViewInformationAdapter.SimpleAdapterViewHolder> {

    /**
     * Holds the caller's list reference, not a copy, so edits made through this adapter also
     * change the caller's list.
     */
    private List<NewsPOJO.DataBean> list;
    private Context context;
    FrameLayout frameLayoutAnim;

    public MyRecyclerViewInformationAdapter(List<NewsPOJO.DataBean> list, Context context,FrameLayout frameLayoutAnim) {
        this.list = list;
        this.context = context;
        this.frameLayoutAnim = frameLayoutAnim;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final NewsPOJO.DataBean data = list.get(position);

        int default_img_id = R.mipmap.default_avatar;

        // An exactly empty img hides the picture container. The default image is still loaded into
        // the hidden view, which replaces any picture left from a recycled row.
        holder.relativeLayout_pic.setVisibility("".equals(data.getImg()) ? View.GONE : View.VISIBLE);
        if("".equals(data.getImg())){
            Picasso.with(context)
                    .load(default_img_id)
                    .into(holder.imageView_news);
        }else{
            Picasso.with(context)
                    .load("https://www.recruit.example/upload/"+data.getImg())
                    .into(holder.imageView_news);
        }

        holder.textView_name.setText(data.getTitle());
        // For example, created_at "C" and readnum 12 are shown as "C 阅读量:12".
        holder.textView_date.setText(data.getCreated_at()+" 阅读量:"+data.getReadnum());
        // Replaces literal "&nbsp;" entities in the subtitle with spaces before display.
        // getSubTitle must not return null here.
        String content = data.getSubTitle().replace("&nbsp;"," ");
        holder.textView_content.setText(content);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context,Web2Activity.class);
                // The item id is put into a mobile news page address, which is passed to
                // Web2Activity under the key "jump_url".
                intent.putExtra("jump_url","https://www.recruit.example/mobile/newsinfo_"+data.getId()+".html");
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

    public void setData(List<NewsPOJO.DataBean> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView attaches the row; isItem true makes the
        // holder look up all five row views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_information, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout_pic;
        ImageView imageView_news;
        TextView textView_name,textView_date,textView_content;

        public int position;

        public SimpleAdapterViewHolder(View itemView,boolean isItem){
            super(itemView);
            if(isItem){
                relativeLayout_pic = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_pic);
                imageView_news = (ImageView)itemView.findViewById(R.id.imageView_news);
                textView_name = (TextView)itemView.findViewById(R.id.textView_name);
                textView_date = (TextView)itemView.findViewById(R.id.textView_date);
                textView_content = (TextView)itemView.findViewById(R.id.textView_content);
            }
        }
    }

    /**
     * With isClear true the held list is emptied before appending; with false the items are added
     * after the existing ones. Both redraw every row.
     */
    public void reloadAll(List<NewsPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) list.clear();
        list.addAll(totaList);
        MyRecyclerViewInformationAdapter.this.notifyDataSetChanged();
    }

    public void insert(NewsPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public NewsPOJO.DataBean getItem(int position) {
        // Returns null for positions at or past the end of the list.
        return position < list.size() ? list.get(position) : null;
    }
}
