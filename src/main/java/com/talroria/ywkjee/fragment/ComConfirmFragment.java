/*
 * Loads one status tab of placed resumes page by page from the broker resume list endpoint, with
 * pull-to-refresh and load-more. From that tab the company can confirm a hire or open the broker
 * rating. The tab's status comes from the fragment arguments; it is sent with every list request
 * and also picks the action label on each row. url holds the address of the next request, status
 * records whether the pending request is a refresh or a load-more, and result keeps the last
 * parsed page so that load-more can follow its next_page_url. Each page is added to totalList,
 * which the inner adapter reads directly, and a refresh clears that list first. A successful
 * confirm just runs refresh again, so the list reloads from the server.
 */
package com.talroria.ywkjee.fragment;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.activity.EvaluateActivity;
import com.talroria.ywkjee.activity.Resume2Activity;
import com.talroria.ywkjee.model.ComConfirmPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One tab of 入职确认: resumes brokers placed with the company, status "1" waiting for the
 * company to confirm the hire, "2" hired. A row opens the resume (Resume2Activity); the label on
 * the right confirms the hire (tab 1) or rates the broker (tab 2, EvaluateActivity).
 */
public class ComConfirmFragment extends Fragment {
    /**
     * Released in onDestroyView; ButterKnife then sets the bound views to null, and the list
     * callbacks check for that.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    /**
     * Loading overlay, shown while a request is running and hidden by each of its callbacks.
     */
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private Activity mContext;
    /**
     * Address of the next list request: page 1 on a refresh, or the server's next_page_url on a
     * load-more.
     */
    private String url = "";
    /**
     * Read through SPUtils in onCreateView and sent as a Bearer token on every request.
     */
    private String api_token = "";
    private int REFRESH = 0;//下拉刷新
    private int LOADMORE = 1;//上拉加载更多
    /**
     * Which kind of request is in flight, so the callbacks stop the matching XRefreshView
     * animation.
     */
    private int status = REFRESH;
    /**
     * The last page that parsed successfully; it stays null until the first one arrives, so a
     * load-more before then only reports no more data.
     */
    private ComConfirmPOJO result;
    /**
     * Backing list for the adapter; a refresh replaces its contents and a load-more grows it.
     */
    private List<ComConfirmPOJO.DataBean> totalList = new ArrayList<>();
    private ComConfirmAdapter comConfirmAdapter;
    /**
     * The tab's status from the arguments: "1" shows the confirm label on each row, and any other
     * value shows the rating labels.
     */
    private String confirm_status = "";

    //带参数创建实例
    public static ComConfirmFragment getInstance(String status) {
        // The status travels in the arguments Bundle, which onCreate reads back, because a
        // fragment is recreated through its no-argument constructor.
        ComConfirmFragment fragment = new ComConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must be built through getInstance, or getArguments() returns
        // null here.
        confirm_status = getArguments().getString("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dummy_entrust, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Every time the view is created, loading starts again from page 1.
        url = "https://www.jobsite.example/api/v1/broker_resume?page=1";
        api_token = (String) SPUtils.get(mContext, "api_token", "");
        // Load-more starts enabled; onResponse turns it off with setLoadComplete(true) once the
        // server reports no next page.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        recyclerViewShow.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        comConfirmAdapter = new ComConfirmAdapter();
        recyclerViewShow.setAdapter(comConfirmAdapter);
        // Auto load-more is off, so onLoadMore runs only when the user pulls up.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // The adapter shows XRefreshView's footer while a load-more runs.
        comConfirmAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A null next_page_url means the last page has already been reached; the "" and
                // "null" cases were caught earlier in onResponse by setLoadComplete(true).
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    // status is set right after doPost starts the request, and the callbacks read
                    // it to stop the load-more animation instead of the refresh one.
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The first load uses REFRESH from the field initializer and the page-1 url set in
        // onCreateView.
        doPost();
    }

    private void refresh() {
        // Resets to page 1 and turns load-more back on in case an earlier last page turned it off.
        url = "https://www.jobsite.example/api/v1/broker_resume?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        doPost();
    }

    private void doPost() {
        // Sends a POST with the tab status to url; the first page and later pages go through this
        // same method and differ only in url and status.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("status", confirm_status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After onDestroyView the bound views are null, so a late result is
                        // dropped.
                        if (frameLayoutAnim == null) return;
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Stops whichever animation the pending request started.
                        if (status == REFRESH) xrefreshview.stopRefresh();
                        else xrefreshview.stopLoadMore();
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        if (frameLayoutAnim == null) return;
                        // When ParseJson.parse returns false, only the loading indicators are
                        // cleared and the list stays as it was.
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            result = new Gson().fromJson(response, ComConfirmPOJO.class);
                            List<ComConfirmPOJO.DataBean> listConfirm = result.getData();
                            // An empty string, null or the literal text "null" each mark the last
                            // page; setLoadComplete(true) then blocks further load-more until the
                            // next refresh.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url()))
                                xrefreshview.setLoadComplete(true);
                            if (status == REFRESH) {
                                xrefreshview.stopRefresh();
                                // The list is cleared only after a successful response, so a
                                // failed refresh keeps the old rows on screen.
                                totalList.clear();
                                // The empty-state view appears only when page 1 comes back with no
                                // rows; a tab with 0 resumes shows frameLayoutPositionNodata.
                                frameLayoutPositionNodata.setVisibility(listConfirm.size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                xrefreshview.stopLoadMore();
                                if (listConfirm.size() == 0)
                                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                            // Example: a refresh that returns 10 rows leaves 10, and a load-more
                            // with 10 more then gives 20.
                            totalList.addAll(listConfirm);
                            comConfirmAdapter.notifyDataSetChanged();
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

    /**
     * 确认入职: tells the server the placed candidate has joined; the row then moves to the
     * second tab.
     */
    private void doPostConfirm(String confirm_id) {
        // The overlay is shown by hand here because this request does not go through doPost.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("https://www.jobsite.example/api/v1/broker_resume/confirm")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", confirm_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // On success it reloads page 1 of this tab, so the rows match what the
                        // server returns after the confirm.
                        if (ParseJson.parse(mContext, response)) {
                            refresh();
                        }
                    }
                });
    }

    @OnClick({R.id.relativeLayout_position_nodata, R.id.imageView_position_nodata})
    public void onViewClicked(View view) {
        // Tapping the empty-state view retries from page 1 and shows the overlay.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and the list callbacks test for that before
        // touching the UI.
        unbinder.unbind();
    }

    class ComConfirmAdapter extends BaseRecyclerAdapter<ComConfirmAdapter.ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int i, boolean isItem) {
            // i indexes the fragment's totalList, because the count is that list's size.
            final ComConfirmPOJO.DataBean data = totalList.get(i);
            String sex = "1".equals(data.getSex()) ? "男" : "女";
            // The avatar is always a built-in picture chosen by the sex label: "1" gives avatar_m
            // and anything else gives avatar_f.
            Picasso.with(mContext).load("男".equals(sex) ? R.mipmap.avatar_m : R.mipmap.avatar_f)
                    .transform(new CircleTransform()).into(holder.imageView_resume_avatar);
            holder.textView_resume_name.setText(data.getName());
            holder.textView_resume_data.setText(sex + " | " + data.getAge() + "岁 | " + data.getEducation_name());
            holder.textView_resume_intention.setText("职位: " + data.getJob_title() + "  经纪人: " + data.getBroker_name());
            holder.textView_resume_time.setText(data.getTime());
            // The label depends on the tab, not on the row: tab "1" offers 确认入职 (confirm hire) on
            // every row.
            if ("1".equals(confirm_status)) {
                holder.textView_resume_status.setText("确认入职");
            } else {
                // A score of "0" offers 评价经纪人 (rate the broker); any other score offers 查看评价 (view
                // the rating).
                holder.textView_resume_status.setText("0".equals(data.getScore()) ? "评价经纪人" : "查看评价");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row id as com_confirm_id, so Resume2Activity opens this
                    // placement's resume.
                    startActivity(new Intent(mContext, Resume2Activity.class).putExtra("com_confirm_id", data.getId()));
                }
            });
            holder.textView_resume_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(confirm_status)) {
                        // A dialog comes first; 确定 is the only entry in the others array, so
                        // choosing it arrives as position 0.
                        new AlertView("提示", "确认该人才已入职?", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    // Only position 0 sends the confirm; any other result does
                                    // nothing.
                                    doPostConfirm(data.getId());
                                }
                            }
                        }).show();
                    } else {
                        Bundle bundle = new Bundle();
                        // Passes the row id as uid, together with the row's current score and
                        // comment text.
                        bundle.putString("uid", data.getId());
                        bundle.putString("score", data.getScore());
                        bundle.putString("content", data.getContent());
                        bundle.putString("title", "评价经纪人");
                        startActivity(new Intent(mContext, EvaluateActivity.class).putExtras(bundle));
                    }
                }
            });
        }

        @Override
        public int getAdapterItemCount() {
            return totalList.size();
        }

        @Override
        public ViewHolder getViewHolder(View view) {
            // Passes isItem false, so every view field of this holder stays null.
            return new ViewHolder(view, false);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            // Rows use item_recyclerview_receiveresume, the same layout as the resume search list.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false), true);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView_resume_avatar;
            private TextView textView_resume_name;
            private TextView textView_resume_data;
            private TextView textView_resume_time;
            private TextView textView_resume_intention;
            private TextView textView_resume_status;

            ViewHolder(View itemView, boolean isItem) {
                super(itemView);
                // The lookups run only for real rows; the footer holder keeps null fields.
                if (isItem) {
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
}
