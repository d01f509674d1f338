/*
 * Shows the signed-in company's account page, reading most of its values from the "user"
 * SharedPreferences file: avatar, company name, account, resume, post and credit counts, VIP
 * expiry and wallet balance. It also holds rows that open other activities. onCreateView binds
 * views, then initView sets the title, placeholder avatar, icon font and wallet listener, and
 * initData copies stored values into fields and fills the views. onResume runs after that on first
 * display and on every return, re-reading most values so changes made on other screens appear. The
 * counts shown depend on whether vip_time parses to a date later than the current time.
 */
package com.talroria.ywkjee.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CalendarUtils;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.activity.BrowseActivity;
import com.talroria.ywkjee.activity.BuyActivity;
import com.talroria.ywkjee.activity.CollectActivity;
import com.talroria.ywkjee.activity.EnterpriseDataActivity;
import com.talroria.ywkjee.activity.Homepage2Activity;
import com.talroria.ywkjee.activity.PtInvitedActivity;
import com.talroria.ywkjee.activity.PtJobActivity;
import com.talroria.ywkjee.activity.PtNewsActivity;
import com.talroria.ywkjee.activity.SettingActivity;
import com.talroria.ywkjee.activity.VisitorActivity;
import com.talroria.ywkjee.activity.WalletActivity;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class ManageFragment extends Fragment {
    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    @BindView(R.id.imageView_manage_avatar)
    ImageView imageViewManageAvatar;
    @BindView(R.id.textView_manage_comName)
    TextView textViewManageComName;
    @BindView(R.id.textView_manage_account)
    TextView textViewManageAccount;
    @BindView(R.id.textView_manage_resumeNum)
    TextView textViewManageResumeNum;
    @BindView(R.id.textView_manage_postNum)
    TextView textViewManagePostNum;
    @BindView(R.id.textView_manage_creditsNum)
    TextView textViewManageCreditsNum;
    @BindView(R.id.relativeLayout_manage_homepage)
    RelativeLayout relativeLayoutManageHomepage;
    @BindView(R.id.textView_manage_vipTime)
    TextView textViewManageVipTime;
    @BindView(R.id.relativeLayout_manage_collect)
    RelativeLayout relativeLayoutManageCollect;
    @BindView(R.id.relativeLayout_manage_visitor)
    RelativeLayout relativeLayoutManageVisitor;
    @BindView(R.id.relativeLayout_manage_browsing_history)
    RelativeLayout relativeLayoutManageBrowsingHistory;
    @BindView(R.id.relativeLayout_manage_purchase_history)
    RelativeLayout relativeLayoutManagePurchaseHistory;
    @BindView(R.id.textView_myWalletNum)
    TextView textViewMyWalletNum;
    @BindView(R.id.relativeLayout_manage_wallet)
    RelativeLayout relativeLayoutManageWallet;
    @BindView(R.id.icon_trumpet)
    TextView iconTrumpet;
    @BindView(R.id.icon_wallet)
    TextView iconWallet;
    @BindView(R.id.icon_wallet_right)
    TextView iconWalletRight;
    @BindView(R.id.relativeLayout_manage_vip)
    RelativeLayout relativeLayoutManageVip;
    @BindView(R.id.relativeLayout_manage_set)
    RelativeLayout relativeLayoutManageSet;
    @BindView(R.id.relativeLayout_manage_userSetting)
    RelativeLayout relativeLayoutManageUserSetting;
    @BindView(R.id.relativeLayout_manage_ptJob)
    RelativeLayout relativeLayoutManagePtJob;
    @BindView(R.id.relativeLayout_manage_PtJobReceive)
    RelativeLayout relativeLayoutManagePtJobReceive;
    @BindView(R.id.relativeLayout_manage_ptJobInvite)
    RelativeLayout relativeLayoutManagePtJobInvite;
    /**
     * The field defaults below are overwritten by initData before any view shows them.
     */
    private Unbinder mUnbinder;
    private Activity mContext;
    private String api_token ="";
    private String logo = "";
    private String com_id = "";
    /**
     * Only forwarded to EnterpriseDataActivity. initData replaces the 0 default with an empty
     * string when the key is missing.
     */
    private String cert_status = "0";
    private String com_name = "";
    private String user_name = "";
    private String resumeNum = "-";
    private String resumeNum_noVip = "";
    private String positionNum = "-";
    private String creditsNum = "-";
    private String creditsNum_noVip = "";
    /**
     * Read only in initData. onResume compares against this field, so an expiry stored later shows
     * only after the view is recreated and initData runs again.
     */
    private String vip_time = "-";
    private String money = "0.00 元";

    public ManageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manage, container, false);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        mUnbinder = ButterKnife.bind(this, view);
        // mContext must be set before initView, whose wallet listener uses it to build the Intent.
        mContext = getActivity();
        initView();
        initData();
        return view;
    }

    private void initView() {
        textViewTitle.setText(getString(R.string.me));
        // Placeholder avatar, shown until initData or onResume finds a stored logo file name.
        Picasso.with(getActivity())
                .load(R.mipmap.default_avatar)
                .transform(new CircleTransform())
                .into(imageViewManageAvatar);
        // The icon font is loaded from assets each time the view is created; the three icon
        // TextViews draw their glyphs with it.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        iconTrumpet.setTypeface(iconfont);
        iconWallet.setTypeface(iconfont);
        iconWalletRight.setTypeface(iconfont);
        // The wallet row is wired here rather than in the @OnClick list of onViewClicked.
        relativeLayoutManageWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WalletActivity.class));
            }
        });
        relativeLayoutManageVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Same preferences file that onResume reads again later.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        logo = sharedPreferences.getString("logo", "");
        Log.i("======>",logo);
        com_id = sharedPreferences.getString("com_id", "");
        cert_status = sharedPreferences.getString("cert_status", "");
        com_name = sharedPreferences.getString("com_name", "");
        user_name = sharedPreferences.getString("user_name", "");
        // Count defaults are 0 so the sums below parse when keys are missing. Stored counts must
        // be decimal integer text, because Integer.parseInt rejects anything else and only
        // ParseException is caught below.
        resumeNum = sharedPreferences.getString("resumeNum", "0");
        resumeNum_noVip = sharedPreferences.getString("resumeNum_noVip", "0");
        positionNum = sharedPreferences.getString("positionNum", "0");
        creditsNum = sharedPreferences.getString("creditsNum", "0");
        creditsNum_noVip = sharedPreferences.getString("creditsNum_noVip", "0");
        vip_time = sharedPreferences.getString("vip_time", "");
        // money defaults to empty, which shows as a bare unit suffix. onResume instead keeps the
        // old text when money is empty.
        money = sharedPreferences.getString("money", "");
        textViewMyWalletNum.setText(money + " 元");
        // A stored logo is a file name appended to the server's upload path. An empty one keeps
        // the placeholder avatar.
        if (!"".equals(logo)) {
            Picasso.with(getActivity())
                    .load("https://www.jobsite.example/upload/" + logo)
                    .transform(new CircleTransform())
                    .into(imageViewManageAvatar);
        }
        textViewManageComName.setText(com_name);
        textViewManageAccount.setText("账号: " + user_name);
        //判断是否是VIP用户
        //获取本地时间
        Log.e("vip_time===>", vip_time);
        Date date = new Date();
        // The text null and an empty string both mean no VIP. Any other value is parsed by
        // CalendarUtils.string2date2 and compared with the current time in milliseconds.
        if (!"null".equals(vip_time)&&!"".equals(vip_time)) {
            try {
                Date datevip = CalendarUtils.string2date2(vip_time);
                // Active VIP adds the paired counts. For example, resumeNum 3 and resumeNum_noVip
                // 2 show 5份, and creditsNum 10 with creditsNum_noVip 5 show 15分. Expired or absent
                // VIP shows only the noVip counts, 2份 and 5分. The post count is the same in every
                // branch.
                if (date.getTime() < datevip.getTime()) {
                    //正常，未超时
                    textViewManageResumeNum.setText((Integer.parseInt(resumeNum) + Integer.parseInt(resumeNum_noVip)) + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText((Integer.parseInt(creditsNum) + Integer.parseInt(creditsNum_noVip)) + "分");
                    textViewManageVipTime.setText("尊贵的VIP:您的会员到期时间是" + vip_time);
                } else {
                    //已超时
                    textViewManageResumeNum.setText(resumeNum_noVip + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText(creditsNum_noVip + "分");
                    textViewManageVipTime.setText("您的VIP会员已过期");
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        } else {
            textViewManageResumeNum.setText(resumeNum_noVip + "份");
            textViewManagePostNum.setText(positionNum + "个");
            textViewManageCreditsNum.setText(creditsNum_noVip + "分");
            textViewManageVipTime.setText("您暂时还不是VIP会员");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Values are read into locals that shadow the fields, so the count fields from initData
        // stay as they were; only logo is copied back into its field.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String urllogo = sharedPreferences.getString("logo", "");
        String resumeNum = sharedPreferences.getString("resumeNum", "0");
        String resumeNum_noVip = sharedPreferences.getString("resumeNum_noVip", "0");
        String positionNum = sharedPreferences.getString("positionNum", "0");
        String creditsNum = sharedPreferences.getString("creditsNum", "0");
        String creditsNum_noVip = sharedPreferences.getString("creditsNum_noVip", "0");
        String comName = sharedPreferences.getString("com_name", "");
        String money = sharedPreferences.getString("money", "");
        if (!"".equals(urllogo)) {
            Picasso.with(getActivity())
                    .load("https://www.jobsite.example/upload/" + urllogo)
                    .transform(new CircleTransform())
                    .into(imageViewManageAvatar);
        }
        // Keeping logo current means the user-setting click forwards the latest file name.
        logo = urllogo;

        //判断是否是VIP用户
        //获取本地时间
        Date date = new Date();
        //将服务器返回的时间字符串转换为date
        if (!"null".equals(vip_time) && !"".equals(vip_time)) {
            try {
                Date datevip = CalendarUtils.string2date2(vip_time);
                if (date.getTime() < datevip.getTime()) {
                    //正常，未超时
                    textViewManageResumeNum.setText((Integer.parseInt(resumeNum) + Integer.parseInt(resumeNum_noVip)) + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText((Integer.parseInt(creditsNum) + Integer.parseInt(creditsNum_noVip)) + "分");
                    textViewManageVipTime.setText("尊贵的VIP:您的会员到期时间是" + vip_time);
                } else {
                    //已超时
                    textViewManageResumeNum.setText(resumeNum_noVip + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText(creditsNum_noVip + "分");
                    textViewManageVipTime.setText("您的VIP会员已过期");
                }
            } catch (ParseException e) {
                // On a parse failure the counts and VIP text keep what initData displayed.
                e.printStackTrace();
            }
        } else {
            textViewManageResumeNum.setText(resumeNum_noVip + "份");
            textViewManagePostNum.setText(positionNum + "个");
            textViewManageCreditsNum.setText(creditsNum_noVip + "分");
            textViewManageVipTime.setText("您暂时还不是VIP会员");
        }
        // Name and balance replace the shown text only when non-empty, so a missing key keeps what
        // initData displayed.
        if (!"".equals(comName)) {
            textViewManageComName.setText(comName);
        }
        if (!"".equals(money)) {
            textViewMyWalletNum.setText(money + " 元");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        mUnbinder.unbind();
    }

    /**
     * Each listed row opens one activity. Only the user-setting row adds extras: the current logo
     * file name and cert_status.
     */
    @OnClick({R.id.relativeLayout_manage_userSetting, R.id.relativeLayout_manage_homepage, R.id.relativeLayout_manage_collect, R.id.relativeLayout_manage_visitor, R.id.relativeLayout_manage_browsing_history, R.id.relativeLayout_manage_purchase_history, R.id.relativeLayout_manage_set, R.id.relativeLayout_manage_ptJob, R.id.relativeLayout_manage_PtJobReceive, R.id.relativeLayout_manage_ptJobInvite})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.relativeLayout_manage_userSetting:
                intent = new Intent();
                Bundle bundle = new Bundle();
                // url_logo carries the bare file name, not the full upload address built for
                // Picasso.
                bundle.putString("url_logo", logo);
                bundle.putString("cert_status", cert_status);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), EnterpriseDataActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_homepage:
                intent = new Intent();
                intent.setClass(getActivity(), Homepage2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_collect:
                intent = new Intent();
                intent.setClass(getActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_visitor:
                intent = new Intent();
                intent.setClass(getActivity(), VisitorActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_browsing_history:
                intent = new Intent();
                intent.setClass(getActivity(), BrowseActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_purchase_history:
                intent = new Intent();
                intent.setClass(getActivity(), BuyActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_set:
                intent = new Intent();
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_ptJob:
                intent = new Intent();
                intent.setClass(getActivity(), PtJobActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_PtJobReceive:
                intent = new Intent();
                intent.setClass(getActivity(), PtNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_ptJobInvite:
                intent = new Intent();
                intent.setClass(getActivity(), PtInvitedActivity.class);
                startActivity(intent);
                break;
        }
    }

}
