/*
 * Shows a discover page in a support Fragment whose tiles open search and list screens, and offers
 * sharing an image to WeChat. onCreateView binds the views with ButterKnife, then initData loads
 * the saved token, icon font, WeChat API handle and check URL, and initView sizes the banner.
 * onViewClicked sends each tap to one branch by view id. doPostShareCheck fills description,
 * shareId and listurl from the server and opens the centered dialog, whose share button calls
 * shareToWechat; that method picks the next image path by idx, downloads it with Picasso or falls
 * back to a bundled image, and sends it through the WeChat SDK.
 */
package com.talroria.ywkjee.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.PhotoUtil;
import com.talroria.ywkjee.activity.AddEntrustActivity;
import com.talroria.ywkjee.activity.ComConfirmActivity;
import com.talroria.ywkjee.activity.EntrustJob2Activity;
import com.talroria.ywkjee.activity.InformationActivity;
import com.talroria.ywkjee.activity.PtSearchdetailsActivity;
import com.talroria.ywkjee.activity.RecommendActivity;
import com.talroria.ywkjee.activity.SearchActivity;
import com.talroria.ywkjee.activity.SearchdetailsActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//发现
public class DiscoverFragment extends Fragment {
    @BindView(R.id.textView_discover_search)
    TextView textViewDiscoverSearch;
    @BindView(R.id.relativeLayout_discover_sellers)
    RelativeLayout relativeLayoutDiscoverSellers;
    @BindView(R.id.relativeLayout_discover_trade)
    RelativeLayout relativeLayoutDiscoverTrade;
    @BindView(R.id.relativeLayout_discover_design)
    RelativeLayout relativeLayoutDiscoverDesign;
    @BindView(R.id.relativeLayout_discover_clerk)
    RelativeLayout relativeLayoutDiscoverClerk;
    @BindView(R.id.relativeLayout_discover_service)
    RelativeLayout relativeLayoutDiscoverService;
    @BindView(R.id.relativeLayout_discover_accountant)
    RelativeLayout relativeLayoutDiscoverAccountant;
    @BindView(R.id.relativeLayout_discover_warehousekeeper)
    RelativeLayout relativeLayoutDiscoverWarehousekeeper;
    @BindView(R.id.relativeLayout_discover_more)
    RelativeLayout relativeLayoutDiscoverMore;
    @BindView(R.id.relativeLayout_discover_ptJob)
    RelativeLayout relativeLayoutDiscoverPtJob;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the bound
     * view fields no longer point at the destroyed view.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.relativeLayout_discover_recommend)
    RelativeLayout relativeLayoutDiscoverRecommend;
    @BindView(R.id.relativeLayout_discover_location)
    RelativeLayout relativeLayoutDiscoverLocation;
    @BindView(R.id.relativeLayout_discover_addEntrust)
    RelativeLayout relativeLayoutDiscoverAddEntrust;
    @BindView(R.id.relativeLayout_discover_entrustJob)
    RelativeLayout relativeLayoutDiscoverEntrustJob;
    @BindView(R.id.relativeLayout_discover_sureEntry)
    RelativeLayout relativeLayoutDiscoverSureEntry;
    @BindView(R.id.imageView_discover_bg)
    ImageView imageViewDiscoverBg;
    /**
     * Created in initData; shareToWechat checks that WeChat is installed and recent enough, then
     * registers the app, before every sendReq.
     */
    private IWXAPI api;
    /**
     * Read from the "user" preferences in initData; sent as "Bearer " plus this value, so a
     * missing token gives a header with nothing after "Bearer ".
     */
    private String api_token = "";
    /**
     * Loaded once from assets in initData and applied to the four icon labels of the bottom share
     * dialog.
     */
    private Typeface iconfont;
    /**
     * Static, reassigned to the host activity on every onCreateView; the entrust, entrust-job and
     * confirm branches of onViewClicked use it as the Intent context.
     */
    public static Activity mContext;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.relativeLayout_share_small)
    RelativeLayout relativeLayoutShareSmall;
    @BindView(R.id.imageView_hb)
    ImageView imageViewHb;
    @BindView(R.id.imageView_hb_close)
    ImageView imageViewHbClose;
    @BindView(R.id.frameLayout_share)
    FrameLayout frameLayoutShare;
    @BindView(R.id.imageView_hb_gone)
    ImageView imageViewHbGone;
    @BindView(R.id.textView_share)
    TextView textViewShare;
    @BindView(R.id.imageView_share)
    ImageView imageViewShare;

    /**
     * Copied from data.status in the check response; 0 leaves shareId and listurl as they were,
     * any other value saves a new id and appends image paths.
     */
    private int status;
    private String urlShareCheck = "";
    /**
     * Text shown in the centered dialog; it stays empty until a check response supplies one.
     */
    private String description = "";

    /**
     * Id from a nonzero-status check response, also written to the "user" preferences under
     * "shareId".
     */
    private String shareId = "";
    /**
     * Relative image paths appended from each nonzero-status check response; shareToWechat
     * prefixes them with the upload base URL.
     */
    private ArrayList<String> listurl = new ArrayList<>();
    private ArrayList<Bitmap> listbmp = new ArrayList<>();
    private ArrayList<Integer> listidx = new ArrayList<>();
    /**
     * Position in listurl of the image to share; it moves forward once per share before the image
     * is fetched.
     */
    private int idx =0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initView, which sets the layout and listener on bound views,
        // and before any click reaches onViewClicked.
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initData();
        initView();
        return view;
    }

    private void initData() {
        // The same "user" preference file is written with "shareId" after a successful check.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE); //私有数据
        api_token = sharedPreferences.getString("api_token", "");
        iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        // The third argument asks the SDK to check the app signature; the handle is only used
        // after shareToWechat has registered the app.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        urlShareCheck = "https://www.jobsite.example/api/v1/com/check_com_red_packet";   //api_token
    }

    private void initView() {
        //获取屏幕的高宽
        Point point = new Point();
        WindowManager wm = getActivity().getWindowManager();
        wm.getDefaultDisplay().getSize(point);
        int originalWidth = point.x;
        // Banner height is 54% of screen width, cut to an int: a 1080 px wide screen gives 583.2,
        // stored as 583.
        int picHeight = (int) (originalWidth * .54);
        // Width fills the parent and height uses the value just derived, replacing whatever size
        // the layout file gave the banner.
        ViewGroup.LayoutParams lp_pic = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, picHeight);
        imageViewDiscoverBg.setLayoutParams(lp_pic);

        //拦截点击，不向下层传递
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                return;
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * One Intent and one Bundle are created per tap; branches that start activities fill them with
     * a target class and, where needed, extras.
     */
    @OnClick({R.id.textView_discover_search, R.id.relativeLayout_discover_sellers,
            R.id.relativeLayout_discover_trade, R.id.relativeLayout_discover_design,
            R.id.relativeLayout_discover_clerk, R.id.relativeLayout_discover_service,
            R.id.relativeLayout_discover_accountant, R.id.relativeLayout_discover_warehousekeeper,
            R.id.relativeLayout_discover_more, R.id.relativeLayout_discover_recommend,
            R.id.relativeLayout_discover_location, R.id.relativeLayout_discover_ptJob,
            R.id.relativeLayout_discover_information, R.id.relativeLayout_discover_addEntrust,
            R.id.relativeLayout_discover_entrustJob, R.id.relativeLayout_discover_sureEntry,
            R.id.imageView_hb,R.id.imageView_hb_close})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens the centered share dialog and hides the small share entry, the same pair of
            // steps doPostShareCheck runs after a successful check.
            case R.id.imageView_hb:
                showshareWindowCenter();
                relativeLayoutShareSmall.setVisibility(View.GONE);
                break;
            case R.id.imageView_hb_close:
                relativeLayoutShareSmall.setVisibility(View.GONE);  
                break;
            case R.id.textView_discover_search:
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            // Each category tile opens SearchdetailsActivity with a fixed "keyword" extra; the
            // other tiles below differ only in that word.
            case R.id.relativeLayout_discover_sellers:
                bundle.putString("keyword", "销售");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_trade:
                bundle.putString("keyword", "外贸");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_design:
                bundle.putString("keyword", "设计");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_clerk:
                bundle.putString("keyword", "文员");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_service:
                bundle.putString("keyword", "客服");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_accountant:
                bundle.putString("keyword", "会计");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_warehousekeeper:
                bundle.putString("keyword", "仓管");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            // No keyword is put in the bundle here, so SearchdetailsActivity opens without a
            // "keyword" extra.
            case R.id.relativeLayout_discover_more:
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            // RecommendActivity gets a first-page URL in "url_start" and a screen title; the
            // nearby branch below uses the same keys with another URL and title.
            case R.id.relativeLayout_discover_recommend:
                bundle.putString("url_start", "https://www.jobsite.example/api/v1/com/commend?page=1");
                bundle.putString("title", "推荐简历");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_location:
                bundle.putString("url_start", "https://www.jobsite.example/api/v1/com/near_resume?page=1");
                bundle.putString("title", "附近人才");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_ptJob:
                intent.setClass(getActivity(), PtSearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_information:
                intent.setClass(getActivity(), InformationActivity.class);
                startActivity(intent);
                break;
            // These three branches build a fresh Intent from mContext, so the Intent and Bundle
            // made at the top go unused.
            case R.id.relativeLayout_discover_addEntrust:
                startActivity(new Intent(mContext,AddEntrustActivity.class));
                break;
            case R.id.relativeLayout_discover_entrustJob:
                startActivity(new Intent(mContext,EntrustJob2Activity.class));
                break;
            case R.id.relativeLayout_discover_sureEntry:
                startActivity(new Intent(mContext,ComConfirmActivity.class));
                break;
        }
    }
    /**
     * Posts to urlShareCheck with JSON Accept and Bearer authorization headers and no form fields;
     * both callbacks hide the frameLayoutAnim overlay first.
     */
    private void doPostShareCheck() {
        OkHttpUtils.post().url(urlShareCheck)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        // On a network or HTTP failure only a short failure toast is shown; no
                        // fields change.
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Only a true result from ParseJson.parse leads to reading the body;
                        // otherwise nothing happens beyond hiding the overlay.
                        Boolean getJson = ParseJson.parse(getActivity(), response);
                        if (getJson == false) {
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                status = jsonObject_data.optInt("status");
                                description = jsonObject_data.optString("description");
                                // Status 0 keeps the description that was just read but adds no id
                                // or image paths; the dialog below still opens.
                                if (status == 0) {
                                } else {  //保存未发放红包
                                    description = jsonObject_data.optString("description");
                                    shareId = jsonObject_data.optString("id");
                                    JSONArray jsonArray_pic_url = jsonObject_data.optJSONArray("pic_url");
                                    // Paths are added after any already stored, so three paths
                                    // from one response and two from the next leave five entries.
                                    for (int i = 0; i < jsonArray_pic_url.length(); i++) {
                                        listurl.add(jsonArray_pic_url.optString(i));
                                    }
                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE); //私有数据
                                    SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                                    editor.putString("shareId", shareId);
                                    // commit writes the preference before returning, so the saved
                                    // id is on disk once this branch finishes.
                                    editor.commit();
                                }
                                // Runs for any status once the JSON parses; a JSONException skips
                                // the dialog and only prints the stack trace.
                                showshareWindowCenter();
                                relativeLayoutShareSmall.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private android.app.AlertDialog shareBuilder;
    private android.app.AlertDialog shareBuilder2;

    //底部分享弹框
    private void showshareWindow() {
        shareBuilder = new android.app.AlertDialog.Builder(getActivity()).create();
        Window window = shareBuilder.getWindow();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share);
        //设置弹框大小
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Width is set to the full display width; height is left as the window attributes already
        // give it.
        lParams.width = display.getWidth();  //设置宽度
        window.setAttributes(lParams);
        //设置显示的位置
        window.setGravity(Gravity.BOTTOM);
        TextView icon_wechat = (TextView) window.findViewById(R.id.icon_wechat);
        icon_wechat.setTypeface(iconfont);
        TextView icon_moment = (TextView) window.findViewById(R.id.icon_moment);
        icon_moment.setTypeface(iconfont);
        TextView icon_qq = (TextView) window.findViewById(R.id.icon_qq);
        icon_qq.setTypeface(iconfont);
        TextView icon_qonze = (TextView) window.findViewById(R.id.icon_qonze);
        icon_qonze.setTypeface(iconfont);
        //分享到微信
        LinearLayout layout_wechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        //分享到朋友圈
        LinearLayout layout_moment = (LinearLayout) window.findViewById(R.id.layout_moment);
        //分享到QQ
        LinearLayout layout_qq = (LinearLayout) window.findViewById(R.id.layout_qq);
        //分享到Qonze
        LinearLayout layout_qonze = (LinearLayout) window.findViewById(R.id.layout_qonze);

        //分享到朋友圈
        layout_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWechat(0);
            }
        });
        layout_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "需求只能分享到朋友圈!", Toast.LENGTH_SHORT).show();
            }
        });
        layout_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "我们在这里!", Toast.LENGTH_SHORT).show();
            }
        });
        layout_qonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "纯粹是为了好看!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //中间弹框
    private void showshareWindowCenter() {
        // Same sizing steps as the bottom dialog, but with the CustomAlertDialogBackground style
        // and centered gravity.
        shareBuilder2 = new android.app.AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogBackground).create();
        Window window2 = shareBuilder2.getWindow();
        shareBuilder2.show();
        window2.setContentView(R.layout.alertdialog_share2);
        //设置弹框大小
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window2.getAttributes();
        lParams.width = display.getWidth();  //设置宽度
        window2.setAttributes(lParams);

        //设置显示的位置
        window2.setGravity(Gravity.CENTER);
        // These views are looked up in the dialog's own window, not taken from the bound fields
        // that use the same ids in the fragment layout.
        ImageView imageView_hb_gone = (ImageView) window2.findViewById(R.id.imageView_hb_gone);
        TextView textView_share = (TextView) window2.findViewById(R.id.textView_share);
        ImageView imageView_share = (ImageView) window2.findViewById(R.id.imageView_share);

        imageView_hb_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareBuilder2.dismiss();
            }
        });
        // Closes the dialog before sharing, always to the moments scene (type 0).
        imageView_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareBuilder2.dismiss();
                shareToWechat(0);
            }
        });
        // Filled from the description field, which is empty until a check response has set it.
        textView_share.setText(description);
        shareBuilder2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * 分享图片到微信
     */
    private void shareToWechat(final int type) {   //   0 WXSceneTimeline 朋友圈     其他 WXSceneSession 会话
        // The modulo keeps idx in range and is skipped for an empty list to avoid dividing by
        // zero. With three paths and idx 0, shares use index 1, then 2, then 0, so the first share
        // never starts at index 0.
        if(listurl.size() > 0){
           idx = (idx + 1) % listurl.size();
        }

        if (!api.isWXAppInstalled()) {
            Toast.makeText(getActivity(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
        } else if (api.getWXAppSupportAPI() < Build.SDK_INT) {
            Toast.makeText(getActivity(), "请先更新微信应用", Toast.LENGTH_SHORT).show();
        } else {
            api.registerApp("YOUR_WECHAT_APP_ID");
            //下载图片
            if(listurl.size() > 0){
                // The image URL is the upload base followed by the chosen relative path; each
                // Picasso callback below builds and sends its own request.
                Picasso.with(getActivity()).load("https://www.jobsite.example/upload/" + listurl.get(idx)).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        WXImageObject imageObj = new WXImageObject(bitmap);
                        // 初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObj;
                        // 设置缩略图
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                        msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);
                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        // type 0 posts to the moments timeline; any other value sends to a chat
                        // session.
                        if (type == 0)
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;  //朋友圈 1
                        else
                            req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
                        // 调用api接口，发送数据到微信
                        api.sendReq(req);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // If the download fails, the bundled share_ee image is sent in its place,
                        // so a share still reaches WeChat.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_ee);
                        WXImageObject imageObj = new WXImageObject(bmp);
                        // 初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObj;
                        // 设置缩略图
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                        // The full image is recycled once the thumbnail exists; the thumbnail is
                        // scaled from it before this call.
                        bmp.recycle();
                        msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);
                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        if (type == 0)
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;  //朋友圈 1
                        else
                            req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
                        // 调用api接口，发送数据到微信
                        api.sendReq(req);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
            }else{
                // With no paths stored, the bundled share_ee image is sent right away with no
                // download.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_ee);
                WXImageObject imageObj = new WXImageObject(bmp);
                // 初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;
                // 设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                bmp.recycle();
                msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                if (type == 0)
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;  //朋友圈 1
                else
                    req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
                // 调用api接口，发送数据到微信
                api.sendReq(req);
            }

        }
    }

    /**
     * Gives a transaction id of the type followed by the current time in milliseconds, such as
     * "img" plus that number; a null type gives the number alone.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
