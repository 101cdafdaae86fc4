/*
 * Grid adapter for the image picker. Each cell shows an image of side imageSize under an overlay
 * view, and the overlay's opacity and the cell's foreground mark whether that image is selected.
 * Cells are reused through an ImageViewHolder kept in the view tag.
 */
package app.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.darsh.multipleimageselect.R;
import com.darsh.multipleimageselect.models.Image;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageAdapter extends BaseListAdapter<Image> {

    public ImageAdapter(Context context, ArrayList<Image> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageViewHolder imageViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.grid_view_item_image_select, null);

            imageViewHolder = new ImageViewHolder();
            imageViewHolder.imageView = (ImageView) view.findViewById(R.id.image_view_image_select);
            imageViewHolder.alphaView = view.findViewById(R.id.view_alpha);
            view.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) view.getTag();
        }

        imageViewHolder.imageView.getLayoutParams().width = imageSize;
        imageViewHolder.imageView.getLayoutParams().height = imageSize;
        // The overlay is sized like the image so that the dimming covers the whole picture.
        imageViewHolder.alphaView.getLayoutParams().width = imageSize;
        imageViewHolder.alphaView.getLayoutParams().height = imageSize;

        // Selected images are dimmed and marked with a check overlay.
        if (items.get(i).d) {
            // The cell's root view must be a FrameLayout, because the check mark is set as its
            // foreground.
            imageViewHolder.alphaView.setAlpha(0.5F);
            ((FrameLayout) view).setForeground(context.getResources().getDrawable(R.drawable.ic_done_white));
        } else {
            // This branch resets both alpha and foreground because the view may be recycled from a
            // selected cell.
            imageViewHolder.alphaView.setAlpha(0.0f);
            ((FrameLayout) view).setForeground(null);
        }

        // Loads with a placeholder and Glide's default scaling, unlike the album grid, which uses
        // center crop.
        Glide.with(context)
                .load(items.get(i).c).placeholder(R.drawable.image_placeholder)
                .into(imageViewHolder.imageView);

        return view;
    }

    public static class ImageViewHolder {
        public ImageView imageView;
        public View alphaView;
    }
}
