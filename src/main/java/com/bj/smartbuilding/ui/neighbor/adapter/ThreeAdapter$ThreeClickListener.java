/*
 * Opens NeighborDetailActivity when a ThreeAdapter row is tapped, provided
 * HookClickFilter.isFastClick returns true at that moment. onClick builds an AspectJ join point
 * from the shared static part and filterFastClick makes the decision. startDetail then resolves
 * the context and item through ThreeAdapter's static accessors, using the position stored at bind
 * time.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.NeighborThreeBean;
import com.bj.smartbuilding.ui.neighbor.NeighborDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ThreeAdapter$ThreeClickListener implements View.OnClickListener {
   public static JoinPoint.StaticPart onClickStaticPart;
   public final ThreeAdapter adapter;
   /**
    * Fixed at bind time; the click reads this index from the adapter's list as it is when tapped.
    */
   public final int position;

   static {
      // Runs at class load, so the static part exists before the first onClick.
      initStaticParts();
   }

   public ThreeAdapter$ThreeClickListener(ThreeAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public static void initStaticParts() {
      Factory factory = new Factory("ThreeAdapter.java", ThreeAdapter$ThreeClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.neighbor.adapter.ThreeAdapter$1", "android.view.View", "view", "", "void"), 63);
   }

   // Clicks pass through the HookClickFilter fast-click check before being handled.
   @Override
   public void onClick(View view) {
      // The listener serves as both this and target, with the clicked view as the only argument.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      filterFastClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   public static final void filterFastClick(ThreeAdapter$ThreeClickListener listener, View view, JoinPoint joinPoint, HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
      boolean fastClick = HookClickFilter.isFastClick();
      Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
      // Anything other than true only logs, so no activity opens.
      if (fastClick) {
         startDetail(listener, view, proceedingJoinPoint);
      } else {
         Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
      }
   }

   public static final void startDetail(ThreeAdapter$ThreeClickListener listener, View view, JoinPoint joinPoint) {
      // Casts the raw list element to NeighborThree, and an index past the current list size
      // throws IndexOutOfBoundsException. The title extra is 3, where AskHelpAdapter's listener
      // sends 1.
      ThreeAdapter.contextOf(listener.adapter)
            .startActivity(new Intent(ThreeAdapter.contextOf(listener.adapter), NeighborDetailActivity.class).putExtra("title", 3)
            .putExtra("helpinfoId",
            ((NeighborThreeBean.NeighborThree) ThreeAdapter.itemsOf(listener.adapter).get(listener.position)).getHelpinfoid()));
   }
}
