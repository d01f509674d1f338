/*
 * Shows the company's job postings as a paged list loaded from a JSON API, with pull-to-refresh
 * and pull-up load more. onCreateView binds the views, styles the title bar and reads the token
 * and company id from the "user" preferences. onActivityCreated then attaches the adapter and
 * refresh listener and sends the first request. Every fetch goes through doPost, whose callback
 * reads the shared status field to decide which spinner to stop and how to hand the page to the
 * adapter. The left title icon first posts to an update-time endpoint and reloads page one on
 * success, and onResume reloads page one when the postRefresh flag is "1".
 */
package com.talroria.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.talroria.ywkjee.activity.JobCreateActivity;
import com.talroria.ywkjee.adapter.MyRecyclerViewPositionAdapter;
import com.talroria.ywkjee.model.PositionPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PositionFragment extends Fragment {

    private Unbinder mUnbinder;
    @BindView(R.id.recyclerView_position)
    RecyclerView recyclerViewPosition;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.imageView_position_noposition)
    ImageView imageViewPositionNoposition;
    @BindView(R.id.frameLayout_position_noposition)
    FrameLayout frameLayoutPositionNoposition;
    @BindView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;

    @BindView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Last response that passed ParseJson; its next_page_url drives load more, and it stays null
     * until the first such response arrives.
     */
    private PositionPOJO result;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPositionAdapter recyclerViewPositionAdapter;
    private String api_token = "";
    private String com_id = "";
    /**
     * REFRESH and LOADMORE are the two modes status takes; status tells the single doPost callback
     * which kind of request it is answering.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * Address used by the next doPost: reset to page=1 on every refresh and replaced by the
     * server's next_page_url on load more.
     */
    private String url = "";
    private String urlReleaseRefresh = "";

    /**
     * totalList is the list the adapter is built over, while listPosition holds only the data of
     * the most recent page.
     */
    private List<PositionPOJO.DataBean> totalList = new ArrayList<>();
    private List<PositionPOJO.DataBean> listPosition = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_position, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        initView();
        initData();
        return v;
    }

    private void initView() {
        // The title-bar icons are glyphs from an icon font in assets, so these text views need
        // that typeface and an icon-sized text.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        textViewTitle.setText(getString(R.string.recruit_position));
        textViewTitleLeft.setText(getString(R.string.icon_refresh));
        textViewTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleLeft.setTypeface(iconfont);
        textViewTitleRight.setText(getString(R.string.icon_issue));
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setTypeface(iconfont);


        xrefreshview.setPullLoadEnable(true);
        recyclerViewPosition.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewPosition.setLayoutManager(linearLayoutManager);
        recyclerViewPosition.setItemAnimator(new DefaultItemAnimator());

        //加载动画
        frameLayoutAnim.setVisibility(View.VISIBLE);

        // The listener does nothing, but it makes the overlay clickable, so while the overlay is
        // visible it takes the taps instead of the list beneath it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The token and company id default to empty strings when the preferences lack them; both go
     * into every request.
     */
    private void initData() {
        url = "https://www.jobsite.example/api/v1/company_job?page=1";
        urlReleaseRefresh = "https://www.jobsite.example/api/v1/company_job/updatetime";
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置适配器
        recyclerViewPositionAdapter = new MyRecyclerViewPositionAdapter(totalList, getActivity());
        recyclerViewPosition.setAdapter(recyclerViewPositionAdapter);
        // Load more runs only when the user pulls up past the end, not automatically when the list
        // end is reached.
        xrefreshview.setAutoLoadMore(false);

        // 设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        //设置footerview
        recyclerViewPositionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(final boolean isPullDown) {
                // A pull-down always restarts at page one and clears the footer's complete state
                // that a last page may have set.
                url = "https://www.jobsite.example/api/v1/company_job?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // result is only assigned in onResponse, so until the first page has loaded the
                // footer is simply stopped.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                if (result.getNext_page_url() != null) {
                    // Example: after a page-1 response whose next_page_url ends in page=2, this
                    // posts for page 2 and the callback hands it to the adapter as LOADMORE.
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
        // Posts to whatever url currently holds, with the bearer token and com_id. The callback
        // reads status only when it runs, so callers set status to match the request they start.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + this.api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // ButterKnife's unbind in onDestroyView nulls the bound views, so a reply
                        // arriving after the view is gone is dropped here.
                        if (frameLayoutAnim == null) return;
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) xrefreshview.stopRefresh(); else xrefreshview.stopLoadMore();
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (frameLayoutAnim == null) return;
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        // The overlay is hidden whether or not ParseJson accepts the response,
                        // so it never keeps blocking taps.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (getJson) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PositionPOJO.class);
                            listPosition = result.getData();
                            // The footer is marked complete when next_page_url is empty, null or
                            // the text "null", so no further load more is offered.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url()))
                                xrefreshview.setLoadComplete(true);
                            // A non-empty page hides the empty placeholder; the REFRESH branch
                            // passes true to the adapter and the LOADMORE branch passes false.
                            if (listPosition.size() > 0) {
                                frameLayoutPositionNoposition.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, false);
                                }
                            } else {
                                // An empty first page still goes to the adapter with true and then
                                // shows the placeholder; an empty later page only stops the footer
                                // and shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    frameLayoutPositionNoposition.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // When ParseJson rejects the reply, only the spinner is stopped and
                            // the list stays as it was; any status other than REFRESH stops the
                            // footer.
                            if (status == REFRESH) xrefreshview.stopRefresh(); else xrefreshview.stopLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen sets postRefresh to "1" in the "user" preferences when the list should
        // reload; returning here checks that flag.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String postRefresh = sharedPreferences.getString("postRefresh", "");
        Log.e("==postRefresh==", postRefresh);
        if ("1".equals(postRefresh)) {
            url = "https://www.jobsite.example/api/v1/company_job?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            doPost();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("postRefresh", "0");
            // commit writes the reset to "0" synchronously, so each time the flag is set to "1" it
            // triggers at most one reload.
            editor.commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick({R.id.textView_titleLeft, R.id.textView_titleRight, R.id.imageView_position_noposition, R.id.frameLayout_position_noposition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Left icon: asks the server to update the job times, and that request's success
            // callback reloads page one; the overlay covers the list meanwhile.
            case R.id.textView_titleLeft:
                doReleaseRefreshPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
            case R.id.textView_titleRight:
                Intent intent = new Intent(getActivity(), JobCreateActivity.class);
                getActivity().startActivity(intent);
                break;
            // Tapping the empty-state image retries with the current url and status.
            case R.id.imageView_position_noposition:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies the same reset as a pull-down, and also shows the loading overlay before reloading
     * page one.
     */
    private void refreshPostion(){
        url = "https://www.jobsite.example/api/v1/company_job?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    private void doReleaseRefreshPost() {
        OkHttpUtils.post()
                .url(urlReleaseRefresh)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + this.api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Only a reply that ParseJson accepts leads to the page-one reload;
                        // otherwise the overlay is simply hidden.
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        if (getJson) {
                            refreshPostion();
                        }
                    }
                });

    }
}
