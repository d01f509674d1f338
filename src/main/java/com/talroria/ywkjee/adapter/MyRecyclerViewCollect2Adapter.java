/*
 * Binds each collected résumé record to a row of the received-résumé layout. Each row shows a
 * round avatar, the name, a summary line of sex, age, education and home, a time, and the job
 * intention. Tapping a row opens ResumeActivity with that résumé's id. The adapter keeps the
 * record list that setData replaces and reloadAll changes in place, and both then call
 * notifyDataSetChanged so the list redraws. onCreateViewHolder builds item holders with their
 * child views looked up, while getViewHolder builds holders whose view fields stay unset.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.DensityUtil;
import com.talroria.ywkjee.activity.ResumeActivity;
import com.talroria.ywkjee.model.Collect2POJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewCollect2Adapter extends BaseRecyclerAdapter<MyRecyclerViewCollect2Adapter.SimpleAdapterViewHolder> {

    /**
     * Held by reference, not copied. reloadAll clears and appends to this same object, so the list
     * passed to the constructor or to setData changes in place and must be mutable.
     */
    private List<Collect2POJO.DataBean> list;
    private Context context;
    private int smallCardHeight;
    private int largeCardHeight;

    public MyRecyclerViewCollect2Adapter(List<Collect2POJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        // Both heights are given in dp and turned into pixels for this context's screen by
        // DensityUtil.dip2px.
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        // Declared final so the click listener created below can capture this row's record and
        // read its résumé id when the tap happens.
        final Collect2POJO.DataBean data=list.get(i);
        String sex=null;
        // Only the exact string "1" gives 男. Any other value, including null or an empty string,
        // is shown as 女.
        if ("1".equals(list.get(i).getSex())) {
            sex= "男";
        } else {
            sex ="女";
        }
        // Only an exactly empty avatar falls back to a bundled picture. Any other value, null
        // included because "".equals(null) is false, is appended to the upload base URL and loaded
        // through Picasso with a circular crop.
        if (!"".equals(list.get(i).getAvatar())) {
            Picasso.with(context).load("https://www.jobsite.example/upload/" + list.get(i).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        } else {
            int deafultAvatar;
            // The default picture follows the sex already chosen above: avatar_m for 男 and
            // avatar_f otherwise.
            if ("男".equals(sex)) {
                deafultAvatar=R.mipmap.avatar_m;

            } else {
                deafultAvatar=R.mipmap.avatar_f;
            }
            Picasso.with(context).load(deafultAvatar).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }
        holder.textView_resume_name.setText(list.get(i).getName());
        // Example: sex "1", age 28, education 本科 and home 上海 give "男 | 28岁 | 本科 | 上海".
        holder.textView_resume_data.setText(sex + " | " + list.get(i).getAge() + "岁 | " + list.get(i).getEducation_name() + " | " + list.get(i).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(i).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(i).getIntentionjobs());
        // A new listener is set on every bind, replacing the one left by whatever record this
        // recycled holder showed before.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("====>", "item点击了");

                String resume_id=data.getResume_id();

                // Job fields are sent empty and have_nor is "1" here. The favorites adapter opens
                // the same activity with a real job id and title and have_nor "0".
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id","");
                bundle.putString("job_title","");
                bundle.putString("have_nor","1");
                bundle.putString("from","NEWS");
                intent.putExtras(bundle);
                intent.setClass(context,ResumeActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row has the same view type, so every item uses the layout inflated in
        // onCreateViewHolder.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds holders for views the base adapter supplies itself. Passing isItem false skips
        // the findViewById lookups, so these holders have no child views set.
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<Collect2POJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    /**
     * With isClear true the list is emptied first, as on a refresh. With false the page is
     * appended, so 10 rows plus a page of 10 gives 20. totaList must not be null.
     */
    public void reloadAll(List<Collect2POJO.DataBean> totaList, boolean isClear){
        if (isClear){
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
    /**
     * Passes this adapter's own list to the BaseRecyclerAdapter helper of the same name. remove
     * and clear below do the same.
     */
    public void insert(Collect2POJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }


    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or past the end instead of throwing. A negative position
     * still reaches list.get and throws.
     */
    public Collect2POJO.DataBean getItem(int position){
        return position<list.size()?list.get(position):null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The lookups run only for item rows built by onCreateViewHolder. Otherwise every view
            // field stays null.
            if (isItem) {

                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) itemView.findViewById(R.id.textView_resume_status);
            }
        }
    }
}
