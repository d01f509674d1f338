/*
 * Shows a share page with a header image sized to the screen width and a back control that closes
 * the page. Tapping the share text opens a bottom dialog with four targets. The two chat-app
 * targets pass an int to shareToWechat, which checks the installed app and sends a fixed webpage
 * link with a thumbnail. The two QQ targets only show a "not yet open" toast. initData must run
 * before the dialog is shown, because it creates the share API object and the icon typeface that
 * the dialog uses.
 */
package com.talroria.ywkjee.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.PhotoUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareActivity extends AppCompatActivity {

    @BindView(R.id.textView_share)
    TextView textViewShare;
    @BindView(R.id.imageView_top)
    ImageView imageViewTop;
    @BindView(R.id.imageView_text)
    ImageView imageViewText;
    @BindView(R.id.textView_share1)
    TextView textViewShare1;
    @BindView(R.id.textView_share2)
    TextView textViewShare2;
    @BindView(R.id.imageView_bottom)
    ImageView imageViewBottom;
    @BindView(R.id.relativeLayout_backLayout)
    RelativeLayout relativeLayoutBackLayout;
    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    /**
     * Loaded in initData and applied to the four dialog icon TextViews, so that their text renders
     * as glyphs from the bundled icon font.
     */
    private Typeface iconfont;// 字体图标对象
    private AlertDialog detailBuilder;
    private AlertDialog shareBuilder;
    private String api_token = "";

    /**
     * Sent as the shared page's description; share_title below becomes its title.
     */
    private String share_string = "台州企业HR助理，帮你找到理想的员工，你值得拥有";
    private String share_title = "HR助理欢乐送,分享即可获取礼包";

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Binding has to come first, because initView reads the bound views and they stay null
        // until bind returns.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Reads the same "user" preferences file that SplashActivity reads; a missing key gives an
        // empty string rather than null.
        SharedPreferences mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = mSharedPreferences.getString("api_token", "");
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Created here, but registerApp is called only when a share is actually sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    private void initView() {
        Point point = new Point();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getSize(point);
        int originalWidth = point.x;
        // Heights are fractions of the screen width, truncated by the int cast: a 1080 px wide
        // screen gives 831 px for the top and 572 px for the bottom.
        int picHeight_top = (int) (originalWidth * 0.77);
        int picHeight_bottom = (int) (originalWidth * 0.53);
        RelativeLayout.LayoutParams lp_pic_top = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, picHeight_top);
        RelativeLayout.LayoutParams lp_pic_bottom = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, picHeight_bottom);
        // Only the top image receives its computed size; it keeps MATCH_PARENT width.
        imageViewTop.setLayoutParams(lp_pic_top);

        // The back area only finishes this activity, with no result set.
        relativeLayoutBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @OnClick(R.id.textView_share)
    public void onViewClicked() {
        // Each tap builds and shows a new dialog and stores it in shareBuilder.
        showshareWindow();
    }

    private void showshareWindow() {
        // show() comes before setContentView so that the dialog's own layout is already installed
        // when alertdialog_share replaces it; the views looked up below come from that replacement
        // layout.
        shareBuilder = new AlertDialog.Builder(this).create();
        final Window window = shareBuilder.getWindow();
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Stretches the dialog to the full display width, and gravity BOTTOM pins it to the bottom
        // edge like a sheet.
        lParams.width = display.getWidth();
        window.setAttributes(lParams);
        window.setGravity(Gravity.BOTTOM);

        TextView icon_wechat = (TextView) window.findViewById(R.id.icon_wechat);
        icon_wechat.setTypeface(iconfont);
        TextView icon_moment = (TextView) window.findViewById(R.id.icon_moment);
        icon_moment.setTypeface(iconfont);

        TextView icon_qq = (TextView) window.findViewById(R.id.icon_qq);
        icon_qq.setTypeface(iconfont);
        TextView icon_qonze = (TextView) window.findViewById(R.id.icon_qonze);
        icon_qonze.setTypeface(iconfont);

        LinearLayout layout_wechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout layout_moment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout layout_qq = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout layout_qonze = (LinearLayout) window.findViewById(R.id.layout_qonze);
        // Argument 1 sends to a single chat, while 0 (the moments option below) sends to the
        // timeline.
        layout_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(1);
            }
        });
        layout_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(0);
            }
        });
        layout_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ShareActivity.this, "暂未开放QQ分享!", Toast.LENGTH_SHORT).show();
            }
        });
        layout_qonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ShareActivity.this, "暂未开放QQ空间分享!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 分享到微信
     */
    private void shareToWechat(int type) {
        // The checks run in order, so a missing app is reported before a version that is too old,
        // and nothing is sent in either case.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(ShareActivity.this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
        } else if (api.getWXAppSupportAPI() < Build.SDK_INT) {
            Toast.makeText(ShareActivity.this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
        } else {
            // Registration happens on every successful share attempt, just before the request is
            // built.
            api.registerApp("YOUR_WECHAT_APP_ID");

            //初始化一个 webpage
            WXWebpageObject webpage = new WXWebpageObject();
            // The message is a link card: this URL with share_title, share_string and a thumbnail
            // decoded from the redpacket mipmap.
            webpage.webpageUrl = "https://www.share-site.example/mobile/";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = share_title; // 标题
            msg.description = share_string; // 描述内容

            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.redpacket);
            msg.thumbData = PhotoUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Every request uses the same transaction string, "1".
            req.transaction = "1";
            req.message = msg;
            // 表示发送朋友圈
            if (type == 0) {
                // Only 0 selects the timeline; any other value, including 1, goes to a chat
                // session.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req);
        }
    }
}
