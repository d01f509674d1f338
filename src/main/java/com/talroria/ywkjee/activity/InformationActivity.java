/*
 * Shows news categories as swipeable tabs. onCreate keeps the activity as mContext and reads the
 * token, then initView shows a loading overlay and calls doPostInit. An accepted reply fills
 * listCategory and the tab titles in mDataList. initViewPager then builds one fragment per
 * category into totalList for the ViewPager, and initTabs builds the MagicIndicator tab strip from
 * mDataList and binds it to the pager. Tab i and page i refer to the same category because both
 * lists are built from listCategory in index order.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyPagerAdapter;
import com.talroria.ywkjee.fragment.InformationDummyFragment;
import com.talroria.ywkjee.model.CategoryPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

public class InformationActivity extends BaseActivity {
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Set in onCreate before initData, which reads the token through it, and reused as the context
     * for the toast and ParseJson.
     */
    private Activity mContext;

    private String api_token;
    private int page;

    private CategoryPOJO result;
    /**
     * These lists are only ever appended to. They start empty, and doPostInit runs once, from
     * initView.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> totalList = new ArrayList<>();
    private List<CategoryPOJO.DataBean> listCategory = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
    }


    private void initData() {

        // The cast assumes that the value for this key, with a String default, comes back as a
        // String.
        api_token = (String) SPUtils.get(mContext, "api_token", "");

    }

    private void initView() {
        setBackBtn();
        setTitle("职场资讯");

        // The overlay is shown before the request starts, and each of the two callbacks hides it
        // again.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostInit();

    }

    private void doPostInit() {

        String url = "https://www.jobsite.example/api/v1/news/category";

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
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.i("----->", "" + response);

                        // It is hidden before ParseJson runs, so it disappears whether or not the
                        // reply is accepted.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson;

                        getJson = ParseJson.parse(mContext, response);

                        if (getJson) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, CategoryPOJO.class);
                            listCategory = result.getData();

                            // Titles are collected in category order. For example, three
                            // categories give titles at indexes 0 to 2 that line up with the
                            // fragments built in initViewPager.
                            for (int i = 0; i < listCategory.size(); i++) {
                                mDataList.add(listCategory.get(i).getName());
                            }

                            initViewPager();

                            initTabs();
                        }
                    }
                });

    }

    private void initViewPager() {
        for (int i = 0; i < listCategory.size(); i++) {
            // Each page's fragment gets the fixed "news" argument and its own category's
            // getCategory value.
            InformationDummyFragment roomDummyFragment = InformationDummyFragment.newInstance("news", listCategory.get(i).getCategory());
            totalList.add(roomDummyFragment);
        }

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), totalList));
        // The limit equals the category count, so every page stays in memory once created. With
        // five categories, the farthest page is four positions away, which is within the limit of
        // five.
        viewPager.setOffscreenPageLimit(listCategory.size());
    }

    private void initTabs() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, with the null guard giving 0.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The normal and selected colours are both black, so a title does not change
                // colour on selection; the blue line indicator marks the current tab.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index, which relies on
                        // titles and pages sharing index order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#0F88EB"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // ViewPagerHelper.bind forwards the pager's scroll and page-selection events to the
        // indicator, so the strip follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }
}
