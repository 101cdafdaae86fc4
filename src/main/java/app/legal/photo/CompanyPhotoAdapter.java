/*
 * Shows a list of company photos in RecyclerView rows, loading each image through
 * GlideLoadImageUtils with a default icon. Every bind attaches a fresh PhotoClickListener. That
 * listener reads the ItemClickCallback and the RecyclerView back out of this adapter through the
 * two static accessors. The recyclerView field is never set in this class, so the view handed to
 * the callback is null.
 */
package app.legal.photo;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CompanyDetails;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import app.listener.ItemClickCallback;

import java.util.List;

public class CompanyPhotoAdapter extends CommonAdapter<CompanyDetails.CompanyPhoto> {

    private List<CompanyDetails.CompanyPhoto> photos;
    private ItemClickCallback itemClickListener;
    private RecyclerView recyclerView;
    private int photoLayoutId;
    private AppCompatActivity ownerActivity;


    public CompanyPhotoAdapter(AppCompatActivity context, int layoutId, List<CompanyDetails.CompanyPhoto> datas) {
        super(context, layoutId, datas);
        ownerActivity = context;
        photoLayoutId = layoutId;
        photos = datas;
    }

    @Override
    public void bindItem(CommonViewHolder commonViewHolder, CompanyDetails.CompanyPhoto photo) {
        GlideLoadImageUtils.display(ownerActivity, (ImageView) commonViewHolder.getView(R.id.iv_company_photo), R.mipmap.logger_company_icon_default, photo.getImg());
        // A new listener is made on each bind so it carries the photo bound to this row now. It
        // keeps the holder so the row position can be read at click time.
        commonViewHolder.itemView.setOnClickListener(new PhotoClickListener(this, photo, commonViewHolder));

    }

    /**
     * The callback is read on each click, so setting it after rows are bound still applies to
     * them. Passing null makes taps do nothing.
     */
    public void setItemClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Static accessor used by PhotoClickListener to read the adapter's private callback.
     */
    public static ItemClickCallback getItemClickListener(CompanyPhotoAdapter adapter) {

        return adapter.itemClickListener;
    }

    public static RecyclerView getRecyclerView(CompanyPhotoAdapter adapter) {
        return adapter.recyclerView;
    }
}
