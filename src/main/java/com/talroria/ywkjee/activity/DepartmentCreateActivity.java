/*
 * Implements an Android screen that creates a new company department or edits and deletes an
 * existing one through HTTP POST calls. onCreate reads the token and company id from the "user"
 * preferences and the "id" and "from" extras. When "from" is "from_manage", it loads the record
 * from the edit endpoint. Each row opens EditSActivity, and onActivityResult writes the returned
 * text into the row's label and its PARAM_* field. The PARAM_* fields are the state shared by
 * loading, editing, validation in surInfo and the create or update request. frameLayoutAnim is
 * shown before each request and hidden in each callback.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AlertView's item-click and dismiss listeners so that both confirmation dialogs report
 * back to this activity, which tells them apart by reference in onItemClick.
 */
public class DepartmentCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * Each "_input" label shows either the current value or, when the value is empty, the same
     * text passed to the editor as "hint". onViewClicked relies on that match to detect an empty
     * row.
     */
    @BindView(R.id.textView_departmentName_input)
    TextView textViewDepartmentNameInput;
    @BindView(R.id.textView_departmentContacts_input)
    TextView textViewDepartmentContactsInput;
    @BindView(R.id.textView_departmentPhone_input)
    TextView textViewDepartmentPhoneInput;
    @BindView(R.id.textView_departmentLandline_input)
    TextView textViewDepartmentLandlineInput;
    @BindView(R.id.textView_departmentFax_input)
    TextView textViewDepartmentFaxInput;
    @BindView(R.id.textView_departmentEmail_input)
    TextView textViewDepartmentEmailInput;
    /**
     * Overlay shown while a request is in flight. Every success and error callback hides it again.
     */
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.relativeLayout_department_delete)
    RelativeLayout relativeLayoutDepartmentDelete;
    @BindView(R.id.icon_delete)
    TextView iconDelete;
    /**
     * The "_right" views are set to the bundled icon font in initView, so their text is rendered
     * as glyphs.
     */
    @BindView(R.id.textView_departmentContacts_right)
    TextView textViewDepartmentContactsRight;
    @BindView(R.id.textView_departmentName_right)
    TextView textViewDepartmentNameRight;
    @BindView(R.id.textView_departmentPhone_right)
    TextView textViewDepartmentPhoneRight;
    @BindView(R.id.textView_departmentLandline_right)
    TextView textViewDepartmentLandlineRight;
    @BindView(R.id.textView_departmentFax_right)
    TextView textViewDepartmentFaxRight;
    @BindView(R.id.textView_departmentEmail_right)
    TextView textViewDepartmentEmailRight;
    @BindView(R.id.relativeLayout_departmentName)
    RelativeLayout relativeLayoutDepartmentName;
    @BindView(R.id.relativeLayout_departmentContacts)
    RelativeLayout relativeLayoutDepartmentContacts;
    @BindView(R.id.relativeLayout_departmentPhone)
    RelativeLayout relativeLayoutDepartmentPhone;
    @BindView(R.id.relativeLayout_departmentLandline)
    RelativeLayout relativeLayoutDepartmentLandline;
    @BindView(R.id.relativeLayout_departmentFax)
    RelativeLayout relativeLayoutDepartmentFax;
    @BindView(R.id.relativeLayout_departmentEmail)
    RelativeLayout relativeLayoutDepartmentEmail;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to pick the
     * field to update, so the six values must stay distinct.
     */
    private static final int POSITION_NAME = 1;
    private static final int POSITION_CONTACTS = 2;
    private static final int POSITION_PHONE = 3;
    private static final int POSITION_LANDLINE = 4;
    private static final int POSITION_FAX = 5;
    private static final int POSITION_EMAIL = 6;

    /**
     * Values actually sent to the server. They stay empty when a label shows its placeholder, so
     * validation checks these fields and not the label text.
     */
    private String PARAM_NAME = "";
    private String PARAM_CONTACTS = "";
    private String PARAM_PHONE = "";
    private String PARAM_LANDLINE = "";
    private String PARAM_FAX = "";
    private String PARAM_EMAIL = "";
    private String urlCreate = "";
    private String urlUpdate = "";
    private String urlEdit = "";
    private String urlDelete = "";

    /**
     * Built once in initView. Their references are compared in onItemClick.
     */
    private AlertView alertBack;
    private AlertView alertDelete;
    /**
     * Read from the "user" SharedPreferences. api_token is sent as a Bearer Authorization header
     * and com_id as the "com_id" form field on create and update.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * Taken from the launch extras. "from" equal to "from_manage" switches the screen to edit
     * mode, and departmentId then identifies the record for the edit, update and delete calls.
     */
    private String departmentId = "";
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_create);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        // initData must run before initView, because initView reads "from" and doPostInit needs
        // the URLs, token and id.
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.api-host.example/api/v1/company_department/create";
        urlUpdate = "https://www.api-host.example/api/v1/company_department/update";
        urlEdit = "https://www.api-host.example/api/v1/company_department/edit";
        urlDelete = "https://www.api-host.example/api/v1/company_department/delete";
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, departmentId and "from" stay empty, so the screen runs in create mode.
        if (bundle != null) {
            departmentId = bundle.getString("id", "");
            from = bundle.getString("from", "");
        }
    }

    private void initView() {
        setTitle("公司部门");
        setBackIcon();
        setTitleR("保存");
        // The cancel label comes first, and the single confirm entry is item 0 of the
        // other-buttons array. onItemClick treats position 0 as confirm.
        alertBack = new AlertView("提示",
                "信息未保存,请确认是否退出", "取消",
                new String[]{"确定"}, null,
                this, AlertView.Style.Alert, this).
                setCancelable(true).setOnDismissListener(this);
        alertDelete = new AlertView("提示",
                "请确认是否删除该部门", "取消",
                new String[]{"确定"}, null,
                this, AlertView.Style.Alert, this).
                setCancelable(true).setOnDismissListener(this);
        // Loaded from the app's assets. A missing font file makes createFromAsset throw here.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewDepartmentNameRight.setTypeface(iconfont);
        textViewDepartmentContactsRight.setTypeface(iconfont);
        textViewDepartmentPhoneRight.setTypeface(iconfont);
        textViewDepartmentLandlineRight.setTypeface(iconfont);
        textViewDepartmentFaxRight.setTypeface(iconfont);
        textViewDepartmentEmailRight.setTypeface(iconfont);
        iconDelete.setTypeface(iconfont);

        // ButterKnife.bind has already attached the empty onViewClicked() below, and this replaces
        // it with another empty listener. A clickable overlay consumes taps instead of passing
        // them to the views behind it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Edit mode shows the delete row and the overlay, then fetches the existing record. In
        // create mode all fields start empty.
        if ("from_manage".equals(from)) {
            relativeLayoutDepartmentDelete.setVisibility(View.VISIBLE);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
    }

    /**
     * Posts the department id to the edit endpoint and fills both the labels and the PARAM_*
     * fields from the "data" object of the response. Fields are parsed only when ParseJson.parse
     * returns true.
     */
    private void doPostInit() {
        OkHttpUtils.post().url(urlEdit).
                addHeader("Accept", "application/json").
                addHeader("Authorization", "Bearer " + api_token).
                addParams("id", departmentId).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Hide the overlay on failure as well, otherwise it would stay over the form.
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(DepartmentCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", response + "");
                frameLayoutAnim.setVisibility(View.GONE);
                Boolean getJson = ParseJson.parse(DepartmentCreateActivity.this, response);
                if (getJson) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                        // Any of these keys missing from "data" gives an empty string instead of
                        // an exception.
                        jsonObject_data.optString("id", "");
                        String name = jsonObject_data.optString("name", "");
                        String contacts = jsonObject_data.optString("contacts", "");
                        String mobile = jsonObject_data.optString("mobile", "");
                        String phone = jsonObject_data.optString("phone", "");
                        String fax = jsonObject_data.optString("fax", "");
                        String email = jsonObject_data.optString("email", "");
                        // Name and contacts are written even when empty, so their labels may show
                        // "" rather than the placeholder.
                        textViewDepartmentNameInput.setText(name);
                        PARAM_NAME = name;
                        textViewDepartmentContactsInput.setText(contacts);
                        PARAM_CONTACTS = contacts;
                        // Optional fields are copied only when non-empty, so an absent value keeps
                        // the layout's placeholder text and an empty PARAM field. For example, a
                        // record with mobile "" and phone "12345678" leaves the phone row
                        // untouched and fills the landline row and PARAM_LANDLINE.
                        if (!"".equals(mobile)) {
                            textViewDepartmentPhoneInput.setText(mobile);
                            PARAM_PHONE = mobile;
                        }
                        if (!"".equals(phone)) {
                            textViewDepartmentLandlineInput.setText(phone);
                            PARAM_LANDLINE = phone;
                        }
                        if (!"".equals(fax)) {
                            textViewDepartmentFaxInput.setText(fax);
                            PARAM_FAX = fax;
                        }
                        if (!"".equals(email)) {
                            textViewDepartmentEmailInput.setText(email);
                            PARAM_EMAIL = email;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs the base class's handling and then asks for confirmation before leaving, the same
     * dialog the hardware back key shows in onKeyDown.
     */
    @Override
    public void onBackClick() {
        super.onBackClick();
        alertBack.show();
    }

    /**
     * Shared handler for both dialogs. The source object decides which action applies, and
     * position 0 is each dialog's single confirm entry.
     */
    @Override
    public void onItemClick(Object o, int position) {
        if (o == alertBack) {
            if (position == 0) {
                // Confirming leaves without saving, so the PARAM_* edits are discarded.
                finish();
            } else {
                alertBack.dismiss();
            }
        } else if (o == alertDelete) {
            if (position == 0) {
                // Show the overlay before the delete call. doPostDelete hides it in both
                // callbacks.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostDelete();
            } else {
                alertDelete.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Opens EditSActivity for one field, passing "num", a title, a hint and the current content.
     * The request code tells onActivityResult which field the reply belongs to.
     */
    @OnClick({R.id.relativeLayout_departmentName, R.id.relativeLayout_departmentContacts,
            R.id.relativeLayout_departmentPhone, R.id.relativeLayout_departmentLandline,
            R.id.relativeLayout_departmentFax, R.id.relativeLayout_departmentEmail,
            R.id.relativeLayout_department_delete})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_departmentName:
                bundle.putString("num", "20");
                bundle.putString("title", "部门名称");
                bundle.putString("hint", "请输入部门名称");
                // If the label still shows the hint, send empty content so the editor starts blank
                // instead of pre-filled with the placeholder.
                if ("请输入部门名称".equals(textViewDepartmentNameInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewDepartmentNameInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_NAME);
                break;
            case R.id.relativeLayout_departmentContacts:
                bundle.putString("num", "20");
                bundle.putString("title", "联系人");
                bundle.putString("hint", "请输入联系人");
                if ("请输入联系人".equals(textViewDepartmentContactsInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewDepartmentContactsInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_CONTACTS);
                break;
            case R.id.relativeLayout_departmentPhone:
                // Each field passes its own "num" string: "20" for name and contacts, "11" for
                // mobile, "13" for landline and fax, and "60" for email.
                bundle.putString("num", "11");
                bundle.putString("title", "手机号码");
                bundle.putString("hint", "请输入手机号码");
                if ("请输入手机号码".equals(textViewDepartmentPhoneInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewDepartmentPhoneInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_PHONE);
                break;
            case R.id.relativeLayout_departmentLandline:
                bundle.putString("num", "13");
                bundle.putString("title", "座机号码");
                bundle.putString("hint", "请输入座机号码");
                if ("请输入座机号码".equals(textViewDepartmentLandlineInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewDepartmentLandlineInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_LANDLINE);
                break;
            case R.id.relativeLayout_departmentFax:
                bundle.putString("num", "13");
                bundle.putString("title", "传真号码");
                bundle.putString("hint", "请输入传真号码");
                if ("请输入传真号码".equals(textViewDepartmentFaxInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewDepartmentFaxInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_FAX);
                break;
            case R.id.relativeLayout_departmentEmail:
                bundle.putString("num", "60");
                bundle.putString("title", "电子邮件");
                bundle.putString("hint", "请输入电子邮件");
                if ("请输入电子邮件".equals(textViewDepartmentEmailInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewDepartmentEmailInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_EMAIL);
                break;
            // The delete row is visible only in edit mode, so this path always has a departmentId
            // from the extras.
            case R.id.relativeLayout_department_delete:
                alertDelete.show();
                break;
        }
    }

    /**
     * Posts the department id to the delete endpoint and closes the screen once ParseJson.parse
     * accepts the response. Otherwise the user stays on the form.
     */
    private void doPostDelete() {
        OkHttpUtils.post().url(urlDelete).
                addHeader("Accept", "application/json").
                addHeader("Authorization", "Bearer " + api_token).
                addParams("id", departmentId).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(DepartmentCreateActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", response + "");
                frameLayoutAnim.setVisibility(View.GONE);
                Boolean getJson = ParseJson.parse(DepartmentCreateActivity.this, response);
                if (getJson) {
                    finish();
                }
            }
        });
    }

    /**
     * Applies the text returned by EditSActivity to the field chosen by requestCode. resultCode is
     * not checked, so any reply with data is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data, for example when the editor closes without setting a result, leaves every field
        // unchanged.
        if (data != null) {
            // getExtras() is used without a null check, so a non-null reply Intent is expected to
            // carry extras.
            String content = data.getExtras().getString("content", "");
            switch (requestCode) {
                case POSITION_NAME:
                    // An empty reply restores the placeholder in the label but stores "" in the
                    // PARAM field. For example, clearing the name shows the hint again, and
                    // surInfo then rejects the save because PARAM_NAME is empty.
                    if ("".equals(content)) {
                        textViewDepartmentNameInput.setText("请输入部门名称");
                        PARAM_NAME = content;
                    } else {
                        textViewDepartmentNameInput.setText(content);
                        PARAM_NAME = content;
                    }
                    break;
                case POSITION_CONTACTS:
                    if ("".equals(content)) {
                        textViewDepartmentContactsInput.setText("请输入联系人");
                        PARAM_CONTACTS = content;
                    } else {
                        textViewDepartmentContactsInput.setText(content);
                        PARAM_CONTACTS = content;
                    }
                    break;
                case POSITION_PHONE:
                    if ("".equals(content)) {
                        textViewDepartmentPhoneInput.setText("请输入手机号码");
                        PARAM_PHONE = content;
                    } else {
                        textViewDepartmentPhoneInput.setText(content);
                        PARAM_PHONE = content;
                    }
                    break;
                case POSITION_LANDLINE:
                    if ("".equals(content)) {
                        textViewDepartmentLandlineInput.setText("请输入座机号码");
                        PARAM_LANDLINE = content;
                    } else {
                        textViewDepartmentLandlineInput.setText(content);
                        PARAM_LANDLINE = content;
                    }
                    break;
                case POSITION_FAX:
                    if ("".equals(content)) {
                        textViewDepartmentFaxInput.setText("请输入传真号码");
                        PARAM_FAX = content;
                    } else {
                        textViewDepartmentFaxInput.setText(content);
                        PARAM_FAX = content;
                    }
                    break;
                case POSITION_EMAIL:
                    if ("".equals(content)) {
                        textViewDepartmentEmailInput.setText("请输入电子邮件");
                        PARAM_EMAIL = content;
                    } else {
                        textViewDepartmentEmailInput.setText(content);
                        PARAM_EMAIL = content;
                    }
                    break;
            }
        }
    }

    /**
     * The title-bar right button, labelled in initView, triggers validation and submission.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        surInfo();
    }

    /**
     * Checks the fields in a fixed order: name first, then contacts, then at least one of mobile
     * or landline. Only the first failing check is reported. Fax and email are optional. On
     * success it shows the overlay and sends update in edit mode or create otherwise.
     */
    private void surInfo() {
        if (!"".equals(PARAM_NAME)) {
            if (!"".equals(PARAM_CONTACTS)) {
                // For example, name and contacts filled, PARAM_PHONE "" and PARAM_LANDLINE ""
                // gives the toast and no request. Filling either one lets the save proceed.
                if ("".equals(PARAM_PHONE) && "".equals(PARAM_LANDLINE)) {
                    Toast.makeText(this, "手机、座机至少填写一个联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    // The mode is chosen by "from", the same flag that triggered doPostInit.
                    if ("from_manage".equals(from)) {
                        doPostUpdate();
                    } else {
                        doPostCreate();
                    }
                }
            } else {
                Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入部门名称", Toast.LENGTH_SHORT).show();
        }
    }

    private void doPostCreate() {
        // Creates a department under com_id. PARAM_PHONE is sent as "mobile" and PARAM_LANDLINE as
        // "phone", the same key mapping doPostInit reads back. Empty optional fields are sent as
        // empty strings.
        OkHttpUtils.post().url(urlCreate).
                addHeader("Accept", "application/json").
                addHeader("Authorization", "Bearer " + api_token).
                addParams("com_id", com_id).
                addParams("name", PARAM_NAME).
                addParams("contacts", PARAM_CONTACTS).
                addParams("mobile", PARAM_PHONE).
                addParams("phone", PARAM_LANDLINE).
                addParams("fax", PARAM_FAX).
                addParams("email", PARAM_EMAIL).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(DepartmentCreateActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", response + "");
                frameLayoutAnim.setVisibility(View.GONE);
                Boolean getJson = ParseJson.parse(DepartmentCreateActivity.this, response);
                // The screen finishes only on an accepted response. On a rejected one the overlay
                // is hidden and the form stays editable for another try.
                if (getJson) {
                    finish();
                }
            }
        });
    }

    private void doPostUpdate() {
        // Same body as doPostCreate plus "id", so the server updates the department loaded by
        // doPostInit instead of creating one.
        OkHttpUtils.post().url(urlUpdate).
                addHeader("Accept", "application/json").
                addHeader("Authorization", "Bearer " + api_token).
                addParams("id", departmentId).
                addParams("com_id", com_id).
                addParams("name", PARAM_NAME).
                addParams("contacts", PARAM_CONTACTS).
                addParams("mobile", PARAM_PHONE).
                addParams("phone", PARAM_LANDLINE).
                addParams("fax", PARAM_FAX).
                addParams("email", PARAM_EMAIL).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(DepartmentCreateActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", response + "");
                frameLayoutAnim.setVisibility(View.GONE);
                Boolean getJson = ParseJson.parse(DepartmentCreateActivity.this, response);
                if (getJson) {
                    finish();
                }
            }
        });
    }

    /**
     * Intercepts the hardware back key on key-down and returns true, so the activity does not
     * close until the user confirms in alertBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound by ButterKnife in onCreate but replaced by the listener set in initView. Both do
     * nothing beyond consuming the tap on the overlay.
     */
    @OnClick(R.id.frameLayout_anim)
    public void onViewClicked() {
    }
}
