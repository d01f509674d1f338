/*
 * Shows a web page passed in the launch intent as "jump_url" and trims it to its news content
 * after each load. When a page finishes, a script removes every body child whose class is not
 * news_info and every share element in the first toolbar, and the loading overlay is hidden. The
 * page title becomes both the screen title and the share title. The title-bar right button opens a
 * WeChat share sheet, first creating the shared WeChat API in MyApplication if needed. Back
 * presses walk the web history before leaving the screen.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.WRKShareUtil;
import com.talroria.ywkjee.application.MyApplication;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Web2Activity extends BaseActivity implements OnItemClickListener {

    /**
     * Assigned after initView, so initView must not read it; the share-button Toast uses it later.
     */
    private Activity mContext;

    private AlertView alertShare;

    /**
     * Filled from the page title in onPageFinished; it stays null until the first page finishes
     * and is then sent as the share title.
     */
    private String title_news;

    @BindView(R.id.webView_show)
    WebView webViewShow;

    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();

        mContext = this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        setBackBtn();
        setTitleRIconfont(getString(R.string.icon_share), 0, getResources().getDimension(R.dimen.icon_textSize));

        frameLayoutAnim.setVisibility(View.VISIBLE);

        // The anonymous subclass calls super first, so the content script runs and the overlay
        // hides before the title is read.
        webViewShow.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
                title_news = view.getTitle();
            }
        });

        WebSettings webSettings = webViewShow.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewShow.setWebChromeClient(new WebChromeClient());
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 设置缓存大小和路径
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        // 开启 Application Caches 功能
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        // 设置 Application Caches 缓存模式
        if (Build.VERSION.SDK_INT >= 19) {
            // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
            // network only when none exists.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // The launch intent must carry extras, or getExtras returns null and this call throws;
        // without jump_url an empty string is passed to loadUrl.
        webViewShow.loadUrl(getIntent().getExtras().getString("jump_url", ""));

        // The sheet lists two share targets, friends and moments; onItemClick maps their positions
        // to share calls.
        alertShare = new AlertView("分享", null, "取消", null,
                new String[]{"分享给好友", "分享到朋友圈"}, this, AlertView.Style.ActionSheet, this);
    }

    class MyWebViewClient extends WebViewClient {
        // 页面加载完成后只保留新闻内容并去掉分享按钮，隐藏加载动画
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // 网页中加载js
            view.loadUrl("javascript:" +
                    "function myFunction(){" +
                        "var a=document.getElementsByTagName('body')[0].childNodes;" +
                        "for(var i=a.length-1;i>=0;i--){" +
                            "if(a[i].className!='news_info'){" +
                                "a[i].remove();" +
                            "}" +
                        "} " +
                        "var b=document.getElementsByClassName('toolbar')[0].childNodes;" +
                        "for(var i=b.length-1;i>=0;i--){" +
                            "if(b[i].className=='share'){" +
                                "b[i].remove();" +
                            "}" +
                        "}" +
                    "}");

            // The first loadUrl only defines myFunction in the page, and this second call runs it.
            // Both loops walk backwards because childNodes is a live list that shrinks on each
            // remove, so forward indexes would skip nodes.
            view.loadUrl("javascript:myFunction()");

            frameLayoutAnim.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With web history, the back key goes back one page and is consumed; otherwise
        // onBackPressed runs and the key is still passed on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://webview 回退监听
                if (webViewShow.canGoBack()) {
                    webViewShow.goBack();//返回上个页面
                    return true;
                }else {
                    Web2Activity.this.onBackPressed();
                }
                break;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        //返回键功能调用
        if(webViewShow.canGoBack()){
            webViewShow.goBack();
        } else {
            onBackPressed();
        };
    }

    /**
     * Position 0 shares with scene value 0 and position 1 with scene value 1, each sending the
     * launch URL and title_news; -1 is handled by dismissing the sheet.
     */
    @Override
    public void onItemClick(Object o,int position) {
        if(o== alertShare){
            if (position==0){
                WRKShareUtil.getInstance().shareUrlToWx(getIntent().getExtras().getString("jump_url", ""), title_news, "www.shop.example", "", 0);
            } else if (position==1){
                WRKShareUtil.getInstance().shareUrlToWx(getIntent().getExtras().getString("jump_url", ""), title_news, title_news, "", 1);
            }else if (position==-1){
                alertShare.dismiss();
            }
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // The shared API object is created and registered once per process, then reused by later
        // clicks here and elsewhere through MyApplication.
        if (MyApplication.mWxApi == null) {
            MyApplication.mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER",true);
            MyApplication.mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        if(!MyApplication.mWxApi.isWXAppInstalled()){
            Toast.makeText(mContext, "请先安装微信应用", Toast.LENGTH_SHORT).show();
        }else {
            alertShare.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
