/*
 * Feeds a ListView with collected resume entries, one row per ResumeFavoriteBean. getView inflates
 * a row only when no recycled view is offered. It binds the new row's views into a ViewHolder
 * through ButterKnife and stores the holder as the view's tag, so recycled rows skip both steps.
 * Each call then writes the avatar, name, summary line, time and intention from the bean at that
 * position. reloadAll changes the list the adapter holds and tells the ListView to redraw.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.model.CollectPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyListViewCollectAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * This is the same list object the caller passed in; no copy is made, so reloadAll also
     * changes the caller's list.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> list = null;
    private Context context;

    public MyListViewCollectAdapter(Context context, List<CollectPOJO.DataBean.ResumeFavoriteBean> list) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when reloadAll clears or appends entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectPOJO.DataBean.ResumeFavoriteBean data = list.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_recyclerview_receiveresume, parent, false);
            ButterKnife.bind(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        String sex;
        // Only the exact string "1" picks the male label; any other value, null included, gives
        // the female label.
        if ("1".equals(data.getSex())) {
            sex = "男";
        }
        else{
            sex = "女";
        }

        // Only an empty avatar name loads the bundled default picture; any other value is appended
        // to the upload path and fetched. Both paths pass through CircleTransform before reaching
        // the image view.
        if(!"".equals(data.getAvatar())){
            Picasso.with(context).load("https://www.jobsite.example/upload/"+data.getAvatar()).transform(new CircleTransform()).into(mHolder.imageViewResumeAvatar);
        }else{
            int resourceId = R.mipmap.avatar_m;
            Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(mHolder.imageViewResumeAvatar);
        }
        mHolder.textViewResumeName.setText(data.getName());
        // For example, sex "1" and age 28 give "男 | 28岁 | " followed by the education name, " | "
        // and the home address name.
        mHolder.textViewResumeData.setText(sex+" | "+data.getAge()+"岁 | "+data.getEducation_name()+" | "+data.getHomeaddress_name());
        mHolder.textViewResumeTime.setText(data.getTime());
        mHolder.textViewResumeIntention.setText("意向: "+data.getIntentionjobs());

        return convertView;
    }

    /**
     * ListView 重载统一接口
     *
     * @param totaList
     * @param isClear
     */
    public void reloadAll(List<CollectPOJO.DataBean.ResumeFavoriteBean> totaList, boolean isClear) {
        // With isClear true the old entries are dropped before the new ones are added; with false
        // the new ones are appended after them.
        if (isClear)
            list.clear();
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.imageView_resume_avatar)
        ImageView imageViewResumeAvatar;
        @BindView(R.id.textView_resume_name)
        TextView textViewResumeName;
        @BindView(R.id.textView_resume_data)
        TextView textViewResumeData;
        @BindView(R.id.textView_resume_time)
        TextView textViewResumeTime;
        @BindView(R.id.textView_resume_intention)
        TextView textViewResumeIntention;
        @BindView(R.id.textView_resume_status)
        TextView textViewResumeStatus;
    }

}
