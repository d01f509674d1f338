/*
 * Changes the user's password from three fields: the old password, the new one, and the new one
 * repeated. The title bar's right button, labelled save, triggers onRBtnClick. It rejects blank
 * fields, then applies the CheckInput rules, and only then calls sureToChangePsw. That method
 * posts the old and new passwords with the stored bearer token, and the activity closes itself
 * only when ParseJson accepts the server's reply.
 */
package com.talroria.ywkjee.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CheckInput;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangepswActivity extends BaseActivity {

    @BindView(R.id.icon_changePsw_newPsw)
    TextView iconChangePswNewPsw;
    @BindView(R.id.editText_changePsw_newPsw)
    EditText editTextChangePswNewPsw;

    @BindView(R.id.icon_changePsw_oldPsw)
    TextView iconChangePswOldPsw;
    @BindView(R.id.editText_changePsw_oldPsw)
    EditText editTextChangePswOldPsw;

    @BindView(R.id.icon_changePsw_newPsw2)
    TextView iconChangePswNewPsw2;
    @BindView(R.id.editText_changePsw_newPsw2)
    EditText editTextChangePswNewPsw2;

    /**
     * api_token is read from the "user" preferences and url is set to the password reset endpoint
     * in initData, which onCreate runs before the button can be used.
     */
    private String api_token = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepsw);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        url = "https://www.hiring.example/api/v1/com/password_reset";
        api_token = this.getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("修改密码");
        setTitleR("保存");

        // One icon font from the assets folder is shared by the three icon TextViews so their text
        // draws as glyphs; the path must match a file in assets.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        iconChangePswNewPsw.setTypeface(iconfont);
        iconChangePswOldPsw.setTypeface(iconfont);
        iconChangePswNewPsw2.setTypeface(iconfont);
    }


    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        //重写标题栏右边按钮的监听
        CheckInput checkInput = CheckInput.getInstance();

        // The blank check comes first, so any empty field produces one "fill in all information"
        // toast and none of the CheckInput rules run.
        if("".equals(editTextChangePswOldPsw.getText().toString()) || "".equals(editTextChangePswNewPsw.getText().toString()) ||
                "".equals(editTextChangePswNewPsw2.getText().toString())){
            Toast.makeText(ChangepswActivity.this, "请填写完整信息", Toast.LENGTH_SHORT).show();
        } else {
            // The && chain short-circuits: the old-password rule, then the new-password rule, then
            // the check that the new and repeated entries match. The first false result stops
            // evaluation, and no request is sent.
            if(checkInput.judgePassword(editTextChangePswOldPsw.getText().toString(), ChangepswActivity.this) && checkInput.judgePassword(editTextChangePswNewPsw.getText().toString(),
                    ChangepswActivity.this) && checkInput.judgeEqualpasw2(editTextChangePswNewPsw.getText().toString(), editTextChangePswNewPsw2.getText().toString(), ChangepswActivity.this)){
                sureToChangePsw();
            }
        }
    }

    //确认修改密码
    private void sureToChangePsw() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)

                .addParams("oldpwd", editTextChangePswOldPsw.getText().toString())
                .addParams("newpwd", editTextChangePswNewPsw.getText().toString())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On a network failure the screen stays open with the fields filled, so
                        // the user can press save again.
                        Toast.makeText(ChangepswActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        Log.i("----->", "" + response);

                        Boolean getJson = ParseJson.parse(ChangepswActivity.this, response);

                        // When ParseJson rejects the reply the activity stays open and nothing is
                        // cleared.
                        if (getJson) {
                            finish();
                        }
                    }
                });
    }
}
