/*
 * Connects a list of appointment entries to a fragment's list through CommonAdapter, keeping the
 * owning fragment and the same list reference that was handed to the base class.
 */
package app.ui.appoint.adapter;

import android.support.v4.app.Fragment;

import com.bj.smartbuilding.ui.account.bean.AppointBean;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

public class AppointAdapter extends CommonAdapter<AppointBean.Appoint> {
    public Fragment ownerFragment;
    public int position;
    public List<AppointBean.Appoint> appointments;

    public AppointAdapter(Fragment context, int layoutId, List<AppointBean.Appoint> list) {
        super(context, layoutId, list);
        // appointments is the very list object passed to super, not a separate copy made here.
        this.ownerFragment = context;
        this.appointments = list;

    }

    @Override
    public void bindItem(CommonViewHolder holder, AppointBean.Appoint appoint) {
    }
}
