/*
 * Shows a city picker as an optional header row followed by one section per index letter, each
 * section holding its own three-column grid of cities. When headerView is set, position 0 is the
 * header and getDataPosition shifts data positions by one. The header shows the stored located
 * city and closes the activity on tap. Picking a city in a section posts a ChangeCityEvent on the
 * bus and finishes the activity. getItemCount and the view types both depend on headerView, so it
 * should be set before the list lays out.
 */
package app.ui.house.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.SelectCityBean;
import com.bj.smartbuilding.ui.event.ChangeCityEvent;

import app.device.SharedPrefsHelper;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.main.core.ui.widget.DividerItemDecoration;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry is one index letter, read by getChart, together with the list of cities under it.
     */
    public List<SelectCityBean.CityBean> cities;
    public Activity activity;
    public View headerView;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_ITEM = 1;    //说明是不带有header的
    /**
     * These three are overwritten on every section bind, so they refer only to the most recently
     * bound section.
     */
    public SelectCityChildAdapter childAdapter;
    public GridLayoutManager layoutManager;
    public DividerItemDecoration itemDecoration;

    public SelectCityAdapter(Activity activity, List<SelectCityBean.CityBean> list) {
        this.activity = activity;
        this.cities = list;

    }

    public static Activity getActivity(SelectCityAdapter adapter) {
        return adapter.activity;
    }


    @Override
    public int getItemCount() {
        // With 5 sections and a header the count is 6; without a header it is 5.
        return headerView == null ? cities.size() : cities.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_ITEM;
        }
        // Position 0 is the header only when headerView is set; otherwise every position, 0
        // included, is a section.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            final CityHeaderHolder headerHolder = (CityHeaderHolder) holder;
            // The stored city name is read again from shared preferences on each header bind.
            String cityName = SharedPrefsHelper.getInstance(activity).getStringOrEmpty("city");
            String cityCode = SharedPrefsHelper.getInstance(activity).getStringOrEmpty("city_code");
            // A blank name shows the not-located text and the locate prompt; otherwise the name is
            // shown and the locate view is hidden.
            if (EmptyUtils.isBlank(cityName)) {
                headerHolder.getCityNameView().setText("当前赞未定位城市");
                headerHolder.getLocateView().setText("获取定位");
            } else {
                headerHolder.getCityNameView().setText("当前定位城市:    " + cityName);
                headerHolder.getLocateView().setVisibility(View.GONE);
            }
            // Set in both branches, so tapping the city name closes the activity whether or not a
            // city is stored.
            headerHolder.getCityNameView().setOnClickListener(new CloseClickListener(this));
            return;

        } else {
            final CitySectionHolder sectionHolder = (CitySectionHolder) holder;

            //由position获取数据中的位置
            int dataPositon = getDataPosition(sectionHolder);

            sectionHolder.getIndexView().setText(cities.get(dataPositon).getChart());

            List<SelectCityBean.CityData> citydata = cities.get(dataPositon).getList();

            // A new child adapter is built on every bind; setCities hands it this section's list
            // and refreshes it.
            childAdapter = new SelectCityChildAdapter(activity);

            childAdapter.setCities(citydata);
            sectionHolder.getCityList().setAdapter(childAdapter);
            layoutManager = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
            sectionHolder.getCityList().setLayoutManager(layoutManager);

            itemDecoration = new DividerItemDecoration(activity, activity.getResources().getDrawable(R.drawable.shape_logger_hint_bg), 24);
            // The count check keeps a rebound holder from stacking another divider on each bind,
            // though a new decoration object is still built each time.
            if (sectionHolder.getCityList().getItemDecorationCount() == 0)
                sectionHolder.getCityList().addItemDecoration(itemDecoration);

            //选择城市
            childAdapter.setOnCityClickListener(new SelectCityChildAdapter.OnCityClickListener<SelectCityBean.CityData>() {
                @Override
                public void onCityClick(int index, SelectCityBean.CityData cityData) {
                    //切换当前城市
                    BusUtils.post(new ChangeCityEvent(cityData));
                    //关闭当前activity
                    activity.finish();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the stored headerView itself rather than inflating one.
        return viewType == TYPE_HEADER ? new CityHeaderHolder(getHeaderView()) : new CitySectionHolder(inflateItem(parent, R.layout.item_select_city));
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Signals one new row at position 0, matching the count rising by one once headerView is
        // non-null.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Uses the layout position, not the adapter position, to map a holder back to its section.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int adapterPosition = holder.getLayoutPosition();

        return headerView == null ? adapterPosition : adapterPosition - 1;
    }

    private View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, parent, false);
    }

    /**
     * One section row: the index letter view and the nested grid of that letter's cities.
     */
    public class CitySectionHolder extends RecyclerView.ViewHolder {

        public final TextView indexView;
        public final RecyclerView cityList;

        public CitySectionHolder(@NonNull View itemView) {
            super(itemView);
            this.indexView = itemView.findViewById(R.id.tv_change_city_index);
            this.cityList = itemView.findViewById(R.id.rv_city_child);

        }

        public TextView getIndexView() {
            return indexView;
        }

        public RecyclerView getCityList() {
            return cityList;
        }
    }


    public class CityHeaderHolder extends RecyclerView.ViewHolder {

        public final TextView cityNameView;
        public final TextView locateView;

        public CityHeaderHolder(@NonNull View itemView) {
            super(itemView);
            this.cityNameView = itemView.findViewById(R.id.tv_city_name);
            this.locateView = itemView.findViewById(R.id.tv_get_city);
        }

        public TextView getCityNameView() {
            return cityNameView;
        }

        public TextView getLocateView() {
            return locateView;
        }
    }

}
