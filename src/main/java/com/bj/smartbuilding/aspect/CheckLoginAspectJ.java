package com.bj.smartbuilding.aspect;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;

import app.account.UserCache;
import app.util.ToastUtil;

import k.a.b.d_2;
import k.a.b.f.e_2;
import k.a.b.f.f_2;
import k.a.b.f.n;
import k.a.b.h.t;

@f_2
public class CheckLoginAspectJ {

    public static final String TAG = "CheckLoginAspectJ";

    @n("execution(@com.bj.smartbuilding.aspect.CheckLogin * *(..))")
    public void executionNeedLoginMethod() {

    }

    
    /**
     * Runs around every method annotated with CheckLogin. When no user is logged in, it shows a
     * hint and opens VerifyCodeLoginActivity instead.
     */
    @e_2("executionNeedLoginMethod()")
    public void onCheckLoginMethod(d_2 joinPoint) {
        t signature = (t) joinPoint.h();

        Log.i(TAG, "checkLogin: ");
        // Only the method's own annotation is looked up, so a type-level CheckLogin alone does not
        // reach the branch below.
        CheckLogin checkLogin = signature.l().getAnnotation(CheckLogin.class);

        if (checkLogin != null) {
            Context context = null;
            // The Context is taken from the target object first, then from the first Context among
            // the arguments.
            if (joinPoint.j() instanceof Context) {
                context = (Context) joinPoint.j();
            } else {
                Log.i(TAG, "checkLogin: " + joinPoint.e().length);
                for (Object o : joinPoint.e()) {
                    if (o instanceof Context) {
                        context = (Context) o;
                        break;
                    }
                }
            }

            // Without a Context, neither the login state nor a new Activity can be reached, so the
            // call is dropped silently.
            if (context == null) {
                Log.i(TAG, "checkLogin: 未获取到上下文 ");
                return;
            }

            boolean isLogin = UserCache.getInstance().isLogin(context);
            if (isLogin) {
                // Any Throwable here is printed and swallowed, so callers never see it.
                try {
                    Log.i(TAG, "checkLogin: 已经登录过了 ");
                    joinPoint.i();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                Log.i(TAG, "checkLogin: 未登录，先去登录 ");
                ToastUtil.showToast(context, R.string.unlogin_hint);
                context.startActivity(new Intent(context, VerifyCodeLoginActivity.class));
            }
        }
    }
}
