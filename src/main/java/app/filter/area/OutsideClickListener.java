/*
 * Handles taps on the area outside the popup's lists. The click goes through the HookClickFilter
 * aspect by way of OutsideClickRunner, and onOutsideClicked then dismisses a showing popup and
 * rolls its three columns and selection fields back. The rollback target is the snapshot the last
 * OK stored, or the original data if OK has never been pressed. The listener reads and writes the
 * popup's public fields directly, so it depends on the snapshot fields that onButtonClicked fills.
 */
package app.filter.area;

import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.yangbin.base.BaseFilterBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class OutsideClickListener implements View.OnClickListener {
    /**
     * Built once in the static block, before any listener instance exists.
     */
    public static JoinPoint.StaticPart outsideClickPart = null;
    /**
     * The popup this listener dismisses and restores; fixed when the listener is constructed.
     */
    private final AreaSelectPopup popup;

    static {
        initJoinPoints();
    }

    public OutsideClickListener(AreaSelectPopup popup) {
        this.popup = popup;
    }

    // Builds the join point description used by the click filter aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("AreaSelectPopupWindow.java", OutsideClickListener.class);
        outsideClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yangbin.popupwindow.AreaSelectPopupWindow$2", "android.view.View", "view", "",
                        "void"), 228);
    }

    @Override
    public void onClick(View view) {
        try {
            // Same routing as the popup's own onClick, but with OutsideClickRunner, whose run
            // calls onOutsideClicked.
            JoinPoint joinPoint = Factory.makeJP(outsideClickPart, this, this, view);
            HookClickFilter filter = HookClickFilter.aspectOf();
            Object[] state = {this, view, joinPoint};
            filter.aroundViewOnClick(new OutsideClickRunner(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onOutsideClicked(OutsideClickListener listener, View view, JoinPoint joinPoint) {
        // A tap while the popup is not showing does nothing.
        if (listener.popup.isShowing()) {
            listener.popup.dismiss();
            // previousItemsCopy is assigned only on OK, so a non-null value means there is a
            // confirmed state to return to.
            if (listener.popup.previousItemsCopy != null) {
                List<BaseFilterBean> addPreviousList = new ArrayList<>();
                // The parent column gets a fresh copy, so previousItemsCopy itself stays intact
                // for later dismissals.
                addPreviousList.addAll(AreaSelectPopup.deepCopy(listener.popup.previousItemsCopy));
                listener.popup.parentAdapter.setData(addPreviousList);
                listener.popup.childAdapter.setData(listener.popup.parentChildItems);
                listener.popup.grandchildAdapter.setData(listener.popup.childItemsCopy);
                listener.popup.parentAdapter.notifyDataSetChanged();
                listener.popup.childAdapter.notifyDataSetChanged();
                listener.popup.grandchildAdapter.notifyDataSetChanged();
                // The selection goes back to the confirmed indices, so the next OK starts from the
                // last confirmed choice.
                listener.popup.selectedChild = listener.popup.parentChildItems.get(listener.popup.confirmedChildIndex);
                listener.popup.selectedParent = listener.popup.previousItemsCopy.get(listener.popup.confirmedParentIndex);
                listener.popup.selectedParentIndex = listener.popup.confirmedParentIndex;
                listener.popup.selectedChildIndex = listener.popup.confirmedChildIndex;
            } else {
                List<BaseFilterBean> addPreviousList = new ArrayList<>();
                // Nothing was ever confirmed, so the columns are restored from originalItems. The
                // parent is looked up by the current selectedParentIndex before that index is
                // overwritten below.
                addPreviousList.addAll(AreaSelectPopup.deepCopy(listener.popup.originalItems));
                listener.popup.parentAdapter.setData(addPreviousList);
                listener.popup.childAdapter.setData(listener.popup.originalItems.get(listener.popup.selectedParentIndex).getChildList());
                BaseFilterBean baseFilterBean = listener.popup.originalItems.get(listener.popup.selectedParentIndex).getChildList().get(0);
                if (baseFilterBean.getChildList() != null) {
                    listener.popup.grandchildAdapter.setData(baseFilterBean.getChildList());
                } else {
                    listener.popup.grandchildAdapter.setData(new ArrayList<>());
                }
                listener.popup.parentAdapter.notifyDataSetChanged();
                listener.popup.childAdapter.notifyDataSetChanged();
                listener.popup.grandchildAdapter.notifyDataSetChanged();
                // The child is the first child of that parent, the same one the third list is
                // rebuilt from.
                listener.popup.selectedChild = listener.popup.originalItems.get(listener.popup.selectedParentIndex).getChildList().get(0);
                listener.popup.selectedParent = listener.popup.originalItems.get(listener.popup.selectedParentIndex);
                // The confirmed indices are set only on OK together with previousItemsCopy, so
                // here they still hold 0.
                listener.popup.selectedParentIndex = listener.popup.confirmedParentIndex;
                listener.popup.selectedChildIndex = listener.popup.confirmedChildIndex;
            }
            // The third column shows only for a non-first child under a parent other than index 2.
            // Parent 1 with child 3 shows it; parent 2 with child 3, or parent 1 with child 0,
            // hides it.
            if (listener.popup.selectedChildIndex != 0 && listener.popup.selectedParentIndex != 2) {
                listener.popup.childRecycler.setVisibility(View.VISIBLE);
            } else {
                listener.popup.childRecycler.setVisibility(View.GONE);
            }

        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: the original throwable leaves unchanged.
        throw (T) thrown;
    }
}
