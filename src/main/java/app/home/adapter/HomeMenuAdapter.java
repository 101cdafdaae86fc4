/*
 * Adapts a list of menu entries into grid or list cells, each showing a title and an icon image
 * loaded through GlideLoadImageUtils. It uses the view-holder pattern: a new cell is inflated once
 * and its child views are kept in the tag, and recycled cells reuse them. The list is held by
 * reference, so it must be non-null and any change needs notifyDataSetChanged.
 */
package app.home.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {

    public List<HomeDataBean.MenuBean> menus;
    public Context context;

         public HomeMenuAdapter(FragmentActivity context, List<HomeDataBean.MenuBean> menus) {
            this.context = context;
            this.menus = menus;
         }

        @Override
        public int getCount() {
            return menus.size();
         }

        @Override
        public Object getItem(int position) {
            return menus.get(position);
         }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are only stable while the list keeps its
            // order.
            return position;
         }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
           ViewHolder holder;
               if (convertView==null){
                       holder=new ViewHolder();
                       // Inflates with a null parent, so any layout params on the item's root are
                       // not applied by the parent.
                       convertView= LayoutInflater.from(context).inflate(R.layout.item_eastate_service,null,false);
                       holder.title = (TextView) convertView.findViewById(R.id.tv_service_name);
                        holder.icon = (ImageView) convertView.findViewById(R.id.iv_service_icon);
                        convertView.setTag(holder);
                   }else{
                       // A recycled cell still carries the holder stored in its tag, which avoids
                       // repeated findViewById calls.
                       holder=(ViewHolder) convertView.getTag();
                   }
                    holder.title.setText(menus.get(position).getIconTitle());
                   GlideLoadImageUtils.display(context,holder.icon,menus.get(position).getIconImg());
                   return convertView;
         }

        public class ViewHolder{

               public TextView title;

              public ImageView icon;

               public RelativeLayout container;
         }
}
