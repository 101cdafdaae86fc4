/*
 * Enables JPush debug logging before initializing JPush with the given context.
 */
package app.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送初始化类
 */
public class PushInitializer {

    public static void initPush(Context context) {
        JPushInterface.setDebugMode(true); 	// 开启调试日志
        JPushInterface.init(context);     	// 初始化 JPush
    }
}
