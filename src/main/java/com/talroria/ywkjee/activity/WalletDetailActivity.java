/*
 * Shows the wallet log split across four pages of a ViewPager, each a DummyWalletFragment built
 * from its index as text, with a row of text labels above acting as tabs. initTabs links the
 * labels and the pager in both directions: tapping a label moves the pager, and a page change
 * recolours the labels through selectTab. initViewPager then fills the pager.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyPagerAdapter;
import com.talroria.ywkjee.fragment.DummyWalletFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */

public class WalletDetailActivity extends BaseActivity {

    private Activity mContext;
    private String api_token = "";
    /**
     * The tab labels 全部, 充值, 提现, 委托; a label's index is its page's index.
     */
    private TextView[] arrTextView = null;
    /**
     * This field has no binding annotation, so onCreate looks it up after setContentView.
     */
    ViewPager viewPagerEntrust;
    /**
     * Pages in display order; the position of each fragment must match the index of its label.
     */
    private List<Fragment> totalList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        viewPagerEntrust = findViewById(R.id.viewPager_entrust);
        mContext = this;

        initData();
        initView();

    }

    private void initData() {
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("钱包明细");

        initTabs();
        initViewPager();
    }

    private void initTabs() {
        LinearLayout tabs = findViewById(R.id.linearLayout_walletDetail_tabs);
        // One slot per child of the tab row, so adding a label in the layout adds a tab. Every
        // child must be a TextView, or the cast below throws a ClassCastException.
        arrTextView = new TextView[tabs.getChildCount()];
        for (int i = 0; i < arrTextView.length; i++) {
            // Copied to a final local so that each listener captures its own index; a Java
            // anonymous class cannot capture the changing loop variable.
            final int page = i;
            arrTextView[i] = (TextView) tabs.getChildAt(i);
            arrTextView[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPagerEntrust.setCurrentItem(page);
                }
            });
        }
        // Keeps the highlight in step when the user swipes instead of tapping a label.
        viewPagerEntrust.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager starts on page 0, so label 0 is highlighted before any page event fires.
        selectTab(0);
    }

    /**
     * Highlights the label of the shown page.
     */
    private void selectTab(int position) {
        for (int i = 0; i < arrTextView.length; i++) {
            // Example: with position 2, label 2 gets colorPrimary, and labels 0, 1 and 3 get
            // colorText.
            arrTextView[i].setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.colorText));
        }
    }

    private void initViewPager() {
        // The string passed to getInstance is this page's index, "0" to "3", matching the label
        // order.
        DummyWalletFragment dummyWalletFragment1 = DummyWalletFragment.getInstance("0");
        totalList.add(dummyWalletFragment1);
        DummyWalletFragment dummyWalletFragment2 = DummyWalletFragment.getInstance("1");
        totalList.add(dummyWalletFragment2);
        DummyWalletFragment dummyWalletFragment3 = DummyWalletFragment.getInstance("2");
        totalList.add(dummyWalletFragment3);
        DummyWalletFragment dummyWalletFragment4 = DummyWalletFragment.getInstance("3");
        totalList.add(dummyWalletFragment4);
        viewPagerEntrust.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), totalList));
    }

}
