/*
 * Shows a paged list of sent interview invitations, with pull-down reload from page one and
 * pull-up loading of the next page. doPost posts to the current url with a bearer token read from
 * the user preferences. Its callback parses the page, updates the adapter and clears the loading
 * overlays. The pull listener and the callback share url, status and result: the listener chooses
 * the page and mode, and the callback reads status to replace or append rows. initView runs before
 * initData, so the listener and adapter exist before the first request is sent.
 */
package com.talroria.ywkjee.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.adapter.MyRecyclerViewInterviewAdapter;
import com.talroria.ywkjee.model.InterviewPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HasInvitedActivity extends BaseActivity {

    @BindView(R.id.imageView_invited_noInvited)
    ImageView imageViewInvitedNoInvited;
    @BindView(R.id.frameLayout_invited_noInvited)
    FrameLayout frameLayoutInvitedNoInvited;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.relativeLayout_loadAnim)
    RelativeLayout relativeLayoutLoadAnim;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.recyclerView_invited)
    RecyclerView recyclerViewInvited;
    /**
     * Read once in initData from the user preferences and reused for every request.
     */
    private String api_token = "";
    private String url = "";
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewInterviewAdapter recyclerViewInterviewAdapter;
    /**
     * Last parsed page, null until the first successful response; pull-up continues from its
     * next-page link.
     */
    private InterviewPOJO result;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * status is read when a response arrives; REFRESH replaces the rows and LOADMORE adds to them.
     */
    private int status = REFRESH;
    /**
     * totalList is the list handed to the adapter, and later rows reach it through reloadAll;
     * listInterview holds the rows of the latest response.
     */
    private List<InterviewPOJO.DataBean> totalList = new ArrayList<>();
    private List<InterviewPOJO.DataBean> listInterview = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_invited);
        ButterKnife.bind(this);
        // initView must come first, because initData sends the first request and its callback uses
        // the adapter and views that initView sets up.
        initView();
        initData();
    }

    private void initView() {
        setBackBtn();
        setTitle("已邀请");
        xrefreshview.setPullLoadEnable(true);
        //优化
        recyclerViewInvited.setHasFixedSize(true);
        //设置布局管理器(可设置横向或者竖向)
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());
        // This load overlay is shown only at start and on retry, and is hidden once a request
        // completes.
        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);

        //设置adapter
        recyclerViewInterviewAdapter = new MyRecyclerViewInterviewAdapter(totalList, this);
        recyclerViewInvited.setAdapter(recyclerViewInterviewAdapter);

        //自动加载，默认自动加载开启。可以设置决定是否到底部自动加载更多。
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        //自定义布局
        XRefreshViewFooter mXRefreshViewFooter = new XRefreshViewFooter(this);
        recyclerViewInterviewAdapter.setCustomLoadMoreView(mXRefreshViewFooter);

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /* 下拉刷新*/
            @Override
            public void onRefresh(boolean isPullDown) { //下拉刷新
                /**
                 * 下拉刷新的页数
                 */
                url = "https://www.jobsite.example/api/v1/interview?page=1";
                doPost();
                status = REFRESH;
                // Clears a complete flag set by an earlier last page, so pull-up works again after
                // the reload.
                xrefreshview.setLoadComplete(false);

            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载
                /**
                 * 上拉加载的页数
                 */
                if (result == null) {
                    // Nothing has loaded yet, so there is no next link; the indicator is stopped
                    // and no request is made.
                    xrefreshview.stopLoadMore();
                    return;
                }
                if (result.getNext_page_url() != null) {
                    // Uses the next-page link from the server as given, so each pull-up requests
                    // the page after the last one parsed.
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;

                } else {
                    // A null link means the last page is loaded; paging stays closed until a
                    // pull-down refresh.
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(HasInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the list below.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initData() {
        // The first request loads page one; status still holds REFRESH from its initializer, so
        // its rows replace the adapter contents.
        url = "https://www.jobsite.example/api/v1/interview?page=1";
        api_token = getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
        //发送请求
        doPost();

    }

    /**
     * Posts to whatever url holds when it is called, sending only the Accept and bearer
     * Authorization headers and no body parameters.
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both load overlays are hidden on error and any pending refresh or
                        // load-more is stopped.
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        frameLayoutAnim.setVisibility(View.GONE);
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore();
                        Toast.makeText(HasInvitedActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // Rows are taken only when ParseJson.parse returns true; otherwise the
                        // overlays and both indicators are cleared and the list is left as it is.
                        Boolean getJson = ParseJson.parse(HasInvitedActivity.this, response);
                        if (getJson) {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, InterviewPOJO.class);
                            listInterview = result.getData();
                            // An empty string, null or the text null all mean no further page, so
                            // loading is marked complete here even when this page has rows; for
                            // example, a one-page result with 3 rows shows them and disables
                            // pull-up.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // Example: a refresh with 10 rows hides the empty view, stops the
                            // refresh spinner and replaces all rows, while a load-more with 10
                            // rows stops the footer and adds them after the existing ones.
                            if (listInterview.size() > 0) {
                                frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    //true 刷新，false 加载更多
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, false);
                                }
                            } else {
                                // An empty page on refresh clears the list, while an empty page on
                                // load-more keeps the current rows and only stops the footer.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, true);
                                    // The empty view; a later refresh with items hides it again.
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(HasInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
                            frameLayoutAnim.setVisibility(View.GONE);
                            xrefreshview.stopRefresh();
                            xrefreshview.stopLoadMore();
                        }
                    }
                });
    }

    /**
     * Both views are bound, but only the image has a case, so a tap on the frame does nothing.
     */
    @OnClick({R.id.imageView_invited_noInvited, R.id.frameLayout_invited_noInvited})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited:
                relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // Retries with the current url and status and shows both overlays until the
                // callback hides them.
                doPost();
                break;
        }
    }
}
