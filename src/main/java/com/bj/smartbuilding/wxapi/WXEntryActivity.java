package com.bj.smartbuilding.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信第三方登录
 */

public class WXEntryActivity extends WXCallbackActivity {

}
