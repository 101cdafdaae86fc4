/*
 * Grid adapter that shows each Album as a cover image of side imageSize, with the album's name. It
 * reuses cell views through a holder kept in the view tag.
 */
package app.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.darsh.multipleimageselect.R;

import app.select.model.Album;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AlbumAdapter extends BaseListAdapter<Album> {


    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        super(context, albums);
    }

    @Override
    public View getView(int i , View view , ViewGroup viewGroup) {
        AlbumViewHolder albumViewHolder;
        if (view == null) {
            // Passing null as the parent makes the inflated root ignore the grid's layout params.
            // The holder is built only when a new view is made and is kept in its tag.
            view = inflater.inflate(R.layout.grid_view_item_album_select, null);
            albumViewHolder = new AlbumViewHolder();
            albumViewHolder.imageView = (ImageView) view.findViewById(R.id.image_view_album_image);
            albumViewHolder.nameView = (TextView) view.findViewById(R.id.text_view_album_name);
            view.setTag(albumViewHolder);
        } else {
            albumViewHolder = (AlbumViewHolder) view.getTag();
        }

        // imageSize must be set through setImageSize before the grid draws; until then it is 0,
        // which gives the image a width and height of 0.
        albumViewHolder.imageView.getLayoutParams().width = imageSize;
        albumViewHolder.imageView.getLayoutParams().height = imageSize;
        albumViewHolder.nameView.setText(items.get(i).albumName);

        // Glide drops any earlier load on a reused ImageView, so a recycled cell shows this
        // album's cover.
        Glide.with(context)
                .load(items.get(i).coverPath)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(albumViewHolder.imageView);

        return view;
    }

    public static class AlbumViewHolder {
        public ImageView imageView;
        public TextView nameView;
    }
}
