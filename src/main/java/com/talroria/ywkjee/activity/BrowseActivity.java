/*
 * Lists a paged history of browsed resumes, with pull-to-refresh and pull-up load-more. doPost
 * sends the current url with the stored token. The response is parsed into BrowsePOJO and kept in
 * result, and its page is passed to the adapter either as a refresh or as a further page,
 * depending on status. A refresh resets url to the first page, while load-more takes the next-page
 * address from the last result; when no next page is given, loading is marked complete. A
 * full-screen overlay shows until the first answer, and a no-data panel appears when a refresh
 * returns nothing.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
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
import com.talroria.ywkjee.adapter.MyRecyclerViewBrowseAdapter;
import com.talroria.ywkjee.model.BrowsePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description:  浏览记录界面
 */
public class BrowseActivity extends BaseActivity {
    @BindView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    private LinearLayoutManager linearLayoutManager;
    private String url = "";
    /**
     * REFRESH and LOADMORE are the two values of status. status records which gesture started the
     * current request, so the callback ends the right one.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * Read once in initData and sent as the bearer token with every request.
     */
    private String api_token = "";
    /**
     * The initial backing list handed to the adapter; later pages go to the adapter through
     * reloadAll.
     */
    private List<BrowsePOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Items of the most recent page, replaced by each successful response.
     */
    private List<BrowsePOJO.DataBean> listCollect = new ArrayList<>();
    private MyRecyclerViewBrowseAdapter recyclerViewBrowseAdapter;
    /**
     * The last parsed response; onLoadMore reads its next-page address.
     */
    private BrowsePOJO result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // initData must run first because the doPost at the end of initView uses url and
        // api_token.
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/com/browse/resume?page=1";
        api_token = getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("简历浏览记录");
        xrefreshview.setPullLoadEnable(true);/*设置是否可以上拉加载*/
        recyclerViewShow.setHasFixedSize(true);/* 如果你的RecyclerView的Item的改变只可能是a.在数据集在增加或者移除项目；b.你的RecyclerView的大小不会被他们自身的内容+parents改变，你可以调用这个方法增加performance.*/
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);/*设置布局管理器为LinearLayoutManager*/
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());/*设置RecyclerView显示的条目动画*/
        // The overlay stays until the first response or error hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);   /*第一次进入加载的时候  显示加载动画*/
        recyclerViewBrowseAdapter = new MyRecyclerViewBrowseAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewBrowseAdapter);/*设置RecyclerView的适配器*/
        xrefreshview.setAutoLoadMore(false);/*设置是否自动加载更多*/
        xrefreshview.setPinnedTime(1000);/*设置头部回弹时间*/
        xrefreshview.setMoveForHorizontal(true);/*设置支持水平方向移动*/
        recyclerViewBrowseAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts from the first page, whatever page was loaded last.
                url = "https://www.jobsite.example/api/v1/com/browse/resume?page=1";
                doPost();
                // The response is handled only after this listener returns, so setting status
                // after doPost still takes effect before the callback reads it.
                status = REFRESH;
                // Clears any earlier "load complete" so load-more works again after a refresh.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // result is null until the first successful response, so a load-more before then
                // just ends the pull.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // A non-null next address becomes url for the next request. When it is null,
                // loading is marked complete and the user is told there is no more data.
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(BrowseActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        doPost();
    }

    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopLoading();
                        Toast.makeText(BrowseActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(BrowseActivity.this, response);
                        // Hidden whatever the parse result, so a rejected body does not leave the
                        // overlay up.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (getJson) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, BrowsePOJO.class);
                            listCollect = result.getData();
                            // Each of "", a null field and the text "null" marks the last page.
                            // setLoadComplete(true) then blocks further load-more until a refresh
                            // clears it.
                            if ("".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            } else if (result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }

                            // A non-empty page hides the no-data panel, which an earlier empty
                            // refresh may have shown.
                            if (listCollect.size() > 0) {

                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // The adapter gets true for a refresh and false for a
                                    // load-more page, so it can tell the two apart.
                                    recyclerViewBrowseAdapter.reloadAll(listCollect, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBrowseAdapter.reloadAll(listCollect, false);
                                }
                            } else {      //没有数据显示界面
                                // An empty refresh still passes the empty list, so the rows from
                                // before are replaced and the no-data panel is shown. An empty
                                // load-more keeps the rows and only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listCollect, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(BrowseActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            // When ParseJson.parse rejects the body, only the pending gesture is
                            // ended.
                            stopLoading();
                        }
                    }

                });
    }

    /**
     * Ends whichever gesture status records; it is used on network errors and rejected responses.
     */
    private void stopLoading() {
        if (status == REFRESH) {
            xrefreshview.stopRefresh();
        } else if (status == LOADMORE) {
            xrefreshview.stopLoadMore();
        }
    }


    @OnClick({R.id.imageView_position_nodata, R.id.xrefreshview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                // Tapping the no-data image resends the current url and shows the overlay again.
                // status is not changed, so the callback treats the retry like the gesture that
                // ran last.
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

}
