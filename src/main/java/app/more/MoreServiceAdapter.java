/*
 * Shows the more-services screen as a RecyclerView of alternating section titles and icon grids.
 * The items list holds a title at each even index and a List<MoreBean.DetailMore> at each odd
 * index. getItemViewType picks the row type from position parity alone, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder either sets the title text or installs a
 * GridAdapter plus a tap listener. The listener sends H5 entries to WebServiceActivity and routes
 * the rest by type and tag, with several tags checking the "id_verify" preference first.
 */
package app.more;

import android.support.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.MoreBean;
import com.bj.smartbuilding.community.AddHouseAuditActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.activity.audit.ResidentAuditActivity;
import com.bj.smartbuilding.ui.activity.yuyue.AddAppointmentActivity;
import com.bj.smartbuilding.ui.broadband.BroadbandActivity;
import com.bj.smartbuilding.ui.fix.RepairServerActivity;
import com.bj.smartbuilding.ui.fragment.gate.GateDoorTabActivity;
import com.bj.smartbuilding.ui.infomation.InfomationActivity;
import com.bj.smartbuilding.ui.legal.CompanyListActivity;
import com.bj.smartbuilding.ui.legal.surround.LegalPersonServiceActivity;
import com.bj.smartbuilding.ui.life.LifeEverythingActivity;
import com.bj.smartbuilding.ui.mall.CommodityDetailActivity;
import com.bj.smartbuilding.ui.mall.ResidentialMallActivity;
import com.bj.smartbuilding.ui.more.MoreActivity;
import com.bj.smartbuilding.ui.neighbor.HelpMessageResourceRecorderActivity;
import com.bj.smartbuilding.ui.payment.PaymentActivity;
import com.bj.smartbuilding.ui.property.HousePropertyActivity;
import com.bj.smartbuilding.ui.util.ClickUtil;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.ui.weight.MyGridView;

import app.device.SharedPrefsHelper;
import app.util.EmptyUtils;

import java.util.List;

public class MoreServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The owning MoreActivity, used both for inflating rows and for starting every target
     * activity.
     */
    private Context context;
    /**
     * A mixed list whose order must strictly alternate title and grid data, or the casts in
     * onBindViewHolder fail.
     */
    private List<Object> items;
    private ItemClicker itemClicker;

    public MoreServiceAdapter(MoreActivity context, List<Object> items, ItemClicker itemClicker) {
        this.itemClicker = itemClicker;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Counts title and grid rows together, so three sections give a size of 6.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 2 and 4 are titles and 1, 3 and 5 are grids. An odd-length list ends with a
        // title that has no grid.
        if (position % 2 == 0) {
            return typeTitle;
        }
        return typeGrid;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof TitleHolder) {
            ((TitleHolder) viewHolder).titleView.setText(items.get(position).toString());
            // The divider is hidden for every title after the first, and this method never makes
            // it visible again.
            if (position != 0) {
                ((TitleHolder) viewHolder).divider.setVisibility(View.GONE);
            }
        } else {
            // Unchecked cast: anything other than a list at an odd position throws
            // ClassCastException here.
            List<MoreBean.DetailMore> item = (List<MoreBean.DetailMore>) items.get(position);
            // A new GridAdapter is created on each bind, so rebinding the row reloads its icons.
            GridAdapter Adapter = new GridAdapter(context, item);
            ((GridHolder) viewHolder).gridView.setAdapter(Adapter);
            ((GridHolder) viewHolder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int itemposition, long id) {
                    // Only a true result from ClickUtil.isFastClick() lets the tap be handled;
                    // otherwise it is ignored.
                    if (ClickUtil.isFastClick()) {
                        String tag = ((List<MoreBean.DetailMore>)items.get(position)).get(itemposition).getTag();

                        // The verification flag is read fresh on every tap, so a change after
                        // verification applies without rebinding.
                        boolean isVerify = SharedPrefsHelper.getInstance(context).getBoolean("id_verify");//id验证
                        // -1 means the type-1 branch found no native screen for the tag.
                        int postion = -1;
                        // Stays null in branches that start an activity themselves or choose
                        // nothing, which skips the common launch at the end.
                        Intent intent = null;
                        // The web route wins over the type switch, but only when ish5 is 1 and
                        // tourl is not blank. An H5 entry with a blank URL falls through to the
                        // type switch.
                        if (((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getIsh5()==1
                                && !EmptyUtils.isBlank(((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getTourl())){
                            String indexurl = ((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getTourl();
                            WebServiceActivity.openUrl(context, indexurl, "107");//webview 加载
                            return;
                        }
                        // Java matches cases by value, so the leading default only catches types
                        // other than 1, 2, 3 and 6, and those taps do nothing.
                        switch (((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getType()) {
                            default:
                                break;
                            case 1:
                                String urltag = ((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getTag();
                                // A string switch on a null tag throws NullPointerException.
                                switch (urltag) {
                                    // Only "shbst" maps to a screen. Any other tag leaves postion
                                    // at -1, and nothing opens.
                                    case "shbst":
                                        postion = 0;
                                        break;

                                }
                                switch (postion) {
                                    case 0:
                                        context.startActivity(new Intent(context, LifeEverythingActivity.class));

                                        break;
                                }
                                break;
                            case 2:
                                List<MoreBean.DetailMore> detailMoreList = (List<MoreBean.DetailMore>) items.get(position);

                                // The literal is not the receiver here, so a null tag throws
                                // NullPointerException.
                                if (detailMoreList.get(itemposition).getTag().equals("flfw")) {
                                    // The menu id must be numeric: "12" gives 12, while "12a"
                                    // throws NumberFormatException.
                                    int companyMenusid = Integer.parseInt(detailMoreList.get(itemposition).getMenusid());

                                    CompanyListActivity.start(context, companyMenusid, detailMoreList.get(itemposition).getIcontitle());
                                    return;
                                } else {
                                    // Any other type-2 entry opens the mall filtered by its
                                    // typeNum and titled with its icon title.
                                    intent = new Intent(context, ResidentialMallActivity.class).putExtra("convenient_type",
                                            ((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getTypeNum()
                                    ).putExtra("icon_title", ((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getIcontitle());

                                }
                                break;
                            case 3:
                                // Type 3 opens one product, keyed by the entry's goodsId.
                                intent = new Intent(context, CommodityDetailActivity.class).putExtra("product_id", ((List<MoreBean.DetailMore>) items.get(position)).get(itemposition).getGoodsId());
                                break;
                            case 6:

                                // tag was read from this same entry before the type switch.
                                switch (tag) {
                                    case "ljyy":
                                        // Appointments open without any verification check.
                                        context.startActivity(new Intent(context, AddAppointmentActivity.class));

                                        return;
                                    case "znmj":
                                        // Verified users get the gate screen with the tag as
                                        // menuid. Unverified users go to AddHouseAuditActivity
                                        // with fromType 3, and the return skips the common launch.
                                        if (isVerify) {
                                            intent = new Intent(context, GateDoorTabActivity.class);
                                            intent.putExtra("menuid", tag);
                                        } else {
                                            context.startActivity(new Intent(context, AddHouseAuditActivity.class).putExtra("fromType", 3));

                                            return;
                                        }

                                        break;
                                    case "yykd":
                                        intent = new Intent(context, BroadbandActivity.class);
                                        intent.putExtra("menuid", tag);

                                        break;
                                    case "fcgl":

                                        intent = new Intent(context, HousePropertyActivity.class);
                                        intent.putExtra("menuid", tag);

                                        break;
                                    case "zhsh":
                                        if (isVerify) {
                                            // This branch starts the activity itself and leaves
                                            // intent null, so the launch at the end does not fire
                                            // a second time.
                                            context.startActivity(new Intent(context, ResidentAuditActivity.class));

                                        } else {
                                            context.startActivity(new Intent(context, AddHouseAuditActivity.class).putExtra("fromType", 3));

                                            return;
                                        }

                                        break;
                                    case "xqsc":
                                        intent = new Intent(context, ResidentialMallActivity.class);
                                        intent.putExtra("menuid", tag);

                                        break;
                                    case "bxfw":
                                        if (isVerify) {
                                            intent = new Intent(context, RepairServerActivity.class);
                                            // bxfw and yjjy open the same RepairServerActivity,
                                            // told apart by type 0 and type 1.
                                            intent.putExtra("menuid", tag).putExtra("type", 0);
                                        } else {
                                            context.startActivity(new Intent(context, AddHouseAuditActivity.class).putExtra("fromType", 3));

                                            return;
                                        }

                                        break;
                                    case "yjjy":
                                        if (isVerify) {
                                            intent = new Intent(context, RepairServerActivity.class);
                                            intent.putExtra("menuid", tag).putExtra("type", 1);
                                        } else {
                                            context.startActivity(new Intent(context, AddHouseAuditActivity.class).putExtra("fromType", 3));

                                            return;
                                        }

                                        break;
                                    case "jffw":
                                        intent = new Intent(context, PaymentActivity.class);
                                        intent.putExtra("menuid", tag);

                                        break;
                                    case "bmfw":
                                        List<MoreBean.DetailMore> detailMoreList1 = (List<MoreBean.DetailMore>) items.get(position);

                                        // Parsed the same way as the type-2 "flfw" entry, so a
                                        // non-numeric menusid throws here too.
                                        int companyMenusid1 = Integer.parseInt(detailMoreList1.get(itemposition).getMenusid());

                                        CompanyListActivity.start(context, companyMenusid1, detailMoreList1.get(itemposition).getIcontitle());
                                        return;
                                    case "bmfw2":
                                        List<MoreBean.DetailMore> detailMoreList2 = (List<MoreBean.DetailMore>) items.get(position);
                                        // Only the icon title is passed on, with no menu id.
                                        LegalPersonServiceActivity.start(context, detailMoreList2.get(itemposition).getIcontitle());
                                        return;
                                    case "xxfw":
                                        if (isVerify) {
                                            intent = new Intent(context, InfomationActivity.class);
                                            intent.putExtra("menuid", tag);
                                        } else {
                                            context.startActivity(new Intent(context, AddHouseAuditActivity.class).putExtra("fromType", 3));

                                            return;
                                        }

                                        break;
                                    case "axll":
                                        if (isVerify) {
                                            intent = new Intent(context, HelpMessageResourceRecorderActivity.class);
                                            intent.putExtra("menuid", tag);
                                        } else {
                                            context.startActivity(new Intent(context, AddHouseAuditActivity.class).putExtra("fromType", 3));

                                            return;
                                        }

                                        break;
                                }

                                break;
                        }
                        // The single launch point for branches that built an intent instead of
                        // starting an activity directly.
                        if (intent != null) {
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewtype) {
        RecyclerView.ViewHolder viewHolder = null;

        // Only 0 and 1 come from getItemViewType; any value other than typeTitle gets the grid
        // layout.
        if (viewtype == typeTitle) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params and leaves attaching to RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_new_more_title, viewGroup, false);
            viewHolder = new TitleHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_more_service, viewGroup, false);
            viewHolder = new GridHolder(view);
        }
        return viewHolder;


    }

    /**
     * title
     */
    private final int typeTitle = 0;
    /**
     * grid
     */
    private final int typeGrid = 1;

    /**
     * Looks up the title text and the divider once per inflated view, so binding does not search
     * the view tree.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            divider = itemView.findViewById(R.id.view_lin18);
        }

        /**
         * Private, but the enclosing adapter can still read these directly because Java allows it
         * for nested classes.
         */
        private TextView titleView;
        private View divider;
    }

    public static class GridHolder extends RecyclerView.ViewHolder {
        public GridHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridview);
        }

        /**
         * The grid that receives a fresh GridAdapter and tap listener on every bind.
         */
        private MyGridView gridView;
    }


    /**
     * Only swaps the reference and notifies nothing, so the caller must trigger a refresh. The new
     * list must keep the title and grid alternation.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }
}
