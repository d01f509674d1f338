package com.talroria.ywkjee.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.activity.BrokerActivity;
import com.talroria.ywkjee.activity.EntrustJob2Activity;
import com.talroria.ywkjee.model.GrabPOJO;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GrabFragment extends Fragment {

    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewGrabAdapter recyclerViewGrabAdapter;

    //请求网址
    private String url = "";
    private String api_token = "";

    private Unbinder mUnbinder;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    private GrabPOJO result;
    private int REFRESH = 0;
    private int LOADMORE = REFRESH + 1;
    private int status = REFRESH;
    private List<GrabPOJO.DataBean> totalList = new ArrayList<>();
    private List<GrabPOJO.DataBean> listCollect = new ArrayList<>();

    String type = "";
    String id = "";


    public static GrabFragment getInstance(String type,String id) {
        GrabFragment fragment = new GrabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        type = bundle.getString("type","");
        id = bundle.getString("id","");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_xrefreshview, container,false);    //inlate布局文件 并转成view对象
        mUnbinder = ButterKnife.bind(this, view);                                //与fragment绑定

        initData();
        initView();

        return  view;
    }

    private void initData() {
        url = "https://www.service.example/api/v1/demand/broker_list?page="+1+"&id="+id+"&status="+type;
        api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {

        xrefreshview.setPullLoadEnable(true);

        //设置recyclerView为线性布局
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        //设置默认的动画
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerViewGrabAdapter = new MyRecyclerViewGrabAdapter(totalList, getActivity(),Integer.parseInt(type));
        recyclerViewShow.setAdapter(recyclerViewGrabAdapter);

        xrefreshview.setAutoLoadMore(false);//是否自动加载更多

        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        recyclerViewGrabAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.service.example/api/v1/demand/broker_list?page="+1+"&id="+id+"&status="+type;
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                if (result != null && result.getNext_page_url() != null){
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });

        doPost();

    }

    /**
     * 执行网络访问操作
     */
    private void doPost() {
        Log.e("url===>", url);
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (xrefreshview == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (xrefreshview == null) {
                            return;
                        }

                        Boolean getJson = ParseJson.parse(getActivity(),response);
                        if (getJson){
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, GrabPOJO.class);
                            listCollect = result.getData();
                            if("".equals(result.getNext_page_url())|| result.getNext_page_url() == null || "null".equals(result.getNext_page_url())){
                                xrefreshview.setLoadComplete(true);
                            }
                            if (0 < listCollect.size()) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewGrabAdapter.reloadAll(listCollect,true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewGrabAdapter.reloadAll(listCollect,false);
                                }
                            } else if(status == REFRESH) {
                                xrefreshview.stopRefresh();
                                recyclerViewGrabAdapter.reloadAll(listCollect,true);
                                frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                            } else if(status == LOADMORE) {
                                xrefreshview.stopLoadMore();
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            if (status == REFRESH) {
                                xrefreshview.stopRefresh();
                            } else if (status == LOADMORE) {
                                xrefreshview.stopLoadMore();
                            }
                        }
                    }

                });

    }


    public class MyRecyclerViewGrabAdapter extends BaseRecyclerAdapter<MyRecyclerViewGrabAdapter.SimpleAdapterViewHolder>
                           implements OnItemClickListener,OnDismissListener {
        private List<GrabPOJO.DataBean> list;
        private int type;
        private Context context;
        private MyRecyclerViewGrabAdapter mContext = this;

        // adapt alert
        private String need;
        private String id;
        private String demand_id;
        private int status;
        private AlertView alertAgree,alertRefuse,alertRecharge;

        public MyRecyclerViewGrabAdapter(List<GrabPOJO.DataBean> list,Context context,int type) {
            this.list = list;
            this.type = type;
            this.context = context;

            alertAgree = new AlertView("提示", "确认同意接单",  "取消", new String[]{"确定"}, null,context, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
            alertRefuse = new AlertView("提示", "确认拒绝接单",  "取消", new String[]{"确定"}, null,context, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        }

        @Override
        public void onBindViewHolder(SimpleAdapterViewHolder holder, int position,final boolean isItem) {
            final GrabPOJO.DataBean data  = list.get(position);
            String sex;

            if ("2".equals(data.getSex())) {
                sex = "女";
            } else {
                sex = "男";
            }
            if (!"".equals(data.getAvatar())) {
                Picasso.with(context).load("https://www.service.example/upload/"+ data.getAvatar()).transform(new CircleTransform()).into(holder.imageView_grab_avatar);
            } else {
                Picasso.with(context).load("男".equals(sex) ? R.mipmap.avatar_m : R.mipmap.avatar_f).transform(new CircleTransform()).into(holder.imageView_grab_avatar);
            }
            holder.textView_grab_name.setText(data.getName());
            holder.textView_grab_sort.setText("("+data.getType_name()+")");

            holder.textView_grab_time.setText(data.getUpdate_time());
            holder.textView_grab_price.setText("¥"+data.getPrice()+"/人");
            holder.tagContainerLayout_grab.setTags(data.getService_name());
            if (type == 2) {
                holder.relativeLayout_grab_choose.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }

            //报价人信息
            holder.relativeLayout_grab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", data.getBroker_uid());
                    intent.putExtras(bundle);
                    intent.setClass(context, BrokerActivity.class);
                    context.startActivity(intent);
                }
            });
            //同意报价人
            holder.button_agree.setOnClickListener(new View.OnClickListener() {  //点击处理订单
                @Override
                public void onClick(View view) {
                    demand_id = data.getDemand_id();
                    need = data.getNeed_more();
                    id = data.getId();
                    if(Double.parseDouble(need) > 0){
                        alertRecharge = new AlertView("温馨提示", "该委托可用余额不足以确认此抢单,是否充值委托,充值 : "+need+"元", "取消", new String[]{"充值并确认"}, null, context, AlertView.Style.Alert,mContext).setCancelable(true).setOnDismissListener(mContext);
                        alertRecharge.show();
                    } else {
                        alertAgree.show();
                    }
                }
            });
            //拒绝报价人
            holder.button_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    demand_id = data.getDemand_id();
                    need = data.getNeed_more();
                    id = data.getId();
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
            return new SimpleAdapterViewHolder(view,false);
        }

        public void setData(List<GrabPOJO.DataBean> list){
            this.list = list;
            this.notifyDataSetChanged();
        }

        @Override
        public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, final boolean isItem) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_grab, parent, false);
            SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v,true);
            return vh;
        }

        public void reloadAll(List<GrabPOJO.DataBean> totaList ,boolean isClear) {
            if (isClear) {
                list.clear();
            }
            list.addAll(totaList);
            notifyDataSetChanged();
        }

        public void insert(final GrabPOJO.DataBean data,int position){
            insert(list, data, position);
        }

        public void remove(int position){
            remove(list,position);
        }

        public void clear(){
            clear(list);
        }

        @Override
        public void onItemClick(Object o,int position) {
            if (o == alertAgree){
                if (position == 0) {
                    status = 2;
                    doPostSure();
                } else {
                    alertAgree.dismiss();
                }
            }else if (o == alertRefuse) {
                if(position == 0) {
                    status = 4;
                    doPostSure();
                } else {
                    alertRefuse.dismiss();
                }
            } else if (o == alertRecharge) {
                if(position == 0) {
                    doPostSurePay();
                } else{
                    alertRecharge.dismiss();
                }
            }
        }

        private void doPostSure() {
            String url_com_confirm_status = "https://www.service.example/api/v1/demand/broker_status";
            Log.e("MyRecyclerViewGrabAdapt", id + "," + status);
            OkHttpUtils
                    .post()
                    .url(url_com_confirm_status)
                    .addHeader("Accept", "application/json")                                  //头信息
                    .addHeader("Authorization", "Bearer " + SPUtils.get(context, "api_token", ""))  //头信息
                    .addParams("id", id)
                    .addParams("status", "" + status)
                    .build()
                    .execute(new StringCallback() {         //回调函数
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {        //返回的response
                            Log.i("----->", "" + response);
                            frameLayoutAnim.setVisibility(View.GONE);

                            Boolean getJson = ParseJson.parse(context,response);
                            if (getJson) {
                                startActivity(new Intent(context, EntrustJob2Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                Activity activity = (Activity) context;
                                activity.finish();
                            }

                        }
                    });
        }

        private void doPostSurePay() {
            String url_pay_broker = "https://www.service.example/api/v1/demand/pay_broker";
            Log.e("MyRecyclerViewGrabAdapt", id + "," + status);
            OkHttpUtils
                    .post()
                    .url(url_pay_broker)
                    .addHeader("Accept", "application/json")                                  //头信息
                    .addHeader("Authorization", "Bearer " + SPUtils.get(context, "api_token", ""))//头信息
                    .addParams("id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("----->", "" + response);
                            frameLayoutAnim.setVisibility(View.GONE);

                            Boolean getJson = ParseJson.parse(context,response);
                            if (getJson) {
                                startActivity(new Intent(context, EntrustJob2Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                Activity activity = (Activity) context;
                                activity.finish();
                            }
                        }
                    });
        }

        @Override
        public void onDismiss(Object o) {

        }

        public GrabPOJO.DataBean getItem(int position){
            return position < list.size() ? list.get(position):null;
        }

        public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
            public int position;
            private View line;
            private ImageView imageView_grab_avatar;
            private RelativeLayout relativeLayout_grab_choose,relativeLayout_grab;
            private TextView textView_grab_name,textView_grab_sort,textView_grab_time;
            private TagContainerLayout tagContainerLayout_grab;
            private TextView textView_grab_price;
            private Button button_agree,button_refuse;

            public SimpleAdapterViewHolder(View itemView,boolean isItem) {
                super(itemView);
                if (isItem){
                    line = itemView.findViewById(R.id.line);
                    imageView_grab_avatar = (ImageView) itemView.findViewById(R.id.imageView_grab_avatar);
                    relativeLayout_grab_choose = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_grab_choose);
                    relativeLayout_grab = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_grab);
                    textView_grab_name = (TextView) itemView.findViewById(R.id.textView_grab_name);
                    textView_grab_sort = (TextView) itemView.findViewById(R.id.textView_grab_sort);
                    textView_grab_time = (TextView) itemView.findViewById(R.id.textView_grab_time);
                    tagContainerLayout_grab = (TagContainerLayout) itemView.findViewById(R.id.tagContainerLayout_grab);
                    textView_grab_price = (TextView) itemView.findViewById(R.id.textView_grab_price);
                    button_agree = (Button) itemView.findViewById(R.id.button_agree);
                    button_refuse = (Button) itemView.findViewById(R.id.button_refuse);
                }
            }
        }
    }

    /**
     * 点击重新显示数据
     * @param view
     */
    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                url = "https://www.service.example/api/v1/demand/broker_list?page="+1+"&id="+id+"&status="+type;
                doPost();
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
            case R.id.frameLayout_anim:
                break;
        }
    }

    /**
     * onDestroyView中进行解绑操作
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
