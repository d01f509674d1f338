/*
 * Lists the résumés the user has saved as favorites, with pull-to-refresh, pull-up load-more and a
 * delete button in each row's right swipe menu. initView installs the swipe menu, the menu click
 * listener and the refresh listener, then calls doPost for page one. doPost's callback reads the
 * shared status field to pick which indicator to stop and which flag to pass to reloadAll, and it
 * keeps listCollectAll in the same order as the rows shown. A delete click uses the row's adapter
 * position to read the favorite's id from listCollectAll and posts it; when that succeeds, the
 * list reloads from page one. The frameLayoutAnim overlay covers the screen during the first load
 * and is hidden in each doPost branch.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.talroria.ywkjee.adapter.MyRecyclerViewCollect2Adapter;
import com.talroria.ywkjee.model.Collect2POJO;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectActivity extends BaseActivity{

    @BindView(R.id.recyclerView_show)
    SwipeMenuRecyclerView recyclerViewShow;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;


    /**
     * mContext is assigned in onCreate; the swipe menu items and the delete callbacks use it as
     * their Context.
     */
    private Activity mContext;
    private LinearLayoutManager linearLayoutManager;
    private String url = "";
    private String api_token = "";
    private MyRecyclerViewCollect2Adapter recyclerViewCollect2Adapter;

    /**
     * Last page accepted by doPost; onLoadMore follows its next page link.
     */
    private Collect2POJO result;

    /**
     * REFRESH and LOADMORE are the only values status takes. The shared doPost callback reads
     * status to choose between stopRefresh and stopLoadMore and between the two reloadAll flags.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * totalList is the list the adapter is built with; listCollect holds only the most recently
     * parsed page.
     */
    private List<Collect2POJO.DataBean> totalList = new ArrayList<>();
    private List<Collect2POJO.DataBean> listCollect = new ArrayList<>();

    /**
     * listCollectAll follows the rows in adapter order so that a swipe-menu position finds the
     * right favorite. A refresh replaces it and a load-more appends to it. Example: a first page
     * of 10 rows followed by a second page of 5 gives 15 entries, and position 12 is the third row
     * of the second page.
     */
    private List<Collect2POJO.DataBean> listCollectAll = new ArrayList<>();

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The delete button is as wide as the dimens_70dp resource and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dimens_70dp);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.red_btn_normal)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);

            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the request is sent, so the row slides back whether or not
            // the delete succeeds.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the right menu holds an item, so only a right-direction click starts a delete;
            // the position read above is the row's adapter position.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                //删除
                doPostDelete(adapterPosition);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect2);
        ButterKnife.bind(this);
        // mContext must be set before initView, because the swipe menu creator and the delete
        // request both use it.
        mContext = this;

        initData();
        initView();
    }


    private void initData() {
        url = "https://www.hiring.example/api/v1/resume_favorite?page=1";
        api_token = this.getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
    }

    /**
     * The swipe creator and listener are set before the adapter, and the first doPost comes last,
     * after every listener is in place.
     */
    private void initView() {
        setBackBtn();
        setTitle("简历收藏");

        xrefreshview.setPullLoadEnable(true);

        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewCollect2Adapter = new MyRecyclerViewCollect2Adapter(totalList, CollectActivity.this);
        //侧滑菜单
        recyclerViewShow.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerViewShow.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // recyclerview-swipe takes the menu only before the adapter
        recyclerViewShow.setAdapter(recyclerViewCollect2Adapter);

        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);

        xrefreshview.setMoveForHorizontal(true);

        recyclerViewCollect2Adapter.setCustomLoadMoreView(new XRefreshViewFooter(CollectActivity.this));

        //刷新监听
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts at page 1, and setLoadComplete(false) re-enables
                // load-more after an earlier last page turned it off.
                url = "https://www.hiring.example/api/v1/resume_favorite?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With no result yet or a null next page link, no request is made; loading is
                // marked complete and a toast is shown.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(CollectActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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

    private void doPostDelete(int adapterPosition) {
        String urlDelete = "https://www.hiring.example/api/v1/resume_favorite/delete";
        // The id is read by adapter position from listCollectAll, so that list must stay in the
        // same order as the displayed rows.
        String collect_id = listCollectAll.get(adapterPosition).getId();
        //删除收藏
        OkHttpUtils
                .post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", collect_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        Log.i("----->", "" + response);

                        Boolean getJson = ParseJson.parse(mContext, response);

                        if (getJson) {
                            // After a successful delete the list reloads from page one as a
                            // refresh and load-more is re-enabled, so the rows and listCollectAll
                            // are rebuilt from the server and not edited in place.
                            url = "https://www.hiring.example/api/v1/resume_favorite?page=1";
                            doPost();
                            status = REFRESH;
                            xrefreshview.setLoadComplete(false);
                        }
                    }
                });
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
                        // The failure path hides the overlay and stops the indicator that status
                        // selects, so the list can be pulled again.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(CollectActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        Log.i("----->", "" + response);

                        Boolean getJson = ParseJson.parse(CollectActivity.this, response);

                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            // result is replaced on every accepted page, so the next onLoadMore
                            // continues from this page's link.
                            result = gson.fromJson(response, Collect2POJO.class);
                            listCollect = result.getData();

                            // null, an empty string, and the literal text "null" all count as no
                            // next page; for example "next_page_url":"null" parses to a string and
                            // still turns load-more off.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null ||
                                    "null".equals(result.getNext_page_url())) {
                                //没有下一页时标记加载完成
                                xrefreshview.setLoadComplete(true);
                            }

                            if (listCollect.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);

                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();

                                    recyclerViewCollect2Adapter.reloadAll(listCollect, true);

                                    // After a refresh, listCollectAll is the same list object just
                                    // passed to reloadAll, and later load-more pages are appended
                                    // to it.
                                    listCollectAll = listCollect;

                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();

                                    recyclerViewCollect2Adapter.reloadAll(listCollect, false);

                                    // Appending after a load-more keeps an adapter position such
                                    // as 12 pointing at the same favorite in listCollectAll as on
                                    // screen.
                                    listCollectAll.addAll(listCollect);
                                }
                            } else {
                                // An empty refresh shows the no-data panel and clears the rows
                                // and listCollectAll together.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewCollect2Adapter.reloadAll(listCollect, true);
                                    listCollectAll = listCollect;
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);

                                } else if (status == LOADMORE) {
                                    // An empty load-more leaves both the rows and listCollectAll
                                    // unchanged and only shows a toast.
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(CollectActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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
        // again; taps on the surrounding frame are consumed and do nothing.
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
