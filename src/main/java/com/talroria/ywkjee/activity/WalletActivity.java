/*
 * Shows the company wallet: the balance, the non-withdrawable and frozen amounts, and a paged list
 * of wallet log entries, with buttons that lead to the withdrawal, recharge and detail screens.
 * onCreate binds the views, initData reads the stored token, and initView sets up the list and
 * pull-to-refresh before it fires the first request. Every fetch goes through doPostWallet, which
 * posts to whatever url currently holds. The shared fields url, status and result link the refresh
 * and load-more listeners to the response callback. That callback reads status to decide which
 * spinner to stop and how to hand the page to the adapter.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

/**
 * 我的钱包
 */

public class WalletActivity extends BaseActivity {

    private Activity mContext;
    @BindView(R.id.textView_money)
    TextView textViewMoney;
    @BindView(R.id.textView_non_present_money)
    TextView textViewNonPresentMoney;
    @BindView(R.id.textView_freezing_money)
    TextView textViewFreezingMoney;
    @BindView(R.id.button_withdrawals)
    Button buttonWithdrawals;
    @BindView(R.id.button_recharge)
    Button buttonRecharge;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.relativeLayout_position_nodata)
    RelativeLayout relativeLayoutPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    /**
     * Endpoint of the next request. Refresh resets it to page 1, and load more replaces it with
     * the server's next_page_url.
     */
    private String url = "";
    private String urlRecharge = "";
    /**
     * Read once from SPUtils and sent on every request as a Bearer Authorization header.
     */
    private String api_token = "";
    /**
     * Last successfully parsed response. It stays null until the first one arrives, and onLoadMore
     * uses it to find the next page.
     */
    private WalletPOJO result;
    /**
     * REFRESH and LOADMORE tag which gesture started the pending request. status holds that tag,
     * and only the two response callbacks read it.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewWalletAdapter recyclerViewWalletAdapter;
    /**
     * Handed to the adapter once in initView and never changed here. Later pages reach the adapter
     * through reloadAll, not through this list.
     */
    private List<WalletPOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Entries of the latest page only, overwritten by each successful response.
     */
    private List<WalletPOJO.DataBean> listWallet = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Must follow setContentView, because binding looks up the views in the layout just
        // inflated.
        ButterKnife.bind(this);
        mContext = this;

        // initData runs before initView because initView ends with the first request, and that
        // request needs url and api_token.
        initData();
        initView();

    }

    private void initData() {
        url = "https://api.wallet-service.example/api/v1/company/wallet/log?page=1";
        urlRecharge = "https://api.wallet-service.example/api/v1/company/wallet/recharge";
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("我的钱包");
        setTitleR("明细");

        //设置可以上拉加载更多
        xrefreshview.setPullLoadEnable(true);
        //使固定大小
        recyclerViewShow.setHasFixedSize(true);
        //放置布局
        linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        //出现动画布局
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewWalletAdapter = new MyRecyclerViewWalletAdapter(totalList, mContext);
        recyclerViewShow.setAdapter(recyclerViewWalletAdapter);

        // Load more fires only on an explicit pull up, not automatically when the list reaches its
        // end.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // The adapter supplies the footer view that is shown while more entries load.
        recyclerViewWalletAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // Starting over from page 1 also clears the load-complete flag, so pulling up works
            // again after the last page was reached.
            @Override
            public void onRefresh(boolean isPullDown) {
                //刷新数据 下拉
                url = "https://api.wallet-service.example/api/v1/company/wallet/log?page=1";
                doPostWallet();
                // status is read only inside the response callbacks, so setting it just after the
                // request is sent still tags that request.
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //加载更多数据 上拉
                if (result == null) {
                    xrefreshview.stopLoadMore();
                } else if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPostWallet();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        doPostWallet();
    }

    private void doPostWallet() {
        // Sends a POST with no body; the query string in url selects the page. Both callbacks hide
        // the loading animation and stop whichever of the header or footer status points to.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list and the balance texts keep their previous values.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // A false result hides the animation, stops the refresh view and leaves
                        // the list unchanged.
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is replaced on every success, so the next load more always
                            // follows the latest page's next_page_url.
                            result = gson.fromJson(response, WalletPOJO.class);
                            textViewMoney.setText("¥ " + result.getMoney());
                            textViewNonPresentMoney.setText("(含不可提现余额 ¥ " + result.getNon_present_money() + ")");
                            textViewFreezingMoney.setText("冻结金额 ¥ " + result.getFreezing_money());
                            listWallet = result.getData();
                            // The server may mark the last page with an empty string, null or the
                            // text "null". Any of the three sets loading complete.
                            if ("".equals(result.getNext_page_url())
                                    || result.getNext_page_url() == null
                                    || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // Example: a refresh that returns 3 entries hides the empty view and
                            // passes them with true. A load more that returns 0 entries leaves the
                            // list as it is and only shows the no-more toast.
                            if (listWallet.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewWalletAdapter.reloadAll(listWallet, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewWalletAdapter.reloadAll(listWallet, false);
                                }
                            } else {
                                // On refresh, an empty page still goes to the adapter before the
                                // no-data view is shown. Tapping that view retries through
                                // onViewClicked.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewWalletAdapter.reloadAll(listWallet, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        //明细
        startActivity(new Intent(mContext, WalletDetailActivity.class));
    }

    /**
     * Wired in WalletActivity_ViewBinding to the same three ids listed here.
     */
    @OnClick({R.id.button_withdrawals, R.id.button_recharge, R.id.relativeLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_withdrawals:
                //提现
                startActivity(new Intent(mContext, WithdrawalsActivity.class));
                break;
            case R.id.button_recharge:
                //充值
                startActivity(new Intent(mContext, WalletRechargeActivity.class));
                break;
            // Retrying from the empty view loads page 1 again as a refresh, with the loading
            // animation shown meanwhile.
            case R.id.relativeLayout_position_nodata:
                //加载数据
                url = "https://api.wallet-service.example/api/v1/company/wallet/log?page=1";
                doPostWallet();
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }
}
