/*
 * Lets a company's contact details be edited in one of two modes, chosen by the "from" extra. In
 * register mode it takes the company basics passed in by the previous screen, checks the required
 * fields, posts a create request, saves the returned company id and opens the next registration
 * step. In manage mode it loads the stored details from the server, turns the right title into a
 * save button and posts an update. Each row opens an editor screen under its own request code, and
 * onActivityResult writes the reply into both the row's label and its PARAM_ field. The area is
 * picked on another screen, which hands its result back through shared preferences that onResume
 * reads.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The PARAM_ fields hold what is sent to the server, while the TextViews hold what is shown. A
 * label can show a hint while its PARAM_ field is empty, so every check and request reads the
 * PARAM_ fields and never the labels.
 */
public class ContactWayActivity extends AppCompatActivity {

    @BindView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    @BindView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @BindView(R.id.relativeLayout_contact)
    RelativeLayout relativeLayoutContact;
    @BindView(R.id.relativeLayout_phone)
    RelativeLayout relativeLayoutPhone;
    @BindView(R.id.relativeLayout_landline_number)
    RelativeLayout relativeLayoutLandlineNumber;
    @BindView(R.id.relativeLayout_fax_no)
    RelativeLayout relativeLayoutFaxNo;
    @BindView(R.id.relativeLayout_email_no)
    RelativeLayout relativeLayoutEmailNo;
    @BindView(R.id.relativeLayout_qq)
    RelativeLayout relativeLayoutQq;
    @BindView(R.id.relativeLayout_com_web)
    RelativeLayout relativeLayoutComWeb;
    @BindView(R.id.relativeLayout_area)
    RelativeLayout relativeLayoutArea;
    @BindView(R.id.relativeLayout_address)
    RelativeLayout relativeLayoutAddress;
    @BindView(R.id.relativeLayout_bus_route)
    RelativeLayout relativeLayoutBusRoute;
    @BindView(R.id.relativeLayout_coordinate)
    RelativeLayout relativeLayoutCoordinate;
    @BindView(R.id.relativeLayout_coordinate_address)
    RelativeLayout relativeLayoutCoordinateAddress;
    @BindView(R.id.textView_contact)
    TextView textViewContact;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.textView_landline_number)
    TextView textViewLandlineNumber;
    @BindView(R.id.textView_fax_no)
    TextView textViewFaxNo;
    @BindView(R.id.textView_email_no)
    TextView textViewEmailNo;
    @BindView(R.id.textView_qq)
    TextView textViewQq;
    @BindView(R.id.textView_com_web)
    TextView textViewComWeb;
    @BindView(R.id.textView_area)
    TextView textViewArea;
    @BindView(R.id.textView_address)
    TextView textViewAddress;
    @BindView(R.id.textView_bus_route)
    TextView textViewBusRoute;
    @BindView(R.id.textView_coordinate_address)
    TextView textViewCoordinateAddress;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press is always more than 2000 ms after it and only shows the toast.
     */
    private long exitTime = 0;
    /**
     * Set only when the area row is clicked. In manage mode, onResume applies the area held in
     * preferences only once this is true, so an area left over from an earlier session cannot
     * replace the region the server returned.
     */
    private boolean areaPicked = false;

    /**
     * The "user" preferences file. It supplies the token, the company id and the prefilled contact
     * values, and doPost writes the new company id into it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Mode flag taken from the intent extras. It stays null when the intent has no extras, and
     * since "from_manage".equals(null) is false, that case runs register mode.
     */
    private String from;
    /**
     * Sent as "Bearer " + api_token in the Authorization header of all three requests. If the
     * preference is missing the header carries only "Bearer ".
     */
    private String api_token;
    /**
     * com_id names the company for the edit and update requests. The other four only prefill the
     * form, and doPostInit can overwrite what they put on screen.
     */
    private String com_id,contacts,email,mobile,phone;

    /**
     * The first seven values arrive as intent extras and are sent only by doPost. The rest are
     * filled from preferences, the server, editor results or the area picker, and they start as ""
     * so a field nobody touched is sent as an empty string, never as null.
     */
    private String PARAM_COMNAME = "",PARAM_BRAND = "",PARAM_INDUSTRY = "",PARAM_NATURE = "",PARAM_TIME = "",PARAM_STAFF = "",PARAM_ABSTRACT = "",
            PARAM_CONTACT = "" , PARAM_PHONE = "",PARAM_LANDLINENUM = "",PARAM_FAXNO = "",PARAM_EMAILNO = "",PARAM_QQ = "",PARAM_COMWEB = "",PARAM_AREA = "",
            PARAM_ADDRESS = "",PARAM_BUSROUTE = "",PARAM_LONGITUDE = "",PARAM_LATITUDE = "",PARAM_COORDINATEADDRESS = "";
    /**
     * Request codes for startActivityForResult. They let onActivityResult tell which row an editor
     * reply belongs to. The values are 1 through 9, and POSITION_COORDINATEADDRESS continues with
     * 10, so each one is distinct. The area row has no code because its picker is opened with
     * startActivity.
     */
    private final static int POSITION_CONTACT = 0x001;//联系人
    private final static int POSITION_PHONE = 0x002;//手机
    private final static int POSITION_LANDLINENUM = 0x003;//座机
    private final static int POSITION_FAXNO = 0x004;//传真
    private final static int POSITION_EMAILNO = 0x005;//邮件
    private final static int POSITION_QQ = 0x006;//QQ
    private final static int POSITION_COMWEB = 0x007;//公司网站
    private final static int POSITION_ADDRESS = 0x008;//详细地址
    private final static int POSITION_BUSROUTE = 0x009;//公交路线
    private final static int POSITION_COORDINATEADDRESS = 10;//坐标地址
    /**
     * Loading overlay. It is made visible before each network request and hidden again in both the
     * error and response callbacks.
     */
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_way);
        // Binding has to come before initView and initData because both write to bound views.
        // initView runs first, and in manage mode initData then overwrites the right title text
        // that initView set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Fills the form in two layers. Preference values come first, then, in manage mode only, the
     * server values from doPostInit replace them when that asynchronous response arrives.
     */
    private void initData() {
        // The missing-key default "" is what the later !"".equals checks rely on.
        sharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        contacts = sharedPreferences.getString("contacts", "");
        email = sharedPreferences.getString("email", "");
        mobile = sharedPreferences.getString("mobile", "");
        phone = sharedPreferences.getString("phone", "");

        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // Without extras every company basic stays "", so in register mode sureInfo's first check
        // fails and pressing the right title does nothing at all.
        if(bundle!=null){
            from = bundle.getString("from", "");
            PARAM_COMNAME = bundle.getString("PARAM_COMNAME", "");
            PARAM_BRAND = bundle.getString("PARAM_BRAND", "");
            PARAM_INDUSTRY = bundle.getString("PARAM_INDUSTRY", "");
            PARAM_NATURE = bundle.getString("PARAM_NATURE", "");
            PARAM_TIME = bundle.getString("PARAM_TIME", "");
            PARAM_STAFF = bundle.getString("PARAM_STAFF", "");
            PARAM_ABSTRACT = bundle.getString("PARAM_ABSTRACT", "");
        }

        //重新填入数据
        if (!"".equals(contacts)) {
            // Each preference value is copied into its label and PARAM_ field only when it is
            // non-empty, so an absent value leaves the label as the layout set it.
            textViewContact.setText(contacts);
            PARAM_CONTACT=contacts;
        }
        if (!"".equals(email)) {
            textViewEmailNo.setText(email);
            PARAM_EMAILNO=email;
        }
        if (!"".equals(mobile)) {
            textViewPhone.setText(mobile);
            PARAM_PHONE=mobile;
        }
        if (!"".equals(phone)) {
            textViewLandlineNumber.setText(phone);
            PARAM_LANDLINENUM=phone;
        }

        // Manage mode relabels the right title as save and swaps the left title for the back
        // layout, which onViewClicked and onKeyDown treat the same way as a back press. It also
        // shows the overlay before the load request starts.
        if ("from_manage".equals(from)) {
            textViewTitleRight.setText(getString(R.string.save));
            textViewTitleLeft.setVisibility(View.GONE);
            baseBackLayout.setVisibility(View.VISIBLE);
            baseBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();//初始化请求
        }
    }

    /**
     * Loads the company's current contact details by posting its id. The response is parsed only
     * when ParseJson.parse returns true, and the values from its "data" object are written into
     * the labels and PARAM_ fields.
     */
    private void doPostInit() {
        String url = "https://www.jobsite.example/api/v1/company_basic/conn/edit";//请求联系方式
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the overlay is hidden and a failure toast is shown, and the
                        // form keeps the values that initData put in from preferences.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse receives the activity as well as the response, and
                        // nothing is filled in unless it returns true.
                        Boolean getJson = ParseJson.parse(ContactWayActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                String contacts = jsonObject_data.optString("contacts","");
                                String mobile= jsonObject_data.optString("mobile", "");
                                String phone= jsonObject_data.optString("phone", "");
                                String fax= jsonObject_data.optString("fax", "");
                                String email=jsonObject_data.optString("email", "");
                                String qq=jsonObject_data.optString("qq", "");
                                String website=jsonObject_data.optString("website", "");
                                String region=jsonObject_data.optString("region", "");
                                String address=jsonObject_data.optString("address", "");
                                String lines=jsonObject_data.optString("lines", "");
                                String coordinate_address=jsonObject_data.optString("coordinate_address", "");
                                String latitude=jsonObject_data.optString("latitude", "");
                                String longitude=jsonObject_data.optString("longitude", "");
                                String region_name=jsonObject_data.optString("region_name", "");
                                //数据填入
                                textViewContact.setText(contacts);
                                PARAM_CONTACT=contacts;
                                // The label shows region_name, but PARAM_AREA takes the region id,
                                // because the update request sends the id. Contact, area, address,
                                // bus route and coordinate address are set even when empty, so an
                                // empty server value clears what preferences put there.
                                textViewArea.setText(region_name);
                                PARAM_AREA=region;
                                textViewAddress.setText(address);
                                PARAM_ADDRESS=address;
                                textViewBusRoute.setText(lines);
                                PARAM_BUSROUTE=lines;
                                textViewCoordinateAddress.setText(coordinate_address);
                                PARAM_COORDINATEADDRESS=coordinate_address;
                                // The remaining fields are replaced only when the server value is
                                // non-empty. For example, if the server sends "" for mobile, the
                                // mobile number taken from preferences stays in both the label and
                                // PARAM_PHONE.
                                if (!"".equals(mobile)) {
                                    textViewPhone.setText(mobile);
                                    PARAM_PHONE=mobile;
                                }
                                // Latitude is copied together with longitude and only when
                                // longitude is non-empty, so the pair is replaced as a unit even
                                // if latitude alone is empty.
                                if (!"".equals(longitude)) {
                                    PARAM_LONGITUDE=longitude;
                                    PARAM_LATITUDE=latitude;
                                }
                                if (!"".equals(phone)) {
                                    textViewLandlineNumber.setText(phone);
                                    PARAM_LANDLINENUM=phone;
                                }
                                if (!"".equals(fax)) {
                                    textViewFaxNo.setText(fax);
                                    PARAM_FAXNO=fax;
                                }
                                if (!"".equals(email)) {
                                    textViewEmailNo.setText(email);
                                    PARAM_EMAILNO=email;
                                }
                                if (!"".equals(qq)) {
                                    textViewQq.setText(qq);
                                    PARAM_QQ=qq;
                                }
                                if (!"".equals(website)) {
                                    textViewComWeb.setText(website);
                                    PARAM_COMWEB=website;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sets the title texts before initData runs. In manage mode initData then changes the right
     * title.
     */
    private void initView() {
        textViewTitle.setText(getString(R.string.contact_way));
        textViewTitleRight.setText(getString(R.string.next_step));
        // swallow clicks while the loading overlay is shown
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * One handler for the right title and for every row. Each editor row puts "num", "title" and
     * "hint" extras plus the current value as "content", then opens the editor under that row's
     * request code.
     */
    @OnClick({R.id.textView_titleRight, R.id.relativeLayout_contact, R.id.relativeLayout_phone, R.id.relativeLayout_landline_number, R.id.relativeLayout_fax_no, R.id.relativeLayout_email_no, R.id.relativeLayout_qq, R.id.relativeLayout_com_web, R.id.relativeLayout_area, R.id.relativeLayout_address, R.id.relativeLayout_bus_route, R.id.relativeLayout_coordinate, R.id.relativeLayout_coordinate_address})
    public void onViewClicked(View view) {
        // The intent and bundle are built fresh on every click, so no extras carry over from one
        // row to another.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.textView_titleRight://下一步 / 保存
                // Manage mode posts the update straight away with no field checks. Register mode
                // goes through sureInfo, which may refuse with a toast before it posts anything.
                if ("from_manage".equals(from)) {
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostSubmit();
                } else {
                    sureInfo();
                }
                break;
            case R.id.relativeLayout_contact://联系人
                bundle.putString("num", "20");
                bundle.putString("title", "联系人");
                bundle.putString("hint", "请输入联系人");
                // When the label still shows the hint text, "content" is sent as "" so the editor
                // opens empty. onActivityResult writes this same hint back whenever the editor
                // returns "", so the two must use identical strings. The same pattern repeats for
                // every editor row below.
                if ("请输入联系人".equals(textViewContact.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewContact.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_CONTACT);
                break;
            case R.id.relativeLayout_phone://手机号码
                bundle.putString("num", "11");
                bundle.putString("title", "手机号码");
                bundle.putString("hint", "请输入手机号码");
                if ("请输入手机号码".equals(textViewPhone.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPhone.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_PHONE);
                break;
            case R.id.relativeLayout_landline_number://座机电话
                bundle.putString("num", "13");
                bundle.putString("title", "座机号码");
                bundle.putString("hint", "请输入座机号码");
                // Only the landline row sends "hint_text", a format note asking for a "-" between
                // the area code and the number. The fax row, which sends the same "num", does not
                // send it.
                bundle.putString("hint_text", "提示 : 请用\"-\"连接区号和座机号码,格式 : ****-********");
                if ("请输入座机号码".equals(textViewLandlineNumber.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewLandlineNumber.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_LANDLINENUM);
                break;
            case R.id.relativeLayout_fax_no://传真
                bundle.putString("num", "13");
                bundle.putString("title", "传真号码");
                bundle.putString("hint", "请输入传真号码");
                if ("请输入传真号码".equals(textViewFaxNo.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewFaxNo.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_FAXNO);
                break;
            case R.id.relativeLayout_email_no://邮件
                bundle.putString("num", "50");
                bundle.putString("title", "电子邮件");
                bundle.putString("hint", "请输入电子邮件");
                if ("请输入电子邮件".equals(textViewEmailNo.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewEmailNo.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_EMAILNO);
                break;
            case R.id.relativeLayout_qq://QQ
                bundle.putString("num", "20");
                bundle.putString("title", "QQ");
                bundle.putString("hint", "请输入qq");
                if ("请输入qq".equals(textViewQq.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewQq.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_QQ);
                break;
            case R.id.relativeLayout_com_web://公司网站
                bundle.putString("num", "60");
                bundle.putString("title", "公司网站");
                bundle.putString("hint", "请输入公司网站");
                if ("请输入公司网站".equals(textViewComWeb.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComWeb.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_COMWEB);
                break;
            case R.id.relativeLayout_area://地区
                bundle.putString("title", "地区");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                // The area picker is opened for its json, havetag and type settings and returns no
                // result here. The chosen area reaches this screen through the nameJson and
                // cidJson preferences, which onResume reads on return.
                intent.setClass(ContactWayActivity.this, Listview2Activity.class);
                // Set before launching so that onResume, which runs when the picker closes,
                // applies the picked area in manage mode too.
                areaPicked = true;
                startActivity(intent);
                break;
            case R.id.relativeLayout_address://详细地址
                bundle.putString("num", "500");
                bundle.putString("title", "详细地址");
                bundle.putString("hint", "请输入详细地址");
                if ("请输入详细地址".equals(textViewAddress.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewAddress.getText().toString());
                }
                intent.putExtras(bundle);
                // The address and bus route rows open EditActivity rather than EditSActivity, and
                // both pass "500" as their "num".
                intent.setClass(ContactWayActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_ADDRESS);
                break;
            case R.id.relativeLayout_bus_route://乘车路线
                bundle.putString("num", "500");
                bundle.putString("title", "乘车路线");
                bundle.putString("hint", "请输入乘车路线");
                if ("请输入乘车路线".equals(textViewBusRoute.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewBusRoute.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_BUSROUTE);
                break;
            // The map screen gets the current coordinates, which may be "" when none are known.
            // Its reply carries "content", "longitude" and "latitude", handled under
            // POSITION_COORDINATEADDRESS.
            case R.id.relativeLayout_coordinate_address://坐标地址
                bundle.putString("longitude", PARAM_LONGITUDE);
                bundle.putString("latitude", PARAM_LATITUDE);
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, BaiduMapActivity.class);
                startActivityForResult(intent, POSITION_COORDINATEADDRESS);
                break;
        }
    }

    /**
     * Posts the company id and every contact PARAM_ value, and finishes the screen only when
     * ParseJson.parse accepts the response. On error or rejection the screen stays open with its
     * values, so the user can try again.
     */
    private void doPostSubmit() {
        String url = "https://www.jobsite.example/api/v1/company_basic/conn/update";//更新联系方式
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("contacts", PARAM_CONTACT)
                .addParams("mobile", PARAM_PHONE)
                .addParams("phone", PARAM_LANDLINENUM)
                .addParams("fax", PARAM_FAXNO)
                .addParams("email", PARAM_EMAILNO)
                .addParams("qq", PARAM_QQ)
                .addParams("website", PARAM_COMWEB)
                .addParams("region", PARAM_AREA)
                .addParams("address", PARAM_ADDRESS)
                .addParams("lines", PARAM_BUSROUTE)
                .addParams("longitude", PARAM_LONGITUDE)
                .addParams("latitude", PARAM_LATITUDE)
                .addParams("coordinate_address", PARAM_COORDINATEADDRESS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        // The overlay is hidden before the response is checked, so it comes down
                        // whether or not the save succeeded.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(ContactWayActivity.this, response);
                        if (getJson) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Checks the register-mode fields in a fixed order and shows a toast for the first missing
     * contact item. PARAM_BRAND is not checked, so an empty brand is still posted. Fax, email, qq,
     * website, bus route and the coordinates are optional too.
     */
    private void sureInfo() {
        // When any required company basic from the previous screen is empty, no branch runs and no
        // toast appears, so the button does nothing.
        if(!"".equals(PARAM_COMNAME)&&!"".equals(PARAM_INDUSTRY)&&!"".equals(PARAM_NATURE)&&!"".equals(PARAM_TIME)&&!"".equals(PARAM_STAFF)&&!"".equals(PARAM_ABSTRACT)){
            if (!"".equals(PARAM_CONTACT)) {
                // Either phone is enough. With PARAM_PHONE "" and PARAM_LANDLINENUM set, this
                // passes and the checks go on to the area.
                if (!"".equals(PARAM_PHONE) || !"".equals(PARAM_LANDLINENUM)) {
                    if (!"".equals(PARAM_AREA)) {
                        //判断地址
                        if (!"".equals(PARAM_ADDRESS)) {
                            // The overlay is shown only once every check has passed, so a failed
                            // check never leaves it on screen.
                            frameLayoutAnim.setVisibility(View.VISIBLE);
                            doPost();
                        } else {
                            Toast.makeText(ContactWayActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ContactWayActivity.this, "请输入地区", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ContactWayActivity.this, "手机、座机至少填写一个联系方式", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ContactWayActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the company from the basics passed in by the previous screen together with this
     * screen's contact fields. On success it stores the returned id and moves on to the benefits
     * step.
     */
    private void doPost() {
        String url = "https://www.jobsite.example/api/v1/company_basic/create";//注册企业基本信息
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("company_name", PARAM_COMNAME)
                .addParams("brands", PARAM_BRAND)
                .addParams("industry", PARAM_INDUSTRY)
                .addParams("comkind", PARAM_NATURE)
                .addParams("established", PARAM_TIME)
                .addParams("employee_num", PARAM_STAFF)
                .addParams("profile", PARAM_ABSTRACT)
                .addParams("contacts", PARAM_CONTACT)
                .addParams("mobile", PARAM_PHONE)
                .addParams("phone", PARAM_LANDLINENUM)
                .addParams("fax", PARAM_FAXNO)
                .addParams("email", PARAM_EMAILNO)
                .addParams("qq", PARAM_QQ)
                .addParams("website", PARAM_COMWEB)
                .addParams("region", PARAM_AREA)
                .addParams("address", PARAM_ADDRESS)
                .addParams("lines", PARAM_BUSROUTE)
                .addParams("longitude", PARAM_LONGITUDE)
                .addParams("latitude", PARAM_LATITUDE)
                .addParams("coordinate_address", PARAM_COORDINATEADDRESS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Nothing is stored and the screen stays open unless ParseJson.parse
                        // returns true.
                        Boolean getJson = ParseJson.parse(ContactWayActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                // This local com_id shadows the field, which stays unchanged.
                                // optString without a default gives "" when "id" is missing, and
                                // that "" would then be stored.
                                String com_id = jsonObject_data.optString("id");
                                //保存公司id
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("com_id", com_id);//公司id
                                editor.commit();

                                Intent intent = new Intent();
                                intent.setClass(ContactWayActivity.this, WelfareActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "公司福利");
                                // FROM_REGISTER "1" is passed to the benefits screen along with
                                // its title.
                                bundle.putString("FROM_REGISTER", "1");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // finish() comes after startActivity, so going back from the next
                                // screen does not return to this form.
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sends each reply to its row by request code. An empty "content" puts the row's hint back in
     * the label and clears the PARAM_ field, and any other value goes into both. resultCode is not
     * checked, so any result that carries data is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent means the editor returned nothing, so the form is left unchanged.
        if (null != data) {
            Bundle bundle = data.getExtras();
            String content = "";
            switch (requestCode) {
                case POSITION_CONTACT:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewContact.setText("请输入联系人");
                        PARAM_CONTACT=content;
                    } else {
                        textViewContact.setText(content);
                        PARAM_CONTACT=content;
                    }
                    break;
                case POSITION_PHONE:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewPhone.setText("请输入手机号码");
                        PARAM_PHONE=content;
                    } else {
                        textViewPhone.setText(content);
                        PARAM_PHONE=content;
                    }
                    break;
                case POSITION_LANDLINENUM:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewLandlineNumber.setText("请输入座机号码");
                        PARAM_LANDLINENUM=content;
                    } else {
                        textViewLandlineNumber.setText(content);
                        PARAM_LANDLINENUM=content;
                    }
                    break;
                case POSITION_FAXNO:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewFaxNo.setText("请输入传真号码");
                        PARAM_FAXNO=content;
                    } else {
                        textViewFaxNo.setText(content);
                        PARAM_FAXNO=content;
                    }
                    break;
                case POSITION_EMAILNO:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewEmailNo.setText("请输入电子邮件");
                        PARAM_EMAILNO=content;
                    } else {
                        textViewEmailNo.setText(content);
                        PARAM_EMAILNO=content;
                    }
                    break;
                case POSITION_QQ:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewQq.setText("请输入qq");
                        PARAM_QQ=content;
                    } else {
                        textViewQq.setText(content);
                        PARAM_QQ=content;
                    }
                    break;
                case POSITION_COMWEB:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewComWeb.setText("请输入公司网站");
                        PARAM_COMWEB=content;
                    } else {
                        textViewComWeb.setText(content);
                        PARAM_COMWEB=content;
                    }
                    break;
                case POSITION_ADDRESS:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewAddress.setText("请输入详细地址");
                        PARAM_ADDRESS=content;
                    } else {
                        textViewAddress.setText(content);
                        PARAM_ADDRESS=content;
                    }
                    break;
                case POSITION_BUSROUTE:
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewBusRoute.setText("请输入乘车路线");
                        PARAM_BUSROUTE=content;
                    } else {
                        textViewBusRoute.setText(content);
                        PARAM_BUSROUTE=content;
                    }
                    break;
                // Unlike the editor rows, this case has no empty check. All three values are
                // replaced, and a missing key becomes "", which clears the label and the
                // coordinates.
                case POSITION_COORDINATEADDRESS:
                    content = bundle.getString("content", "");
                    String longitude = bundle.getString("longitude", "");
                    String latitude = bundle.getString("latitude", "");
                    textViewCoordinateAddress.setText(content);
                    PARAM_COORDINATEADDRESS=content;
                    PARAM_LONGITUDE=longitude;
                    PARAM_LATITUDE=latitude;
                    break;
            }
        }
    }

    /**
     * This runs on first start and after every return, including the return from the area picker.
     * The stored area is applied only when both the name and the id are non-empty. In manage mode
     * it is applied only after the area row has been opened, so the server's region is kept
     * otherwise.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences mySharedPosition;//定位省市
        String nameJson = "", cidJson = "", arrayFrom = "";
        // Reads the same "user" file that initData uses. The area picker's result is expected
        // under the nameJson and cidJson keys.
        mySharedPosition = getSharedPreferences("user", Context.MODE_PRIVATE);
        nameJson = mySharedPosition.getString("nameJson", "");
        cidJson = mySharedPosition.getString("cidJson", "");
        arrayFrom = mySharedPosition.getString("arrayFrom", "");
        // In register mode a stored area is applied on every resume. For example, if nameJson and
        // cidJson are both set and from is null, PARAM_AREA becomes cidJson even though the area
        // row was never opened.
        if (!"".equals(nameJson) && !"".equals(cidJson) && (areaPicked || !"from_manage".equals(from))) {
            textViewArea.setText(nameJson);
            PARAM_AREA = cidJson;
        }
    }

    /**
     * Back handling splits by mode. Manage mode behaves as a normal back press. Register mode
     * needs two presses within 2000 ms and then ends the whole process.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("from_manage".equals(from)) {
                onBackPressed();
            } else {
                // Example: a press at time t shows the toast and sets exitTime to t. A second
                // press at t+1500 finds a gap of 1500, which is not over 2000, and exits. A second
                // press at t+2500 shows the toast again instead.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    //以下代码用来完全退出程序
                    finish();
                    // System.exit(0) stops the whole process right after finish(), not just this
                    // activity.
                    System.exit(0);
                }
            }
            // Returning true consumes the back key in both modes, so the default back handling
            // runs only through the explicit onBackPressed call.
            return true;
        } else {
            // Keys other than the back key go to the default handling.
            return super.onKeyDown(keyCode, event);
        }

    }
}
