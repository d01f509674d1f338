/*
 * Lets the user create a new job commission or update an existing one, collecting each field
 * through child editor screens or bottom pickers and posting the form to a server. The launching
 * intent sets the mode: an empty status means create, and status "1" means update, in which case
 * the stored record is fetched first and loaded into the same views and fields. Each form field is
 * held twice, as the text shown in a TextView and as a PARAM_* string. onActivityResult, the
 * picker callbacks and the edit-load response all update both copies, but doPostSaveOrUpdate sends
 * only the PARAM_* values. The installment choice switches the form between a single price with a
 * guarantee period and three installment amounts, and PARAM_PRICE holds either the single price or
 * the first installment. Leaving through the back key or the title back button goes through a
 * confirmation dialog.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.OptionUtils;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own AlertView item-click and dismiss listener, so the exit dialog built in initView
 * reports its button presses back to onItemClick below.
 */
public class AddEntrustActivity extends BaseActivity implements OnItemClickListener, OnDismissListener{

    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Set to this in onCreate before initData runs, because initData reads shared preferences
     * through it and the HTTP callbacks use it for toasts and intents.
     */
    private Activity mcontext;
    /**
     * Exit confirmation dialog, built once in initView and shown by both the title back button and
     * the hardware back key.
     */
    private AlertView alertBack;
    private Typeface iconfont;
    @BindView(R.id.textView_positionName_right)
    TextView textViewPositionNameRight;
    @BindView(R.id.textView_positionPermit_right)
    TextView textViewPositionPermitRight;
    @BindView(R.id.textView_positionPrice_right)
    TextView textViewPositionPriceRight;
    @BindView(R.id.textView_positionNum_right)
    TextView textViewPositionNumRight;
    @BindView(R.id.textView_positionOrderNum_right)
    TextView textViewPositionOrderNumRight;
    @BindView(R.id.textView_positionDeposit_right)
    TextView textViewPositionDepositRight;
    @BindView(R.id.textView_positionCondition_right)
    TextView textViewPositionConditionRight;

    /**
     * Request codes for startActivityForResult. Each child screen is started with one of these
     * values, and onActivityResult switches on the same value to decide which field the returned
     * content belongs to, so every value must stay distinct.
     */
    private static final int POSITION_NAME  =1;//职位
    private static final int POSITION_PRICE  =2;//出价
    private static final int POSITION_NUM  =3;//人数
    private static final int POSITION_ORDERNUM  =4;//可接单人数
    private static final int POSITION_CONDITION  =5;//接单条件
    private static final int POSITION_PERMIT = 6;//可接单
    private static final int POSITION_GUARANTEE = 7;//在岗保证期
    private static final int POSITION_ONE_PAY = 8;//第一期
    private static final int POSITION_TWO_PAY = 9;//第二期
    private static final int POSITION_THREE_PAY = 10;//第三期
    @BindView(R.id.textView_positionName_input)
    TextView textViewPositionNameInput;
    @BindView(R.id.relativeLayout_positionName)
    RelativeLayout relativeLayoutPositionName;
    @BindView(R.id.textView_positionPermit_input)
    TextView textViewPositionPermitInput;
    @BindView(R.id.relativeLayout_positionPermit)
    RelativeLayout relativeLayoutPositionPermit;
    @BindView(R.id.textView_positionPrice_input)
    TextView textViewPositionPriceInput;
    @BindView(R.id.relativeLayout_positionPrice)
    RelativeLayout relativeLayoutPositionPrice;
    @BindView(R.id.textView_positionNum_input)
    TextView textViewPositionNumInput;
    @BindView(R.id.relativeLayout_positionNum)
    RelativeLayout relativeLayoutPositionNum;
    @BindView(R.id.textView_positionOrderNum_input)
    TextView textViewPositionOrderNumInput;
    @BindView(R.id.relativeLayout_positionOrderNum)
    RelativeLayout relativeLayoutPositionOrderNum;
    @BindView(R.id.textView_positionDeposit_input)
    TextView textViewPositionDepositInput;
    @BindView(R.id.relativeLayout_positionDeposit)
    RelativeLayout relativeLayoutPositionDeposit;
    @BindView(R.id.textView_positionCondition_input)
    TextView textViewPositionConditionInput;
    @BindView(R.id.relativeLayout_positionCondition)
    RelativeLayout relativeLayoutPositionCondition;
    /**
     * Bottom single-column pickers for deposit type and quick-confirm mode. Their option lists are
     * filled in initDeposit and initQuick, and onViewClicked only shows them.
     */
    private OptionsPickerView pvOptionsDeposit;
    private OptionsPickerView pvOptionsQuick;
    /**
     * Option labels for the three pickers. The picker callback looks up the chosen label by index
     * in the same list, so the list order must match the order the list was given to setPicker.
     */
    private ArrayList<String> depositList = new ArrayList<>();
    private ArrayList<String> installmentList = new ArrayList<>();
    private ArrayList<String> quickList = new ArrayList<>();
    private String PARAM_ID  = "";
    /**
     * Job id chosen on the position screen or loaded from the record. It is sent as job_id.
     */
    private String PARAM_NAME  = "";
    /**
     * The PARAM_ fields with a non-empty starting value (quick confirm, permit, deposit,
     * installment) are sent with that value when the user never opens the matching picker or
     * screen. The others start empty and are sent empty until filled.
     */
    private String PARAM_QUICK  = "2";
    /**
     * Second and third installment amounts. Switching the installment picker to the no-installment
     * option clears both of them.
     */
    private String PARAM_TWO_PAY  = "";
    private String PARAM_THREE_PAY  = "";
    /**
     * Comma-separated ids of who may take the order. It is passed to PermitActivity as "permit"
     * and replaced by the permit_id that screen returns.
     */
    private String PARAM_PERMIT  = "1";
    /**
     * In no-installment mode this holds the single price. In installment mode it holds the first
     * installment, so both the price row and the first-installment row write to it.
     */
    private String PARAM_PRICE  = "";
    private String PARAM_GUARANTEE = "";
    private String PARAM_NUM  = "";
    private String PARAM_ORDERNUM  = "";
    /**
     * Deposit type sent as deposit_type. The edit-load response shows "1" as the single-share
     * label and "2" as the full-payment label.
     */
    private String PARAM_DEPOSIT  = "1";
    /**
     * "1" means no installments and "2" means installments. This value chooses which price rows
     * are visible and which of them feed PARAM_PRICE.
     */
    private String PARAM_INSTALLMENT  = "1";
    private String PARAM_CONDITION  = "";
    /**
     * Bearer token and company id read from shared preferences in initData. Every request sends
     * the token in an Authorization header.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * Record id and mode taken from the launching intent. Both default to an empty string, so a
     * plain start without extras opens in create mode.
     */
    private String id = "";
    private String status = "";
    /**
     * Submit endpoint, chosen in initView from status. doPostSaveOrUpdate posts to it.
     */
    private String url = "";
    @BindView(R.id.relativeLayout_positionInstallment)
    RelativeLayout relativeLayoutPositionInstallment;
    @BindView(R.id.textView_positionInstallment_right)
    TextView textViewPositionInstallmentRight;
    @BindView(R.id.textView_positionInstallment_input)
    TextView textViewPositionInstallmentInput;
    @BindView(R.id.textView_guarantee_input)
    TextView textViewGuaranteeInput;
    @BindView(R.id.textView_guarantee_right)
    TextView textViewGuaranteeRight;
    @BindView(R.id.relativeLayout_guarantee)
    RelativeLayout relativeLayoutGuarantee;
    @BindView(R.id.textView_one_input)
    TextView textViewOneInput;
    @BindView(R.id.textView_one_right)
    TextView textViewOneRight;
    @BindView(R.id.relativeLayout_one)
    RelativeLayout relativeLayoutOne;
    @BindView(R.id.textView_two_input)
    TextView textViewTwoInput;
    @BindView(R.id.textView_two_right)
    TextView textViewTwoRight;
    @BindView(R.id.relativeLayout_two)
    RelativeLayout relativeLayoutTwo;
    @BindView(R.id.textView_three_input)
    TextView textViewThreeInput;
    @BindView(R.id.textView_three_right)
    TextView textViewThreeRight;
    @BindView(R.id.relativeLayout_three)
    RelativeLayout relativeLayoutThree;
    @BindView(R.id.textView_needPrice)
    TextView textViewNeedPrice;
    @BindView(R.id.textView_positionQuick_input)
    TextView textViewPositionQuickInput;
    @BindView(R.id.textView_positionQuick_right)
    TextView textViewPositionQuickRight;
    @BindView(R.id.relativeLayout_positionQuick)
    RelativeLayout relativeLayoutPositionQuick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. ButterKnife.bind must run after setContentView so the annotated views
        // exist, and initData must run before initView because initView branches on status.
        setContentView(R.layout.activity_add_entrust);
        ButterKnife.bind(this);
        mcontext = this;
        initData();
        initView();
    }

    private void initData() {
        // Both values are read as strings with an empty default, so a missing preference yields ""
        // rather than null.
        api_token = (String) SPUtils.get(mcontext,"api_token","");
        com_id = (String) SPUtils.get(mcontext,"com_id","");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, id and status keep their empty defaults and the screen stays in create
        // mode.
        if(bundle!=null) {
            id = bundle.getString("id","");
            status = bundle.getString("status","");
        }
    }

    /**
     * Configures the screen for the current mode, wires the exit dialog, applies the icon font and
     * builds the three pickers. It only reads state that initData has already set.
     */
    private void initView() {
        Log.e("==status==>",status+"123");
        // Create mode: empty status. The title button saves a new record.
        if("".equals(status)) {
            setTitle("新增委托");
            setTitleR("保存");
            url = "https://www.demandsite.example/api/v1/demand/create";
        }else if(!"".equals(status) && "1".equals(status)) {
            setTitle("更新委托");
            setTitleR("更新");
            url = "https://www.demandsite.example/api/v1/demand/update";
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInitView();
        }
        // Cancelable alert with a cancel button and one confirm button. Its clicks go to
        // onItemClick and its dismissal goes to onDismiss, both on this activity.
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出","取消",new String[]{"确定"},
                null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // The title back button does not finish directly. It asks for confirmation so unsaved
        // input is not lost without warning.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertBack.show();
            }
        });
        // The "_right" TextViews draw their indicator glyphs from this bundled icon font, so each
        // one needs the typeface set before it renders correctly.
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewPositionNameRight.setTypeface(iconfont);
        textViewPositionPermitRight.setTypeface(iconfont);
        textViewPositionPriceRight.setTypeface(iconfont);
        textViewPositionNumRight.setTypeface(iconfont);
        textViewPositionOrderNumRight.setTypeface(iconfont);
        textViewPositionDepositRight.setTypeface(iconfont);
        textViewPositionConditionRight.setTypeface(iconfont);
        textViewPositionInstallmentRight.setTypeface(iconfont);
        textViewGuaranteeRight.setTypeface(iconfont);
        textViewOneRight.setTypeface(iconfont);
        textViewTwoRight.setTypeface(iconfont);
        textViewThreeRight.setTypeface(iconfont);
        textViewPositionQuickRight.setTypeface(iconfont);
        // Builds the deposit, installment and quick-confirm pickers. Their lists are filled here,
        // so onViewClicked must not show a picker before initView has run.
        initDeposit();
        initInstallmentList();
        initQuick();
    }

    /**
     * Fetches the record given by id and copies each server field into both its TextView and its
     * PARAM_* value. This lets an unchanged form be submitted as-is from update mode.
     */
    private void doPostInitView() {
        String urlInit = "https://www.demandsite.example/api/v1/demand/edit";
        OkHttpUtils.post()
                .url(urlInit)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The overlay is hidden on error as well, otherwise it would keep covering
                        // the form after a failed load.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mcontext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The data fields are only read when ParseJson.parse accepts the response.
                        // Otherwise the form keeps its placeholders and defaults.
                        Boolean getJson = ParseJson.parse(mcontext, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // optString returns an empty string for a missing key, so absent
                                // fields become "" in both the views and the parameters.
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                textViewPositionNameInput.setText(jsonObject_data.optString("job_title"));
                                PARAM_NAME = jsonObject_data.optString("job_id");

                                textViewPositionPermitInput.setText(jsonObject_data.optString("can_order_name"));
                                JSONArray jsonArray_can_order = jsonObject_data.optJSONArray("can_order");
                                // The can_order array is joined into the same comma-separated form
                                // that PermitActivity uses. For example, [3,5] gives "3" after the
                                // first element and "3,5" after the second.
                                PARAM_PERMIT = "";
                                for (int i = 0; i < jsonArray_can_order.length(); i++) {
                                    if ("".equals(PARAM_PERMIT)) {
                                        PARAM_PERMIT = PARAM_PERMIT + jsonArray_can_order.get(i);
                                    } else {
                                        PARAM_PERMIT = PARAM_PERMIT + "," + jsonArray_can_order.get(i);
                                    }
                                }

                                //分期
                                textViewPositionInstallmentInput.setText("1".equals(jsonObject_data.optString("is_installment")) ? "不分期" : "分期");
                                // The label uses a two-way test ("1" is no installments, anything
                                // else is installments). The row visibility below only reacts to
                                // exactly "1" or "2".
                                PARAM_INSTALLMENT = jsonObject_data.optString("is_installment");
                                // No installments: show the single price and guarantee rows and
                                // fill PARAM_PRICE and PARAM_GUARANTEE.
                                if("1".equals(jsonObject_data.optString("is_installment"))) {
                                    relativeLayoutPositionPrice.setVisibility(View.VISIBLE);
                                    relativeLayoutGuarantee.setVisibility(View.VISIBLE);
                                    relativeLayoutOne.setVisibility(View.GONE);
                                    relativeLayoutTwo.setVisibility(View.GONE);
                                    relativeLayoutThree.setVisibility(View.GONE);
                                    //出价
                                    textViewPositionPriceInput.setText(jsonObject_data.optString("price"));
                                    PARAM_PRICE = jsonObject_data.optString("price");
                                    //在岗保证期
                                    textViewGuaranteeInput.setText(jsonObject_data.optString("guarantee_time"));
                                    PARAM_GUARANTEE = jsonObject_data.optString("guarantee_time");
                                }else if("2".equals(jsonObject_data.optString("is_installment"))) {
                                    relativeLayoutPositionPrice.setVisibility(View.GONE);
                                    relativeLayoutGuarantee.setVisibility(View.GONE);
                                    relativeLayoutOne.setVisibility(View.VISIBLE);
                                    relativeLayoutTwo.setVisibility(View.VISIBLE);
                                    relativeLayoutThree.setVisibility(View.VISIBLE);
                                    //第一期
                                    textViewOneInput.setText(jsonObject_data.optString("price"));
                                    PARAM_PRICE = jsonObject_data.optString("price");
                                    //第二期
                                    textViewTwoInput.setText(jsonObject_data.optString("price1"));
                                    PARAM_TWO_PAY = jsonObject_data.optString("price1");
                                    //第三期
                                    textViewThreeInput.setText(jsonObject_data.optString("price2"));
                                    PARAM_THREE_PAY = jsonObject_data.optString("price2");
                                }
                                //招聘人数
                                textViewPositionNumInput.setText(jsonObject_data.optString("recruiting_num"));
                                PARAM_NUM = jsonObject_data.optString("recruiting_num");
                                //可接单人数
                                textViewPositionOrderNumInput.setText(jsonObject_data.optString("can_num"));
                                PARAM_ORDERNUM = jsonObject_data.optString("can_num");
                                //保证金
                                if("1".equals(jsonObject_data.optString("deposit_type"))) {
                                    textViewPositionDepositInput.setText("单份");
                                }else if("2".equals(jsonObject_data.optString("deposit_type"))) {
                                    textViewPositionDepositInput.setText("全款");
                                }
                                PARAM_DEPOSIT = jsonObject_data.optString("deposit_type");
                                //快速接单
                                textViewPositionQuickInput.setText("1".equals(jsonObject_data.optString("quick_confirm")) ? "手动确认" : "免确认");
                                PARAM_QUICK = jsonObject_data.optString("quick_confirm");
                                //接单条件
                                textViewPositionConditionInput.setText(jsonObject_data.optString("condition"));
                                PARAM_CONDITION = jsonObject_data.optString("condition");
                                Log.e("===>PARAM_ALL","职位:"+PARAM_NAME+",允许接单"+PARAM_PERMIT+",是否分期:"+PARAM_INSTALLMENT+",价格1:"+PARAM_PRICE+","+PARAM_NUM+","+PARAM_ORDERNUM+","+PARAM_DEPOSIT+","+PARAM_CONDITION);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
    }

    /**
     * Fills the deposit options and builds the picker. A selection updates the label and maps the
     * chosen text to a code through OptionUtils.
     */
    private void initDeposit() {
        depositList.add("单份");
        depositList.add("全款");
        pvOptionsDeposit = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = depositList.get(options1);
                textViewPositionDepositInput.setText(tx);
                // The code sent to the server comes from the label text, so changing the label
                // strings in depositList changes what OptionUtils receives.
                PARAM_DEPOSIT = OptionUtils.optionDepositNo(tx);
                Log.e("PARAM_DEPOSIT==>",PARAM_DEPOSIT);
            }
        }).setTitleText("保证金类型")
                .build();
        pvOptionsDeposit.setPicker(depositList);
    }

    /**
     * Same pattern as initDeposit for the quick-confirm choice. The selected label is mapped to
     * PARAM_QUICK through OptionUtils.optionQuickNo.
     */
    private void initQuick() {
        quickList.add("手动确认");
        quickList.add("免确认");
        pvOptionsQuick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = quickList.get(options1);
                textViewPositionQuickInput.setText(tx);
                PARAM_QUICK = OptionUtils.optionQuickNo(tx);
                Log.e("PARAM_QUICK==>",PARAM_QUICK);
            }
        }).setTitleText("快速接单")
                .build();
        pvOptionsQuick.setPicker(quickList);
    }

    private OptionsPickerView pvOptionsInstallment;
    /**
     * Builds the installment picker. Besides recording the choice, its callback switches the
     * visible price rows and resets the fields of the mode being left, so stale amounts from the
     * hidden rows are not submitted.
     */
    private void initInstallmentList() {
        installmentList.add("不分期");
        installmentList.add("分期");
        pvOptionsInstallment = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = installmentList.get(options1);
                textViewPositionInstallmentInput.setText(tx);
                // The rest of the callback branches on the mapped code rather than the label, so
                // it relies on OptionUtils returning "1" or "2". Any other result changes neither
                // the rows nor the amounts.
                PARAM_INSTALLMENT = OptionUtils.optionInstallmentNo(tx);
                if("1".equals(PARAM_INSTALLMENT)) {
                    relativeLayoutPositionPrice.setVisibility(View.VISIBLE);
                    relativeLayoutGuarantee.setVisibility(View.VISIBLE);
                    relativeLayoutOne.setVisibility(View.GONE);
                    relativeLayoutTwo.setVisibility(View.GONE);
                    relativeLayoutThree.setVisibility(View.GONE);
                    textViewOneInput.setText("15天后付款(必填)");
                    textViewTwoInput.setText("45天后付款(选填)");
                    textViewThreeInput.setText("75天后付款(选填)");
                    // Back to a single price: the installment rows get their placeholders again
                    // and the second and third amounts are cleared. PARAM_PRICE is re-read from
                    // the price row, where the placeholder text counts as empty. For example, a
                    // price row showing 3000 makes PARAM_PRICE "3000".
                    PARAM_PRICE = "请输入价格".equals(textViewPositionPriceInput.getText().toString()) ? "" : textViewPositionPriceInput.getText().toString();
                    PARAM_TWO_PAY = "";
                    PARAM_THREE_PAY = "";
                }else if("2".equals(PARAM_INSTALLMENT)) {
                    relativeLayoutPositionPrice.setVisibility(View.GONE);
                    relativeLayoutGuarantee.setVisibility(View.GONE);
                    relativeLayoutOne.setVisibility(View.VISIBLE);
                    relativeLayoutTwo.setVisibility(View.VISIBLE);
                    relativeLayoutThree.setVisibility(View.VISIBLE);
                    textViewPositionPriceInput.setText("请输入价格");
                    textViewGuaranteeInput.setText("请填写在岗保证期");
                    // Into installments: the price and guarantee rows get their placeholders and
                    // PARAM_GUARANTEE is cleared. PARAM_PRICE is taken from the first-installment
                    // row unless that row still shows its placeholder.
                    PARAM_PRICE = "15天后付款(必填)".equals(textViewOneInput.getText().toString()) ? "" : textViewOneInput.getText().toString();
                    PARAM_GUARANTEE = "";
                }
                Log.e("PARAM_INSTALLMENT==>",PARAM_INSTALLMENT);
            }
        }).setTitleText("是否分期")
                .build();
        pvOptionsInstallment.setPicker(installmentList);
    }

    /**
     * Each tappable row either shows a picker or opens a child screen for a result. Child screens
     * receive the current value as "content", with a placeholder turned into "", and return the
     * edited value to onActivityResult under the request code used here.
     */
    @OnClick({R.id.relativeLayout_positionName, R.id.relativeLayout_positionPermit, R.id.relativeLayout_positionInstallment,R.id.relativeLayout_positionPrice, R.id.relativeLayout_guarantee,R.id.relativeLayout_one, R.id.relativeLayout_two,R.id.relativeLayout_three,R.id.relativeLayout_positionNum,R.id.relativeLayout_positionOrderNum, R.id.relativeLayout_positionDeposit, R.id.relativeLayout_positionQuick, R.id.relativeLayout_positionCondition})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The Intent and Bundle are created fresh on each click, so only the extras put in the
        // chosen branch reach the child screen.
        switch (view.getId()) {
            case R.id.relativeLayout_positionName:
                // PositionActivity returns its result as "content" (the displayed title) and
                // "job_id".
                bundle.putString("from","invitation");
                intent.putExtras(bundle);
                intent.setClass(this, PositionActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_NAME);
                break;
            case R.id.relativeLayout_positionPermit:
                // The current permit ids are handed over so the permit screen can show the
                // existing selection.
                bundle.putString("permit",PARAM_PERMIT);
                intent.putExtras(bundle);
                intent.setClass(this, PermitActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_PERMIT);
                break;
            //是否分期
            case  R.id.relativeLayout_positionInstallment:
                // Installments can only be chosen in create mode. In update mode the picker is
                // never shown and the loaded installment setting stays fixed.
                if("".equals(status)) {
                    pvOptionsInstallment.show();
                }else{
                    Toast.makeText(mcontext, "分期状态不能修改", Toast.LENGTH_SHORT).show();
                }
                break;
            //跳转编辑页面
            case  R.id.relativeLayout_positionPrice:
                bundle.putString("num","10");
                bundle.putString("title","出价");
                bundle.putString("type","num");//限制可输入
                // The displayed placeholder doubles as the empty marker. This text must match the
                // one onActivityResult and the installment picker put back, or the placeholder
                // would be sent to the editor as real content.
                if("请输入价格".equals(textViewPositionPriceInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewPositionPriceInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_PRICE);
                break;
            case  R.id.relativeLayout_guarantee:
                bundle.putString("num","10");
                bundle.putString("title","在岗保证期");
                bundle.putString("type","num");//限制可输入
                bundle.putString("hint","请填写在岗保证期，单位：天");
                // Same placeholder-as-empty rule. The "hint" extra gives the editor its prompt
                // text when the content is empty.
                if("请填写在岗保证期".equals(textViewGuaranteeInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewGuaranteeInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_GUARANTEE);
                break;
            case  R.id.relativeLayout_one:
                bundle.putString("num","10");
                bundle.putString("title","第一期");
                bundle.putString("type","num");//限制可输入
                // Each installment row has its own placeholder. The same three strings are used in
                // the installment picker and in onActivityResult, and all three places must stay
                // identical.
                if("15天后付款(必填)".equals(textViewOneInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewOneInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_ONE_PAY);
                break;
            case  R.id.relativeLayout_two:
                bundle.putString("num","10");
                bundle.putString("title","第二期");
                bundle.putString("type","num");//限制可输入
                if("45天后付款(选填)".equals(textViewTwoInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewTwoInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_TWO_PAY);
                break;
            case  R.id.relativeLayout_three:
                bundle.putString("num","10");
                bundle.putString("title","第三期");
                bundle.putString("type","num");//限制可输入
                if("75天后付款(选填)".equals(textViewThreeInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewThreeInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_THREE_PAY);
                break;
            case R.id.relativeLayout_positionNum:
                bundle.putString("num","5");
                bundle.putString("title","招聘人数");
                bundle.putString("type","num");//限制可输入
                bundle.putString("hint","请填写招聘人数,0代表若干人");
                // The hint and the placeholder are the same string here, so one value serves as
                // both the editor prompt and the empty marker.
                if("请填写招聘人数,0代表若干人".equals(textViewPositionNumInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewPositionNumInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_NUM);
                break;
            //跳转编辑页面
            case  R.id.relativeLayout_positionOrderNum:
                bundle.putString("num","5");
                bundle.putString("title","允许接单人数");
                bundle.putString("type","num");//限制可输入
                if("请输入允许接单人数".equals(textViewPositionOrderNumInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewPositionOrderNumInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_ORDERNUM);
                break;
            //跳转列表选择
            case  R.id.relativeLayout_positionDeposit:
                pvOptionsDeposit.show();
                break;
            //跳转列表选择
            case  R.id.relativeLayout_positionQuick:
                pvOptionsQuick.show();
                break;
            //跳转编辑页面
            case  R.id.relativeLayout_positionCondition:
                // The condition is edited in EditActivity rather than EditSActivity and gets no
                // "type" extra, unlike the numeric fields above.
                bundle.putString("num","400");
                bundle.putString("title","接单条件");
                if("请输入接单条件".equals(textViewPositionConditionInput.getText().toString())) {
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewPositionConditionInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditActivity.class);
                //从该界面跳转，有返回结果
                startActivityForResult(intent, POSITION_CONDITION);
                break;
            default:
                break;
        }
    }

    /**
     * Routes each child screen's result to its field by request code. An empty "content" restores
     * that field's placeholder and sets its parameter to "". A non-empty value is shown and stored
     * as is.
     */
    @Override
    //接收返回结果
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns no data intent leaves every field unchanged.
        if(data!=null) {
            Bundle bundle = data.getExtras();
            // Every branch reads this shared "content" value. The name and permit branches also
            // read a second extra for the id.
            String content = bundle.getString("content","");
            switch (requestCode) {
                case POSITION_NAME:
                    String job_id = bundle.getString("job_id","");
                    Log.e("==job_id==>",job_id+"");
                    // In both branches PARAM_NAME takes job_id, so an empty title still keeps
                    // whatever id the position screen returned.
                    if("".equals(content)) {
                        textViewPositionNameInput.setText("请选择委托职位");
                        PARAM_NAME = job_id;
                    }else{
                        textViewPositionNameInput.setText(content);
                        PARAM_NAME = job_id;
                    }
                    Log.e("===>PARAM_NAME",PARAM_NAME);
                    break;
                case POSITION_PRICE:
                    if("".equals(content)) {
                        textViewPositionPriceInput.setText("请输入价格");
                        PARAM_PRICE = content;
                    }else{
                        textViewPositionPriceInput.setText(content);
                        PARAM_PRICE = content;
                    }
                    Log.e("===>PARAM_PRICE",PARAM_PRICE);
                    break;
                case POSITION_GUARANTEE:
                    if("".equals(content)) {
                        textViewGuaranteeInput.setText("请填写在岗保证期");
                        PARAM_GUARANTEE = content;
                    }else{
                        textViewGuaranteeInput.setText(content);
                        PARAM_GUARANTEE = content;
                    }
                    Log.e("===>PARAM_GUARANTEE",PARAM_GUARANTEE);
                    break;
                // The first-installment result writes PARAM_PRICE, the same parameter the
                // single-price row uses, in keeping with the mode switch in the installment
                // picker.
                case POSITION_ONE_PAY:
                    if("".equals(content)) {
                        textViewOneInput.setText("15天后付款(必填)");
                        PARAM_PRICE = content;
                    }else{
                        textViewOneInput.setText(content);
                        PARAM_PRICE = content;
                    }
                    Log.e("===>PARAM_PRICE",PARAM_PRICE);
                    break;
                case POSITION_TWO_PAY:
                    if("".equals(content)) {
                        textViewTwoInput.setText("45天后付款(选填)");
                        PARAM_TWO_PAY = content;
                    }else{
                        textViewTwoInput.setText(content);
                        PARAM_TWO_PAY = content;
                    }
                    Log.e("===>PARAM_TWO_PAY",PARAM_TWO_PAY);
                    break;
                case POSITION_THREE_PAY:
                    if("".equals(content)) {
                        textViewThreeInput.setText("75天后付款(选填)");
                        PARAM_THREE_PAY = content;
                    }else{
                        textViewThreeInput.setText(content);
                        PARAM_THREE_PAY = content;
                    }
                    Log.e("===>PARAM_THREE_PAY",PARAM_THREE_PAY);
                    break;
                // Unlike the other fields, an empty permit result clears PARAM_PERMIT outright. A
                // non-empty one stores the returned permit_id rather than the display text.
                case POSITION_PERMIT:
                    String permit_id = bundle.getString("permit_id","");
                    if("".equals(content)) {
                        textViewPositionPermitInput.setText("请选择允许接单");
                        PARAM_PERMIT = "";
                    }else{
                        textViewPositionPermitInput.setText(content);
                        PARAM_PERMIT = permit_id;
                    }
                    Log.e("===>PARAM_PERMIT",PARAM_PERMIT);
                    break;
                case POSITION_NUM:
                    if("".equals(content)) {
                        textViewPositionNumInput.setText("请填写招聘人数,0代表若干人");
                        PARAM_NUM = content;
                    }else{
                        textViewPositionNumInput.setText(content);
                        PARAM_NUM = content;
                    }
                    Log.e("===>PARAM_NUM",PARAM_NUM);
                    break;
                case POSITION_ORDERNUM:
                    if("".equals(content)) {
                        textViewPositionOrderNumInput.setText("请输入允许接单人数");
                        PARAM_ORDERNUM = content;
                    }else{
                        textViewPositionOrderNumInput.setText(content);
                        PARAM_ORDERNUM = content;
                    }
                    Log.e("===>PARAM_ORDERNUM",PARAM_ORDERNUM);
                    break;
                case POSITION_CONDITION:
                    if("".equals(content)) {
                        textViewPositionConditionInput.setText("请输入接单条件");
                        PARAM_CONDITION = content;
                    }else{
                        textViewPositionConditionInput.setText(content);
                        PARAM_CONDITION = content;
                    }
                    Log.e("===>PARAM_CONDITION",PARAM_CONDITION);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Handles the title's right button (save or update, depending on the mode). It shows the
     * overlay first so the form is covered while the request is in flight.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostSaveOrUpdate();
    }

    /**
     * Posts every PARAM_* value to the mode's url with the bearer token. The id is sent even in
     * create mode, where it is empty.
     */
    private void doPostSaveOrUpdate() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .addParams("id", id)//状态为1时用于更新
                .addParams("job_id", PARAM_NAME)
                .addParams("com_id", (String) SPUtils.get(mcontext, "com_id",""))
                .addParams("is_installment",  PARAM_INSTALLMENT)
                .addParams("guarantee_time",  PARAM_GUARANTEE)
                .addParams("price", PARAM_PRICE)
                .addParams("price1",  PARAM_TWO_PAY)
                .addParams("price2",  PARAM_THREE_PAY)
                .addParams("can_order",  PARAM_PERMIT)
                .addParams("recruiting_num",  PARAM_NUM)
                .addParams("can_num",  PARAM_ORDERNUM)
                .addParams("quick_confirm",  PARAM_QUICK)
                .addParams("condition",  PARAM_CONDITION)
                .addParams("deposit_type",  PARAM_DEPOSIT)
                .build()
                .execute(new StringCallback() {
                    // On a transport error the overlay is removed and a failure toast is shown.
                    // The form stays filled so the user can retry.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mcontext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Navigation happens only when ParseJson.parse accepts the response.
                        // Otherwise the user stays on the filled form.
                        Boolean getJson = ParseJson.parse(mcontext, response);
                        if(getJson) {
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing list screen to the front
                            // and clears the activities above it in the task. Finishing this
                            // screen as well removes it from the back stack.
                            startActivity(new Intent(mcontext,EntrustJob2Activity.class)
                                    .setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    )
                            );
                            finish();
                        }
                    }
                });
    }

    /**
     * 返回键弹出退出确认
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is intercepted. It opens the confirmation dialog
        // and returns true so the default back handling does not close the screen. Other keys fall
        // through to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ignores clicks from any other AlertView. For the exit dialog, position 0 finishes the screen
     * and any other position only dismisses the dialog.
     */
    @Override
    public void onItemClick(Object o, int position) {
        if(o==alertBack) {
            if(position==0) {
                finish();
            }else{
                alertBack.dismiss();
            }
        }
    }

    /**
     * Required by the OnDismissListener interface. Dismissal needs no follow-up, because leaving
     * the screen is handled in onItemClick.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
