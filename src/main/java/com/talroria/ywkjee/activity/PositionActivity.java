/*
 * Shows the company's job postings in a paged, pull-to-refresh list. Depending on the "from"
 * extra, it either returns a picked job to the calling screen or saves it against a resume. Each
 * page is fetched by doPost with the stored token and company id. The status field, set on refresh
 * or load-more, tells the shared response handler whether to replace the rows or append to them.
 * result keeps the last parsed page so load-more can follow its next link. listPositionall mirrors
 * the adapter rows so item clicks can find the job at a position. A full-screen overlay blocks
 * touches while a request runs.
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
import com.talroria.ywkjee.adapter.MyRecyclerViewPosition2Adapter;
import com.talroria.ywkjee.model.PositionPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PositionActivity extends BaseActivity {
    @BindView(R.id.recyclerView_position)
    RecyclerView recyclerViewPosition;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.imageView_position_noposition)
    ImageView imageViewPositionNoposition;
    @BindView(R.id.frameLayout_position_noposition)
    FrameLayout frameLayoutPositionNoposition;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;


    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPosition2Adapter recyclerViewPositionAdapter;

    private String api_token = "";
    private String com_id = "";
    private String job_id = "";

    /**
     * Last accepted page. It is null until the first successful load, and onLoadMore reads its
     * next-page link.
     */
    private PositionPOJO result;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Chooses, in doPost's response handler, between replacing the rows (REFRESH) and appending
     * them (LOADMORE). It starts as REFRESH, so the first load from initView replaces the rows.
     */
    private int status = REFRESH;
    /**
     * Address of the next page request. It is reset to page 1 on refresh and replaced by the
     * server's next link on load-more.
     */
    private String url = "";
    private  String urlCollect = "";
    private String resume_id = "";
    /**
     * Calling screen's mode. "invitation" returns the clicked job, and "collect" posts it together
     * with resume_id. Any other value makes item clicks do nothing.
     */
    private String from = "";
    private String urlReleaseRefresh = "";

    /**
     * Initial backing list handed to the adapter. Later pages reach the adapter through reloadAll.
     */
    private List<PositionPOJO.DataBean> totalList = new ArrayList<PositionPOJO.DataBean>();
    private List<PositionPOJO.DataBean> listPosition = new ArrayList<PositionPOJO.DataBean>();
    /**
     * Rows as currently shown, kept in adapter order so a click position maps to the right job.
     */
    private List<PositionPOJO.DataBean> listPositionall = new ArrayList<PositionPOJO.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        url = "https://www.hire-portal.example/api/v1/company_job?page=1";
        urlCollect = "https://www.hire-portal.example/api/v1/resume_favorite/create";
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            from = bundle.getString("from", "");
        }
        // The token and company id come from the "user" preferences. Missing keys give empty
        // strings, which are still sent in the requests.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }
    private void initView() {
        setBackBtn();
        setTitle("选择职位");
        xrefreshview.setPullLoadEnable(true);
        recyclerViewPosition.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewPosition.setLayoutManager(linearLayoutManager);
        recyclerViewPosition.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPositionAdapter = new MyRecyclerViewPosition2Adapter(totalList, this, recyclerViewPosition);
        recyclerViewPosition.setAdapter(recyclerViewPositionAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewPositionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Restarts from page 1 and re-enables load-more, which an earlier last page may
                // have switched off with setLoadComplete(true).
                url = "https://www.hire-portal.example/api/v1/company_job?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // result is only set after a successful first load. A load-more before that just
                // stops loading.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // Only a null link is checked here. The response handler has already marked
                // loading complete when the link was empty, null or the text "null".
                if (result.getNext_page_url()!=null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PositionActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        recyclerViewPositionAdapter.setOnRecyclerViewListener(new MyRecyclerViewPosition2Adapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns the title and id of the clicked row and closes. The position indexes
                // listPositionall, so that list must stay aligned with the adapter.
                if ("invitation".equals(from)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", listPositionall.get(position).getJob_title());
                    bundle.putString("job_id", listPositionall.get(position).getId());
                    intent.putExtras(bundle);
                    PositionActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } else if("collect".equals(from)) {
                    // The overlay stays up while the favorite request runs. doPostCollect hides it
                    // on failure or closes the activity on success.
                    job_id = listPositionall.get(position).getId();
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostCollect();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // view 空事件，为了防止点击穿透
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // First load of page 1. The overlay shown above stays until this request's callback hides
        // it, whether the request succeeds or fails.
        doPost();
    }

    /**
     * Posts the chosen resume_id and job_id with the bearer token to create a favorite. On a
     * network error the overlay is hidden and the user gets a toast.
     */
    private void doPostCollect() {
        OkHttpUtils
                .post()
                .url(urlCollect)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("resume_id", resume_id)
                .addParams("job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PositionActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The activity closes only when ParseJson.parse accepts the response. On
                        // rejection the overlay is hidden and the list stays.
                        Boolean getJson = ParseJson.parse(PositionActivity.this, response);
                        if (getJson) {
                            finish();
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches the page at url for com_id. Both the error and the response callbacks use status to
     * decide which indicator to stop and how to merge the rows.
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the overlay is hidden and whichever indicator status
                        // names is stopped.
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopLoading();
                        Toast.makeText(PositionActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(PositionActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is replaced on every accepted page, so its next link always
                            // belongs to the newest page.
                            result = gson.fromJson(response, PositionPOJO.class);
                            listPosition = result.getData();
                            // The server may mark the last page with an empty string, a missing
                            // value or the text "null". Any of these turns off further load-more.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url()==null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listPosition.size() > 0) {
                                frameLayoutPositionNoposition.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    // listPositionall now points at the same list object as the
                                    // new page, matching the freshly reloaded adapter.
                                    listPositionall = listPosition;
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, false);
                                    // Appending keeps click positions beyond the first page
                                    // resolvable.
                                    listPositionall.addAll(listPosition);
                                }
                            } else {
                                // An empty refresh clears the rows and shows the no-position
                                // placeholder. An empty load-more keeps the current rows and only
                                // shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    listPositionall = listPosition;
                                    frameLayoutPositionNoposition.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PositionActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A response that ParseJson rejects hides the overlay and stops the
                            // indicator, without the toast used for network errors.
                            frameLayoutAnim.setVisibility(View.GONE);
                            stopLoading();
                        }
                    }
                });
    }

    /**
     * Stops only the indicator that matches the current mode.
     */
    private void stopLoading() {
        if (status == REFRESH) {
            xrefreshview.stopRefresh();
        } else if (status == LOADMORE) {
            xrefreshview.stopLoadMore();
        }
    }
    /**
     * Tapping the placeholder image reloads the current url with the overlay shown. The other two
     * registered views have no action.
     */
    @OnClick({R.id.frameLayout_position_noposition, R.id.imageView_position_noposition, R.id.relativeLayout_position_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frameLayout_position_noposition:
                break;
            case R.id.imageView_position_noposition:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
            case R.id.relativeLayout_position_top:
                break;
        }
    }
}
