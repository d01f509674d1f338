/*
 * Shows paged search results in a pull-to-refresh list, filtered by keyword, drop-down menu
 * choices and extra criteria returned from SearchMoreActivity. The launching intent seeds the
 * filter fields, then every query goes through doPost, which sends all the current filter fields
 * as a form POST to the URL held in url. The status field marks each request as a first-page
 * refresh or a next-page load. The shared response callback reads status to pick the matching
 * XRefreshView stop call and adapter flag. The last parsed response is kept in result so that a
 * later load-more can follow its next-page URL.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.adapter.DropMenuAdapter;
import com.talroria.ywkjee.adapter.MyRecyclerViewSearchAdapter;
import com.talroria.ywkjee.entity.FilterUrl;
import com.talroria.ywkjee.model.SearchPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchdetailsActivity extends AppCompatActivity implements OnFilterDoneListener {
    @BindView(R.id.search_backLayout)
    RelativeLayout searchBackLayout;
    @BindView(R.id.search_titleRight)
    TextView searchTitleRight;
    @BindView(R.id.editText_search_hint)
    EditText editTextSearchHint;
    @BindView(R.id.textView_search_icon)
    TextView textViewSearchIcon;
    @BindView(R.id.textView_search_icon2)
    TextView textViewSearchIcon2;
    @BindView(R.id.frameLayout_search)
    FrameLayout frameLayoutSearch;
    @BindView(R.id.filterDropDownView)
    DropDownMenu filterDropDownView;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.relativeLayout_search_content)
    RelativeLayout relativeLayoutSearchContent;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.relativeLayout_search_top)
    RelativeLayout relativeLayoutSearchTop;

    private String url = "", api_token = "";
    private String keyword = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * These are used as constants: status holds one of them, and the response and error callbacks
     * compare against it to decide between stopRefresh and stopLoadMore.
     */
    private int REFRESH = 0, LOADMORE = 1;
    private int status = REFRESH;
    private MyRecyclerViewSearchAdapter recyclerViewSearchAdapter;
    /**
     * totalList is the list handed to the adapter at construction, while listCollect only ever
     * holds the data array of the most recent response.
     */
    private List<SearchPOJO.DataBean> totalList = new ArrayList<SearchPOJO.DataBean>();
    private List<SearchPOJO.DataBean> listCollect = new ArrayList<SearchPOJO.DataBean>();
    /**
     * Null until the first successful parse; onLoadMore checks for this and stops loading instead
     * of following a next-page URL.
     */
    private SearchPOJO result;
    private String PARAM_ADDRESS = "";
    private String PARAM_SORT = "";
    /**
     * Education and experience default to "0", the same code the "no limit" drop-down options map
     * to, while the other filters default to empty strings.
     */
    private String PARAM_EDU = "0";
    private String PARAM_SEX = "";
    private String PARAM_PHOTO = "";
    private String PARAM_EXP = "0";
    private String PARAM_AGE = "";
    private String PARAM_ADDRESSNOW = "";
    private String PARAM_HOMETOWN = "";
    private String PARAM_KEYWORD = "";
    private String PARAM_TIME = "";
    private String PARAM_NAME = "";
    /**
     * Request code for SearchMoreActivity, matched in onActivityResult to read back the extra
     * criteria.
     */
    private static final int SEARCH_MORE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchdetails);
        ButterKnife.bind(this);
        // Order matters: initData must fill the filter fields and api_token before initView,
        // because initView ends with the first doPost.
        initData();
        initView();
        initFilterDropDownView();
    }

    private void initFilterDropDownView() {
        // Menu tab indexes follow this array. onFilterDone treats index 3, the last tab, as a
        // request to open the full criteria screen rather than as a filter value.
        String headers[] = {"工作地区", "经验", "学历", "更多"};
        filterDropDownView.setMenuAdapter(new DropMenuAdapter(this, headers, this));
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The selection is read from the FilterUrl singleton, not from the callback parameters, so
        // the menu adapter must have stored it there before calling back.
        String tx = FilterUrl.instance().positionTitle;
        // The "more" tab has no single value to show, so only tabs 0 to 2 get their indicator text
        // replaced with the chosen title.
        if (FilterUrl.instance().position != 3) {
            filterDropDownView.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        if (FilterUrl.instance().position == 0) {
            // The area filter sends the selected item's numeric id as a string, e.g. an id of 5
            // becomes "5".
            PARAM_ADDRESS = FilterUrl.instance().positionTid + "";
        } else if (FilterUrl.instance().position == 1) {
            // Experience labels map to fixed server codes, e.g. "1年以上" sets "11" and "10年以上" sets
            // "20". A title matching none of these keeps the previous PARAM_EXP value.
            if ("经验不限".equals(tx)) {
                PARAM_EXP = "0";
            } else if ("在校学术".equals(tx)) {
                PARAM_EXP = "9";
            } else if ("应届毕业生".equals(tx)) {
                PARAM_EXP = "10";
            } else if ("1年以上".equals(tx)) {
                PARAM_EXP = "11";
            } else if ("2年以上".equals(tx)) {
                PARAM_EXP = "12";
            } else if ("3年以上".equals(tx)) {
                PARAM_EXP = "13";
            } else if ("4年以上".equals(tx)) {
                PARAM_EXP = "14";
            } else if ("5年以上".equals(tx)) {
                PARAM_EXP = "15";
            } else if ("6年以上".equals(tx)) {
                PARAM_EXP = "16";
            } else if ("7年以上".equals(tx)) {
                PARAM_EXP = "17";
            } else if ("8年以上".equals(tx)) {
                PARAM_EXP = "18";
            } else if ("9年以上".equals(tx)) {
                PARAM_EXP = "19";
            } else if ("10年以上".equals(tx)) {
                PARAM_EXP = "20";
            }
        } else if (FilterUrl.instance().position == 2) {
            // Education labels map to steps of ten, e.g. "本科" gives "50". An unmatched title
            // leaves PARAM_EDU unchanged.
            if ("学历不限".equals(tx)) {
                PARAM_EDU = "0";
            } else if ("初中".equals(tx)) {
                PARAM_EDU = "10";
            } else if ("高中".equals(tx)) {
                PARAM_EDU = "20";
            } else if ("中专".equals(tx)) {
                PARAM_EDU = "30";
            } else if ("大专".equals(tx)) {
                PARAM_EDU = "40";
            } else if ("本科".equals(tx)) {
                PARAM_EDU = "50";
            } else if ("硕士".equals(tx)) {
                PARAM_EDU = "60";
            } else if ("博士".equals(tx)) {
                PARAM_EDU = "70";
            }
        }
        // Any filter change restarts from the first page: the refresh status and a cleared
        // load-complete flag let load-more work again, and the overlay blocks input until the
        // response arrives.
        if (FilterUrl.instance().position != 3) {
            url = "https://www.jobsite.example/api/v1/resume/search?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost();
        } else if (FilterUrl.instance().position == 3) {

            // The extra criteria screen is opened for a result. Its choices come back through
            // onActivityResult under SEARCH_MORE.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("title", "搜索器");
            bundle.putString("from", "from_manage");
            intent.putExtras(bundle);
            intent.setClass(SearchdetailsActivity.this, SearchMoreActivity.class);
            startActivityForResult(intent, SEARCH_MORE);


        }


        // Closes the drop-down in both branches once the selection has been applied.
        filterDropDownView.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton selection so the next instance of this screen does not start with a
        // stale filter choice.
        FilterUrl.instance().clear();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/resume/search?page=1";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Each field falls back to an empty string when its key is missing. This also replaces
            // the "0" defaults for education and experience when they are absent from the bundle.
            PARAM_KEYWORD = bundle.getString("keyword", "");
            PARAM_ADDRESS = bundle.getString("jobarea", "");
            PARAM_SORT = bundle.getString("jobsort", "");
            PARAM_SEX = bundle.getString("sex", "");
            PARAM_EDU = bundle.getString("education", "");
            PARAM_AGE = bundle.getString("age", "");
            PARAM_EXP = bundle.getString("work_year", "");
            PARAM_PHOTO = bundle.getString("chkphoto_open", "");
            PARAM_ADDRESSNOW = bundle.getString("homeaddress", "");
            PARAM_TIME = bundle.getString("updatetime", "");
            PARAM_NAME = bundle.getString("search_name", "");
            PARAM_HOMETOWN = bundle.getString("census", "");
            // A non-empty keyword from the caller is shown in the edit text, and the hint overlay
            // is hidden so it doesn't cover the text.
            if (!"".equals(PARAM_KEYWORD)) {
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.setText(PARAM_KEYWORD);
            }
        }
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        // Token saved in the "user" preferences. It is sent as a Bearer Authorization header on
        // every request, and an empty string is used when none is stored.
        api_token = sp.getString("api_token", "");
        // Both icon text views use glyphs from the bundled icon font, so the typeface must be set
        // before they render correctly.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearchIcon.setTypeface(iconfont);
        textViewSearchIcon2.setTypeface(iconfont);
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint overlay returns only when the field loses focus while empty, so typed
                // text stays visible.
                if (!hasFocus) {
                    if ("".equals(editTextSearchHint.getText().toString())) {
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the hint overlay hides it and moves focus to the edit text underneath so
                // typing can start.
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
            }
        });
        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the top bar or content area clears the edit text's focus, which
                // triggers the focus listener above. Returning false lets the touch continue to
                // the views' normal handling.
                editTextSearchHint.clearFocus();
                return false;
            }
        });
        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
        // Swallows clicks while the loading overlay is shown
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void initView() {

        xrefreshview.setPullLoadEnable(true);
        // The RecyclerView keeps its own size when the adapter contents change.
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewSearchAdapter = new MyRecyclerViewSearchAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewSearchAdapter);
        //设置是否自动加载更多
        xrefreshview.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // The adapter supplies XRefreshView's footer, which shows the load-more state under the
        // list.
        recyclerViewSearchAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always goes back to page 1 with the current filters and clears the
                // load-complete flag so later pages can be requested again.
                url = "https://www.jobsite.example/api/v1/resume/search?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // Next pages come from the URL the server returned in the last response. Once that
                // is null, the list is marked complete and a "no more data" toast is shown instead
                // of a request.
                if (!(result.getNext_page_url() == null)) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;

                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(SearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Initial query, made with whatever url and filter fields initData set.
        doPost();

    }

    /**
     * Every request uses the same parameter set, so any change to a PARAM_ field affects refresh,
     * load-more and retry alike. The page is selected only through url, either the page=1 address
     * or the server's next-page URL.
     */
    private void doPost() {

        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("jobarea", PARAM_ADDRESS)
                .addParams("jobsort", PARAM_SORT)
                .addParams("sex", PARAM_SEX)
                .addParams("education", PARAM_EDU)
                .addParams("age", PARAM_AGE)
                .addParams("work_year", PARAM_EXP)
                .addParams("chkphoto_open", PARAM_PHOTO)
                .addParams("homeaddress", PARAM_ADDRESSNOW)
                .addParams("census", PARAM_HOMETOWN)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("updatetime", PARAM_TIME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the overlay is hidden and the refresh or load-more state is
                        // stopped.
                        frameLayoutAnim.setVisibility(View.GONE);
                        // status tells which gesture started the request, so only the matching
                        // XRefreshView animation is stopped.
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(SearchdetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the body is a usable success response.
                        // Anything else hides the overlay and stops any refresh, leaving the list
                        // untouched.
                        Boolean getJson = ParseJson.parse(SearchdetailsActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // The parsed response replaces result, so the next onLoadMore follows
                            // this response's next-page URL.
                            result = gson.fromJson(response, SearchPOJO.class);
                            listCollect = result.getData();
                            // The last page is detected by a null next-page URL or by an empty or
                            // literal "null" string. Any of these marks loading complete so no
                            // further pages are offered.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listCollect.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                // A non-empty page is passed to the adapter with true on refresh
                                // and false on load-more, so the adapter can tell a first page
                                // from a following one.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearchAdapter.reloadAll(listCollect, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewSearchAdapter.reloadAll(listCollect, false);
                                }
                            } else {
                                // An empty first page still goes to the adapter with the refresh
                                // flag, and the no-data image is shown. An empty load-more page
                                // only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearchAdapter.reloadAll(listCollect, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(SearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            if (status == REFRESH) {
                                xrefreshview.stopRefresh();
                            } else {
                                xrefreshview.stopLoadMore();
                            }
                        }
                    }
                });

    }

    @OnClick({R.id.imageView_position_nodata, R.id.search_backLayout, R.id.search_titleRight, R.id.filterDropDownView, R.id.recyclerView_show, R.id.relativeLayout_search_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the no-data image repeats the last request with the current url, status and
            // filters, behind the loading overlay.
            case R.id.imageView_position_nodata:
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
            case R.id.search_backLayout:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                // The keyboard is hidden before searching. The null check covers getSystemService
                // returning no manager.
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editTextSearchHint.getWindowToken(), 0);
                }
                url = "https://www.jobsite.example/api/v1/resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // Both branches run the same query. An empty box clears the keyword filter,
                // otherwise the box text becomes the keyword sent from page 1.
                if ("".equals(editTextSearchHint.getText().toString())) {
                    PARAM_KEYWORD = "";
                    doPost();
                } else {
                    PARAM_KEYWORD = editTextSearchHint.getText().toString();
                    doPost();
                }
                break;

            case R.id.filterDropDownView:
                break;
            case R.id.recyclerView_show:
                break;

            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned intent is handled; resultCode is not checked. If the criteria screen
        // finishes without data, the current filters stay as they are.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case SEARCH_MORE:
                    // These six criteria are overwritten together, and any key missing from the
                    // returned bundle resets its filter to an empty string. Keyword, area,
                    // experience and education keep their values.
                    PARAM_SORT = bundle.getString("PARAM_SORT", "");
                    PARAM_ADDRESSNOW = bundle.getString("PARAM_ADDRESSNOW", "");
                    PARAM_SEX = bundle.getString("PARAM_SEX", "");
                    PARAM_AGE = bundle.getString("PARAM_AGE", "");
                    PARAM_HOMETOWN = bundle.getString("PARAM_HOMETOWN", "");
                    PARAM_TIME = bundle.getString("PARAM_TIME", "");
                    // Like a filter change, returning criteria restarts the query from page 1 and
                    // re-enables load-more.
                    url = "https://www.jobsite.example/api/v1/resume/search?page=1";
                    doPost();
                    status = REFRESH;
                    xrefreshview.setLoadComplete(false);
                    break;
            }
        }
    }
}
