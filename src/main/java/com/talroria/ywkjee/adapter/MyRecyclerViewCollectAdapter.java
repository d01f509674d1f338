/*
 * Shows jobs as rows, each with its title and a nested list of the résumés favorited under that
 * job, and lets the user open or delete those favorites. Tapping a nested résumé opens
 * ResumeActivity with the favorite id, résumé id, job id and title. A long press stores the
 * favorite's id in collect_id and shows a confirm dialog. Confirming runs doPostDelete, which
 * posts that id with the stored API token. When ParseJson.parse reports success, it removes the
 * first favorite with that id from each job's list and redraws.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.activity.ResumeActivity;
import com.talroria.ywkjee.model.CollectPOJO;
import com.talroria.ywkjee.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyRecyclerViewCollectAdapter extends BaseRecyclerAdapter<MyRecyclerViewCollectAdapter.SimpleAdapterViewHolder> implements OnItemClickListener,OnDismissListener {

    /**
     * Held by reference. reloadAll and the delete callback change this same object and the
     * favorite lists inside it, so the caller's list changes too.
     */
    private List<CollectPOJO.DataBean> list;
    private Context context;
    private AlertView alertDelete;
    private MyListViewCollectAdapter myListViewCollectAdapter;
    /**
     * Replaced on every bind by the bound job's favorites, so it ends up holding the list of the
     * row bound last.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> listFavorite=new ArrayList<>();
    /**
     * Written by a long press and read by doPostDelete once the dialog is confirmed. It therefore
     * holds the id of the most recently long-pressed favorite.
     */
    private String collect_id;

    /**
     * Read once in the constructor from the "user" preferences, empty if none is stored. A token
     * saved later is not seen by this adapter.
     */
    private String api_token;

    public MyRecyclerViewCollectAdapter(List<CollectPOJO.DataBean> list, Context context) {

        this.list = list;
        this.context = context;

        SharedPreferences sharedPreferences=context.getSharedPreferences("user",Context.MODE_PRIVATE);

        api_token=sharedPreferences.getString("api_token","");
        // One dialog is built up front and reused for every delete. This adapter is its item-click
        // and dismiss listener, so button presses arrive in onItemClick below.
        alertDelete=new AlertView("提示","请确认是否删除","取消",new String[]{"确定"},null, context, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);


    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {

        final CollectPOJO.DataBean data=list.get(i);
        holder.textViewCollectTitle.setText(data.getJob_title());
        // Each row gets a fresh MyListViewCollectAdapter over that job's own favorites list.
        listFavorite=data.getResume_favorite();

        myListViewCollectAdapter=new MyListViewCollectAdapter(context,listFavorite);
        holder.myListViewCollect.setAdapter(myListViewCollectAdapter);

        holder.myListViewCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row of the nested list, so it indexes
                // data.getResume_favorite() directly. Example: tapping the third résumé under a
                // job reads favorite index 2.
                String send_id=data.getResume_favorite().get(position).getId();
                String resume_id=data.getResume_favorite().get(position).getResume_id();
                String job_id=data.getId();
                String job_title=data.getJob_title();

                Intent intent=new Intent();
                Bundle bundle=new Bundle();

                bundle.putString("send_id",send_id);
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id",job_id);
                bundle.putString("job_title",job_title);
                // have_nor "0" together with a real job id and title. The received-résumé adapter
                // passes "1" with empty job fields.
                bundle.putString("have_nor","0");
                bundle.putString("from","NEWS");

                intent.putExtras(bundle);
                intent.setClass(context,ResumeActivity.class);
                context.startActivity(intent);

            }
        });

        holder.myListViewCollect.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the id is stored here; nothing is deleted until the dialog is confirmed.
                collect_id=data.getResume_favorite().get(position).getId();

                alertDelete.show();

                // Returning true consumes the long press, so the plain item click above does not
                // also open the résumé.
                return true;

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

    public void setData(List<CollectPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_collect, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        return vh;
    }

    public void reloadAll(List<CollectPOJO.DataBean> totaList, boolean isClear){
        if (isClear){
            list.clear();
        }
        list.addAll(totaList);
        notifyDataSetChanged();
    }
    public void insert(CollectPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private TextView textViewCollectTitle;
        private MyListView myListViewCollect;



        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                textViewCollectTitle = (TextView) itemView.findViewById(R.id.textView_collectTitle);
                myListViewCollect= (MyListView) itemView.findViewById(R.id.myListView_collect);
            }
        }
    }



    @Override
    public void onItemClick(Object o, int position) {
        if (o==alertDelete){
            if (position==0){
                doPostDelete();
            }else {
                alertDelete.dismiss();
            }
        }
    }

    private void doPostDelete() {
        String urlDelete="https://www.jobsite.example/api/v1/resume_favorite/delete";

        Log.i("----->",collect_id);
        // Copied to a final local so the response callback matches the id that was actually sent,
        // even if another long press changes collect_id before the reply arrives.
        final String deleteId=collect_id;
        // The id goes as a form parameter, with a bearer token built from api_token. The result
        // arrives later in one of the two callbacks.
        OkHttpUtils.post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id",collect_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request only a toast (操作失败) is shown, and the local list is
                        // left unchanged.
                        Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);

                        // ParseJson.parse decides success; on success the deleted favorite is
                        // removed from the local data before the list is redrawn.
                        Boolean getJson= ParseJson.parse(context,response);

                        if (getJson){
                            // Example: if jobs A and B both list a favorite with id 7, each loses
                            // its first entry with id 7. The break stops after one removal per
                            // job, before the loop indexes the shortened list again.
                            for (CollectPOJO.DataBean data : list) {
                                List<CollectPOJO.DataBean.ResumeFavoriteBean> favorites=data.getResume_favorite();
                                for (int i=0;i<favorites.size();i++){
                                    if (deleteId.equals(favorites.get(i).getId())){
                                        favorites.remove(i);
                                        break;
                                    }
                                }
                            }
                            // Redraws every row. Binding builds new nested adapters from the
                            // trimmed favorite lists.
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Closing the dialog needs no action. collect_id keeps its last value until the next long
     * press.
     */
    @Override
    public void onDismiss(Object o) {

    }


    /**
     * Returns null for a position at or past the end. A negative position still throws from
     * list.get.
     */
    public CollectPOJO.DataBean getItem(int position){
        return position<list.size()?list.get(position):null;
    }
}
