/*
 * Handles the delete tap on one face row in FaceAdapter by asking LookFaceActivity to delete that
 * face on the server. It keeps the adapter, the row's FaceInfo and its view holder from the moment
 * the row was bound. A click passes through the same HookClickFilter gate as the back button. Only
 * when isFastClick() returns true does it read the face id and the holder's position and call
 * LookFaceActivity.deleteFace.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.bean.FaceBean;

import app.adapter2.CommonViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeleteClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Reached only for its activity field, which receives the delete request.
     */
    public final FaceAdapter faceAdapter;
    /**
     * Face whose id is sent for deletion, captured when the row was bound.
     */
    public final FaceBean.FaceInfo info;
    /**
     * Kept so the row position is read from the holder when the click arrives, not when the
     * listener was built.
     */
    public final CommonViewHolder holder;

    static {
        initStaticPart();
    }

    public DeleteClickListener(FaceAdapter faceAdapter, FaceBean.FaceInfo info, CommonViewHolder holder) {
        this.faceAdapter = faceAdapter;
        this.info = info;
        this.holder = holder;
    }

    public static void initStaticPart() {
        // Built the same way as the back listener's descriptor, but for the delete click's onClick
        // signature.
        Factory factory = new Factory("LookFaceActivity.java", DeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.activity.gate.LookFaceActivity$3$1", "android.view.View",
                        "v", "", "void"), 175);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        DeleteClickListener_aroundClick(this, v, jp, HookClickFilter.aspectOf(), (ProceedingJoinPoint) jp);
    }

    /**
     * The delete request is sent only when isFastClick() returns true; otherwise the tap is logged
     * and ignored.
     */
    public static final void DeleteClickListener_aroundClick(DeleteClickListener self, View v, JoinPoint jp, HookClickFilter aspectOf, ProceedingJoinPoint point) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            DeleteClickListener_onClick(self, v, point);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    public static final void DeleteClickListener_onClick(DeleteClickListener self, View v, JoinPoint joinPoint) {
        // The id and position reach requestFaceDelete, which removes the row locally only after
        // the server answers with code "1".
        String id = self.info.getId();
        LookFaceActivity.deleteFace(self.faceAdapter.activity, id, self.holder.getPosition()); // 请求删除人脸
    }
}
