/*
 * Shows repair detail images in a list or grid, loading each URL through GlideLoadImageUtils into
 * the repair_image view of a recycled or newly inflated item layout. setImages must be given a
 * non-null list before the adapter is attached, because getCount reads it directly; later list
 * changes need notifyDataSetChanged.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.ui.gate.adapter.ViewCache;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.Suggest.RepairDetailsActivity;
import com.bj.smartbuilding.ui.account.bean.RepairContentDetails;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class RepairImageAdapter extends BaseAdapter {
    public RepairDetailsActivity activity;
    public List<RepairContentDetails.RepairImage> images;

    public RepairImageAdapter(RepairDetailsActivity activity) {
        this.activity = activity;
    }

    public void setImages(List<RepairContentDetails.RepairImage> images) {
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
        // Every item reports id 0, so items cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates against the parent without attaching it, so the item keeps the parent's
            // layout params while the parent still adds the view itself.
            view = LayoutInflater.from(activity).inflate(R.layout.item_repair_image, viewGroup, false);
        }
        ImageView image = ViewCache.findCachedView(view, R.id.repair_image);
        GlideLoadImageUtils.display(activity, image, images.get(i).getImgurl());
        return view;
    }
}
