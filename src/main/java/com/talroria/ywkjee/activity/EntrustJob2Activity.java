/*
 * Shows the entrust list as eleven swipeable tabs, each holding a DummyEntrustFragment created
 * with a status code. initTabs builds a MagicIndicator navigator whose titles come from CHANNELS
 * and binds it to the pager. initViewPager then fills the pager with fragments in the same order,
 * so tab index i and page index i must describe the same status.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.adapter.MyPagerAdapter;
import com.talroria.ywkjee.fragment.DummyEntrustFragment;

import java.util.ArrayList;
import java.util.Arrays;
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

public class EntrustJob2Activity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    //装载Fragment的集合
    private List<Fragment> totalList = new ArrayList<>();
    /**
     * Labels by position: index 0 is the all-status tab, and the rest pair with the status codes
     * passed in initViewPager.
     */
    private static final String[] CHANNELS = new String[]{"全部",
            "未付保证金", "审核中", "驳回", "委托中", "未付下笔保证金", "已完成", "冻结中", "已删除", "结算中", "争议中"};
    /**
     * A fixed-size list view over CHANNELS that supplies both the tab count and each title.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_job);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setBackBtn();//返回

        setTitle("委托列表");

        initTabs();
        initViewPager();
    }


    /**
     * 菜单栏初始化
     */
    private void initTabs() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the labels, not from totalList, so the two must be kept
                // the same length.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Normal and selected colours are the same, so the title text does not change on
                // selection and only the line indicator marks the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each click handler keeps its own tab position and
                        // switches the pager to that page.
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
        // Links pager scrolling to the indicator so a swipe moves the line and the selected title
        // together.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * 委托列表各状态页面初始化
     */
    private void initViewPager() {
        //ViewPager
        DummyEntrustFragment fragment1 = DummyEntrustFragment.getInstance("");
        totalList.add(fragment1);
        DummyEntrustFragment fragment2 = DummyEntrustFragment.getInstance("0");
        totalList.add(fragment2);
        DummyEntrustFragment fragment3 = DummyEntrustFragment.getInstance("2");
        totalList.add(fragment3);
        DummyEntrustFragment fragment4 = DummyEntrustFragment.getInstance("3");
        totalList.add(fragment4);
        DummyEntrustFragment fragment5 = DummyEntrustFragment.getInstance("4");
        totalList.add(fragment5);
        DummyEntrustFragment fragment6 = DummyEntrustFragment.getInstance("5");
        totalList.add(fragment6);
        DummyEntrustFragment fragment7 = DummyEntrustFragment.getInstance("7");
        totalList.add(fragment7);
        DummyEntrustFragment fragment8 = DummyEntrustFragment.getInstance("8");
        totalList.add(fragment8);
        DummyEntrustFragment fragment9 = DummyEntrustFragment.getInstance("9");
        totalList.add(fragment9);
        DummyEntrustFragment fragment10 = DummyEntrustFragment.getInstance("10");
        totalList.add(fragment10);
        DummyEntrustFragment fragment11 = DummyEntrustFragment.getInstance("11");
        totalList.add(fragment11);

        // The adapter receives the filled list, so all fragments must be added before this call.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), totalList));

    }
}
