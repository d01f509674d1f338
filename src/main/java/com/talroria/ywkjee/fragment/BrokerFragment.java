/*
 * Shows a paged list of broker bid entries fetched over HTTP, with pull-to-refresh and pull-up
 * load-more. getInstance stores type and id as arguments, and onCreate reads them back.
 * onCreateView binds views and builds the URL and token; onActivityCreated then attaches the
 * adapter, registers the refresh listener and sends the first request. Every request goes through
 * doPost, whose callback reads the shared status field to decide whether to end a refresh or a
 * load-more, and whether to replace or append rows.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.model.BrokerPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BrokerFragment extends Fragment {

    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.relativeLayout_position_nodata)
    RelativeLayout relativeLayoutPositionNodata;
    /**
     * Last parsed page, read by onLoadMore for its next_page_url; it stays null until the first
     * accepted response, so a load-more before then ends paging.
     */
    private BrokerPOJO result;
    /**
     * Address for the next doPost: rebuilt to page 1 on refresh and replaced by the server's
     * next_page_url on load-more.
     */
    private String url = "";
    private String api_token = "";
    /**
     * REFRESH and LOADMORE are tags stored in status so the callback knows which XRefreshView
     * action to end; status starts as REFRESH so the first page replaces the list.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;

    /**
     * Backing list handed to the adapter in onActivityCreated; the adapter holds this same
     * instance, so reloadAll clears and fills it in place.
     */
    private List<BrokerPOJO.DataBean> totalList = new ArrayList<>();
    private List<BrokerPOJO.DataBean> listCollect = new ArrayList<>();//当前页返回的数据集合
    private MyRecyclerViewGrabAdapter recyclerViewGrabAdapter;//recyclerView的适配器
    private LinearLayoutManager linearLayoutManager;
    private Unbinder mUnbinder;

    /**
     * Bid status filter from the arguments; it is sent in the query and also parsed as an int for
     * the adapter, so it must hold a number.
     */
    String type="";
    String id="";

    /**
     * 创建经纪人投标列表的片段
     */
    public static BrokerFragment getInstance(String type, String id) {
        BrokerFragment sf = new BrokerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id",id);
        // Arguments are restored when Android re-creates the fragment, unlike constructor values,
        // which is why onCreate reads type and id back from here.
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by getInstance; without arguments getArguments returns
        // null and the next line throws.
        Bundle bundle = getArguments();
        this.type = bundle.getString("type", "");
        this.id = bundle.getString("id", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_xrefreshview, container, false);
        // Binding must come before initData and initView, which touch the bound views; mUnbinder
        // is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }


    private void initData() {
        // Always starts at page 1, with id and type appended as query values.
        url = "https://www.jobsite.example/api/v1/broker/bid_list?page=1&id="+id+"&status="+type;
        // Token read from the user preferences, sent as a Bearer header on every doPost.
        api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // Loading overlay stays visible until the first response or error hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // An empty listener still makes the overlay clickable, so taps on it are consumed and do
        // not reach the list underneath while loading.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Integer.parseInt throws NumberFormatException if type is empty or not numeric.
        recyclerViewGrabAdapter = new MyRecyclerViewGrabAdapter(totalList, getActivity(), Integer.parseInt(type));
        recyclerViewShow.setAdapter(recyclerViewGrabAdapter);
        //设置上拉加载更多是否自动加载
        xrefreshview.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        //主要解决在刷新过程中上下左右滚动线性布局子界面回弹现象
        xrefreshview.setMoveForHorizontal(true);
        //可自定义FooterView
        recyclerViewGrabAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resets to page 1; setLoadComplete(false) re-enables load-more, which a previous
                // last page may have turned off.
                url = "https://www.jobsite.example/api/v1/broker/bid_list?page=1&id="+id+"&status="+type;
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pages follow the server's next_page_url; with no result yet or no next link,
                // paging is marked complete and a no-more-data toast replaces the request.
                if (null != result && null != result.getNext_page_url()) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Initial load; status is still REFRESH here, so the first page replaces the list.
        doPost();
    }

    /**
     * 加载数据
     */
    private void doPost() {
        // Posts to the current url with a JSON Accept header and the token; the callback branches
        // on status, which the callers set right after calling this.
        Log.e("url===>",url);
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // ButterKnife's unbind nulls the bound fields, so a failure arriving after
                        // onDestroyView returns here without touching views.
                        if (xrefreshview == null) {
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
                        // Same guard as onError: a late response after the view is destroyed is
                        // dropped.
                        if (xrefreshview == null) {
                            return;
                        }
                        // The list is only updated when ParseJson accepts the response; otherwise
                        // the loading overlay is hidden and the pull stopped.
                        Boolean getJson = ParseJson.parse(getActivity(),response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Kept in result so the next onLoadMore can read next_page_url.
                            result = gson.fromJson(response, BrokerPOJO.class);
                            listCollect = result.getData();
                            // An empty string, null, or the literal text null all mean the last
                            // page, so load-more is turned off; for example, page 3 of 3 with
                            // next_page_url null still appends its rows, then paging ends.
                            if ("".equals(result.getNext_page_url()) || null == result.getNext_page_url() || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listCollect.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // Refresh passes true to clear first, so 10 shown rows become
                                    // exactly page 1's rows; load-more passes false, so 10 shown
                                    // rows plus a page of 5 gives 15.
                                    recyclerViewGrabAdapter.reloadAll(listCollect, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewGrabAdapter.reloadAll(listCollect, false);
                                }
                            } else {
                                // An empty page on refresh clears the list and shows the no-data
                                // view; on load-more the list is left unchanged and only a toast
                                // is shown.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewGrabAdapter.reloadAll(listCollect, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A response ParseJson rejects still ends the overlay and whichever
                            // pull is active, so the header or footer does not stay spinning.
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
     * Both no-data views are bound here, but only the relative layout triggers a reload; the frame
     * layout falls to default and does nothing.
     */
    @OnClick({R.id.relativeLayout_position_nodata, R.id.frameLayout_position_nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_position_nodata://点这个刷新页面
                url = "https://www.jobsite.example/api/v1/broker/bid_list?page=1&id="+id+"&status="+type;
                doPost();
                status = REFRESH;
                // Overlay shown again until the callback hides it.
                frameLayoutAnim.setVisibility(View.VISIBLE);//显示加载动画
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over the list it was given, with a single row type and three text fields per row.
     */
    public class MyRecyclerViewGrabAdapter extends BaseRecyclerAdapter<MyRecyclerViewGrabAdapter.SimpleAdapterViewHolder> {
        private MyRecyclerViewGrabAdapter mContext = this;
        private List<BrokerPOJO.DataBean> list;
        private Context context;
        private int type;

        public MyRecyclerViewGrabAdapter(List<BrokerPOJO.DataBean> list, Context context, int type) {
            this.list = list;
            this.type = type;
            this.context = context;
        }

        @Override
        public SimpleAdapterViewHolder onCreateViewHolder(final ViewGroup parent, int viewType, boolean isItem) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_broker, parent, false);
            // Item rows pass true so the three TextViews are looked up.
            SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
            return vh;
        }

        @Override
        public int getAdapterItemViewType(int position) {
            // Single row type: every item uses the item_recyclerview_broker layout.
            return 0;
        }

        @Override
        public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
            // Position indexes the adapter list directly, so it must be below getAdapterItemCount.
            final BrokerPOJO.DataBean data = list.get(position);
            holder.textView_position_name.setText(data.getJob_title());
            holder.textView_position_date.setText(data.getUpdatetime());
            holder.textView_position_data.setText(data.getSalary());
        }

        @Override
        public int getAdapterItemCount() {
            return list.size();
        }

        @Override
        public SimpleAdapterViewHolder getViewHolder(View view) {
            // Holders made here pass false, so their TextViews stay null and cannot be bound as
            // item rows.
            return new SimpleAdapterViewHolder(view, false);
        }

        public void setData(List<BrokerPOJO.DataBean> list) {
            // Swaps the list reference, after which the adapter no longer shares totalList with
            // the fragment.
            this.list = list;
            this.notifyDataSetChanged();
        }

        public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
            private TextView textView_position_name;
            private TextView textView_position_date;
            private TextView textView_position_data;


            public int position;

            public SimpleAdapterViewHolder(View itemView, boolean isItem) {
                super(itemView);
                if (isItem) {
                    textView_position_name=itemView.findViewById(R.id.textView_position_name);
                    textView_position_date=itemView.findViewById(R.id.textView_position_date);
                    textView_position_data=itemView.findViewById(R.id.textView_position_data);
                }
            }
        }

        /**
         * Edits the held list in place rather than swapping it, then redraws every row with
         * notifyDataSetChanged.
         */
        public void reloadAll(List<BrokerPOJO.DataBean> totaList, boolean isClear) {
            if (isClear) {
                list.clear();
            }
            this.list.addAll(totaList);
            notifyDataSetChanged();
        }


        public void insert(BrokerPOJO.DataBean data, int position) {
            insert(list, data, position);
        }

        public void remove(int position) {
            remove(list, position);
        }

        public void clear() {
            clear(list);
        }

        public BrokerPOJO.DataBean getItem(int position) {
            // Returns null past the end instead of throwing.
            return position < list.size() ? list.get(position) : null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the request callbacks check xrefreshview for null
        // afterwards.
        mUnbinder.unbind();
    }
}
