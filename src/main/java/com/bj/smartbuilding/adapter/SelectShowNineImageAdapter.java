/*
 * Drives a grid for picking media: either one video tile, or up to limit image tiles plus a
 * trailing "add" tile. getCount, getItem and isShowAddItem all branch on whether the bean holds a
 * video and on how the image count compares with limit. getView draws either the add tile or a
 * thumbnail through GlideLoadImageUtils. It forwards delete taps to the ItemClicker with the tile
 * position and action code 0.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.ImageBean;
import com.bj.smartbuilding.bean.ImageVideoBean;
import com.bj.smartbuilding.bean.VideoBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

public class SelectShowNineImageAdapter extends BaseAdapter {

    private ImageVideoBean imageVideoBean;
    private Context mContext;
    private ItemClicker itemClicker;
    /**
     * Maximum number of images; once it is reached, the add tile is dropped.
     */
    private int limit;//可选图片数量上限

    public SelectShowNineImageAdapter(Context context, ImageVideoBean bean, int limitNumber, ItemClicker itemClick) {
        mContext = context;
        imageVideoBean = bean;
        limit = limitNumber;
        itemClicker = itemClick;
    }

    @Override
    public int getCount() {
        // Video mode always shows exactly one tile.
        if (imageVideoBean.isVideo()){
            return 1;
        }
        // Worked count with limit 9: no image list gives 1 (only the add tile), 4 images give 5
        // (four images plus add), and 9 images give 9 with no add tile.
        return (imageVideoBean.getImages() == null ? 1 : (imageVideoBean.getImages().size() == limit ? limit : (imageVideoBean.getImages().size()+1)));
    }

    @Override
    public Object getItem(int position) {
        if (imageVideoBean.isVideo()){
            return imageVideoBean.getVideos().get(position);
        }
        // When the list is full, every position maps directly to an image. Otherwise position 0 is
        // treated as the add slot and later positions shift down by one, and anything outside that
        // range returns null.
        if (imageVideoBean.getImages() != null && imageVideoBean.getImages().size() == limit) {
            return imageVideoBean.getImages().get(position);
        } else if (imageVideoBean.getImages() != null && position - 1 >= 0 && position <= imageVideoBean.getImages().size()) {
            return imageVideoBean.getImages().get(position - 1);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each tile starts
        // from the layout's default visibility.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_show_nine_image, parent, false);
        ImageView mItemImage = (ImageView) convertView.findViewById(R.id.item_grid_image);
        ImageView mItemImageDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
        ImageView mItemVideo = (ImageView) convertView.findViewById(R.id.ivVideo);
        // The add tile hides the delete icon; other tiles keep the delete visibility set in the
        // layout.
        if (isShowAddItem(position)) {
            mItemImage.setImageResource(R.mipmap.add_image);
            mItemImageDelete.setVisibility(View.GONE);
        } else {
            if (imageVideoBean.isVideo()){
                mItemVideo.setVisibility(View.VISIBLE);
                GlideLoadImageUtils.display(mContext, mItemImage, ((VideoBean) imageVideoBean.getVideos().get(position)).getVideoThumbnailUrl());
            }else{
                mItemVideo.setVisibility(View.GONE);
                GlideLoadImageUtils.display(mContext, mItemImage, ((ImageBean) imageVideoBean.getImages().get(position)).getThumbnailUrl());
            }

        }
        mItemImageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is attached to every tile, including the add tile whose delete
                // icon is hidden.
                itemClicker.myViewPosition(position, 0);
            }
        });
        return convertView;
    }

    // add item 是否显示
    private boolean isShowAddItem(int position) {
        // Size is 1 in video mode, 0 with no image list, and otherwise the image count; the add
        // tile sits at that index, e.g. position 4 with 4 images. With a full list the count
        // equals limit, so no position reaches size.
        int size = imageVideoBean.isVideo()?1:imageVideoBean.getImages() == null ? 0 : imageVideoBean.getImages().size();
        return position == size;
    }
}
