/*
 * Shows one page in a WebView with JavaScript enabled, taking the address from the launching
 * intent. Back navigation steps through the page history before the screen closes.
 */
package com.bj.smartbuilding.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.http.UrlConfig;

/**
 * Web page of the older screens: shows the page the caller passes as "url" (ads, services) or "goUrl"
 * (payment pages); category 106 is the user agreement.
 */
public class CommonWebViewActivity extends BaseActivity {
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.act_common_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation to links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // The address is chosen in this order: url, then goUrl, then the register agreement
        // address for category 106. If none applies, nothing is loaded and the page stays blank.
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = getIntent().getStringExtra("goUrl");
        }
        if (url == null && getIntent().getIntExtra("category", 0) == 106) {
            url = UrlConfig.PROTOCOL_REGISTER;
        }
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back, whether from the key or from tv_back, first walks the WebView history and closes
        // the screen only once there is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
