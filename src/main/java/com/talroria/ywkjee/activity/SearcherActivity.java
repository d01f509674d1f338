/*
 * Shows a paged list of company search results in a pull-to-refresh RecyclerView. It posts to the
 * company_search endpoint with a bearer token read from the "user" preferences, parses the JSON
 * into SearcherPOJO and passes the data to MyRecyclerViewSearcherAdapter. initData must run before
 * initView, because initView's first request needs the URL and token. Pull-down and onResume reset
 * the request to page 1, while pull-up follows next_page_url from the last parsed result. The
 * status field is set by the refresh listener and read by doPost's callback to choose between
 * replacing and appending rows, and to choose which pull indicator to stop.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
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
import com.talroria.ywkjee.adapter.MyRecyclerViewSearcherAdapter;
import com.talroria.ywkjee.model.SearcherPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearcherActivity extends BaseActivity {

    @BindView(R.id.recyclerView_department)
    RecyclerView recyclerViewDepartment;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.imageView_department_noSearcher)
    ImageView imageViewDepartmentNoSearcher;
    @BindView(R.id.frameLayout_department_noSearcher)
    FrameLayout frameLayoutDepartmentNoSearcher;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private String api_token = "";

    private String title = ""; //从上个页面穿过来的标题头部
    private String from = "";

    /**
     * The two modes are plain int fields; status holds one of them and tells the response callback
     * how to apply the next page.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH; //0:刷新;1:加载更多;

    /**
     * The URL of the next request: either the fixed page-1 address or the next_page_url of the
     * last result.
     */
    private String url = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is built around this list; later pages reach the adapter through reloadAll, not
     * through this list.
     */
    private List<SearcherPOJO.DataBean> totalList = new ArrayList<SearcherPOJO.DataBean>();
    private MyRecyclerViewSearcherAdapter recyclerViewSearcherAdapter;
    /**
     * The last successfully parsed page; it stays null until the first valid response, and
     * onLoadMore reads its next_page_url.
     */
    private SearcherPOJO result;
    private List<SearcherPOJO.DataBean> listSearcher = new ArrayList<>();

    /**
     * ButterKnife.bind must come before initView, which uses the bound views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    /**
     * 初始化首页数据
     */
    private void initData() {
        // Without extras, title and from keep their empty defaults.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
        }
        // Every new listing starts at page 1; later pages come from next_page_url.
        url = "https://www.app-host.example/api/v1/company_search?page=1";
        //取出Token
        SharedPreferences sp = getSharedPreferences("user", 0);
        api_token = sp.getString("api_token", "");
    }

    /**
     * 初始化页面显示
     */
    private void initView() {
        //设置公用头部
        setBackBtn();
        setTitle(title);
        setTitleR("添加");
        //设置RecycleView
        xrefreshview.setPullLoadEnable(true);
        recyclerViewDepartment.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);
        recyclerViewDepartment.setItemAnimator(new DefaultItemAnimator());
        // The loading overlay stays visible until doPost's callback hides it on success, on a
        // failed parse or on an error.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // from is passed on to the adapter along with the shared list.
        recyclerViewSearcherAdapter = new MyRecyclerViewSearcherAdapter(totalList, SearcherActivity.this, from);
        recyclerViewDepartment.setAdapter(recyclerViewSearcherAdapter);
        //设置下拉刷新
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewSearcherAdapter.setCustomLoadMoreView(new XRefreshViewFooter(SearcherActivity.this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.app-host.example/api/v1/company_search?page=1";
                doPost();
                status = REFRESH;
                // Clears a previous "last page" mark, so that pull-up works again after the
                // refresh.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up requests more only when a page has been parsed and it named a next page;
                // before the first response, result is null and the else branch runs.
                if (null != result && null != result.getNext_page_url()) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(SearcherActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //初次加载数据
        doPost();
    }

    /**
     * 发送请求制定数据
     */
    private void doPost() {
        // Posts with a JSON Accept header and the bearer token; the request has no body, and the
        // page is chosen only by the URL.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure, only the indicator for the current mode is
                        // stopped, so the rows already shown stay as they were.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(SearcherActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // When ParseJson returns false, the list is not updated; the loading
                        // overlay is hidden and the pull stopped.
                        Boolean getJson = ParseJson.parse(SearcherActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is replaced only after ParseJson accepts the response, so a
                            // rejected reply keeps the previous next_page_url.
                            result = gson.fromJson(response, SearcherPOJO.class);
                            listSearcher = result.getData();
                            // An empty next_page_url, a null one or the literal string "null" all
                            // mean the last page, so loading is marked complete.
                            if ("".equals(result.getNext_page_url()) || null == result.getNext_page_url() || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // reloadAll gets true for a refresh and false for a load-more, so the
                            // same call serves both replacing and extending the list.
                            if (listSearcher.size() > 0) {
                                frameLayoutDepartmentNoSearcher.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, false);
                                }
                            } else {
                                // An empty page-1 result clears the list and shows the no-data
                                // frame; an empty later page keeps the rows and only shows a
                                // toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, true);
                                    frameLayoutDepartmentNoSearcher.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(SearcherActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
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

    //按钮点击事件
    @OnClick({R.id.imageView_department_noSearcher, R.id.title_rightBtn, R.id.titleTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the no-data image repeats the last request with the current url and status,
            // and shows the loading overlay again.
            case R.id.imageView_department_noSearcher:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * onResume also runs right after onCreate, and again on every return to this screen, such as
     * from SearcherCreateActivity, so page 1 is fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        url = "https://www.app-host.example/api/v1/company_search?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    /**
     * Handles the header's right button, whose text initView sets, by opening
     * SearcherCreateActivity with no extras.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        intent.setClass(SearcherActivity.this, SearcherCreateActivity.class);
        startActivity(intent);
    }
}
