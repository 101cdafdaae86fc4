/*
 * Feeds a list of menu entries into a grid, where each cell shows an icon loaded from the entry's
 * image URL and the entry's title. getView follows the view-holder pattern. A cell is inflated
 * only when no recycled view is offered, and its two child views are cached in the view's tag so
 * reuse skips findViewById.
 */
package app.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.MoreBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    private Context context;
    private List<MoreBean.DetailMore> items;


    public GridAdapter(Context context, List<MoreBean.DetailMore> items) {
        this.context = context;
        this.items = items;

    }
    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives an empty grid.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       View view = null;
       GridItemHolder holder = null;
       if(convertView==null){
           holder = new GridItemHolder();
           // With a null parent the inflated root's layout params are not applied, and the grid
           // supplies its own.
           view = LayoutInflater.from(context).inflate(R.layout.item_gridview_gate,null,false);
           holder.icon = (ImageView)view.findViewById(R.id.image_res);
           holder.name = (TextView) view.findViewById(R.id.tv_name);
           view.setTag(holder);

       }else {
           view = convertView;
           // Recycled views come from this adapter, so their tag is always a GridItemHolder.
           holder = (GridItemHolder) view.getTag();
       }

        // Text and image are both set on every call, so a recycled cell never keeps the previous
        // entry's content.
        holder.name.setText(items.get(position).getIcontitle());
        GlideLoadImageUtils.display(context,holder.icon,items.get(position).getImgurl());

        return view;
    }

    public class GridItemHolder{
        public ImageView icon;
        public TextView name;
    }


}
