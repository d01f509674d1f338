/*
 * Shows a single text field for editing one value and returns it to the caller. onCreate binds the
 * views first. initData then reads num, title, content and hint from the launching intent's
 * extras, and initView fills the screen from them and attaches MyTextWatcher with the numeric
 * limit. The clear button empties the field. The title bar's right button, labelled 保存, returns
 * the current text under the key content with RESULT_OK and closes the screen.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.MyTextWatcher;

/**
 * 输入
 */
public class EditActivity extends BaseActivity {


    @BindView(R.id.editText_input)
    EditText editTextInput;
    @BindView(R.id.textView_input_hint)
    TextView textViewInputHint;
    @BindView(R.id.textView_input_hintNum)
    TextView textViewInputHintNum;
    @BindView(R.id.textView_input_clear)
    TextView textViewInputClear;

    private String num = "";
    private String title = "";
    private String content = "";
    private String hint = "";

    private int maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        //将布局文件中的控件和成员变量进行绑定
        ButterKnife.bind(this);

        // initData must run before initView, which reads the fields it sets, and both need
        // ButterKnife.bind to have run first.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            num = bundle.getString("num", "");
            title = bundle.getString("title", "");
            content = bundle.getString("content", "");
            hint = bundle.getString("hint", "");
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("保存");
        //添加提示信息。
        if ("".equals(content)) {
            // The hint is set only when there is no starting content, since text in the field
            // would hide it anyway.
            editTextInput.setHint(hint);
        }
        editTextInput.setText(content);
        //添加文字字数有提示
        maxNum = Integer.parseInt(num);
        // num must hold a decimal integer, because parseInt throws NumberFormatException on the
        // empty default used when the extra is missing. The count shown is maxNum minus the
        // starting length: for example, num "20" with content "abc" shows 17.
        textViewInputHint.setText("最多可以输入" + num + "个字/");
        textViewInputHintNum.setText((maxNum - content.length()) + "");

        editTextInput.setMaxEms(maxNum);
        editTextInput.addTextChangedListener(new MyTextWatcher(editTextInput, textViewInputHintNum, maxNum, EditActivity.this));
    }


    @OnClick(R.id.textView_input_clear)
    public void onViewClicked() {
        editTextInput.setText("");
    }

    /**
     * The result carries only the edited text; title, hint and num are not sent back.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", editTextInput.getText().toString());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
