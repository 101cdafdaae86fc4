package com.bj.smartbuilding.aspect;

import android.util.Log;

import k.a.b.d_2;
import k.a.b.f.e_2;
import k.a.b.f.f_2;

@f_2
public class TimeControlAspectJ {

    public static final String TAG = TimeControlAspectJ.class.getSimpleName();

    
    /**
     * Logs the wall-clock milliseconds spent in matching onCreate calls, tagged with the signature
     * name.
     */
    @e_2("execution(* android.support.v7.app.AppCompatActivity.onCreate.**(..))")
    public void getContentViewTime(d_2 joinPoint) throws Throwable {
        String name = joinPoint.h().b();
        long startTime = System.currentTimeMillis();
        joinPoint.i();
        long procedureTime = System.currentTimeMillis() - startTime;
        Log.e(TAG, name + " cost: time " + procedureTime);
    }
}
