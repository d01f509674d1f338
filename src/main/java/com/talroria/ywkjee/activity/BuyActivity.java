/*
 * Shows a paged list of purchased résumés with pull-to-refresh and pull-up load-more. initView
 * sets up the XRefreshView and RecyclerView, then calls doPost for page one. The refresh listener
 * resets url to page one, and the load-more listener takes url from the next page link of the last
 * parsed result. doPost sends an authorized POST to whatever url holds, and its callback reads the
 * shared status field to decide which indicator to stop and which flag to pass to reloadAll. The
 * full-screen frameLayoutAnim overlay is shown before a request and hidden in every callback
 * branch.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.adapter.MyRecyclerViewBuyAdapter;
import com.talroria.ywkjee.model.BuyPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BuyActivity extends BaseActivity{

    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;


    /**
     * url is the address the next doPost will request; onRefresh and onLoadMore overwrite it
     * before each call.
     */
    private LinearLayoutManager linearLayoutManager;
    private String url = "";
    private String api_token = "";
    private MyRecyclerViewBuyAdapter recyclerViewBuyAdapter;

    /**
     * Last page accepted by doPost; onLoadMore reads its next page link, so until one response
     * succeeds load-more only reports that there is no more data.
     */
    private BuyPOJO result;

    /**
     * REFRESH and LOADMORE are the only values status takes; status tells the one shared doPost
     * callback which indicator to stop, and it starts at REFRESH so the first load is handled like
     * a pull-down.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * totalList is the list the adapter is built with; listBuy holds only the rows of the most
     * recently parsed page.
     */
    private List<BuyPOJO.DataBean> totalList = new ArrayList<>();
    private List<BuyPOJO.DataBean> listBuy = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView ID above must exist in activity_collect, because ButterKnife.bind fails
        // when a required view is missing.
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);

        // initData must run before initView, since initView ends with a doPost that needs url and
        // api_token.
        initData();
        initView();
    }


    private void initData() {
        url = "https://www.hiring.example/api/v1/com/buy_resume?page=1";
        // The token comes from the "user" preferences and defaults to an empty string when it has
        // not been stored.
        api_token = this.getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("已购买简历");

        xrefreshview.setPullLoadEnable(true);

        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        // The overlay is visible before the first request; every doPost callback branch hides it
        // again.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewBuyAdapter = new MyRecyclerViewBuyAdapter(totalList, BuyActivity.this);
        recyclerViewShow.setAdapter(recyclerViewBuyAdapter);

        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);

        xrefreshview.setMoveForHorizontal(true);

        recyclerViewBuyAdapter.setCustomLoadMoreView(new XRefreshViewFooter(BuyActivity.this));

        //刷新监听
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts at page 1, and setLoadComplete(false) re-enables
                // load-more after an earlier last page turned it off.
                url = "https://www.hiring.example/api/v1/com/buy_resume?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more follows the server's own next page link; with no result yet or a null
                // link, no request is made and loading is marked complete with a toast.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(BuyActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }

        });


        //♚初始化动画页面展示
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拦截点击，不传递到下层
            }
        });

        doPost();
    }

    private void doPost() {
        //获取列表信息
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Example: a failed pull-up leaves status at LOADMORE, so only
                        // stopLoadMore runs and the pull-down indicator is left alone.
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(BuyActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        Log.i("----->", "" + response);

                        // The body is only deserialized when ParseJson accepts it; otherwise the
                        // loading overlay is hidden and refresh or load-more is stopped.
                        Boolean getJson = ParseJson.parse(BuyActivity.this, response);

                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            // result is replaced on every accepted page, so the next onLoadMore
                            // continues from this page's link.
                            result = gson.fromJson(response, BuyPOJO.class);
                            listBuy = result.getData();

                            // Three forms mean there is no next page: null, an empty string, and
                            // the literal text "null". For example, a body holding
                            // "next_page_url":"null" parses to a string, and it still turns
                            // load-more off.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null ||
                                    "null".equals(result.getNext_page_url())) {
                                //没有下一页时标记加载完成
                                xrefreshview.setLoadComplete(true);
                            }

                            // A non-empty page hides the no-data panel; reloadAll gets true after
                            // a refresh and false after a load-more.
                            if (listBuy.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);

                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();

                                    recyclerViewBuyAdapter.reloadAll(listBuy, true);

                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();

                                    recyclerViewBuyAdapter.reloadAll(listBuy, false);

                                }
                            } else {
                                // An empty refresh still passes the empty list to reloadAll and
                                // shows the no-data panel, while an empty load-more leaves the
                                // rows as they are and only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBuyAdapter.reloadAll(listBuy, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);

                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(BuyActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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




    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        // Tapping the no-data image repeats the request for the current url and shows the overlay
        // again; the status field is left as it was. Taps on the surrounding frame are consumed
        // and do nothing.
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                doPost();

                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
            case R.id.frameLayout_position_nodata:
                break;
        }
    }
}
