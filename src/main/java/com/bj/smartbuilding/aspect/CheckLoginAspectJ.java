/*
 * Guards every method annotated with CheckLogin. Around each such execution it finds an Android
 * Context and asks UserCache whether the user is logged in. It then either runs the method, or
 * shows a hint toast and opens VerifyCodeLoginActivity instead. The pointcut method only names the
 * join points; the advice does all the work.
 */
package com.bj.smartbuilding.aspect;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;

import app.account.UserCache;
import app.util.ToastUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class CheckLoginAspectJ {

    public static final String TAG = "CheckLoginAspectJ";

    /**
     * Matches executions of methods that carry CheckLogin on the method itself; the empty body
     * only serves as the pointcut's name.
     */
    @Pointcut("execution(@com.bj.smartbuilding.aspect.CheckLogin * *(..))")
    public void executionNeedLoginMethod() {

    }

    
    @Around("executionNeedLoginMethod()")
    public void onCheckLoginMethod(ProceedingJoinPoint joinPoint) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();

        Log.i(TAG, "checkLogin: ");
        CheckLogin checkLogin = signature.getMethod().getAnnotation(CheckLogin.class);

        if (checkLogin != null) {
            // A target that is a Context wins; otherwise the first Context argument is used, and a
            // static method's null target also falls through to the argument scan.
            Context context = null;
            if (joinPoint.getTarget() instanceof Context) {
                context = (Context) joinPoint.getTarget();
            } else {
                Log.i(TAG, "checkLogin: " + joinPoint.getArgs().length);
                for (Object o : joinPoint.getArgs()) {
                    if (o instanceof Context) {
                        context = (Context) o;
                        break;
                    }
                }
            }

            // With no Context found, the method body is skipped without any message to the user.
            if (context == null) {
                Log.i(TAG, "checkLogin: 未获取到上下文 ");
                return;
            }

            boolean isLogin = UserCache.getInstance().isLogin(context);
            if (isLogin) {
                try {
                    Log.i(TAG, "checkLogin: 已经登录过了 ");
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    // Anything the method throws is caught and printed here, so callers never see
                    // the exception.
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
