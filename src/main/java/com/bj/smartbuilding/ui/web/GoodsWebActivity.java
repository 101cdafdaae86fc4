/*
 * Hosts a shop web page in a WebView and bridges it to native sharing, payment and navigation. The
 * URL, title and routing values arrive as Intent extras in initView, which configures the WebView
 * and loads the page. The page calls JsBridge.callHandler, and the handler name picks a WeChat
 * share sheet, the legal service screen, or a payment. Alipay runs on a worker thread and hands
 * its result to mPayHandler on the main thread, which reports success to one of two server
 * endpoints chosen by mFromType. mUrl is shared state: it is the loaded page and also the host
 * that links may stay on.
 */
package com.bj.smartbuilding.ui.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.GoToCompanyBean;
import com.bj.smartbuilding.bean.PayOrderBean;
import com.bj.smartbuilding.bean.ShareGoodsMsg;
import com.bj.smartbuilding.bean.ShareLinkBean;
import com.bj.smartbuilding.ui.account.bean.AliPayBackInfo;
import com.bj.smartbuilding.ui.account.bean.PayResult;
import com.bj.smartbuilding.ui.legal.LegalServiceActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.LollipopFixedWebView;
import com.emoji.moverz.shared.model.ShareEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import app.device.WxPayHelper;

import lib.social.share.umeng.callback.SimpleShareListener;

import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Extends BaseActivity, which inflates getLayoutResID and then calls initView, so the bound views
 * are set before any code here reads them.
 */
public class GoodsWebActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    public ImageView mIvRight;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.navigation_bar)
    public RelativeLayout mNavigationBar;
    @BindView(R.id.wb)
    public LollipopFixedWebView mBridgeWebView;
    /**
     * Read on each link click to decide which host stays in the WebView, so replacing it in
     * onNewIntent also changes that rule.
     */
    public String mUrl = null;
    @BindView(R.id.web_view_progressbar)
    public ProgressBar mWebViewProgressbar;
    @BindView(R.id.btn_toolbar_back)
    public TextView mBtnToolbarBack;
    @BindView(R.id.image_left_back)
    public ImageView mImageLeftBack;
    @BindView(R.id.ll_left_back)
    public LinearLayout mLlLeftBack;
    /**
     * Set to true by onPageStarted and to false by onPageFinished, and also writable through
     * setPageLoading.
     */
    public boolean mIsPageLoading = false;
    public String mPhone;
    public static final String CLASS_NAME = GoodsWebActivity.class.getName();
    public static final String TITLE_KEY = "title";
    /**
     * Picks the server endpoint for a successful Alipay payment: 1 posts to the goods payback URL,
     * and any other value posts to the order callback URL. A value other than 1 also makes the
     * WeChat path store source "03". It is 1 when the Intent has no "fromType" extra.
     */
    public int mFromType = 1;
    /**
     * The " " default only holds until initView, which replaces it with the "goodId" extra, so the
     * field is null when that extra is missing.
     */
    public String mGoodId = " ";
    public boolean mIsShowShare;
    /**
     * Read from the "projectType" extra with -1 as default and passed on to LegalServiceActivity
     * when the page asks to go to a company.
     */
    public int mProjectType;
    /**
     * Null until handleShareInfo parses a server response whose code is 1.
     */
    public ShareLinkBean.ShareInfo mShareInfo;

    /**
     * The `what` value that startAlipay puts on its Message and the only case mPayHandler handles.
     */
    public static final int MSG_PAY_RESULT = 1;


    /**
     * Used as the log tag for calls coming into JsBridge.
     */
    public static String getClassName() {
        return GoodsWebActivity.CLASS_NAME;
    }

    public GoodsWebActivity() {
    }

    /**
     * Sets up the WebView, starts loading mUrl and installs the client that routes link clicks by
     * scheme. initView calls it after it has read the Intent extras, because load uses mUrl.
     */
    private void initWebView() {
        //webview设置
        WebSettings settings = mBridgeWebView.getSettings();
        // The page needs JavaScript both to render and to reach the JsBridge object added below.
        settings.setJavaScriptEnabled(true);
        // DOM storage is off, so the page cannot keep localStorage data in this WebView.
        settings.setDomStorageEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets the page's script open windows without a user gesture.
        mBridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE fetches every resource from the network on each load.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page reaches the bridge as window.WebViewJavascriptBridge and calls
        // callHandler(name, json) on it.
        mBridgeWebView.addJavascriptInterface(new JsBridge(), "WebViewJavascriptBridge");

        Log.d("loadUrl:", mUrl);
        load(mUrl);
        // TEXT_AUTOSIZING exists from API 19, so older devices use NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        //设置WebViewClient
        mBridgeWebView.setWebViewClient(new WebViewClient() {
            //加载完资源回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both error callbacks below hide the progress bar, because a failed load may
                // never report progress 100.
                mIsPageLoading = false;
            }

            //开始加载资源回调
            @Override
            public void onPageStarted(WebView webView, String url,
                                      Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                mIsPageLoading = true;
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebViewProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                mWebViewProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler always cancels, so a page with a certificate error does not load. On
                // Lollipop and later, mixed content is also set to never allow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mBridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Each branch returns true except the same-host http case, so the WebView only
                // navigates itself for pages on mUrl's host.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    // The dialer opens first. CALL_PHONE is then requested with request code 1 if
                    // it is not granted, and this activity has no result handler for it here.
                    final String CALL_PHONE_NAME = Manifest.permission.CALL_PHONE;
                    final int REQUEST_PHONE_CODE = 1;
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(GoodsWebActivity.this, CALL_PHONE_NAME) != PackageManager.PERMISSION_GRANTED) {
                        android.support.v4.app.ActivityCompat.requestPermissions(GoodsWebActivity.this, new String[]{CALL_PHONE_NAME}, REQUEST_PHONE_CODE);
                    }

                    return true;
                } else if (url.startsWith("weixin://")) {
                    // WeChat links go to an external app, and if starting the Intent throws, a
                    // toast says WeChat is not installed.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception ignored) {
                        ToastUtil.show(GoodsWebActivity.this, "该手机没有安装微信");
                    }
                    return true;
                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                    // Alipay links are handed to an external app, and a failure to start it is
                    // ignored without a message.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {}
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // The host is compared case-insensitively, so a link whose host differs from
                    // mUrl's host only in letter case still loads in the WebView. A link to any
                    // other host opens in an external app.
                    String allowedHost = mUrl == null ? null : Uri.parse(mUrl).getHost();
                    if (allowedHost != null && allowedHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                        return false;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                // Links with any other scheme are swallowed: the WebView does not navigate and no
                // Intent is sent.
                return true;
            }

        });

    }

    /**
     * 访问网络
     */
    private void load(String url) {
        // Loads asynchronously, and the WebViewClient callbacks report start, finish and errors.
        mBridgeWebView.loadUrl(url);
    }

    /**
     * JS接口类，JS调用Native通过该类接收参数数据
     */
    public class JsBridge {
        @JavascriptInterface
        public void callHandler(String handleName, String data) {
            Log.d(GoodsWebActivity.getClassName(), handleName);

            Logger.json(data);
            //映射JS方法，通过handleName来判断具体JS方法，以此来实现Native与JS的交互
            if (handleName.equals("shareFromApp")) {
                // The JSON data must parse to a ShareGoodsMsg with url, title, content and img,
                // which shareGoods then uses.
                final ShareGoodsMsg shareGoodsMsg = GsonUtil.json2Bean(data, ShareGoodsMsg.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareGoods(shareGoodsMsg);
                    }
                });
            } else if (handleName.equals("goToCompany")) {
                // Opens the legal service screen with the id from the JSON and the projectType
                // from the Intent.
                GoToCompanyBean goToCompanyBean = GsonUtil.json2Bean(data, GoToCompanyBean.class);
                LegalServiceActivity.start(GoodsWebActivity.this, goToCompanyBean.getId(), mProjectType);
            } else {
                // Any handler name other than the two above is treated as a payment request, so
                // its data must be a PayOrderBean.
                PayOrderBean payOrderBean = GsonUtil.json2Bean(data, PayOrderBean.class);
                // pay_type 1 selects Alipay, and any other value goes to the WeChat path in
                // startPayment.
                if (payOrderBean.getPay_type() == 1) {
                    startAlipay(payOrderBean);
                } else {
                    startPayment(payOrderBean);
                }
            }
        }
    }

    /**
     * 分享 商品 需要原生 支持
     */
    private void shareGoods(ShareGoodsMsg msg) {
        // ShareEntity only carries the link and image here, and the UMWeb card reads them back
        // from it.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.links = msg.getUrl();
        UMWeb web = new UMWeb(shareEntity.links);
        web.setTitle(msg.getTitle());//标题
        web.setDescription(msg.getContent());//描述
        shareEntity.image = msg.getImg();
        web.setThumb(new UMImage(GoodsWebActivity.this, shareEntity.image));  //缩略图

        // The share sheet lists only WeChat chat and WeChat Moments. The callbacks only log and
        // show toasts, and no share outcome changes any state here.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new SimpleShareListener() {
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        super.onCancel(platform);
                        Log.d("分享取消", platform.getName());
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        super.onError(platform, t);
                        Log.d("分享发生错误", platform.getName());
                        ToastUtil.show(GoodsWebActivity.this, "失败" + t.getMessage());

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        super.onResult(platform);
                        Log.d("分享完成", platform.getName());
                        ToastUtil.show(GoodsWebActivity.this, "分享成功");

                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        super.onStart(share_media);
                        Log.d("开始分享", share_media.getName());
                        // A platform name other than "wxsession" gets the Moments toast, which
                        // with this display list means the second target.
                        if (share_media.getName().equals("wxsession")) {
                            ToastUtil.show(GoodsWebActivity.this, "分享至微信");
                        } else {
                            ToastUtil.show(GoodsWebActivity.this, "分享至微信朋友圈");
                        }
                    }

                })
                .open();

    }

    /**
     * 更新进度条
     */
    private void progressChanged(int newProgress) {
        // The bar may not be bound yet when the chrome client reports progress, so a null bar is
        // skipped.
        if (mWebViewProgressbar == null) {
            return;
        }
        // At 100 the bar is hidden. For example, 40 makes it visible and sets it to 40.
        if (newProgress == 100) {
            mWebViewProgressbar.setVisibility(View.GONE);
        } else {
            mWebViewProgressbar.setVisibility(View.VISIBLE);
            mWebViewProgressbar.setProgress(newProgress);
        }
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_goods_web;
    }

    @Override
    public void initView() {
        super.initView();
        // Swipe-back is off, so leaving goes through onBackPressedSupport, which first walks back
        // through the page history.
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);


        // The extra keys here must match the ones launch writes: "URL", "title", "fromType",
        // "projectType", "share" and "goodId".
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("URL");
            String title = getIntent().getStringExtra("title");
            mFromType = getIntent().getIntExtra("fromType", 1);
            mProjectType = getIntent().getIntExtra("projectType", -1);
            mIsShowShare = getIntent().getBooleanExtra("share", false);
            mGoodId = getIntent().getStringExtra("goodId");
            Logger.e("mIsShowShare:%s", mIsShowShare);
            Logger.e("mProjectType:%d", mProjectType);
            mTvTitle.setText(title);
        }
        initWebView();
        mLlLeftBack.setOnClickListener(new BackClickListener(this));
        // onLineUrl is read but not used later in this method. mPhone is kept on the activity.
        String onLineUrl = SharedPrefsHelper.getInstance(this).getStringOrEmpty("onLineLinkUrl");
        mPhone = SharedPrefsHelper.getInstance(this).getStringOrEmpty("phone");

        // The chrome client is installed after initWebView has already started loading, so
        // progress and title events from that point drive the bar and the title.
        mBridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressChanged(newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("商城title", title);
                // A blank page title does not overwrite the title taken from the Intent.
                if (!EmptyUtils.isBlank(title)) {
                    mTvTitle.setText(title);
                }
            }

        });
        mIvRight.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void onBackPressedSupport() {
        // Back goes to the previous page in the WebView while it has history, and only closes the
        // activity when it has none.
        if (mBridgeWebView.canGoBack()) {
            mBridgeWebView.goBack();
        } else {
            finishCurrentActivity();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before destroy, and loading, JavaScript, history
        // and form data are cleared first.
        if (mBridgeWebView != null) {
            ViewParent parent = mBridgeWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mBridgeWebView);
            }
            mBridgeWebView.stopLoading();
            mBridgeWebView.getSettings().setJavaScriptEnabled(false);
            mBridgeWebView.clearHistory();
            mBridgeWebView.clearFormData();
            mBridgeWebView.clearView();
            mBridgeWebView.removeAllViews();
            // destroy is wrapped so that an exception from it is logged and super.onDestroy still
            // runs.
            try {
                Logger.d("webview正常回收了");
                mBridgeWebView.destroy();
            } catch (Throwable ex) {
                Logger.d("webview退出异常");
            }
        }
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent without a "URL" extra leaves the current page and mUrl unchanged.
        String url = intent.getStringExtra("URL");
        if (null != url) {
            mUrl = url;
            load(mUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the order id, order type and, when mFromType is not 1, source "03" in shared
     * preferences, then hands the order to WxPayHelper. The activity closes once onPaySent fires.
     */
    private void startPayment(PayOrderBean payOrderBean) {
        SharedPrefsHelper.getInstance(this).putString("pay_id", payOrderBean.getOrderid());
        // This value is written asynchronously, while pay_id and source go through putString.
        SharedPrefsHelper.getInstance(this).putIntAsync("order_type", payOrderBean.getType());
        if (mFromType != 1) {
            SharedPrefsHelper.getInstance(this).putString("source", "03");
        }
        WxPayHelper.getInstance().pay(payOrderBean, new WxPayHelper.PayCallback() {
            @Override
            public void onPaySent() {
                finishCurrentActivity();
            }
        });

    }

    /**
     * Runs on the main looper, so the Alipay worker thread can post its result here and the
     * toasts, network posts and finish all run on the UI thread. It expects msg.obj to be the Map
     * from payV2 and the Bundle to hold "orderid" and "callType".
     */
    public Handler mPayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // 支付结果返回

                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    String orderId = msg.getData().getString("orderid");
                    int callType = msg.getData().getInt("callType");
                    Log.d("订单ID:", orderId);
                    Log.d("业务类型:", callType + "");
                    String payInfo = result.getResult();//获取订单支付的信息
                    String payStatus = result.getResultStatus();//获取订单支付的状态码

                    // resultBean is parsed from the payment info but is not read later in this
                    // method.
                    AliPayBackInfo.AliPayResult resultBean = GsonUtil.json2Bean(payInfo, AliPayBackInfo.AliPayResult.class);
                    int code;
                    // Maps the status string to a local code. For example, "9000" gives 0
                    // (success), "6001" gives 5 (cancel toast), "6002" gives 1 (network toast),
                    // "4000" gives 3 (failure toast), and an unknown status gives -1.
                    switch (payStatus) {
                        case "9000":
                            code = 0;
                            break;
                        case "8000":
                            code = 2;
                            break;
                        case "4000":
                            code = 3;
                            break;
                        case "5000":
                            code = 4;
                            break;
                        case "6001":
                            code = 5;
                            break;
                        case "6002":
                            code = 1;
                            break;
                        default:
                            code = -1;
                            break;
                    }

                    // Only code 0 reports to the server and closes the activity. Every other code
                    // leaves the page open.
                    if (code == 0) {
                        Logger.d("支付成功");
                        ToastUtil.show(GoodsWebActivity.this, "支付成功");
                        Logger.d("开始通知后台支付结果 ");
                        // With fromType 1 the goods payback endpoint gets orderid and pay_type 1.
                        // Otherwise the order callback endpoint also gets the callType taken from
                        // the Bundle.
                        if (GoodsWebActivity.getFromType(GoodsWebActivity.this) == 1) {
                            GoodsWebActivity.this.postPayResult(orderId, 1);
                        } else {
                            GoodsWebActivity.this.postOrderPayResult(orderId, 1, callType);
                        }
                        // finishCurrentActivity runs right after the report is queued, without
                        // waiting for its response.
                        GoodsWebActivity.this.finishCurrentActivity();

                    }

                    // Codes 2, 4 and -1 show nothing. 0 already got its toast above.
                    switch (code) {
                        case 1:
                            ToastUtil.show(GoodsWebActivity.this, "网络连接出错");
                            break;
                        case 3:
                            ToastUtil.show(GoodsWebActivity.this, "支付失败");
                            break;
                        case 4:
                            break;
                        case 5:
                            ToastUtil.show(GoodsWebActivity.this, "支付取消");
                            break;
                        case 2:
                        default:
                            break;
                    }

                    break;
            }
        }
    };

    /**
     * 获取该商品的分享链接
     */
    private void fetchShareInfo(String goodsId) {
        // Sends the user token as a header and goods_id as a form field, and on success passes the
        // raw body to handleShareInfo. Errors are only logged.
        String token = UserCache.getInstance().getToken(this);

        // The request is tagged with this activity, which lets the OkHttp helper look it up or
        // cancel it by that tag.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.SHARE_FROM_APP_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("goods_id", goodsId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        /**
                         * 解析分享信息
                         */
                        GoodsWebActivity.this.handleShareInfo(response);
                    }
                });
    }

    private void handleShareInfo(String shareInfoString) {

        Gson gson = new Gson();
        // A TypeToken keeps the generic argument, so Gson builds a ShareLinkBean inside the
        // CommonResponse instead of a plain map.
        Type registBeanType = new TypeToken<CommonResponse<ShareLinkBean>>() {
        }.getType();
        CommonResponse<ShareLinkBean> shareBean = gson.fromJson(shareInfoString, registBeanType);
        // Only code 1 counts as success and fills mShareInfo. Any other code keeps the previous
        // value and logs a failure.
        if (shareBean.getCode() == 1) {
            mShareInfo = shareBean.getInfo().getShare_info();
        } else {
            Logger.e("获取分享链接失败");
        }
    }


    /**
     * 调用支付宝支付功能  支付宝支付的线程
     */
    private void startAlipay(final PayOrderBean payOrder) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result comes
        // back as a Message to the main-thread handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsWebActivity.this);
                // getPayordernum is passed as the order string, and true lets the SDK show its
                // loading UI.
                Map<String, String> result = alipay.payV2(payOrder.getPayordernum(), true);
                Log.i("msp", result.toString());
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString("orderid", payOrder.getOrderid());
                bundle.putInt("callType", payOrder.getType());
                msg.setData(bundle);
                // orderid and callType travel in the Bundle so the handler can report the right
                // order after the worker thread has finished.
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                GoodsWebActivity.getPayHandler(GoodsWebActivity.this).sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // One new thread is started for each payment request.
        payThread.start();
    }

    /**
     * 支付完成之后通知后台的操作 账单支付
     */
    private void postOrderPayResult(String mPayId, int payType, int type) {
        // Sends the user token as a header and order_id, pay_type and type as form fields to the
        // order callback endpoint. A failure goes to genericException, and a response is only
        // logged.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.PAY_CALLBACK_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("order_id", mPayId)
                .addParams("pay_type", payType + "")
                .addParams("type", type + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                        Log.d("执行回调操作失败", "......");


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("支付成功回调", "......");
                        Logger.json(response);

                    }
                });
    }

    /**
     * Sends the token as a header and orderid and pay_type as form fields to the goods payback
     * endpoint. Note that the key is "orderid" here, not "order_id". A failure goes to
     * genericException, and a response is only logged.
     */
    private void postPayResult(String mPayId, int mPayType) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.NEW_GOODS_PAYBACK_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("orderid", mPayId)
                .addParams("pay_type", mPayType + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                        Log.d("执行回调操作失败", "......");


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("支付成功", "......");
                        Logger.json(response);

                    }
                });
    }

    /**
     * Sets the loading flag and returns the value that was passed in, not the previous value.
     */
    public static boolean setPageLoading(GoodsWebActivity goodsWebActivity, boolean isPageLoading) {
        goodsWebActivity.mIsPageLoading = isPageLoading;
        return isPageLoading;
    }

    /**
     * The static methods from here on take the activity as a parameter and forward to its fields
     * or private methods.
     */
    public static int getFromType(GoodsWebActivity self) {
        return self.mFromType;
    }

    public static Handler getPayHandler(GoodsWebActivity self) {
        return self.mPayHandler;
    }

    public static void startPayment(GoodsWebActivity self, PayOrderBean payOrderBean) {
        self.startPayment(payOrderBean);
    }

    public static void reportPayResult(GoodsWebActivity self, String orderId, int type) {
        self.postPayResult(orderId, type);
    }

    public static void reportOrderPayResult(GoodsWebActivity self, String orderId, int result, int type) {
        self.postOrderPayResult(orderId, result, type);
    }

    public static void shareGoods(GoodsWebActivity self, ShareGoodsMsg msg) {
        self.shareGoods(msg);
    }

    public static int getProjectType(GoodsWebActivity self) {
        return self.mProjectType;
    }

    public static void startAlipay(GoodsWebActivity self, PayOrderBean bean) {
        self.startAlipay(bean);
    }

    public static void setProgress(GoodsWebActivity self, int newProgress) {
        self.progressChanged(newProgress);
    }

    /**
     * Packs the arguments into the extras that initView reads: nested becomes the title, service
     * becomes fromType, shop becomes projectType, and isShare becomes "share". TITLE_KEY equals
     * the literal "title" that initView uses.
     */
    public static void launch(Context context, String url, String goodsId, String nested, int service, int shop, boolean isShare) {
        Intent intent = new Intent(context, GoodsWebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra(TITLE_KEY, nested);
        intent.putExtra("fromType", service);
        intent.putExtra("projectType", shop);
        intent.putExtra("share", isShare);
        intent.putExtra("goodId", goodsId);
        context.startActivity(intent);

    }

    /**
     * Forwards to the instance method that parses the share response and updates mShareInfo.
     */
    public static void handleShareInfo(GoodsWebActivity self, String response) {
        self.handleShareInfo(response);
    }

}
