/*
 * Shows the user's withdrawal log as a paged list with pull-to-refresh and pull-up loading. Each
 * request goes to the url field with the saved token. status records whether a request is a
 * refresh or a load-more, and the shared response handler uses it to choose how to pass the page
 * to the adapter and which indicator to stop. After each accepted response, result holds the
 * latest page, and its next_page_url becomes the url of the next load-more. A missing next page
 * turns load-more off until a refresh turns it back on.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyRecyclerViewWalletAdapter;
import com.talroria.ywkjee.model.WalletPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WithdrawalsActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.relativeLayout_position_nodata)
    RelativeLayout relativeLayoutPositionNodata;
    private Activity mContext;
    /**
     * Last page parsed by Gson; null until the first accepted response, and read by onLoadMore for
     * the next page URL.
     */
    private WalletPOJO result;
    private MyRecyclerViewWalletAdapter recyclerViewWalletAdapter;
    /**
     * URL for the next doPostWallet call: page 1 for a refresh, or the server's next_page_url for
     * a load-more.
     */
    private String url = "";
    private String api_token = "";
    /**
     * Mode values for status; status starts as REFRESH, so the first load is handled as a refresh.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status =REFRESH;
    /**
     * totalList is the list given to the adapter; listWallet holds only the items of the most
     * recent response.
     */
    private List<WalletPOJO.DataBean> totalList = new ArrayList<>();
    private List<WalletPOJO.DataBean> listWallet = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
    }
    private void initData() {
        //  提现记录
        url = "https://www.backend-host.example/api/v1/company/wallet/log?page=1";
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }
    private void initView() {
        setBackBtn();
        setTitle("提现记录");
        setTitleR("账号");
        setTitleR2("提现");
        // Pull-up loading starts enabled; doPostWallet turns it off with setLoadComplete(true)
        // once there is no next page.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // The overlay covers the list until the first response; every branch of doPostWallet's
        // callback hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewWalletAdapter = new MyRecyclerViewWalletAdapter(totalList, mContext);
        recyclerViewShow.setAdapter(recyclerViewWalletAdapter);

        //设置是否开启加载更多
        xrefreshview.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewWalletAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url =  "https://www.backend-host.example/api/v1/company/wallet/log?page=1";
                status = REFRESH;
                // Clears any earlier load-complete state, so pull-up loading works again after the
                // list is reloaded from page 1.
                xrefreshview.setLoadComplete(false);
                doPostWallet();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // result is only set after the first successful response, so a load-more before
                // that just stops the footer.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                if (result.getNext_page_url() != null) {
                    // status is set after the request is issued. The response handler reads it
                    // when the response arrives, and it must be LOADMORE by then for the page to
                    // take the load-more branch.
                    url = result.getNext_page_url();
                    doPostWallet();
                    status = LOADMORE;
                } else {
                    // Reached when result has a null next page; pull-up loading stays off until a
                    // refresh.
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        doPostWallet();
    }

    /**
     * Posts to url with type "2" and the token. The adapter receives the page with true on a
     * refresh and false on a load-more. An empty page on a refresh shows the no-data view and
     * passes the empty list, while on a load-more it only toasts. A network error, or a response
     * that ParseJson.parse rejects, hides the overlay and stops the current indicator.
     */
    private void doPostWallet() {
        OkHttpUtils.post()//
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .addParams("type", "2")
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopIndicator();
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }


                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(mContext,response);
                        if (getJson) {
                            // The loading overlay is hidden on success, on network error and when
                            // ParseJson rejects the response.
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, WalletPOJO.class);
                            listWallet = result.getData();
                            //判断加载完所有数据后，隐藏上拉加载更多
                            if("".equals(result.getNext_page_url())
                                        || result.getNext_page_url() == null
                                        || ("null").equals(result.getNext_page_url()))
                            {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listWallet.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status==REFRESH) {//下拉刷新
                                    xrefreshview.stopRefresh();
                                    recyclerViewWalletAdapter.reloadAll(listWallet,true);
                                } else if(status==LOADMORE){//加载更多
                                    xrefreshview.stopLoadMore();//停止加载更多
                                    recyclerViewWalletAdapter.reloadAll(listWallet,false);

                                }
                            } else {
                                // The branches below do not stop an indicator themselves, so the
                                // refresh header or load-more footer is stopped here first.
                                stopIndicator();
                                if (status==REFRESH) {//下拉刷新
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                    recyclerViewWalletAdapter.reloadAll(listWallet,true);
                                } else if(status==LOADMORE){//加载更多
                                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();

                                }
                            }
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            stopIndicator();
                        }
                    }
                });
    }

    /**
     * Stops the indicator that matches status: the pull-down header for a refresh, the footer
     * otherwise.
     */
    private void stopIndicator() {
        if (status == REFRESH) {
            xrefreshview.stopRefresh();
        } else {
            xrefreshview.stopLoadMore();
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Opens BankCardActivity with no extras and not for a result, unlike the account picker on
        // the withdrawal form.
        startActivity(new Intent(mContext, BankCardActivity.class));
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // Opens the form; after a successful order, the form comes back to this list with
        // FLAG_ACTIVITY_CLEAR_TOP.
        startActivity(new Intent(mContext, WithdrawApplyActivity.class));
    }

    @OnClick({R.id.relativeLayout_position_nodata, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_position_nodata:
                // Same reset as a pull-down refresh, but with the overlay shown while page 1
                // loads.
                url =  "https://www.backend-host.example/api/v1/company/wallet/log?page=1";
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                xrefreshview.setLoadComplete(false);
                doPostWallet();
                break;
            // Empty case: the overlay is bound only so that taps on it reach this listener and not
            // the list beneath.
            case R.id.frameLayout_anim:
                break;
            default:
                break;
        }
    }
}
