/*
 * Shows each current estate in a list row: its name, then province, city and county joined by
 * single spaces, for example "A B C", and a badge chosen by the state given at construction.
 */
package app.adapter;

import android.app.Activity;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.AuditEstateBean;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

public class CurrentEstateAdapter extends CommonAdapter<AuditEstateBean.CurrentEstate> {
    public int state;
    public CurrentEstateAdapter(Activity activity, int layoutId, List<AuditEstateBean.CurrentEstate> datas,int state) {
        super(activity, layoutId, datas);
        this.state = state;
    }

    @Override
    public void bindItem(CommonViewHolder holder, AuditEstateBean.CurrentEstate currentEstate) {
        holder.setText(R.id.tv_current_trips,currentEstate.getEstate_name());
        holder.setText(R.id.tv_current_city_or_country_name,currentEstate.getProvince_name()+" "+currentEstate.getCity_name()+" "+currentEstate.getCounty_name());
        // A state of 1 shows the audited icon; every other value, including 0, shows the selected
        // icon. The field is read on each bind, so changing it affects rows bound afterwards.
        holder.setBackgroundRes(R.id.tv_estate_state, state==1? R.mipmap.icon_has_audit: R.mipmap.icon_right_select);
    }
}
