/*
 * Shows an ImageVideoBean in a grid, either as a single video thumbnail or as image thumbnails
 * followed by an add cell. getCount, isAddPosition and getView share one layout rule. In image
 * mode, positions below the image count show images, and the position equal to that count is the
 * add cell. The add cell is dropped once maxImageCount images exist. Each cell's delete icon gets
 * an ItemDeleteClickListener carrying its position, which reports to itemClicker.
 */
package app.neighbor.photo;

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

public class PublishPhotoAdapter extends BaseAdapter {

    public Context context;
    public ImageVideoBean imageVideoBean;
    public ItemClicker itemClicker;
    public int maxImageCount;


    public PublishPhotoAdapter(Context context, ImageVideoBean imageVideoBean, int maxImageCount, ItemClicker itemClicker) {
        this.context = context;
        this.imageVideoBean = imageVideoBean;
        this.maxImageCount = maxImageCount;
        this.itemClicker = itemClicker;
    }


    /**
     * Video mode gives one cell, and a null image list gives only the add cell. With maxImageCount
     * 9, three images give 4 cells (three images plus add), while nine images give 9 cells and no
     * add cell.
     */
    @Override
    public int getCount() {
        if (imageVideoBean.isVideo()) {
            return 1;
        }
        if (imageVideoBean.getImages()==null) {
            return 1;
        }
        if (imageVideoBean.getImages().size() == maxImageCount) {
            return maxImageCount;
        }
        return imageVideoBean.getImages().size() + 1;
    }

    /**
     * In video mode, videos are indexed by position. In a full image grid, position p maps to
     * image p. Otherwise position 0 gives null and position p gives image p-1.
     */
    @Override
    public Object getItem(int position) {
        if (imageVideoBean.isVideo()) {
            return imageVideoBean.getVideos().get(position);
        } else {
            if (imageVideoBean.getImages()!=null&&imageVideoBean.getImages().size() == maxImageCount) {
                return imageVideoBean.getImages().get(position);
            } else {
                if (imageVideoBean.getImages()!=null&&position - 1 >= 0 && position <= imageVideoBean.getImages().size()) {
                    return imageVideoBean.getImages().get(position - 1);
                } else {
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_show_nine_image, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_grid_image);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        ImageView ivVideo = (ImageView) view.findViewById(R.id.ivVideo);

        // In video mode isAddPosition is true only at 1, which getCount never reaches, so the
        // single cell always shows the video.
        if (isAddPosition(position)) {
            imageView.setImageResource(R.mipmap.add_image);
            ivDelete.setVisibility(View.GONE);
        } else {
            if (imageVideoBean.isVideo()) {
                ivVideo.setVisibility(View.VISIBLE);
                // In video mode the video list must hold at least one VideoBean, because position
                // 0 is read and cast.
                GlideLoadImageUtils.display(context, imageView, ((VideoBean) imageVideoBean.getVideos().get(position)).getVideoThumbnailUrl());
            } else {
                ivVideo.setVisibility(View.GONE);
                GlideLoadImageUtils.display(context, imageView, ((ImageBean) imageVideoBean.getImages().get(position)).getThumbnailUrl());
            }
        }

        // This is also set on the add cell, but there the icon is GONE and so receives no taps.
        ivDelete.setOnClickListener(new ItemDeleteClickListener(this, position));
        return view;
    }

    /**
     * The add cell sits right after the last image. With 3 images it is position 3, and with no
     * image list it is position 0.
     */
    private boolean isAddPosition(int position) {
        int num;
        if (imageVideoBean.isVideo()) {
            num = 1;
        } else {
            num = (imageVideoBean.getImages()==null?0:imageVideoBean.getImages().size());
        }

        return position == num;
    }
}
