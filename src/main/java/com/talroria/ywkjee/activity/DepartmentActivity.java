/*
 * Shows a paged list of company departments fetched by authenticated POST requests, with pull-down
 * refresh and pull-up paging. onCreate reads the title, the from tag and the stored token, then
 * wires up the list and the refresh view. Every load goes through doPost, which targets the shared
 * url field; its callbacks branch on the status field to pick between stopping the refresh or the
 * load-more, and to pick the flag passed to reloadAll. The last accepted response is kept in
 * result so the next load-more can follow its next-page link, and a loading overlay covers the
 * list while a request is pending.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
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
import com.talroria.ywkjee.adapter.MyRecyclerViewDepartmentAdapter;
import com.talroria.ywkjee.model.DepartmentPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DepartmentActivity extends BaseActivity {

    @BindView(R.id.recyclerView_department)
    RecyclerView recyclerViewDepartment;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.frameLayout_department_nodepartment)
    FrameLayout frameLayoutDepartmentNodepartment;
    @BindView(R.id.imageView_department_nodepartment)
    ImageView imageViewDepartmentNodepartment;
    private LinearLayoutManager linearLayoutManager;
    private String api_token = "";
    private String title = "";
    private String from = "";
    /**
     * REFRESH and LOADMORE are the two values status takes; status starts at REFRESH, so the first
     * doPost from initView is handled as a refresh.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * url holds the endpoint the next doPost will hit: page 1 on refresh and resume, or the
     * server-supplied next-page link on load more.
     */
    private String url = "";
    /**
     * totalList is the list handed to the adapter at construction; later pages reach the adapter
     * through reloadAll rather than through this field.
     */
    private List<DepartmentPOJO.DataBean> totalList = new ArrayList<>();
    private MyRecyclerViewDepartmentAdapter recyclerViewDepartmentAdapter;
    private List<DepartmentPOJO.DataBean> listDepartment = new ArrayList<>();
    /**
     * result stays null until the first accepted response, and onLoadMore stops at once in that
     * case.
     */
    private DepartmentPOJO result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        ButterKnife.bind(this);

        // initData must run first, because initView uses title and from and starts a request that
        // needs url and api_token.
        initData();
        initView();

    }

    /**
     * Missing extras leave title and from empty, and a missing stored token leaves api_token
     * empty, so requests then send "Bearer " with nothing after it.
     */
    private void initData() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
        }

        url = "https://www.api-host.example/api/v1/company_department?page=1";
        //获取SharedPreferences对象
        Context ctx = DepartmentActivity.this;
        SharedPreferences sp = ctx.getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp.getString("api_token", ""); //得到api_token

    }

    private void initView() {

        setBackBtn();
        setTitle(title);
        setTitleR("添加");

        xrefreshview.setPullLoadEnable(true);

        recyclerViewDepartment.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(DepartmentActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);
        recyclerViewDepartment.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);

        // from is passed to the adapter as it arrived; this activity does not read it otherwise.
        recyclerViewDepartmentAdapter = new MyRecyclerViewDepartmentAdapter(totalList, DepartmentActivity.this, from);

        recyclerViewDepartment.setAdapter(recyclerViewDepartmentAdapter);

        //关闭自动加载更多
        xrefreshview.setAutoLoadMore(false);

        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        //自定义加载更多界面
        recyclerViewDepartmentAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));

        //设置xrefreshview监听
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {

                //下拉刷新
                url = "https://www.api-host.example/api/v1/company_department?page=1";
                doPost();
                // The callbacks read status, so it must say REFRESH by the time the reply is
                // handled.
                status = REFRESH;
                // Clearing the load-complete mark lets pull-up paging work again after an earlier
                // last page.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                //上拉加载下一页
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // Only a null link ends paging here; for example, when the shown page reports a
                // next_page_url, url becomes that link and the reply is handled as load more.
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(DepartmentActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用此屏蔽下面的控件点击事件
            }
        });

        // The first fetch uses page 1 with status REFRESH, under the overlay made visible above.
        doPost();
    }

    private void doPost() {

        // Every request is a POST with a JSON Accept header and the bearer token, and each
        // callback path below hides the overlay.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        frameLayoutAnim.setVisibility(View.GONE);
                        // On failure only the spinner matching status is stopped; result and the
                        // adapter keep their previous contents.
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(DepartmentActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson;
                        // Only a response that ParseJson accepts is mapped onto DepartmentPOJO;
                        // otherwise the overlay is hidden, the pull stopped and the list kept.
                        getJson = ParseJson.parse(DepartmentActivity.this, response);
                        if (getJson) {

                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, DepartmentPOJO.class);

                            listDepartment = result.getData();

                            // The end of paging is marked when next_page_url is null, empty or the
                            // literal text "null"; for example, a last page with next_page_url
                            // null sets load complete, while any other link leaves paging open.
                            if (!("".equals(result.getNext_page_url())) && result.getNext_page_url() != null && !("null".equals(result.getNext_page_url()))) {

                            } else {
                                //没有下一页，标记加载完成
                                xrefreshview.setLoadComplete(true);
                            }

                            // A non-empty page hides the empty placeholder; reloadAll gets true on
                            // refresh and false on load more.
                            if (listDepartment.size() > 0) {
                                frameLayoutDepartmentNodepartment.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment, false);
                                }
                            } else {
                                // An empty first page still passes the empty list to reloadAll
                                // with true and shows the placeholder, whose image retries; an
                                // empty later page only stops the footer and tells the user there
                                // is no more data.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment, true);
                                    frameLayoutDepartmentNodepartment.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(DepartmentActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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

    @OnClick({R.id.imageView_department_nodepartment, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        // frameLayout_anim is bound here too but has no case, so tapping the overlay does nothing.
        switch (view.getId()) {
            case R.id.imageView_department_nodepartment:

                // Retry reuses whatever url and status the last load left set.
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume, including the first one after onCreate and a return from the create screen,
        // reloads page 1 as a refresh and reopens paging.
        url = "https://www.api-host.example/api/v1/company_department?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);

        // The loading overlay stays visible until a response arrives; onError and every response
        // hide it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();

        Intent intent = new Intent();
        intent.setClass(DepartmentActivity.this, DepartmentCreateActivity.class);
        startActivity(intent);
    }
}
