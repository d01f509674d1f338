/*
 * Loads a paged list from the part_sign_up/receive endpoint and shows it in a pull-to-refresh
 * RecyclerView, titled "收到的简历". initData reads the saved api_token and the page-one URL, then
 * initView wires the list, adapter and refresh listener and starts the first doPost. Every request
 * goes to the shared url field, and the callback reads the shared status field to decide whether
 * to replace or extend the adapter contents and which XRefreshView gesture to stop. The result
 * field keeps the last parsed page, so load-more can follow its next_page_url.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.talroria.ywkjee.adapter.MyRecyclerViewPtnewsAdapter;
import com.talroria.ywkjee.model.PtnewsPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtNewsActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.recyclerView_invited)
    RecyclerView recyclerViewInvited;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.imageView_invited_noInvited)
    ImageView imageViewInvitedNoInvited;
    @BindView(R.id.frameLayout_invited_noInvited)
    FrameLayout frameLayoutInvitedNoInvited;
    private String api_token = "";
    private String url = "";
    /**
     * The two request kinds are kept in status; the asynchronous callback compares against them to
     * pick stopRefresh or stopLoadMore.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private LinearLayoutManager linearLayoutManager;
    private List<PtnewsPOJO.DataBean> totalList = new ArrayList<>();
    private MyRecyclerViewPtnewsAdapter recyclerViewPtnewsAdapter;
    /**
     * Stays null until a response passes ParseJson, so a load-more before the first successful
     * page stops at once.
     */
    private PtnewsPOJO result;
    private List<PtnewsPOJO.DataBean> listInterview = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_news);
        ButterKnife.bind(this);
        // initData must run first because initView hands api_token to the adapter and fires doPost
        // with the url set there.
        initData();
        initView();
    }


    private void initView() {
        setBackBtn();
        setTitle("收到的简历");
        xrefreshview.setPullLoadEnable(true);
        recyclerViewInvited.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);

        // The adapter starts with the empty totalList; later pages arrive through reloadAll, not
        // through this list.
        recyclerViewPtnewsAdapter = new MyRecyclerViewPtnewsAdapter(totalList, this, api_token);
        recyclerViewInvited.setAdapter(recyclerViewPtnewsAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewPtnewsAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        // Both callbacks set url and status for the shared doPost; the response handler later
        // reads status to know what was asked.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://api.jobs.example/api/v1/part_sign_up/receive?page=1";
                doPost();
                // Set just after the request starts; the callback reads status only when the
                // response arrives.
                status = REFRESH;
                // Re-enables footer loading in case an earlier page marked the end of the data.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // A non-null next_page_url is posted verbatim, e.g. after page 1 returns
                // "...receive?page=2" the next request targets page 2 with status LOADMORE.
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;

                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtNewsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // consumes clicks while the loading overlay is shown
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Initial page-one load; the overlay made visible above stays up until the callback hides
        // it.
        doPost();

    }

    private void initData() {
        url = "https://api.jobs.example/api/v1/part_sign_up/receive?page=1";
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // The token goes into each request's Bearer header and to the adapter.
        api_token = sharedPreferences.getString("api_token", "");
    }


    /**
     * Takes no arguments: callers must assign url and status before calling, since the callback
     * uses whatever status holds when it runs.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure the list is left as it was; only the overlay and the
                        // active pull gesture are cleared.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtNewsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);

                        // Only a response that ParseJson accepts updates the list. Otherwise the
                        // overlay is hidden, the pull stopped and the list left unchanged.
                        Boolean getJson = ParseJson.parse(PtNewsActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is replaced only here, so onLoadMore always pages from the
                            // most recent successful response.
                            result = gson.fromJson(response, PtnewsPOJO.class);

                            listInterview = result.getData();
                            //判断还有没有更多的数据
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }

                            // A non-empty page hides the empty-state view; reloadAll gets true for
                            // a refresh and false for a load-more.
                            if (listInterview.size() > 0) {
                                frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtnewsAdapter.reloadAll(listInterview, true);
                                } else {
                                    if (status == LOADMORE) {
                                        xrefreshview.stopLoadMore();
                                        recyclerViewPtnewsAdapter.reloadAll(listInterview, false);
                                    }
                                }
                            } else {
                                // An empty first page clears the adapter with the empty list and
                                // shows the empty-state view, whose image tap reloads page one; an
                                // empty later page only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtnewsAdapter.reloadAll(listInterview, true);
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                } else {
                                    if (status == LOADMORE) {
                                        xrefreshview.stopLoadMore();
                                        Toast.makeText(PtNewsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            // ParseJson rejected the response: stop the spinner for the active
                            // gesture and keep the current list.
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
     * Of the three bound ids, only the empty-state image has a case here; taps on the other two
     * reach no branch.
     */
    @OnClick({R.id.imageView_invited_noInvited, R.id.frameLayout_invited_noInvited, R.id.imageView_topBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited://无数据界面刷新
                url = "https://api.jobs.example/api/v1/part_sign_up/receive?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                // The overlay is shown before the request so it covers the list until the callback
                // hides it.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        String postRefresh = sharedPreferences.getString("postRefresh", "");
        Log.e("==postRefresh==",postRefresh);
        if ("1".equals(postRefresh)) {
            refresh();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("postRefresh", "0");
            // commit writes synchronously, so the reset is stored before any later restart reads
            // it.
            edit.commit();
        }

    }
    /**
     * Same steps as the empty-state tap: back to page one in REFRESH mode, footer loading
     * re-enabled, overlay shown before the request.
     */
    private void refresh() {
        url = "https://api.jobs.example/api/v1/part_sign_up/receive?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }
}
