/*
 * Handles a tap on an ask-help row. onClick wraps the call in an AspectJ join point and asks
 * HookClickFilter.isFastClick whether to go on. When that returns true, it opens
 * NeighborDetailActivity for the tapped item. Each listener holds its adapter and the row position
 * fixed at bind time, and at click time it reads the adapter's context and list through
 * AskHelpAdapter's static accessors. The static join-point part is built once when the class loads
 * and every instance shares it.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.NeighobrListBean;
import com.bj.smartbuilding.ui.neighbor.NeighborDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AskHelpAdapter$AskHelpClickListener implements View.OnClickListener {
   public static JoinPoint.StaticPart onClickStaticPart;
   public final AskHelpAdapter adapter;
   /**
    * The position is captured when the row was bound and is not updated if the list changes before
    * the click.
    */
   public final int position;

   static {
      // Runs once at class load, so onClickStaticPart is already set when the first onClick builds
      // a join point.
      initStaticParts();
   }

   public AskHelpAdapter$AskHelpClickListener(AskHelpAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public static void initStaticParts() {
      Factory factory = new Factory("AskHelpAdapter.java", AskHelpAdapter$AskHelpClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.neighbor.adapter.AskHelpAdapter$1", "android.view.View", "view", "", "void"), 53);
   }

   // Clicks pass through the HookClickFilter fast-click check before being handled.
   @Override
   public void onClick(View view) {
      // The listener is both the executing object and the target, and the clicked view is the
      // single argument.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      filterFastClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   public static final void filterFastClick(AskHelpAdapter$AskHelpClickListener listener, View view, JoinPoint joinPoint, HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
      boolean fastClick = HookClickFilter.isFastClick();
      Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
      // Only a true result opens the detail screen; anything else just logs.
      if (fastClick) {
         startDetail(listener, view, proceedingJoinPoint);
      } else {
         Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
      }
   }

   public static final void startDetail(AskHelpAdapter$AskHelpClickListener listener, View view, JoinPoint joinPoint) {
      // helpinfoId comes from the adapter's current list at the stored position, so a list holding
      // position or fewer items throws IndexOutOfBoundsException. The title extra is 1 here, where
      // ThreeAdapter's listener sends 3.
      AskHelpAdapter.contextOf(listener.adapter)
            .startActivity(new Intent(AskHelpAdapter.contextOf(listener.adapter), NeighborDetailActivity.class)
            .putExtra("title", 1)
            .putExtra("helpinfoId",
            ((NeighobrListBean.Neighbor) AskHelpAdapter.neighborsOf(listener.adapter).get(listener.position)).getHelpinfoid()));
   }
}
