/*
 * Shows each GrabPOJO.DataBean as a row with avatar, name, type name, update time, price per
 * person and service tags. Each row has agree and refuse buttons that open a confirmation
 * AlertView. Tapping either button stores that row's demand id in the adapter-wide demand_id field
 * and shows the matching dialog. Confirming in onItemClick sets status and calls doPostSure, which
 * posts both values with the saved api_token, so demand_id and status must be set before the post
 * runs. reloadAll, insert, remove and clear edit the held list in place, while setData swaps in a
 * new list reference.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.model.GrabPOJO;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyRecyclerViewGrabAdapter
        extends BaseRecyclerAdapter<MyRecyclerViewGrabAdapter.SimpleAdapterViewHolder>
        implements OnItemClickListener,OnDismissListener{

    /**
     * The constructor stores the caller's list reference, not a copy, so reloadAll, insert, remove
     * and clear also change the caller's list.
     */
    private List<GrabPOJO.DataBean> list;
    private Context context;
    /**
     * Set only in the constructor; a value of 2 hides the agree/refuse area and its divider in
     * every bound row.
     */
    private int type;
    /**
     * Shared by all rows: the last agree or refuse button tapped writes it, and doPostSure reads
     * it when the dialog is confirmed.
     */
    private String demand_id;
    /**
     * 2 after confirming agree, 4 after confirming refuse; doPostSure sends it as a decimal
     * string.
     */
    private int status;

    private AlertView alertAgree,alertRefuse;

    public MyRecyclerViewGrabAdapter(List<GrabPOJO.DataBean> list,Context context,int type) {
        this.list = list;
        this.type = type;
        this.context = context;
        // Both dialogs are built once per adapter with this adapter as item-click and dismiss
        // listener, so onItemClick tells them apart by reference and treats position 0 as the
        // confirm button.
        alertAgree = new AlertView("提示", "确认同意接单", "取消",new String[]{ "确定" },
                null,context, AlertView.Style.Alert,this).setCancelable(true).
                setOnDismissListener(this);
        alertRefuse = new AlertView("提示", "确认拒绝接单", "取消",new String[]{ "确定" },
                null,context, AlertView.Style.Alert,this).setCancelable(true).
                setOnDismissListener(this);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final GrabPOJO.DataBean data = list.get(position);

        final String sex;
        // Sex code "2" picks the female label; any other value, including null, gives the male
        // label, which also picks the male default avatar below.
        if("2".equals(data.getSex())){
            sex = "女";
        }else{
            sex = "男";
        }

        // Only an exactly empty avatar string falls back to a bundled image; any other value is
        // appended to the upload base address, and both paths crop the image to a circle.
        if(!"".equals(data.getAvatar())){
            Picasso.with(context)
                    .load("https://www.recruit.example/upload/"+data.getAvatar())
                    .transform(new CircleTransform())
                    .into(holder.imageView_grab_avatar);
        }else{
            int resId = R.mipmap.avatar_f;
            if("男".equals(sex)){
                resId = R.mipmap.avatar_m;
            }

            Picasso.with(context)
                    .load(resId)
                    .transform(new CircleTransform())
                    .into(holder.imageView_grab_avatar);
        }

        holder.textView_grab_name.setText(data.getName());
        holder.textView_grab_sort.setText("("+data.getType_name()+")");
        holder.textView_grab_time.setText(data.getUpdate_time());
        // For example, a price of 80 is shown as "¥80/人".
        holder.textView_grab_price.setText("¥"+data.getPrice()+"/人");

        // The service names fill the tag container, replacing the tags from any earlier binding of
        // this recycled row.
        holder.tagContainerLayout_grab.setTags(data.getService_name());

        // This branch only hides the views and never shows them again. That is consistent because
        // type cannot change after construction, so all rows in one adapter behave the same.
        if(type == 2){
            holder.relativeLayout_grab_choose.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }

        holder.button_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is the final copy captured at bind time, so the click records the id of the
                // row currently shown in this holder.
                demand_id = data.getDemand_id();
                alertAgree.show();
            }
        });

        holder.button_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                demand_id = data.getDemand_id();
                alertRefuse.show();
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
        // Holders made here pass isItem false, so none of their row view fields are looked up and
        // all stay null.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Replaces the list reference, so later reloadAll, insert, remove and clear calls act on this
     * new list.
     */
    public void setData(List<GrabPOJO.DataBean> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public MyRecyclerViewGrabAdapter.SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the holder is
        // built with isItem true so every row view is looked up.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_grab, parent, false);
        MyRecyclerViewGrabAdapter.SimpleAdapterViewHolder vh = new MyRecyclerViewGrabAdapter.SimpleAdapterViewHolder(v, true);
        return vh;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder{

        private View line;
        private ImageView imageView_grab_avatar;
        private RelativeLayout relativeLayout_grab_choose;
        private TextView textView_grab_name;
        private TextView textView_grab_sort;
        private TextView textView_grab_time;
        private TagContainerLayout tagContainerLayout_grab;
        private TextView textView_grab_price;
        private Button button_agree;
        private Button button_refuse;

        public int position;

        public SimpleAdapterViewHolder(View itemView,boolean isItem){
            super(itemView);
            if(isItem){
                line = (View) itemView.findViewById(R.id.line);
                imageView_grab_avatar = (ImageView)itemView.findViewById(R.id.imageView_grab_avatar);
                relativeLayout_grab_choose = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_grab_choose);
                textView_grab_name = (TextView)itemView.findViewById(R.id.textView_grab_name);
                textView_grab_sort = (TextView)itemView.findViewById(R.id.textView_grab_sort);
                textView_grab_time = (TextView)itemView.findViewById(R.id.textView_grab_time);
                tagContainerLayout_grab = (TagContainerLayout)itemView.findViewById(R.id.tagContainerLayout_grab);
                textView_grab_price = (TextView)itemView.findViewById(R.id.textView_grab_price);
                button_agree = (Button)itemView.findViewById(R.id.button_agree);
                button_refuse = (Button)itemView.findViewById(R.id.button_refuse);
            }
        }
    }


    /**
     * With isClear true the list is emptied first and then refilled, and with false the new items
     * are appended. Either way, every row is redrawn.
     */
    public void reloadAll(List<GrabPOJO.DataBean> totaList, boolean isClear) {
        if (isClear) list.clear();
        list.addAll(totaList);
        this.notifyDataSetChanged();
    }

    public void insert(GrabPOJO.DataBean data, int position) {
        // Delegates to the base adapter's insert on the held list.
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 confirms the action: agree sends status 2 and refuse sends status 4. Any
        // other position only dismisses the dialog that raised it.
        if(o == alertAgree){
            if(position == 0){
                status = 2;
                doPostSure();
            }else{
                alertAgree.dismiss();
            }
        }else if(o == alertRefuse){
            if(position == 0){
                status = 4;
                doPostSure();
            }else{
                alertRefuse.dismiss();
            }
        }
    }

    private void doPostSure() {
        // Sends a form POST of id = demand_id and status, with a Bearer token read from SPUtils
        // under "api_token".
        String url = "https://www.recruit.example/api/v1/v1/broker_resume/com_confirm_status";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(context, "api_token", ""))
                .addParams("id", demand_id)
                .addParams("status", ""+status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the user sees only a short toast; the list and the
                        // dialog state are left as they were.
                        Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The raw response is logged and passed to ParseJson.parse with the
                        // context; the adapter does not change or refresh any row itself.
                        ParseJson.parse(context,response);
                    }
                });
    }


    @Override
    public void onDismiss(Object o) {

    }

    public GrabPOJO.DataBean getItem(int position) {
        // Positions at or past the end of the list return null instead of throwing.
        return position < list.size() ? list.get(position) : null;
    }
}
