/*
 * Shows a paged list of news items for one category, fetched by POST and shown in a RecyclerView
 * wrapped in an XRefreshView. The category comes from the title_id argument of newInstance;
 * onCreate reads it into mParam2, and every request sends it as the category parameter.
 * onCreateView binds views and reads the token, and onActivityCreated builds the adapter, wires
 * the refresh listener and requests the first page. Pull-down, load-more and the no-data panel all
 * reuse doPostOrder after setting url and status, and the response handler reads status and result
 * to decide how to settle the spinner and feed the adapter.
 */
package com.talroria.ywkjee.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.RelativeLayout;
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
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyRecyclerViewInformationAdapter;
import com.talroria.ywkjee.model.NewsPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InformationDummyFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.relativeLayout_position_no_data)
    RelativeLayout relativeLayoutPositionNoData;
    @BindView(R.id.frameLayout_position_no_data)
    FrameLayout frameLayoutPositionNoData;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    Unbinder unbinder;
    /**
     * Address for the next doPostOrder call. initData, onRefresh and the no-data click set it to
     * page one; onLoadMore sets it to the server's next_page_url.
     */
    private String url = "";
    private String api_token = "";
    /**
     * Last successfully parsed page. It stays null until the first usable response, which is why
     * onLoadMore checks it before reading next_page_url.
     */
    private NewsPOJO result;
    /**
     * REFRESH (0) and LOADMORE (1) are the only values status takes. The callbacks use status to
     * choose between stopRefresh and stopLoadMore and to pick the reloadAll flag.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Starts as REFRESH, so the first request from onActivityCreated is handled as a refresh.
     */
    private int status = REFRESH;
    /**
     * Given to the adapter when it is built. This class never adds to it; rows reach the adapter
     * through reloadAll.
     */
    private List<NewsPOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Rows of the most recent page, replaced on every usable response.
     */
    private List<NewsPOJO.DataBean> listOrder = new ArrayList<>();
    private Activity mContext;
    private String mParam1;
    private String mParam2;
    private MyRecyclerViewInformationAdapter recyclerViewOrderAdapter;
    private LinearLayoutManager linearLayoutManager;

    public InformationDummyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param title_id Category sent with the news request.
     * @return A new instance of fragment InformationDummyFragment.
     */
    public static InformationDummyFragment newInstance(String param1, String title_id) {
        InformationDummyFragment fragment = new InformationDummyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, title_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, and mParam2 is then sent as the category as it
        // stands.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information_dummy, container, false);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        unbinder = ButterKnife.bind(this, view);
        // mContext must be set before initData and initView, which use it for the preferences read
        // and the layout manager.
        mContext = getActivity();
        initData();
        initView();

        return view;
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/news?page=1";//资讯接口
        // The token defaults to empty when nothing is stored; the Authorization header is then
        // just the Bearer prefix.
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        /**
         * 设置XRefreshView的属性
         */
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        /**
         * 想要相应不同的状况，请设置RecyclerView的LayoutManager
         */
        int orientation = LinearLayoutManager.VERTICAL;
        linearLayoutManager = new LinearLayoutManager(mContext, orientation, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading overlay stays visible until one of doPostOrder's callbacks hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewOrderAdapter = new MyRecyclerViewInformationAdapter(totalList, mContext, frameLayoutAnim);
        recyclerViewShow.setAdapter(recyclerViewOrderAdapter);


        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewOrderAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down always restarts from page one. setLoadComplete(false) re-enables
                // load-more after an earlier last page marked it complete.
                url = "https://www.jobsite.example/api/v1/news?page=1";
                doPostOrder();
                // status is assigned after the request is issued; the callback reads it only when
                // the reply is delivered, after this handler has returned.
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // result is set only by a successful response. A load-more before the first
                // successful page just stops loading.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // Only a null next_page_url ends paging here. onResponse also treats an empty
                // string or the text null as the last page and marks loading complete at that
                // point.
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPostOrder();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The first request runs with the default REFRESH status and the page-one url from
        // initData.
        doPostOrder();
    }

    /**
     * POSTs to the current url with a JSON Accept header, the bearer token and the category, then
     * hides the overlay and stops the spinner that matches status. Callers set url first; the
     * reply's handling follows whatever status holds when it arrives.
     */
    private void doPostOrder() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("category", mParam2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // ButterKnife's unbind in onDestroyView nulls the bound views, so a reply
                        // that arrives after the view is gone is dropped here.
                        if (frameLayoutAnim == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        // The failure toast appears only for category 0; other categories just
                        // stop the spinner.
                        if ("0".equals(mParam2)) {
                            Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (frameLayoutAnim == null) {
                            return;
                        }
                        // ParseJson.parse decides whether the body is usable. When it returns
                        // false the overlay is hidden and the refresh or load-more stopped.
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is replaced on load-more too, so the next onLoadMore follows
                            // the newest page's next link.
                            result = gson.fromJson(response, NewsPOJO.class);
                            listOrder = result.getData();
                            // Example: a next_page_url of null, an empty string or the text null
                            // all mark loading complete for this list.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                // 完成 加载
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listOrder.size() > 0) {
                                frameLayoutPositionNoData.setVisibility(View.GONE);
                                // The refresh and load-more branches differ only in which spinner
                                // stops and in the flag passed to reloadAll: true on refresh,
                                // false on load-more.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewOrderAdapter.reloadAll(listOrder, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewOrderAdapter.reloadAll(listOrder, false);
                                }
                            } else {
                                // An empty first page clears the adapter and shows the no-data
                                // panel, which a tap can retry. An empty later page keeps the rows
                                // already shown and only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewOrderAdapter.reloadAll(listOrder, true);
                                    frameLayoutPositionNoData.setVisibility(View.VISIBLE);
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
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }

    @OnClick({R.id.textView_position_no_data, R.id.relativeLayout_position_no_data, R.id.imageView_position_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the panel layout retries. The text and image ids fall to default and do
            // nothing. A retry resets to page one, shows the overlay and re-enables load-more
            // before requesting.
            case R.id.relativeLayout_position_no_data:
                url = "https://www.jobsite.example/api/v1/news?page=1";
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                xrefreshview.setLoadComplete(false);
                doPostOrder();
                break;
            default:
                break;
        }
    }
}
