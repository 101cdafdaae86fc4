/*
 * Feeds a publish screen's media grid from one ImageVideoBean, showing either a single video
 * thumbnail or the chosen images followed by an add tile until maxCount images are chosen.
 * getCount, getItem and isAddItemPosition each derive the layout from the bean's current lists, so
 * the grid follows whatever the bean holds when it is drawn. Each row's delete button gets a
 * DeleteClickListener that, after a check by HookClickFilter, passes the row position to the
 * caller's ItemClicker.
 */
package neighbour.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.ImageVideoBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 手机端选择图片列表适配器
 *
 */
public class PublishNeighbourPhotoAdapter extends BaseAdapter {
    private ItemClicker itemClicker;
    private ImageVideoBean imageVideoBean;
    private int maxCount;
    private Context context;
    public PublishNeighbourPhotoAdapter(Context context,ImageVideoBean imageVideoBean, int maxCount,ItemClicker itemClicker) {
        this.context = context;
        this.imageVideoBean = imageVideoBean;
        this.maxCount = maxCount;
        this.itemClicker = itemClicker;
    }
    @Override
    public int getCount() {
        // Video mode always shows exactly one cell.
        if(imageVideoBean.isVideo()){
            return 1;
        }else {
            if(imageVideoBean.getImages() == null){
                return 1;
            }
            // Example: with maxCount 9, three images give 4 cells (three images plus the add
            // tile), nine images give 9 cells and no add tile, and a null list gives only the add
            // tile.
            return imageVideoBean.getImages().size() == maxCount ? maxCount : imageVideoBean.getImages().size()+1;
        }
    }
    @Override
    public Object getItem(int position) {
        if(imageVideoBean.isVideo()){
            return imageVideoBean.getVideos().get(position);
        }else {
            if(imageVideoBean.getImages()!=null && imageVideoBean.getImages().size() == maxCount ){
                return imageVideoBean.getImages().get(position);
            }else {
                // Outside the full case positions are read one lower: with three images, position
                // 0 yields null, positions 1 to 3 yield images 0 to 2, and anything beyond yields
                // null.
                int size = position-1;
                if(imageVideoBean.getImages() != null){
                    if(size >=0 && position <=   imageVideoBean.getImages().size()){
                        return imageVideoBean.getImages().get(size);
                    }else {
                        return null;
                    }
                }else {
                    return null;
                }
            }
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_select_show_neighbour_image, null,false);
        RoundCircleImageView ivIcon = convertView.findViewById(R.id.item_grid_image);
        ImageView iv_delete = convertView.findViewById(R.id.ivDelete);
        ImageView ivVideo = convertView.findViewById(R.id.ivVideo);
        if(isAddItemPosition(position)){
            ivIcon.setImageResource(R.mipmap.add_image);
            iv_delete.setVisibility(View.GONE);
        }else {
            if(imageVideoBean.isVideo()){
                ivVideo.setVisibility(View.VISIBLE);
                // Position is used directly as the video index; only position 0 arrives here in
                // video mode because getCount returns 1.
                GlideLoadImageUtils.display(context, ivIcon, imageVideoBean.getVideos().get(position).getVideoThumbnailUrl());
            }else {
                ivVideo.setVisibility(View.GONE);
                GlideLoadImageUtils.display(context, ivIcon, imageVideoBean.getImages().get(position).getThumbnailUrl());
            }

        }
        // Attached on the add tile too, where the delete button is hidden.
        iv_delete.setOnClickListener(new DeleteClickListener(this,position));
        return convertView;
    }

    private boolean isAddItemPosition(int position){
        // The add tile follows the last image: with three images it is position 3. A full list
        // puts it at maxCount and video mode at 1, both past the last cell, so no add tile
        // appears.
        int addItemPosition = imageVideoBean.isVideo() ? 1 : imageVideoBean.getImages() == null ? 0 : imageVideoBean.getImages().size();
        return  position == addItemPosition;
    }

    // 删除按钮点击，经HookClickFilter切面过滤快速重复点击
    static class DeleteClickListener implements View.OnClickListener {
        /**
         * Join point description for onClick, built once when the class loads and handed to
         * HookClickFilter with each click.
         */
        private static JoinPoint.StaticPart clickPointcut = null;
        static {
            initPointcuts();
        }
        private static  void initPointcuts() {
            Factory factory = new Factory("PublishNeighbourPhotoAdapter.java", DeleteClickListener.class);
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.neighbour.adapter.PublishNeighbourPhotoAdapter$1", "android.view.View", "view", "", "void"), 91);
        }
        private final PublishNeighbourPhotoAdapter adapter;
        private final  int position;
        public DeleteClickListener(PublishNeighbourPhotoAdapter adapter,int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override

        public void onClick(View view) {

            JoinPoint joinPoint =  Factory.makeJP(clickPointcut, this, this, view);

            aroundOnClick(this, view, joinPoint, HookClickFilter.aspectOf(),

                    (ProceedingJoinPoint)joinPoint);

        }

        private static final void performClick(DeleteClickListener deleteClickListener, View view, JoinPoint joinPoint) {
            // Reports the deletion as myViewPosition with the row position and 0.
            getItemClicker(deleteClickListener.adapter).myViewPosition(deleteClickListener.position,0);
        }



        private static final  void aroundOnClick(DeleteClickListener deleteClickListener, View view, JoinPoint joinPoint,  HookClickFilter hookClickFilter, ProceedingJoinPoint proceedingJoinPoint) {

            // The click is forwarded only when HookClickFilter.isFastClick() returns true;
            // otherwise it is only logged.
            boolean fastClick =  HookClickFilter.isFastClick();

            Log.e( HookClickFilter.TAG, "HookClickFilter fastClick="+fastClick);
            if(fastClick)

                performClick(deleteClickListener, view, proceedingJoinPoint);

            else

                Log.e( HookClickFilter.TAG, "HookClickFilter fastClick="+fastClick);

        }

    }



    /**
     * 获取点击事件接口
     * @param adapter
     * @return ItemClicker
     */
    public static ItemClicker getItemClicker(PublishNeighbourPhotoAdapter adapter) {
        return adapter.itemClicker;
    }
}
