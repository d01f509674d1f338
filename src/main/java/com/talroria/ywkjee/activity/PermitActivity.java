/*
 * Lets the user tick up to four checkboxes numbered 1 to 4 and returns the choice to the calling
 * screen as a result. An incoming "permit" extra, a comma-separated list such as "1,3", pre-ticks
 * the matching boxes on open. Pressing the title bar's right button builds an id list and a label
 * list in the same order, returns both with RESULT_OK and finishes.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;

public class PermitActivity extends BaseActivity {
    @BindView(R.id.permit1)
    CheckBox permit1;
    @BindView(R.id.permit2)
    CheckBox permit2;
    @BindView(R.id.permit3)
    CheckBox permit3;
    @BindView(R.id.permit4)
    CheckBox permit4;

    /**
     * Raw comma-separated id list from the launching intent. It stays empty when the extra is
     * absent, and it is only read on open, never written back.
     */
    private String permit;
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit);
        // Binding must come before initData, because initData ticks the bound checkboxes.
        ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            permit = bundle.getString("permit", "");
            if (!"".equals(permit)) {
                // Each token is compared as a whole, so "1,3" ticks boxes 1 and 3. A token with a
                // space, such as " 3", or an unknown value matches nothing and is ignored.
                String[] as = permit.split(",");
                for (int i=0;i<as.length;i++) {
                    String status = as[i];
                    if ("1".equals(status)) {
                        permit1.setChecked(true);
                    }
                    if ("2".equals(status)) {
                        permit2.setChecked(true);
                    }
                    if ("3".equals(status)) {
                        permit3.setChecked(true);
                    }
                    if ("4".equals(status)) {
                        permit4.setChecked(true);
                    }
                }
            }
        }
    }

    private void initView() {
        setBackBtn();
        setTitle("委托人类型");
        setTitleR("保存");
    }

    /**
     * Ids and labels are always emitted in box order 1 to 4, whatever order the incoming list had.
     * A comma is added only once permitarray2 is non-empty, and both strings grow together. For
     * example, boxes 2 and 4 give permit_id "2,4". No ticked boxes give two empty strings, still
     * returned with RESULT_OK.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        String permitarray = "";
        String permitarray2 = "";
        if (permit1.isChecked()) {
            permitarray+="1";
            permitarray2+="自由经纪人";
        }
        if (permit2.isChecked()) {
            if ("".equals(permitarray2)) {
                permitarray+="2";
                permitarray2+="中介";
            } else {
                permitarray+=",2";
                permitarray2+=",中介";
            }
        }
        if (permit3.isChecked()) {
            if ("".equals(permitarray2)) {
                permitarray+="3";
                permitarray2+="猎头";
            } else {
                permitarray+=",3";
                permitarray2+=",猎头";
            }
        }
        if (permit4.isChecked()) {
            if ("".equals(permitarray2)) {
                permitarray+="4";
                permitarray2+="求职者";
            } else {
                permitarray+=",4";
                permitarray2+=",求职者";
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", permitarray2);
        bundle.putString("permit_id", permitarray);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        finish();
    }
}
