/*
 * Shows a paged list of browse records loaded from a JSON API, with pull-to-refresh and pull-up
 * load more. onCreateView reads the API token from the "user" preferences, then sets up the list
 * and a tap-blocking loading overlay. onActivityCreated attaches the adapter and refresh listener
 * and sends the first request. Every request goes through doPost, whose callback reads the shared
 * status field to decide which spinner to stop and how to pass the page to the adapter. Tapping
 * the empty-state image resends the current request.
 */
package com.talroria.ywkjee.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

public class VisitorComFragment extends Fragment {
    private Unbinder mUnbinder;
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
     * Last response that passed ParseJson; load more reads its next_page_url, and it stays null
     * until the first such response arrives.
     */
    private BrowsePOJO result;
    /**
     * Address for the next doPost: page one after a refresh, or the server's next_page_url after
     * load more.
     */
    private String url = "";
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewBrowseAdapter recyclerViewBrowseAdapter;
    private String api_token = "";
    /**
     * REFRESH and LOADMORE are the two values status takes, telling the doPost callback whether to
     * stop the header or the footer.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;

    /**
     * The adapter is built over totalList; listCollect holds only the data of the latest page.
     */
    private List<BrowsePOJO.DataBean> totalList = new ArrayList<>();
    private List<BrowsePOJO.DataBean> listCollect = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_collect, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        initData();
        initView();
        return v;
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/com/browse/company?page=1";
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
    }

    private void initView() {
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        //加载动画
        frameLayoutAnim.setVisibility(View.VISIBLE);

        // The empty listener makes the overlay clickable, so it takes the taps while visible and
        // the list under it gets none.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置适配器
        recyclerViewBrowseAdapter = new MyRecyclerViewBrowseAdapter(totalList, getActivity());
        recyclerViewShow.setAdapter(recyclerViewBrowseAdapter);
        // Load more runs only on an explicit pull-up at the list end.
        xrefreshview.setAutoLoadMore(false);

        // 设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        //设置footerview
        recyclerViewBrowseAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(final boolean isPullDown) {
                // Every pull-down starts again at page one and clears any complete state left on
                // the footer.
                url = "https://www.jobsite.example/api/v1/com/browse/company?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Until a first page has been parsed there is no next_page_url to follow, so the
                // footer is simply stopped.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                if (result.getNext_page_url() != null) {
                    // Example: a page-1 reply whose next_page_url ends in page=2 makes this post
                    // for page 2, which the callback passes on as LOADMORE.
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        doPost();
    }

    //post方法
    private void doPost() {
        // Unlike the position list, this request sends only the bearer token, with no form
        // parameters.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + this.api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Once the view is unbound or the fragment has left its activity, the
                        // reply is ignored, so no dropped view or missing context is touched.
                        if (frameLayoutAnim == null || getActivity() == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (frameLayoutAnim == null || getActivity() == null) {
                            return;
                        }
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        // The overlay is hidden in both branches, so it stops blocking taps
                        // whether or not ParseJson accepts the reply.
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, BrowsePOJO.class);
                            listCollect = result.getData();
                            // The text "null" is treated like a missing or empty next_page_url,
                            // and the footer is marked complete so no more pages are offered.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url()))
                                xrefreshview.setLoadComplete(true);
                            // A non-empty page hides the no-data placeholder; REFRESH passes true
                            // to the adapter and LOADMORE passes false.
                            if (listCollect.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listCollect, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBrowseAdapter.reloadAll(listCollect, false);
                                }
                            } else {
                                // An empty first page is still passed with true before the
                                // placeholder is shown; an empty later page only stops the footer
                                // and shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listCollect, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * Only the empty-state image has a case below, so tapping imageView_mine_job does nothing
     * here.
     */
    @OnClick({R.id.imageView_position_nodata, R.id.imageView_mine_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resends with the current url and status, and shows the overlay until that reply
            // arrives.
            case R.id.imageView_position_nodata:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
