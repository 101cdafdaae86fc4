/*
 * Handles taps on a company photo row and passes them to the adapter's ItemClickCallback, filtered
 * by HookClickFilter. onClick builds an AspectJ join point from the static part prepared in the
 * static block and hands it to handleAroundClick. That method asks HookClickFilter.isFastClick()
 * and calls notifyItemClick only when the answer is true. notifyItemClick then reports the
 * RecyclerView, the clicked view, the photo and the holder's current position.
 */
package app.legal.photo;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.CompanyDetails;

import app.adapter2.CommonViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhotoClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every listener instance.
     */
    static final JoinPoint.StaticPart joinPoint;

    private final CompanyPhotoAdapter adapter;
    private final CompanyDetails.CompanyPhoto photo;
    private final CommonViewHolder holder;

    public PhotoClickListener(CompanyPhotoAdapter adapter, CompanyDetails.CompanyPhoto photo,
                              CommonViewHolder holder) {
        this.adapter = adapter;
        this.photo = photo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        handleAroundClick(this, v, point, HookClickFilter.aspectOf(), (ProceedingJoinPoint) point);
    }

    // HookClickFilter's around advice woven into onClick: the click is passed on only when isFastClick() allows it
    public static final void handleAroundClick(PhotoClickListener listener, View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint joinPoint2) {
        boolean fastClick = HookClickFilter.isFastClick();
        String tag = HookClickFilter.TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("HookClickFilter fastClick=");
        sb.append(fastClick);
        Log.e(tag, sb.toString());
        // A true result lets the tap through. On false the same message is logged again and the
        // tap is dropped.
        if (fastClick) {
            PhotoClickListener.notifyItemClick(listener, v,  joinPoint);
            return;
        }
        String tag2 = HookClickFilter.TAG;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("HookClickFilter fastClick=");
        sb2.append(fastClick);
        Log.e(tag2, sb2.toString());
    }

    static {
        Factory factory = new Factory("CompanyPhotoIdentityAdapter.java", PhotoClickListener.class);
        // Describes the intercepted onClick(View) execution for the aspect. The signature strings
        // and the line number are metadata carried in the join point only.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.legal.adapter.CompanyPhotoIdentityAdapter$1", "android.view.View", "v", "", "void"), 49);
    }

    public static final void notifyItemClick(PhotoClickListener listener, View v, JoinPoint joinPoint) {
        // When no callback has been set the tap is ignored.
        if (CompanyPhotoAdapter.getItemClickListener(listener.adapter) != null) {
            // The position is read at click time rather than at bind time, so it reflects moves
            // since binding. It can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed.
            CompanyPhotoAdapter.getItemClickListener(listener.adapter).onItemClick(CompanyPhotoAdapter.getRecyclerView(listener.adapter), v, listener.photo, listener.holder.getAdapterPosition());
        }
    }
}
