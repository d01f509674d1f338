/*
 * Sets up a screen with a two-option RadioGroup above a ViewPager holding two ComConfirmFragment
 * instances, and keeps the two in step. Selecting a page checks the matching radio button, and
 * checking a button moves the pager to that button's index. onCreate must inflate the layout and
 * bind the views before initData runs. initData must fill arrRadioButton before the listener set
 * in initView can read it.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.adapter.MyPagerAdapter;
import com.talroria.ywkjee.fragment.ComConfirmFragment;

import java.util.ArrayList;
import java.util.List;

public class ComConfirmActivity extends BaseActivity {
    /**
     * Labels applied to the radio buttons by child index; its length also sizes arrRadioButton.
     */
    private static final String[] CHANNELS = new String[]{"入职待确认", "已入职"};
    private List<Fragment> mFragments = new ArrayList<>();
    private RadioButton[] arrRadioButton;
    @BindView(R.id.radioButton_grab2)
    RadioButton radioButtonGrab2;
    @BindView(R.id.radioGroup_grab)
    RadioGroup radioGroupGrab;
    @BindView(R.id.relativeLayout_grab_choose)
    RelativeLayout relativeLayoutGrabChoose;
    @BindView(R.id.viewPager_com_confirm)
    ViewPager viewPagerComConfirm;
    @BindView(R.id.radioButton_grab)
    RadioButton radioButtonGrab;
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_confirm);
        // Must follow setContentView, because the binding looks up each annotated field's view in
        // the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
    }

    private void initData() {
        // The array is sized from CHANNELS but filled by the group's child count. So the group
        // must have no more children than CHANNELS has entries, and every child must be a
        // RadioButton or the cast fails.
        arrRadioButton = new RadioButton[CHANNELS.length];
        for (int i = 0; i < radioGroupGrab.getChildCount(); i++) {
            arrRadioButton[i] = (RadioButton) radioGroupGrab.getChildAt(i);
            arrRadioButton[i].setText(CHANNELS[i]);
        }
        // Fragments go into the list in this order, the "1" instance first and the "2" instance
        // second, and the adapter receives the list in that order.
        ComConfirmFragment fragment = ComConfirmFragment.getInstance("1");
        mFragments.add(fragment);
        ComConfirmFragment fragment2 = ComConfirmFragment.getInstance("2");
        mFragments.add(fragment2);
        viewPagerComConfirm.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPagerComConfirm.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled; any other position leaves the radio
                // selection as it was.
                if (position == 0) {
                    radioButtonGrab.setChecked(true);
                } else if (position == 1) {
                    radioButtonGrab2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPagerComConfirm.setCurrentItem(0);
    }


    private void initView() {
        setBackBtn();
        setTitle("入职确认");
        radioGroupGrab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to a child index by scanning arrRadioButton, so button
                // i selects page i; an id not found in the array moves nothing.
                for (int i = 0; i < radioGroupGrab.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        viewPagerComConfirm.setCurrentItem(i);
                    }
                }
            }
        });
    }

}
