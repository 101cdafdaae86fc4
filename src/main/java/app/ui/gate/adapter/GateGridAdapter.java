/*
 * Supplies the four tiles of a gate menu grid. Each position pairs the title in titles with the
 * icon in icons at the same index. getView inflates a tile only when no recycled view is offered,
 * then finds its text and image children through ViewCache.
 */
package app.ui.gate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;

public class GateGridAdapter extends BaseAdapter {
    /**
     * titles and icons must stay the same length and order; getCount uses titles.length, so a
     * shorter icons array would throw in getView.
     */
    public String[] titles = new String[]{"上传人脸","查看人脸","我的门禁","访客管理"};
    public int[] icons = new int[]{R.mipmap.face_look, R.mipmap.face_img, R.mipmap.yaoshi, R.mipmap.visitor_manager};
    public Context context;

    public GateGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than a data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_gate, parent, false);
        }
        // ViewCache keeps the found children in the tile's tag, so a recycled tile skips
        // findViewById.
        TextView textView = ViewCache.findCachedView(convertView, R.id.tv_name);
        ImageView image = ViewCache.findCachedView(convertView, R.id.image_res);
        image.setBackgroundResource(icons[position]);
        textView.setText(titles[position]);

        return convertView;
    }
}
