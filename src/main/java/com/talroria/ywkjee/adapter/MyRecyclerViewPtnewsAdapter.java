/*
 * Adapter for the pull-to-refresh RecyclerView base class that lists sign-ups for part-time jobs.
 * Each row shows an avatar chosen by sex, the name, a summary line, a time and the job signed up
 * for. A row tap starts PtResumeActivity with the resume id, the sign-up's own id, the job's id
 * and title, and from set to "0". The values are captured per bind, so a recycled row always sends
 * the sign-up it shows. reloadAll replaces or extends the list shared with the caller.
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
import com.talroria.ywkjee.activity.PtResumeActivity;
import com.talroria.ywkjee.model.PtnewsPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Sign-ups received for the company's part-time jobs; tapping a row opens PtResumeActivity for that
 * sign-up, where it can be refused.
 */
public class MyRecyclerViewPtnewsAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtnewsAdapter.SimpleAdapterViewHolder> {

    private List<PtnewsPOJO.DataBean> list;
    private Context context;

    public MyRecyclerViewPtnewsAdapter(List<PtnewsPOJO.DataBean> list, Context context, String api_token) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
        final PtnewsPOJO.DataBean data = list.get(i);

        String sex;
        // Only "1" is male; every other value, including null, shows 女 and the female avatar.
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        int resourceId = sex.equals("男") ? R.mipmap.avatar_m : R.mipmap.avatar_f;
        // Picasso loads the bundled picture and crops it round with CircleTransform.
        Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        holder.textView_resume_name.setText(data.getName());
        // No place is shown in this list. For example, sex "2", age "19" and education "高中" give
        // "女 | 19岁 | 高中".
        holder.textView_resume_data.setText(sex + " | " + data.getAge() + "岁 | " + data.getEducation_name());
        holder.textView_resume_time.setText(data.getTime());
        // The intention slot shows the job signed up for, such as "报名: 服务员".
        holder.textView_resume_intention.setText("报名: " + data.getJob_title());

        /*
         * 点击查看简历
         * */
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("----->", "item点击了");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The row's own id is the sign-up, sent as send_id; the resume it refers to is
                // sent separately as resume_id.
                bundle.putString("resume_id", data.getResume_id());
                bundle.putString("send_id", data.getId());
                bundle.putString("job_id", data.getJob_id());
                bundle.putString("job_title", data.getJob_title());
                // from is "0" for every row of this list.
                bundle.putString("from", "0");
                intent.putExtras(bundle);
                intent.setClass(context, PtResumeActivity.class);
                // A non-Activity context would need FLAG_ACTIVITY_NEW_TASK on the intent, so the
                // constructor's context is expected to be an Activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // All rows use one view type.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // With isItem false the holder's fields stay null, so it cannot be bound as a sign-up row.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // This row layout is shared with the search and received-resume adapters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item holders look up the six views.
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
            }
        }
    }

    /**
     * 下拉刷新，上提加载所需方法
     */
    public void reloadAll(List<PtnewsPOJO.DataBean> totaList, boolean isClear) {
        // true replaces the sign-ups and false appends, so 10 shown plus 10 loaded gives 20.
        if (isClear) {
            list.clear();
        }
        list.addAll(totaList);
        // This rebinds every row, so each click listener matches its sign-up again.
        notifyDataSetChanged();
    }
}
