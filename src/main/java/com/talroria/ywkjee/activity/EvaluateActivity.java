/*
 * Shows one evaluation in one of two modes: a form where the user sets a star rating and writes
 * text, or a read-only view when a score already exists. initView chooses the mode from the score
 * extra that initData reads. Submitting posts the id, the whole-number rating and the text with
 * the stored token. When the response parses successfully, the activity opens the confirmation
 * screen with CLEAR_TOP and closes itself.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EvaluateActivity extends BaseActivity {


    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.editText_input)
    EditText editTextInput;
    @BindView(R.id.textView_input_clear)
    TextView textViewInputClear;
    @BindView(R.id.button_login_toSave)
    Button buttonLoginToSave;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    private Activity mContext;
    /**
     * uid, score, content and title come from the launch extras and stay empty strings when there
     * are none.
     */
    private String uid = "";
    private String score = "";
    private String content = "";
    private String title = "";
    private String hint = "请输入评价内容(必填)";
    /**
     * Whole-star rating sent on save; it stays 0 if the user never touches the bar.
     */
    private int rating_num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid", "");
            score = bundle.getString("score", "");
            content = bundle.getString("content", "");
            title = bundle.getString("title", "");
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        // A score of "0" means not yet rated, so the bar, the text field, the clear link and the
        // save button are made usable.
        if ("0".equals(score)) {
            //评分栏是否是指示器，false 表示用户可以操作
            ratingBar.setIsIndicator(false);
            editTextInput.setHint(hint);
            buttonLoginToSave.setVisibility(View.VISIBLE);
            textViewInputClear.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(score) > 0) {
            //评分栏是否是指示器
            ratingBar.setIsIndicator(true);
            //设置分数多少
            ratingBar.setRating(Float.parseFloat(score));
            // A positive score shows the earlier rating and text read-only; for example, score "4"
            // sets four stars, disables the field and hides save and clear. Any other score leaves
            // the layout defaults.
            editTextInput.setText(content);
            //编辑框不可编辑
            editTextInput.setEnabled(false);
            buttonLoginToSave.setVisibility(View.GONE);
            //清除按钮不显示
            textViewInputClear.setVisibility(View.GONE);
        }
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is cast down to an int, so 3.5 stars is stored as 3.
                rating_num = (int) ratingBar.getRating();
            }
        });
    }


    @OnClick({R.id.textView_input_clear, R.id.button_login_toSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_input_clear:
                // Clearing the text also restores the hint, so the required-field prompt shows
                // again.
                editTextInput.setText("");
                editTextInput.setHint(hint);
                break;
            case R.id.button_login_toSave:
                //保存
                if ("".equals(editTextInput.getText().toString())) {
                    // Only a completely empty field is rejected; text made only of spaces passes
                    // and is sent.
                    Toast.makeText(mContext, "请输入评价内容(必填)", Toast.LENGTH_SHORT).show();
                } else {
                    // The overlay is shown once the request is queued and is hidden in either
                    // callback.
                    doPostToSave();
                    frameLayoutAnim.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    private void doPostToSave() {
        String url_pay_broker = "https://www.jobsite.example/api/v1/broker_resume/to_broker_comment";
        // The token is read from SPUtils each time a save is sent instead of being kept in a
        // field.
        OkHttpUtils
                .post()
                .url(url_pay_broker)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("id", uid)
                .addParams("score", rating_num + "")
                .addParams("content", editTextInput.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The overlay is hidden before parsing, so it also clears when
                        // ParseJson.parse returns false and the user stays on the form.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            // CLEAR_TOP closes any activities above an existing confirmation
                            // screen in the task, and finish removes this form so that Back does
                            // not return to it.
                            startActivity(new Intent(mContext, ComConfirmActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        }
                    }
                });
    }

}
