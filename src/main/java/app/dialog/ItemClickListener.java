/*
 * Handles a tap on one row of CountryPopup's list. onClick builds a join point from the static
 * part created when the class loads and hands it to aroundClick. aroundClick consults
 * HookClickFilter.isFastClick and calls notifySelected only when that returns true. notifySelected
 * looks up the popup's ItemSelectListener through the adapter and passes it the country stored at
 * the captured position, along with that position.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * item点击
 */
public class ItemClickListener implements View.OnClickListener {

    public final CountryPopup.CountryAdapter adapter;
    /**
     * Adapter position captured when the row was bound; it is not re-read at click time.
     */
    public final int position;

    /**
     * Static part shared by all instances and prepared before the first click.
     */
    public static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ItemClickListener.joinPoint, this, this, v);
        aroundClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void aroundClick(ItemClickListener itemClickListener, View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint point) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick="+fastClick);
        // Only a true result forwards the selection; false just logs and drops the tap.
        if (fastClick) {
            notifySelected(itemClickListener,v,point);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick="+fastClick);
        }

    }

    public static void initJoinPoints() {
        Factory factory =
                new Factory("SelectItemCityAreaDialog.java", ItemClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.bj.smartbuilding.ui.dialog.SelectItemCityAreaDialog$SelectAdapter$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                82);
    }

    public ItemClickListener(CountryPopup.CountryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static final void notifySelected(ItemClickListener itemClickListener, View v, JoinPoint joinPoint) {
        // With no listener set the tap is ignored; a position no longer inside the list throws
        // IndexOutOfBoundsException on get.
        if (CountryPopup.getListener(itemClickListener.adapter.popup) != null){
            CountryPopup.getListener(itemClickListener.adapter.popup).onItemSelected(CountryPopup.CountryAdapter.getCountries(itemClickListener.adapter).get(itemClickListener.position),itemClickListener.position);
        }
    }
}
