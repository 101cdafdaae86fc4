/*
 * Wraps each join point of the pointcut below and logs the method's name with the wall-clock
 * milliseconds it took.
 */
package com.bj.smartbuilding.aspect;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class TimeControlAspectJ {

    public static final String TAG = TimeControlAspectJ.class.getSimpleName();

    
    @Around("execution(* android.support.v7.app.AppCompatActivity.onCreate.**(..))")
    public void getContentViewTime(ProceedingJoinPoint joinPoint) throws Throwable {
        String name = joinPoint.getSignature().getName();
        long startTime = System.currentTimeMillis();
        joinPoint.proceed();
        // Reached only if proceed returns, so a thrown exception skips the log; for example, start
        // 1000 and end 1045 logs 45.
        long procedureTime = System.currentTimeMillis() - startTime;
        Log.e(TAG, name + " cost: time " + procedureTime);
    }
}
