package com.talroria.ywkjee.fragment;

import android.content.Context;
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

/**
 * 职位访客: job seekers who viewed the company's job posts (VisitorActivity's first tab).
 */
public class VisitorPostFragment extends Fragment {
    private Unbinder mUnbinder;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private BrowsePOJO result;
    private String url = "";
    private MyRecyclerViewBrowseAdapter recyclerViewBrowseAdapter;
    private String api_token = "";
    /**
     * These tell the shared callbacks which indicator to stop, and whether the page refreshes the
     * list or adds to it.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;

    /**
     * totalList is handed to the adapter once. listVisitor holds only the latest page.
     */
    private List<BrowsePOJO.DataBean> totalList = new ArrayList<>();
    private List<BrowsePOJO.DataBean> listVisitor = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_collect, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        // Paging starts at page 1. Load-more switches url to the server's next_page_url.
        url = "https://www.jobsite.example/api/v1/com/browse/job?page=1";
        // An empty token is still sent, as "Bearer " with nothing after it.
        api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        recyclerViewShow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        //加载动画
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // The empty listener makes the loading overlay swallow taps, so the list underneath can't
        // be used mid-load.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerViewBrowseAdapter = new MyRecyclerViewBrowseAdapter(totalList, getActivity());
        recyclerViewShow.setAdapter(recyclerViewBrowseAdapter);
        // With auto-load off, the next page is fetched only when the user pulls up.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewBrowseAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(final boolean isPullDown) {
                url = "https://www.jobsite.example/api/v1/com/browse/job?page=1";
                // The request runs asynchronously, so status set just after doPost() is already in
                // place when the callback reads it.
                doPost();
                status = REFRESH;
                // Clears a "no more data" state from an earlier last page, so load-more works
                // again after a refresh.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // result is null until the first response arrives. Until then, or once
                // next_page_url is null, load-more ends at once.
                if (result != null && result.getNext_page_url() != null) {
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

    /**
     * Every page is fetched with this POST. The callback acts on the current url and status, not
     * on values captured at call time.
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
                        // The view may be unbound or the fragment detached before the reply
                        // arrives. Touching the views then would crash.
                        if (xrefreshview == null || getActivity() == null) return;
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
                        if (xrefreshview == null || getActivity() == null) return;
                        // Only a response that ParseJson accepts is parsed into BrowsePOJO.
                        // Otherwise only the running indicator is stopped.
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (getJson) {
                            result = new Gson().fromJson(response, BrowsePOJO.class);
                            listVisitor = result.getData();
                            // The server marks the last page with an empty string, null, or the
                            // literal text "null". All three end paging.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url()))
                                xrefreshview.setLoadComplete(true);
                            // An empty refresh clears the list and shows the no-data view. An
                            // empty load-more keeps the rows already shown.
                            if (listVisitor.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listVisitor, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBrowseAdapter.reloadAll(listVisitor, false);
                                }
                            } else {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listVisitor, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                    }
                });
    }

    @OnClick(R.id.imageView_position_nodata)
    public void onViewClicked() {
        // The retry re-sends with whatever url and status are current, not necessarily page 1.
        doPost();
        frameLayoutAnim.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
