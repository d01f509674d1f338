/*
 * Edits one text value with the same flow as EditActivity, plus two extras read from the launching
 * intent. A type of "num" switches the field to numeric input, and hint_text is shown in an extra
 * text view. onCreate binds the views before initData, because initData already changes the edit
 * text's input type. initView then fills in the title, text, hint and remaining-character count
 * and attaches MyTextWatcher. The clear button empties the field, and the right title button
 * returns the text under the key content with RESULT_OK and finishes.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.MyTextWatcher;

/**
 * 输入s
 */
public class EditSActivity extends BaseActivity {

    @BindView(R.id.editText_input)
    EditText editTextInput;
    @BindView(R.id.textView_input_hint)
    TextView textViewInputHint;
    @BindView(R.id.textView_input_hintNum)
    TextView textViewInputHintNum;
    @BindView(R.id.textView_input_clear)
    TextView textViewInputClear;
    @BindView(R.id.textView_hint)
    TextView textViewHint;

    private String num = "";
    private String title = "";
    private String content = "";
    private String hint = "";
    private String type = "";
    private String hint_text = "";

    private int maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_s);
        //将布局文件中的控件和成员变量进行绑定
        ButterKnife.bind(this);

        // Binding must come before initData, since initData touches editTextInput; swapping them
        // would leave that field null when it is used.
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
            type = bundle.getString("type", "");
            hint_text = bundle.getString("hint_text", "");

            // Any other type, including a missing one, keeps the input type set in the layout.
            if ("num".equals(type)) {
                editTextInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("保存");
        editTextInput.setText(content);
        //添加提示信息。
        if ("".equals(content)) {
            // The text is already set above, so only an empty content gets the hint, which shows
            // while the field is empty.
            editTextInput.setHint(hint);
        }
        //添加文字字数有提示
        maxNum = Integer.parseInt(num);
        // maxNum was just parsed from num, which must be a decimal integer or parseInt throws. The
        // count shown is maxNum minus the starting length: for example, num "10" with content
        // "12345" gives 5.
        textViewInputHint.setText("最多可以输入" + num + "个字/");
        textViewInputHintNum.setText((maxNum - content.length()) + "");
        // An empty hint_text, which is also the default when the extra is missing, leaves this
        // view with no text.
        textViewHint.setText(hint_text);

        editTextInput.setMaxEms(maxNum);
        editTextInput.addTextChangedListener(new MyTextWatcher(editTextInput, textViewInputHintNum, maxNum, this));
    }


    @OnClick(R.id.textView_input_clear)
    public void onViewClicked() {
        editTextInput.setText("");
    }

    /**
     * Only the edited text is returned; type, hint_text and num are not sent back.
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
