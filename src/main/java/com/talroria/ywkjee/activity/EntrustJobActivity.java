/*
 * Shows a paged list of entrusted job postings that the user can pull down to reload from the
 * first page or pull up to extend with the next page. Each request goes through doPostEntrustJob,
 * which posts to the current url with the stored bearer token and passes the parsed page to the
 * adapter. The pull listener and the response callback share the url, status and result fields.
 * The listener picks the url and the mode, and the callback reads status to decide whether to
 * replace or append rows and which indicator to stop. A full-screen overlay covers the list until
 * the first response or error arrives.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyRecyclerViewEntrustJobAdapter;
import com.talroria.ywkjee.model.EntrustJobPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EntrustJobActivity extends BaseActivity {


    @BindView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    /**
     * Assigned in onCreate before initData and initView run, because both of them and the network
     * callbacks use it.
     */
    private Activity mContext;
    private String url = "";

    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewEntrustJobAdapter recyclerViewEntrustJobAdapter;
    /**
     * Last parsed page, null until the first successful response; onLoadMore uses the null to tell
     * that no page has loaded yet, and its next-page link drives paging.
     */
    private EntrustJobPOJO result;
    private String api_token = "";
    /**
     * REFRESH and LOADMORE are the two values status takes; status is read when a response or
     * error arrives, not when the request is sent.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * totalList is handed to the adapter once, and rows change afterwards only through reloadAll;
     * listCollect holds the rows of the latest response.
     */
    private List<EntrustJobPOJO.DataBean> totalList = new ArrayList<>();
    private List<EntrustJobPOJO.DataBean> listCollect = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xrefreshview);
        ButterKnife.bind(this);
        mContext = this;
        // initData runs first so that url and api_token are set before initView sends the first
        // request.
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/demand?page=1";
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("委托职位");
        xrefreshview.setPullLoadEnable(true);
        //优化
        recyclerViewShow.setHasFixedSize(true);
        //设置布局管理器(可设置横向或者竖向)
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // The overlay stays visible until a callback of doPostEntrustJob hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        //设置adapter
        recyclerViewEntrustJobAdapter = new MyRecyclerViewEntrustJobAdapter(totalList, mContext);
        recyclerViewShow.setAdapter(recyclerViewEntrustJobAdapter);

        //自动加载，默认自动加载开启。可以设置决定是否到底部自动加载更多。
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        //自定义布局
        XRefreshViewFooter mXRefreshViewFooter = new XRefreshViewFooter(mContext);
        recyclerViewEntrustJobAdapter.setCustomLoadMoreView(mXRefreshViewFooter);

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /* 下拉刷新*/
            @Override
            public void onRefresh(boolean isPullDown) { //下拉刷新
                /**
                 * 下拉刷新的页数
                 */
                url = "https://www.jobsite.example/api/v1/demand?page=1";
                doPostEntrustJob();
                status = REFRESH;
                // Clears the complete flag left by an earlier last page, so pull-up works again
                // after a reload.
                xrefreshview.setLoadComplete(false);

            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载
                /**
                 * 上拉加载的页数
                 */
                if (result == null) {
                    // No page has loaded yet, so there is no next link; the indicator is stopped
                    // at once and no request is made.
                    xrefreshview.stopLoadMore();
                } else if (result.getNext_page_url() != null) {
                    // The next-page link from the server is used as given, so each pull-up posts
                    // to the page after the last one parsed.
                    url = result.getNext_page_url();
                    doPostEntrustJob();
                    status = LOADMORE;

                } else {
                    // A null link means the last page is already loaded; paging stays closed until
                    // a pull-down refresh clears the flag.
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the list beneath while it is shown.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // First load: status still holds REFRESH from its initializer, so the response replaces
        // the adapter rows.
        doPostEntrustJob();
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
    }

    /**
     * Posts to whatever url holds when it is called, so callers set url first; the request sends
     * only the Accept and bearer Authorization headers and no body parameters.
     */
    private void doPostEntrustJob() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the overlay is hidden and the indicator named by
                        // status is stopped, so the list is left as it was.
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopIndicators();
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // Rows are read only when ParseJson.parse returns true; otherwise the
                        // overlay and indicator are cleared and the list stays unchanged.
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, EntrustJobPOJO.class);
                            listCollect = result.getData();
                            // An empty string, null or the literal text null all count as no
                            // further page; for example, a single-page result with next_page_url
                            // null marks loading complete right away, before its rows are shown.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // Example: a refresh that returns 5 rows hides the empty view, stops
                            // the refresh spinner and replaces all rows, while a load-more that
                            // returns 5 rows stops the footer and adds them instead.
                            if (listCollect.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewEntrustJobAdapter.reloadAll(listCollect, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    //true 刷新，false 加载更多
                                    recyclerViewEntrustJobAdapter.reloadAll(listCollect, false);
                                }
                            } else {
                                // Empty page: a refresh clears the adapter and shows the empty
                                // view, while a load-more keeps the existing rows and shows a
                                // toast that there is nothing more.
                                stopIndicators();
                                if (status == REFRESH) {
                                    recyclerViewEntrustJobAdapter.reloadAll(listCollect, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            stopIndicators();
                        }
                    }
                });
    }

    /**
     * Stops only the indicator that matches the current status and leaves the other one untouched.
     */
    private void stopIndicators() {
        if (status == REFRESH) {
            xrefreshview.stopRefresh();
        } else if (status == LOADMORE) {
            xrefreshview.stopLoadMore();
        }
    }

    /**
     * Both views are bound, but only the image has a case in the switch, so a tap on the frame
     * itself does nothing.
     */
    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                url = "https://www.jobsite.example/api/v1/demand?page=1";
                // Retries from the first page in refresh mode and shows the overlay again until
                // the callback hides it.
                doPostEntrustJob();
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }
}
