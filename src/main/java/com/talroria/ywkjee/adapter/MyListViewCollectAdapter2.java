/*
 * Shows the same collected-resume rows as a swipeable list through the swipe library's
 * BaseSwipeAdapter. That base class calls generateView to build a fresh row, which wires up the
 * row's SwipeLayout and trash button. It calls fillValues to write the bean at a position into a
 * row, new or recycled. Unlike the plain adapter, this one keeps no holder, so views are found by
 * id on every fill. reloadAll changes the held list and asks the list to redraw.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.model.CollectPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyListViewCollectAdapter2 extends BaseSwipeAdapter{

    private LayoutInflater inflater = null;
    /**
     * This is the caller's list object, shared rather than copied.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> list = null;
    private Context context;

    public MyListViewCollectAdapter2(Context context, List<CollectPOJO.DataBean.ResumeFavoriteBean> list) {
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
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, whatever the position.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // With a null parent, the layout parameters on the root of the XML are not applied at
        // inflation.
        View v = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_receiveresume2, null);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // Tapping the row surface while it is swiped open closes it again.
        swipeLayout.setClickToClose(true);
        // The trash button only shows a short toast on the adapter's context.
        v.findViewById(R.id.trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "click delete", Toast.LENGTH_SHORT).show();
            }
        });
        return v;
    }

    @Override
    public void fillValues(int position, View convertView) {
        // This runs for each displayed position, so all six findViewById calls repeat on every
        // fill, recycled rows included.
        CollectPOJO.DataBean.ResumeFavoriteBean data = list.get(position);
        ImageView imageViewResumeAvatar = (ImageView) convertView.findViewById(R.id.imageView_resume_avatar);
        TextView textViewResumeName = (TextView) convertView.findViewById(R.id.textView_resume_name);
        TextView textViewResumeData = (TextView) convertView.findViewById(R.id.textView_resume_data);
        TextView textViewResumeTime = (TextView) convertView.findViewById(R.id.textView_resume_time);
        TextView textViewResumeIntention = (TextView) convertView.findViewById(R.id.textView_resume_intention);
        TextView textViewResumeStatus = (TextView) convertView.findViewById(R.id.textView_resume_status);

        String sex;
        // Only the exact string "1" gives the male label; anything else, null included, gives the
        // female label.
        if ("1".equals(data.getSex())) {
            sex = "男";
        }
        else{
            sex = "女";
        }

        // Only an empty avatar name loads the bundled default picture; any other value is appended
        // to the upload path.
        if(!"".equals(data.getAvatar())){
            Picasso.with(context).load("https://www.jobsite.example/upload/"+data.getAvatar()).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }else{
            int resourceId = R.mipmap.avatar_m;
            Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }
        textViewResumeName.setText(data.getName());
        textViewResumeData.setText(sex+" | "+data.getAge()+"岁 | "+data.getEducation_name()+" | "+data.getHomeaddress_name());
        textViewResumeTime.setText(data.getTime());
        // For example, intention jobs "sales" gives "意向: sales".
        textViewResumeIntention.setText("意向: "+data.getIntentionjobs());
    }

    /**
     * ListView 重载统一接口
     *
     * @param totaList
     * @param isClear
     */
    public void reloadAll(List<CollectPOJO.DataBean.ResumeFavoriteBean> totaList, boolean isClear) {
        if (isClear)
            list.clear();
        list.addAll(totaList);
        // This makes visible rows go through the base adapter again, so fillValues writes the new
        // data into them.
        notifyDataSetChanged();
    }
}
