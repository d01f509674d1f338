/*
 * Hosts two visitor fragments, a position list and a company list, in one container, and switches
 * between them with a radio group. initData adds both fragments up front and shows only the first.
 * The radio listener maps the checked button's child index to a list index, and switchFragment
 * hides the current fragment and shows the target. currentTabIndex records which fragment is
 * visible, so the next switch knows what to hide.
 */
package com.talroria.ywkjee.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.fragment.VisitorComFragment;
import com.talroria.ywkjee.fragment.VisitorPostFragment;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity {

    @BindView(R.id.radioButton_visitor_position)
    RadioButton radioButtonVisitorPosition;
    @BindView(R.id.radioButton_visitor_com)
    RadioButton radioButtonVisitorCom;
    @BindView(R.id.radioGroup_visitor)
    RadioGroup radioGroupVisitor;
    @BindView(R.id.layout_visitor_container)
    FrameLayout layoutVisitorContainer;
    /**
     * Assigned in initView but not read; switchFragment asks for the manager again each time.
     */
    private FragmentManager supportFragmentManager;
    // fragment集合
    private List<Fragment> totalList = new ArrayList<>();
    // radioButton数组
    private RadioButton[] arrRadioButton;
    // 当前页的脚标值
    private int currentTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        VisitorPostFragment visitorPostFragment = new VisitorPostFragment();
        totalList.add(visitorPostFragment);
        VisitorComFragment visitorComFragment = new VisitorComFragment();
        totalList.add(visitorComFragment);
        // Both fragments are added in one transaction, with the second hidden, so switching later
        // only toggles visibility and keeps each fragment's state.
        this.getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_visitor_container, totalList.get(0))
                .add(R.id.layout_visitor_container, totalList.get(1))
                .hide(totalList.get(1))
                .show(totalList.get(0)).commit();
    }

    private void initView() {
        setBackBtn();
        setTitle("访客");
        supportFragmentManager = getSupportFragmentManager();
        // The button is checked before the listener is attached, so this does not call
        // switchFragment; fragment 0 is already shown by initData.
        radioButtonVisitorPosition.setChecked(true);
        radioGroupVisitor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The array is rebuilt on every change and has room for four children. The child
                // index doubles as the index into totalList, so the buttons must sit in the same
                // order as the fragments.
                arrRadioButton = new RadioButton[4];
                // 遍历children
                for (int i = 0; i < radioGroupVisitor.getChildCount(); i++) {
                    // 找出radioButton
                    arrRadioButton[i] = (RadioButton) radioGroupVisitor.getChildAt(i);
                }
                // For example, checking the company button (child 1) calls switchFragment(1),
                // which hides fragment 0 and shows fragment 1.
                for (int i = 0; i < radioGroupVisitor.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        switchFragment(i);
                    }
                }
            }
        });
    }

    private void switchFragment(int targetTabIndex) {
        // 开启事务,fragment的控制都必须在事务中执行
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 当前的Fragment和目标Fragment
        Fragment currentFragment = totalList.get(currentTabIndex);
        Fragment targetFragment = totalList.get(targetTabIndex);
        // 先隐藏当前的,显示目标的fragment,若目标fragment还没有add()过,则添加fragment
        if (!targetFragment.isAdded()) {
            // The add branch covers a fragment that is not yet in the manager, so it is added to
            // the container rather than just shown.
            transaction.hide(currentFragment)
                    .add(R.id.layout_visitor_container, targetFragment);
        } else {
            transaction.hide(currentFragment)
                    .show(targetFragment);
        }
        // commit only schedules the transaction, but currentTabIndex is updated at once, so the
        // next switch hides the fragment that was just requested.
        transaction.commit();
        currentTabIndex = targetTabIndex;
    }
}
