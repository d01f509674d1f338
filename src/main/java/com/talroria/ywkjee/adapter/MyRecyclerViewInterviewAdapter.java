/*
 * Shows each InterviewPOJO.DataBean as a row with avatar, name, a sex/age/education/home summary,
 * time, intended job with its company job title, and a status badge. Tapping a row opens
 * ResumeActivity. The activity gets a Bundle with the entry's ids, job id and title, interview
 * time and remark, plus from = "INTERVIEW". The list is held by reference and edited in place by
 * reloadAll, insert, remove and clear; setData replaces it.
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
import com.talroria.ywkjee.model.InterviewPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

//此类用于recyclerview的填充数据

public class MyRecyclerViewInterviewAdapter
        extends BaseRecyclerAdapter<MyRecyclerViewInterviewAdapter.SimpleAdapterViewHolder> {

    /**
     * The caller's list is stored without copying, so changes made through this adapter are
     * visible to the caller.
     */
    private List<InterviewPOJO.DataBean> list;
    private Context context;
    private int largeCardHeight;
    private int smallCardHeight;

    public MyRecyclerViewInterviewAdapter(List<InterviewPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        // Both card heights are turned from dp into pixels once, using DensityUtil.dip2px with
        // this context.
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {

        final InterviewPOJO.DataBean data = list.get(position);

        final String sex;
        // Here "1" means male and any other value, including null, means female. This is the
        // opposite default from the grab list, where only "2" means female.
        if("1".equals(list.get(position).getSex())){
            sex = "男";
        }else{
            sex = "女";
        }

        // An exactly empty avatar uses the bundled image for the sex chosen above; any other value
        // is loaded from the upload base address. Both paths are cropped to a circle.
        if(!"".equals(list.get(position).getAvatar())){
            Picasso.with(context)
                    .load("https://www.recruit.example/upload/"+list.get(position).getAvatar())
                    .transform(new CircleTransform())
                    .into(holder.imageView_resume_avatar);
        }else{
            int resId = R.mipmap.avatar_f;
            if("男".equals(sex)){
                resId = R.mipmap.avatar_m;
            }

            Picasso.with(context)
                    .load(resId)
                    .transform(new CircleTransform())
                    .into(holder.imageView_resume_avatar);
        }

        holder.textView_resume_name.setText(list.get(position).getName());
        // For example, male, age 30, education E and home H are shown as "男 | 30 | E | H".
        holder.textView_resume_data.setText(sex+" | "+list.get(position).getAge()+" | "+list.get(position).getEducation_name()+" | "+list.get(position).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        // getCompany_job() is dereferenced here and again in the click handler, so every entry
        // needs a company job object.
        holder.textView_resume_intention.setText("意向: "+list.get(position).getIntentionjobs()+"("+list.get(position).getCompany_job().getJob_title()+")");

        // Statuses 0 to 3 each set their own label and background drawable; status 4 sets only the
        // label.
        if(list.get(position).getInterview_status() == 0){
            holder.textView_resume_status.setText("未查看");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        }else if(list.get(position).getInterview_status() == 1){
            holder.textView_resume_status.setText("未回复");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
        }else if(list.get(position).getInterview_status() == 2){
            holder.textView_resume_status.setText("已同意");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        }else if(list.get(position).getInterview_status() == 3){
            holder.textView_resume_status.setText("被婉拒");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }else if(list.get(position).getInterview_status() == 4){
            holder.textView_resume_status.setText("已删除");
        }

        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>","item点击了");
                // These values are read from the captured data when the row is tapped, not when it
                // is bound.
                String send_id = data.getId();
                String resume_id = data.getResume_id();
                String job_id = data.getCompany_job().getId();
                String job_title = data.getCompany_job().getJob_title();
                String interview_time = data.getInterview_time();
                String remark = data.getRemark();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("send_id",send_id);
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id",job_id);
                bundle.putString("job_title",job_title);
                bundle.putString("interview_time",interview_time);
                bundle.putString("remark",remark);
                // The "from" key tells ResumeActivity that the call came from the interview list,
                // alongside the other string extras.
                bundle.putString("from","INTERVIEW");
                intent.putExtras(bundle);
                intent.setClass(context,ResumeActivity.class);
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
        // Holders built here pass isItem false, so none of their view fields are looked up.
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<InterviewPOJO.DataBean> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The interview rows reuse the received-resume row layout; isItem true makes the holder
        // look up its seven views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;

        public int position;

        public SimpleAdapterViewHolder(View itemView, boolean isItem){
            super(itemView);
            if(isItem){
                relativeLayout_receiver_resume = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView)itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView)itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView)itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView)itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView)itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView)itemView.findViewById(R.id.textView_resume_status);

            }
        }
    }

    /**
     * isClear true empties the held list before appending totaList; false appends. Every row is
     * then redrawn.
     */
    public void reloadAll(List<InterviewPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) list.clear();
        list.addAll(totaList);
        MyRecyclerViewInterviewAdapter.this.notifyDataSetChanged();
    }

    public void insert(InterviewPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public InterviewPOJO.DataBean getItem(int position) {
        // Positions at or past the end of the list return null.
        return position < list.size() ? list.get(position) : null;
    }
}
