/*
 * Shows a list of HouseResourceBean.Country entries in a fixed-size popup and reports the tapped
 * row. The constructor inflates the layout and builds a CountryAdapter over the same list object,
 * then links the adapter back to this popup. Each bound row gets an ItemClickListener, which later
 * reads the popup's listener through getListener and passes it the country and its position.
 */
package app.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.HouseResourceBean;

import java.util.List;

/**
 * 列表选择弹窗
 */
public class CountryPopup extends PopupWindow {

    public List<HouseResourceBean.Country> counties;
    public CountryAdapter adapter;
    public ItemSelectListener listener;

    public interface ItemSelectListener<T>{
        void onItemSelected(T t, int position);
    }

    public CountryPopup(@NonNull Context context, List<HouseResourceBean.Country> counties) {
        // Size is in pixels: 100 * 75 / 28 uses integer division and gives 267 wide, with a height
        // of 350.
        super(100 * 75 / 28, 350);
        setOutsideTouchable(false);
        setFocusable(true);

        this.counties = counties;
        initView(context);
    }

    public static ItemSelectListener getListener(CountryPopup popup) {
        return popup.listener;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.dialog_item_service, null);
        RecyclerView serviceList = root.findViewById(R.id.rv_select);
        adapter = new CountryAdapter(context, counties);
        // Must be set before any row is clicked, because ItemClickListener reaches the selection
        // listener only through adapter.popup.
        adapter.popup = this;
        adapter.notifyDataSetChanged();
        serviceList.setHasFixedSize(true);
        serviceList.setLayoutManager(new LinearLayoutManager(context));
        serviceList.setAdapter(adapter);
        setContentView(root);
    }


    /**
     * 选择城市区域适配器
     */
    public static class CountryAdapter extends RecyclerView.Adapter<ItemHolder> {

        // 所属弹窗，供 ItemClickListener 使用
        CountryPopup popup;

        public List<HouseResourceBean.Country> countries;

        public Context context;

        public CountryAdapter(Context context, List<HouseResourceBean.Country> countries) {
            this.countries = countries;
            this.context = context;
        }

        /**
         * Returns the list field itself, so index lookups by position see any later changes made
         * to that list.
         */
        public static List getCountries(CountryAdapter adapter) {
            return adapter.countries;
        }

        @Override
        public int getItemCount() {
            // The list must be non-null; a null list makes this throw NullPointerException.
            return countries.size();
        }


        @Override
        public void onBindViewHolder(@NonNull ItemHolder itemHolder, int position) {
            ItemHolder.getNameText(itemHolder).setText(countries.get(position).getName());
            // Selected entries are drawn in navigation_color1 and the rest in logger_hint, so a
            // rebind is needed before a change in selection shows.
            ItemHolder.getNameText(itemHolder).setTextColor(countries.get(position).isSelected() ?
                    context.getResources().getColor(R.color.navigation_color1) : context.getResources().getColor(R.color.logger_hint));

            // The listener keeps the position from bind time and indexes the list with it on
            // click, so the adapter has to be notified whenever the list is reordered or shrunk.
            itemHolder.itemView.setOnClickListener(new ItemClickListener(this,position));
        }


        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_select_company_service, null);
            return new ItemHolder(root);
        }
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_select_name);
        }

        public static TextView getNameText(ItemHolder itemHolder) {
            return itemHolder.nameText;
        }
    }
}
