/*
 * Shows a web page in an activity, taking the address from the URL extra of the launching intent
 * or a later new intent. initView reads the extras, configures the WebView, loads the page, and
 * wires the back button and a chrome client that drives the progress bar and title. The
 * WebViewClient keeps the WebView hidden until the main page finishes without error. Errors set
 * mWebContentLoadFailed and show a DataLoadFailLayout, whose reload callback runs load again. Back
 * steps through WebView history before finishing, and onDestroy detaches and tears down the
 * WebView.
 */
package com.bj.smartbuilding.ui.account.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.DataLoadFailLayout;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

/**
 * @Description: 加载网页的activity
 */
public class WebServiceActivity extends BaseActivity implements DataLoadFailLayout.DataLoadFailListener {

    /**
     * Extra key for the page address, read in initView and onNewIntent and written by both openUrl
     * overloads.
     */
    public static final String INTENT_PARAM_KEY_URL = "URL";
    public static final String INTENT_PARAM_KEY_HTML = "html";

    /**
     * Extra key for the caller's type string, copied into mFromType.
     */
    public static final String URL_ACTION_TYPE = "fromType";
    public static final String WEB_TITLE = "webTitle";

    /**
     * 状态栏和 返回键
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    @BindView(R.id.web_view_load_fail)
    public TextView mWebViewLoadFail;

    @BindView(R.id.web_view_progressbar)
    public ProgressBar mWebViewProgressbar;

    @BindView(R.id.webView)
    public WebView mWebView;

    @BindView(R.id.web_view_root)
    public RelativeLayout mWebViewRoot;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_web_service;
    }

    public String mUrl = null;
    public String mHtml = null;
    /**
     * Starts as "1", but initView and onNewIntent overwrite it with the extra, which is null when
     * the intent lacks it.
     */
    public String mFromType = "1";


    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);

        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra(INTENT_PARAM_KEY_URL);
            mFromType = getIntent().getStringExtra(URL_ACTION_TYPE);
        }
        if (mWebView.isHardwareAccelerated()) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Stays hidden until onPageFinished sees a finished load with no error, so a half-drawn or
        // failed page is not shown.
        mWebView.setVisibility(View.INVISIBLE);
        // Settings and the WebViewClient must be set before load, or the first page would load
        // without them.
        initWebView();

        Logger.d("链接地址:%s", mUrl);
        // mLoadFailView is still null here, so load passes its guard; it still skips the request
        // when mUrl is null or empty.
        load(mUrl);
        mNavigationBar.setBackClickListener(new BackClickListener(this));

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Blank titles are ignored, so the navigation bar keeps its current title.
                if (!EmptyUtils.isBlank(title)) {
                    mNavigationBar.setMianTitle(title);
                }
            }
        });

    }

    /**
     * Reuses this activity for a new address. A missing URL extra keeps the current page, but
     * mFromType is still replaced, possibly with null.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getStringExtra(INTENT_PARAM_KEY_URL);
        String html = intent.getStringExtra(INTENT_PARAM_KEY_HTML);
        mFromType = intent.getStringExtra(URL_ACTION_TYPE);
        if (url != null) {
            mUrl = url;
            load(mUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before it is stopped and destroyed. A failing
        // destroy is caught and only logged, and super.onDestroy runs last.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            try {
                Logger.d("webview正常回收了");
                mWebView.destroy();
            } catch (Throwable ex) {
                Logger.d("webview退出异常");
            }
        }
        super.onDestroy();
    }

    private void initWebView() {
        WebSettings setting = mWebView.getSettings();
        // Pages are always fetched from the network rather than the HTTP cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //WebView是否支持自动加载图片
        setting.setLoadsImagesAutomatically(true);
        setting.setLoadWithOverviewMode(true);
        // 启用javascript
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setSupportZoom(false);//用户是否可以缩放
        setting.setBuiltInZoomControls(false);//缩放按钮
        setting.setDomStorageEnabled(true);
        //设置混合模式
        if (android.os.Build.VERSION.SDK_INT > 21) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //mWebView是否加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Callbacks can still arrive during teardown, so a null WebView ends the handling
                // here.
                if (mWebView == null) return;
                mWebViewProgressbar.setVisibility(View.GONE);
                // The WebView is revealed only when the finished URL equals its current URL and no
                // error was flagged for this load.
                if (TextUtils.equals(url, view.getUrl())) {
                    if (!mWebContentLoadFailed) {
                        if (mWebView != null) {
                            mWebView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebViewProgressbar.setVisibility(View.GONE);
                // Keeps onPageFinished, which still fires after an error, from revealing the
                // WebView.
                mWebContentLoadFailed = true;
                showLoadFail();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                mWebViewProgressbar.setVisibility(View.GONE);
                // Only main-frame HTTP errors fail the page; a failing image or script just hides
                // the progress bar.
                if (request.isForMainFrame()) {
                    mWebContentLoadFailed = true;
                    showLoadFail();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On API 21 and above, cancel refuses the connection that has the certificate
                // error, so that resource does not load.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    Log.e("tags", " SslError=" + error);
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("用户单击超连接", url);
                // The dial intent is started once here; CALL_PHONE is requested below if it is
                // not granted. Either way the WebView does not load the tel: link.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    int checkSelfPermission = PermissionChecker.checkSelfPermission(WebServiceActivity.this, Manifest.permission.CALL_PHONE);

                    if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    } else {
                        ActivityCompat.requestPermissions(WebServiceActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return true;
                    }
                } else if (url.startsWith("weixin://")) {
                    try {
                        // startActivity throws when no installed app handles the scheme, so the
                        // error is caught and a toast is shown instead of crashing.
                        Intent intentWeix = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intentWeix);
                        return true;
                    } catch (Exception e) {
                        ToastUtil.show(WebServiceActivity.this, "该手机没有安装微信");

                        return true;
                    }
                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                    // Any failure to launch is swallowed, and the link is consumed either way.
                    try {
                        Intent intentZfb = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intentZfb);
                    } catch (Exception e) {
                    }
                    return true;
                } else if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Set by the main-frame error callbacks and cleared at each proceeding load; onPageFinished
     * reveals the WebView only while it is false.
     */
    public boolean mWebContentLoadFailed;

    /**
     * Proceeds only when no failure view exists yet or it is currently showing; once the view
     * exists and is hidden, calls return early until another error shows it. Each proceeding call
     * hides the failure view and clears the error flag. Emptiness is checked on mUrl, not link,
     * and every caller here passes mUrl.
     */
    private void load(String link) {
        if (mLoadFailView != null && mLoadFailView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (mLoadFailView != null) {
            mLoadFailView.setVisibility(View.GONE);
        }
        mWebContentLoadFailed = false;
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(link);
        }
    }


    /**
     * 加载进度
     *
     * @param newProgress
     */
    private void progressChanged(int newProgress) {
        if (mWebViewProgressbar == null) {
            return;
        }
        // At 100 the bar is hidden; any other value shows it, so 40 shows the bar at 40.
        if (newProgress == 100) {
            mWebViewProgressbar.setVisibility(View.GONE);
        } else {
            mWebViewProgressbar.setVisibility(View.VISIBLE);
            mWebViewProgressbar.setProgress(newProgress);
        }
    }


    @Override
    public void onBackPressedSupport() {
        // Walks back through the WebView's history first and finishes only when there is none.
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            finishCurrentActivity();
        }
    }

    /**
     * Starts this activity with the URL and type extras; the four-argument overload below adds the
     * title extra.
     */
    public static void openUrl(Context context, String url, String fromType) {

        Intent intent = new Intent(context, WebServiceActivity.class);
        intent.putExtra(INTENT_PARAM_KEY_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra(WebServiceActivity.URL_ACTION_TYPE, fromType);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url, String fromType, String webTitle) {
        Intent intent = new Intent(context, WebServiceActivity.class);
        intent.putExtra(INTENT_PARAM_KEY_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra(WebServiceActivity.URL_ACTION_TYPE, fromType);
        intent.putExtra(WEB_TITLE, webTitle);
        context.startActivity(intent);
    }

    //展示h5加载异常的界面
    private void showLoadFail() {
        // The failure view is created on the first error, added full-size over the root layout,
        // and reused after that.
        if (mLoadFailView == null) {
            mLoadFailView = new DataLoadFailLayout(this);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout base = (RelativeLayout) findViewById(R.id.web_view_root);
            base.addView(mLoadFailView, layoutParams);
            mLoadFailView.setDataLoadFailListener(this);
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.INVISIBLE);
        }
        mLoadFailView.setVisibility(View.VISIBLE);
    }

    public DataLoadFailLayout mLoadFailView;

    @Override
    public void onReload(DataLoadFailLayout dataLoadFailLayout) {
        // Called from the failure view while it is showing, so load passes its guard and retries
        // the current address.
        load(mUrl);
    }
}
