/*
 * Shows suggestion detail images by loading each URL into the repair_image view of the item_image
 * layout, reusing recycled views. The image list comes from setImages and must be non-null before
 * the adapter is queried, since getCount and getView read it without checks.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.ui.gate.adapter.ViewCache;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.Suggest.SuggestDetailsActivity;
import com.bj.smartbuilding.ui.account.bean.SuggestDetails;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class SuggestImageAdapter extends BaseAdapter {
    public SuggestDetailsActivity activity;
    public List<SuggestDetails.RepairImaages> images;

    public SuggestImageAdapter(SuggestDetailsActivity activity) {
        this.activity = activity;
    }

    public void setImages(List<SuggestDetails.RepairImaages> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids carry no identity.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_image, viewGroup, false);
        }
        // The item_image layout must contain a view with the repair_image id for this lookup to
        // find the image.
        ImageView image = ViewCache.findCachedView(view, R.id.repair_image);
        GlideLoadImageUtils.display(activity, image, images.get(i).getImgurl());
        return view;
    }
}
