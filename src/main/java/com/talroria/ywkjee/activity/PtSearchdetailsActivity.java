/*
 * Shows a paged list of part-time resume search results from a web API and lets the user narrow it
 * by keyword, by three filter tabs and by a free-time choice made in a separate screen. Each
 * search or filter change stores a value in one of the PARAM_ fields, resets url to page one, sets
 * status to REFRESH and calls doPost. Pull-to-refresh also resets to page one, while load-more
 * switches url to the next page URL from the last parsed reply. doPost sends all five PARAM_
 * values every time, and its callback reads status to pick which indicator to stop and which flag
 * to pass to the adapter.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.OptionUtils;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.adapter.DropMenu2Adapter;
import com.talroria.ywkjee.adapter.MyRecyclerViewPtSearchAdapter;
import com.talroria.ywkjee.entity.FilterUrl;
import com.talroria.ywkjee.model.PtSearchPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtSearchdetailsActivity extends AppCompatActivity implements OnFilterDoneListener {

    @BindView(R.id.search_backIcon)
    ImageView searchBackIcon;
    @BindView(R.id.textView_search_icon)
    TextView textViewSearchIcon;
    @BindView(R.id.editText_search_hint)
    EditText editTextSearchHint;
    @BindView(R.id.textView_search_icon2)
    TextView textViewSearchIcon2;
    @BindView(R.id.frameLayout_search)
    FrameLayout frameLayoutSearch;
    @BindView(R.id.search_titleRight)
    TextView searchTitleRight;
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
    @BindView(R.id.filterDropDownView)
    DropDownMenu filterDropDownView;
    @BindView(R.id.relativeLayout_search_top)
    RelativeLayout relativeLayoutSearchTop;
    @BindView(R.id.relativeLayout_search_content)
    RelativeLayout relativeLayoutSearchContent;

    /**
     * 接口地址
     */
    private String url = "";
    /**
     * Read from the "user" preferences in initData and sent as a Bearer token on every request; it
     * is an empty string when no token is stored.
     */
    private String api_token = "";


    private int REFRESH = 0;         // 刷新
    private int LOADMORE = 1;        // 更多
    /**
     * The response callback and stopIndicator read this, so it must match the kind of request in
     * flight when the reply arrives.
     */
    private int status = REFRESH;    // 刷新状态

    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPtSearchAdapter recyclerViewPtSearchAdapter;
    /**
     * The adapter receives this list when it is built; later pages reach the adapter through
     * reloadAll rather than through this field.
     */
    private List<PtSearchPOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Holds only the data list of the latest successful reply.
     */
    private List<PtSearchPOJO.DataBean> listCollect = new ArrayList<>();
    /**
     * The last reply that passed ParseJson; it stays null until one succeeds, and onLoadMore reads
     * its next page URL.
     */
    private PtSearchPOJO result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_searchdetails);
        // Binding must come first because initData and initView use the bound views, and initData
        // must run before initView because initView's first doPost needs url and api_token.
        ButterKnife.bind(this);
        initData();
        initView();
        initFilterDropDownView();
    }


    private void initData() {

        url = "https://www.jobsite.example/api/v1/part_resume/search?page=1";
        // Falls back to an empty string, so the header becomes "Bearer " with no token.
        api_token = getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
        //图标字体
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearchIcon.setTypeface(iconfont);
        textViewSearchIcon2.setTypeface(iconfont);

        // When the field loses focus while still empty, the hint overlay frameLayoutSearch is
        // shown again over it.
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b) {
                    if("".equals(editTextSearchHint.getText().toString())) {
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Tapping the overlay hides it and moves focus into the text field beneath.
        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
            }
        });

        // Touching the top bar or the content area clears the field's focus, which triggers the
        // focus listener above; returning false lets the touch go on to its normal handling.
        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
    }

    private void initView() {
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewPtSearchAdapter = new MyRecyclerViewPtSearchAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewPtSearchAdapter);

        // Load-more runs only on an explicit pull, not automatically at the list end.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewPtSearchAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        // Refresh and load-more both reuse doPost; only url and status differ between them.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.jobsite.example/api/v1/part_resume/search?page=1";
                doPost();
                status = REFRESH;                // 将刷新状态改为刷新
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Before any successful reply there is no next page URL, so the load-more
                // indicator is stopped at once.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // Only null is checked here; the response handler also treats an empty or "null"
                // string as the last page and marks loading complete then.
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true); //设置为没有更多数据
                    Toast.makeText(PtSearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // First load, with the loading overlay already made visible above.
        doPost();
    }


    /**
     * Posts the current filters to url with JSON accept and bearer auth headers; the callback then
     * updates the list, the empty-state view and the refresh indicators.
     */
    private void doPost() {

        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("intention", PARAM_SORT)
                .addParams("place", PARAM_ADDRESS)
                .addParams("education", PARAM_EDU)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("free_time", PARAM_FREETIME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Hides the loading overlay and stops the pull-refresh or load-more
                        // indicator.
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopIndicator();
                        Toast.makeText(PtSearchdetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the raw reply body before it is parsed.
                        Log.i("----->", response + "");
                        // When ParseJson rejects the reply, the else branch below hides the
                        // loading overlay.
                        Boolean getJson = ParseJson.parse(PtSearchdetailsActivity.this, response);
                        // ParseJson decides whether the reply counts as a success; only then is it
                        // turned into a PtSearchPOJO.
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Replacing result here is what makes the next onLoadMore follow this
                            // reply's next page URL.
                            result = gson.fromJson(response, PtSearchPOJO.class);
                            listCollect = result.getData();

                            // Null, an empty string or the text "null" all mean there is no
                            // further page, so the footer is switched to its no-more-data state.
                            if("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listCollect.size() > 0) {

                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                // 判断是刷新还是更多
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // The flag passed to reloadAll is true for a first-page reply
                                    // and false for a further page.
                                    recyclerViewPtSearchAdapter.reloadAll(listCollect, true);

                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtSearchAdapter.reloadAll(listCollect, false);
                                }

                            } else {
                                // An empty first page still goes to the adapter, with the same
                                // flag as a non-empty first page, and the no-data view is shown;
                                // an empty further page only shows a toast.
                                if (status == REFRESH) {
                                    recyclerViewPtSearchAdapter.reloadAll(listCollect, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    Toast.makeText(PtSearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                                stopIndicator();
                            }
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            stopIndicator();
                        }
                    }

                });
    }

    /**
     * Form values sent with every request; each filter or search action overwrites one of them,
     * and all of them keep their values across later requests.
     */
    private String PARAM_ADDRESS = "";
    private String PARAM_SORT = "";
    private String PARAM_EDU = "0";
    private String PARAM_FREETIME = "";
    private String PARAM_KEYWORD = "0";


    /**
     * Stops whichever indicator matches the current status, so a failed or empty reply does not
     * leave a spinner running.
     */
    private void stopIndicator() {
        if (status == REFRESH) {
            xrefreshview.stopRefresh();
        } else if (status == LOADMORE) {
            xrefreshview.stopLoadMore();
        }
    }

    private void initFilterDropDownView() {

        // The array order gives the tab positions used in onFilterDone: positions 0 to 2 set
        // request filters and position 3 opens the free-time screen.
        String[] titleList = {"工作地区", "兼职类型", "学历", "更多"};
        filterDropDownView.setMenuAdapter(new DropMenu2Adapter(this, titleList, this));

    }

    /**
     * The method arguments are not used; the chosen tab and item are read from the FilterUrl
     * singleton instead.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        String tx = FilterUrl.instance().positionTitle;
        // The tab title shows the chosen item for every tab except the last one, whose choice is
        // made in another screen.
        if (FilterUrl.instance().position != 3) {
            filterDropDownView.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        // Tab 0 sends positionTid as the place value, while tabs 1 and 2 turn the chosen title
        // into a code through OptionUtils.
        if (FilterUrl.instance().position == 0) {
            PARAM_ADDRESS = "" + FilterUrl.instance().positionTid;
        } else if (FilterUrl.instance().position == 1) {
            PARAM_SORT = OptionUtils.optionSortNo(tx);
        } else if (FilterUrl.instance().position == 2) {
            PARAM_EDU = OptionUtils.optionEduNo(tx);
        }
        // Any change on tabs 0 to 2 restarts from page one with the overlay shown.
        if (FilterUrl.instance().position != 3) {
            url = "https://www.jobsite.example/api/v1/part_resume/search?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost();
        } else if (FilterUrl.instance().position == 3) {
            //其他信息
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The current free-time value is passed along so the next screen can start from it.
            bundle.putString("content", PARAM_FREETIME);
            intent.putExtras(bundle);
            intent.setClass(this, ChoosePtTimeActivity.class);
            // Request code 10 equals POSITION_FREETIME, which onActivityResult uses to recognise
            // the reply.
            startActivityForResult(intent, 10);
        }
        // The menu is closed after every choice, including when the free-time screen is opened.
        filterDropDownView.close();
    }

    private static final int POSITION_FREETIME = 10;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, while any result code that comes with data is
        // accepted.
        if (data != null) {
            // A missing "content" extra yields an empty string, which then clears the free-time
            // filter.
            String content = data.getExtras().getString("content", "");
            switch (requestCode) {
                case POSITION_FREETIME:
                    PARAM_FREETIME = content;
                    url = "https://www.jobsite.example/api/v1/part_resume/search?page=1";
                    status = REFRESH;
                    xrefreshview.setLoadComplete(false);
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPost();
                    break;
            }
        }
    }

    /**
     * Clicks on the two frame layouts are bound without any action, so those views consume taps
     * that would otherwise reach views beneath; the top layout has no case here.
     */
    @OnClick({R.id.search_backIcon, R.id.search_titleRight, R.id.imageView_position_nodata, R.id.frameLayout_position_nodata
            , R.id.frameLayout_anim, R.id.relativeLayout_search_top})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.search_backIcon:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                //搜索  PARAM_KEYWORD
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextSearchHint.getWindowToken(), 0);
                url = "https://www.jobsite.example/api/v1/part_resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // Both branches store the field's text and post; an empty field sends an empty
                // keyword.
                if ("".equals(editTextSearchHint.getText().toString())) {
                    PARAM_KEYWORD = "";
                    doPost();
                } else {
                    PARAM_KEYWORD = editTextSearchHint.getText().toString();
                    doPost();
                }
                break;
            // Tapping the no-data image retries the first-page request with the current filters.
            case R.id.imageView_position_nodata:
                frameLayoutAnim.setVisibility(View.VISIBLE);

                url = "https://www.jobsite.example/api/v1/part_resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                doPost();
                break;
            case R.id.frameLayout_position_nodata:
                break;
            case R.id.frameLayout_anim:
                break;
        }
    }


}
