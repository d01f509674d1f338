/*
 * Shows a web page whose address comes from the launching intent's "jump_url" extra. A loading
 * overlay stays up until the first page finishes, and the title is set from each finished page.
 * The hardware back key and the toolbar back button both step back through the WebView's own
 * history first, and leave the screen only when there is no history. JavaScript, DOM storage, file
 * access and an app cache in the app's cache directory are all turned on before the URL is loaded.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;

public class WebActivity extends BaseActivity {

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
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        setBackBtn();
        // The overlay stays visible until MyWebViewClient.onPageFinished hides it, and the
        // anonymous subclass below keeps that behaviour by calling super before it sets the title.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        webViewShow.setWebViewClient(new MyWebViewClient() {
            public void onPageFinished(WebView view, String url) { //页面加载完成后所做的操作
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        });
        webViewShow.getSettings().setJavaScriptEnabled(true);
        webViewShow.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewShow.setWebChromeClient(new WebChromeClient());
        //缓存
        webViewShow.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, which caps the app cache at 8 MB.
        webViewShow.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webViewShow.getSettings().setAppCachePath(appCachePath);
        webViewShow.getSettings().setAllowFileAccess(true);
        webViewShow.getSettings().setAppCacheEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // From KitKat on, cached content is used whenever it exists, even if stale, and the
            // network is used only when nothing is cached.
            webViewShow.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // getExtras() must not be null here, so the caller has to supply the "jump_url" extra.
        webViewShow.loadUrl(getIntent().getExtras().getString("jump_url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // flag is the value returned to the framework, and true means the key was consumed.
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When the WebView has history, back moves one page back and the event is reported
                // as consumed.
                if (webViewShow.canGoBack()) {
                    webViewShow.goBack();
                    break;
                }
                onBackPressed();
                // falls through to the default handling
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        if (webViewShow.canGoBack()) {
            webViewShow.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Hides the loading overlay when a page finishes loading, and the same client handles every
     * later page load as well.
     */
    class MyWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) { //页面加载完成后所做的操作
            super.onPageFinished(view, url);
            frameLayoutAnim.setVisibility(View.GONE);
        }
    }

}
