/*
 * Shows a paged list of resumes fetched by POST from the URL passed in the extras. A pull-down
 * refresh starts again at that URL, and a pull-up load-more follows the next-page link from the
 * last response. doPost always requests whatever url holds at that moment. Its callback reads
 * status to choose which XRefreshView animation to stop and which flag to pass to the adapter. The
 * last parsed page stays in result so load-more can find the next URL. A next-page link that is
 * empty, null or the text "null" switches further loading off.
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
 * 推荐简历 / 附近人才: a paged resume list from the "url_start" page-1 URL, titled by "title".
 */
public class RecommendActivity extends BaseActivity {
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
    /**
     * url_start is the first-page URL from the extras. url is the address doPost actually
     * requests; it moves between url_start and the server's next-page links.
     */
    private String url_start = "";
    private String title = "";
    private String url = "";
    /**
     * REFRESH and LOADMORE tag which gesture started the pending request, and status holds one of
     * them. status starts as REFRESH, so the first doPost from initView is handled like a refresh.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private String api_token = "";
    /**
     * totalList is the list handed to the adapter at construction. listResume holds only the items
     * of the most recent page.
     */
    private List<BrowsePOJO.DataBean> totalList = new ArrayList<>();
    private List<BrowsePOJO.DataBean> listResume = new ArrayList<>();
    private MyRecyclerViewBrowseAdapter recyclerViewBrowseAdapter;
    /**
     * result is null until the first successful response, and onLoadMore checks for that before
     * reading its next-page URL.
     */
    private BrowsePOJO result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Without extras, url_start and title stay empty. Without a saved login, api_token is
        // empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url_start = bundle.getString("url_start", "");
            title = bundle.getString("title", "");
        }
        url = url_start;
        api_token = getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        recyclerViewShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // The loading overlay is shown before the first request, and every callback branch hides
        // it again.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewBrowseAdapter = new MyRecyclerViewBrowseAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewBrowseAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewBrowseAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts at the first page and drops the position reached by
                // earlier load-mores.
                url = url_start;
                doPost();
                status = REFRESH;
                // Re-opens load-more, which an earlier last page may have closed with
                // setLoadComplete(true).
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Before any successful page, or when the last page had no next link, there is
                // nowhere to load from. In that case loading is closed and the user is told there
                // is no more data.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(RecommendActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // An empty click listener makes the overlay clickable, so it takes the touches meant for
        // the views underneath while loading.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        doPost();
    }

    /**
     * POSTs to url with a Bearer token header; the request itself sends no parameters. On a
     * network error it stops whichever animation status names and shows a failure toast.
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
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(RecommendActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the answer counts as a success. On
                        // false, this callback only hides the overlay and stops the animation.
                        Boolean getJson = ParseJson.parse(RecommendActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            result = new Gson().fromJson(response, BrowsePOJO.class);
                            listResume = result.getData();
                            // For example, a next link of "", null or "null" all mean this was the
                            // last page.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page goes to the adapter with true on refresh and false
                            // on load-more.
                            if (listResume.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listResume, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBrowseAdapter.reloadAll(listResume, false);
                                }
                            } else {
                                // An empty page on refresh still goes to the adapter, and the
                                // no-data frame appears. On load-more the list is left untouched
                                // and only a toast is shown.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listResume, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(RecommendActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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

    /**
     * Retries with the current url and status, and shows the overlay again while the request runs.
     */
    @OnClick(R.id.imageView_position_nodata)
    public void onViewClicked() {
        doPost();
        frameLayoutAnim.setVisibility(View.VISIBLE);
    }
}
