/*
 * Shows the user's order list, a web page loaded into this fragment's WebView with the user's
 * token, and lets that page call back into native screens. When the fragment loads, initWebView
 * configures the WebView, registers JsBridge under the name "WebViewJavascriptBridge", loads the
 * page and installs a client. That client sends tel, WeChat, Alipay and other-host links to
 * outside apps and keeps only same-host http(s) pages inside the WebView. The page calls
 * JsBridge.callHandler with a handler name and a JSON payload, and the bridge opens the
 * legal-service or feedback screen.
 */
package com.bj.smartbuilding.ui.fragment.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.GoToCompanyBean;
import com.bj.smartbuilding.bean.WebCallBackOrderBean;
import com.bj.smartbuilding.ui.fragment.mine.activity.FeedBackActivity;
import com.bj.smartbuilding.ui.legal.LegalServiceActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.LollipopFixedWebView;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import app.util.ToastUtil;
import app.account.UserCache;
import app.ui.fragment.VisibilityFragment;

public class HomeOrderFragment extends VisibilityFragment {

  /**
   * Tag used by JsBridge when logging the handler name it receives.
   */
  private static String logTag = HomeOrderFragment.class.getSimpleName();
  @BindView(R.id.web) LollipopFixedWebView mWeb;
  @BindView(R.id.navigation_bar) NavigationBar mNavigationBar;

  /**
   * 通过地址加载页面
   *
   * @param url 网址
   */
  private void loadUrl(String url) {
    mWeb.loadUrl(url);
  }

  private void initWebView() {
    WebSettings webSetting = mWeb.getSettings();
    webSetting.setJavaScriptEnabled(true);//同意网页运行JavaScript
    webSetting.setDomStorageEnabled(true);
    webSetting.setUseWideViewPort(true);
    webSetting.setLoadWithOverviewMode(true);
    //网页在webview中加载时会适应webview的大小
    webSetting.setBlockNetworkImage(false);// 不阻止网络图片加载
    webSetting.setLoadsImagesAutomatically(true);// 自动加载图片
    webSetting.setLoadWithOverviewMode(true);
    mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持js打开新窗口
    webSetting.setDefaultTextEncodingName("utf-8");
    webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSetting.setDomStorageEnabled(true);
    mWeb.addJavascriptInterface(new JsBridge(), "WebViewJavascriptBridge");

    // The token is appended to the query string as it is, without encoding, and type is fixed at
    // 1.
    String url =
        "http://portal.example/appapi/group_buying/order_types?token=" + UserCache.getInstance().getTokenValue(
            getActivity()) + "&type=1";
    // 不输出token
    Log.d("loadUrl:", url.substring(0, url.indexOf('?')));
    loadUrl(url);
    //设置WebView布局算法
    if (Build.VERSION.SDK_INT >= 19) {
      webSetting.setLayoutAlgorithm(
          android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    } else {
      webSetting.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
    }

    mWeb.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished page and adds 8% bottom padding to the body; the trailing
        // "void 0" makes the javascript: URL evaluate to undefined, so the current page is not
        // replaced by the script's result.
        mWeb.loadUrl("javascript:document.body.style.paddingBottom=\"8%\"; void 0");
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
      }

      // Any SSL error cancels the load, so that page never shows; on API 21 and later mixed
      // content is also set to never be allowed.
      @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 不允许混合内容
        if (Build.VERSION.SDK_INT >= 21) {
          mWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        handler.cancel();
      }

      // Returning true means the WebView does not load the URL itself; only false, reached by
      // http(s) URLs on the portal host, lets it navigate. The scheme checks must come before the
      // host check, because URIs such as tel: have no host and would otherwise be sent to an
      // outside app.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
          startActivity(intent);
          // The dialer is already started above; CALL_PHONE is then requested with request code 1
          // only when it is not yet granted.
          int checkSelfPermission =
              android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                  Manifest.permission.CALL_PHONE);
          if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                new String[]{ Manifest.permission.CALL_PHONE }, 1);
          }
          return true;
        } else if (url.startsWith("weixin://")) {
          try {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent1);
            return true;
          } catch (Exception e) {
            // startActivity throws when no app handles the weixin scheme, which is reported to the
            // user by this toast.
            ToastUtil.show(getActivity(), "该手机没有安装微信");
            return true;
          }
        } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
          try {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent2);
          } catch (Exception e) {

          }
          // The link is consumed even when no app could open it.
          return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
          return true;
        } else if (!"portal.example".equalsIgnoreCase(Uri.parse(url).getHost())) {
          // Pages of other hosts open outside the app, away from the bridge.
          try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          } catch (Exception e) {

          }
          return true;
        }
        return false;
      }
    });

    mWeb.setWebChromeClient(new WebChromeClient() {

      @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
      }

      @Override public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);

        Log.d("商城title", title);
      }
    });
  }

  /**
   * The navigation bar serves as the immersive title bar, placed under a transparent status bar.
   */
  @Override public void initEvents() {
    super.initEvents();
    ImmersionBar.with(this)
        .titleBar(mNavigationBar)
        .statusBarColorInt(getResources().getColor(R.color.transparent))
        .init();
  }

  /**
   * This callback is the only place initWebView runs, so the page loads only when it fires; each
   * further call would register the bridge and load the page again.
   */
  @Override public void onFragmentLoad() {
    super.onFragmentLoad();

    //  init the WebView
    initWebView();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_home_order_tab;
  }

  public class JsBridge {

    /**
     * json carries the handler name and data its JSON payload; names other than the two below are
     * only logged. The parsed beans are used without a null check.
     */
    @JavascriptInterface public void callHandler(String json, String data) {
      Log.d(logTag, json);
      Logger.json(data);
      if (json.equals("goToCompany")) {
        GoToCompanyBean goToCompanyBean = GsonUtil.json2Bean(data, GoToCompanyBean.class);
        // Opens the legal-service screen with the company id from the payload and the constant 2.
        LegalServiceActivity.start(activity, goToCompanyBean.getId(),
            2);
      } else if (json.equals("orderEvaluate")) {
        WebCallBackOrderBean callBackBean =
            GsonUtil.json2Bean(data, WebCallBackOrderBean.class);
        // Passes the order's image URL, company title and order id to the feedback screen.
        FeedBackActivity.start(activity, callBackBean.getImg_url(),
            callBackBean.getCompany_title(), callBackBean.getOrder_id());
      }
    }
  }
}
