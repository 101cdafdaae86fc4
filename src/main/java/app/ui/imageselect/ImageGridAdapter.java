/*
 * Feeds a grid that shows either one video or up to maxCount images, plus a trailing add cell
 * while there is room. getCount and isAddButtonPosition agree on where that add cell sits, and
 * getView draws it from a fixed icon with ivDelete hidden. Every cell gets a FastClickListener
 * holding its position. A tap on ivDelete goes through HookClickFilter's check and, if allowed,
 * reaches the adapter's ItemClicker as myViewPosition(position, 0).
 */
package app.ui.imageselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.ImageBean;
import com.bj.smartbuilding.bean.ImageVideoBean;
import com.bj.smartbuilding.bean.VideoBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.ItemClicker;

import android.util.Log;
import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public ItemClicker itemClicker;
    /**
     * Cap on the image count; once the list reaches it, the add cell disappears from both getCount
     * and isAddButtonPosition.
     */
    public int maxCount;
    /**
     * Holds either a video or an image list, and isVideo() decides which list every method reads.
     */
    public ImageVideoBean media;

    public ImageGridAdapter(Context mContext, ImageVideoBean media, int maxCount, ItemClicker itemClicker) {
        this.context = mContext;
        this.media = media;
        this.maxCount = maxCount;
        this.itemClicker = itemClicker;
    }

    @Override
    public int getCount() {
        // Video mode always shows a single cell, whatever the video list holds.
        if (media.isVideo()) {
            return 1;
        } else if (media.getImages() == null) {
            return 1;
        } else if (media.getImages().size() == maxCount) {
            return maxCount;
        } else {
            return media.getImages().size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Indexes the video list directly; getCount allows only position 0 in this mode.
        if (media.isVideo()) {
            return media.getVideos().get(position);
        } else if (media.getImages() != null && media.getImages().size() == maxCount) {
            return media.getImages().get(position);
        } else if (media.getImages() != null && position >= 0 && position < media.getImages().size()) {
            return media.getImages().get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_show_nine_image, viewGroup, false);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.item_grid_image);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        ImageView ivVideo = view.findViewById(R.id.ivVideo);
        // Checked first so the add cell, whose position equals the list size, never indexes past
        // the image list.
        if (isAddButtonPosition(position)) {
            ivIcon.setImageResource(R.mipmap.add_image);
            ivDelete.setVisibility(View.GONE);
        } else {
            if (media.isVideo()) {
                ivVideo.setVisibility(View.VISIBLE);
                GlideLoadImageUtils.display(context, ivIcon, ((VideoBean) media.getVideos().get(position)).getVideoThumbnailUrl());
            } else {
                ivVideo.setVisibility(View.GONE);
                GlideLoadImageUtils.display(context, ivIcon, ((ImageBean) media.getImages().get(position)).getThumbnailUrl());
            }
        }
        // Set on every cell, including the add cell, where ivDelete is GONE and so cannot be
        // clicked.
        ivDelete.setOnClickListener(new FastClickListener(this, position));
        return view;
    }

    /**
     * In video mode the add slot is 1, outside getCount's single cell, so no add cell shows. For
     * images it is the list size, which is out of range once the list is full, e.g. 9 of 9.
     */
    private boolean isAddButtonPosition(int position) {
        return position == (media.isVideo() ? 1 : media.getImages() == null ? 0 : media.getImages().size());
    }

    /**
     * Carries the cell's position into the click and routes onClick through the fast-click filter
     * instead of calling the clicker directly.
     */
    public static class FastClickListener implements View.OnClickListener {
        /**
         * Shared by all instances and built once by the static initializer below.
         */
        public static JoinPoint.StaticPart onClickStaticPart;
        public final int position;
        public final ImageGridAdapter adapter;

        static {
            initStaticPart();
        }

        public FastClickListener(ImageGridAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        // Builds the AspectJ join point description of onClick
        public static void initStaticPart() {
            Factory factory = new Factory("SelectShowNineImageAdapter.java", FastClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fix.adapter.SelectShowNineImageAdapter$1",
                            "android.view.View", "view", "", "void"), 88);
        }

        @Override
        public void onClick(View v) {
            // A new join point is made per click, with this listener as both this and target and
            // the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // HookClickFilter advice: the click only goes through when isFastClick() returns true
        public static final void filterFastClick(FastClickListener listener, View view, JoinPoint joinPoint,
                                                 HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
            boolean fastClick = HookClickFilter.isFastClick();
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
            if (fastClick) {
                notifyPosition(listener, view, proceedingJoinPoint);
            } else {
                Log.e(HookClickFilter.TAG,
                        "HookClickFilter fastClick=" + fastClick);
            }
        }

        public static final void notifyPosition(FastClickListener listener, View view, JoinPoint joinPoint) {
            // On this path the second argument to myViewPosition is always 0.
            getClicker(listener.adapter).myViewPosition(listener.position, 0);
        }
    }

    /**
     * Static accessor that lets the nested listener reach the adapter's itemClicker.
     */
    public static ItemClicker getClicker(ImageGridAdapter adapter) {
        return adapter.itemClicker;
    }
}
