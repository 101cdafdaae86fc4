/*
 * Click handler for the guide's last page that runs the jump to login only when HookClickFilter
 * allows it. onClick builds a join point from the static part prepared when the class loads and
 * passes it to filterClick. filterClick asks HookClickFilter.isFastClick and calls proceedClick,
 * and through it GuideActivity.navigateToLogin, only when that returns true; otherwise it only
 * logs.
 */
package com.bj.smartbuilding.ui.activity;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideClickListener implements View.OnClickListener{

	/**
	 * Built once in the static initializer and shared by every instance and every click.
	 */
	public static JoinPoint.StaticPart staticPart = null;

	public final GuideActivity activity;

	static {
		initStaticPart();
	}

	public static void initStaticPart() {
		Factory pointFactory = new Factory("GuideActivity.java", GuideClickListener.class);
		staticPart = pointFactory.makeSJP("method-execution",
				pointFactory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.activity.GuideActivity$1", "android.view.View", "v", "", "void"), 46);
	}

	public GuideClickListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
		filterClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Ignores v and joinPoint; only the listener's activity is used.
	 */
	public static final void proceedClick(GuideClickListener container, View v, JoinPoint joinPoint) {
		GuideActivity.navigateToLogin(container.activity);
	}

	// 由HookClickFilter判断是否执行点击
	public static final void filterClick(GuideClickListener container, View v, JoinPoint joinPoint,
										  HookClickFilter filterClick, ProceedingJoinPoint proceedingJoinPoint) {
		// The flag is logged before the branch; only a true value leads to navigation.
		boolean fastClick = HookClickFilter.isFastClick();
		Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
		if(fastClick) {
			proceedClick(container, v, proceedingJoinPoint);
		} else {
			Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
		}
	}

}
