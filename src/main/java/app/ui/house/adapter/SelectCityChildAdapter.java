/*
 * Lists the cities of one section as clickable name cells. setCities must run before the list
 * measures it, because getItemCount reads cities.size() directly. Each bound cell gets a
 * CityItemClickListener that, at click time, pulls the listener and the list through the static
 * accessors and reports the index with its city.
 */
package app.ui.house.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.SelectCityBean;

import java.util.List;

public class SelectCityChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SelectCityBean.CityData> cities;
    public OnCityClickListener listener;


    public SelectCityChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * These static accessors let the separate listener class read the adapter's fields.
     */
    public static OnCityClickListener getListener(SelectCityChildAdapter adapter) {
        return adapter.listener;
    }

    public static List<SelectCityBean.CityData> getCities(SelectCityChildAdapter adapter) {
        return adapter.cities;
    }


    @Override
    public int getItemCount() {

        // cities must be set first; a null list throws here.
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final CityItemHolder cityItemHolder = (CityItemHolder) holder;
        cityItemHolder.getNameView().setText(cities.get(position).getName());
        // The position is captured at bind; a reused holder gets a fresh listener carrying its new
        // position.
        cityItemHolder.itemView.setOnClickListener(new CityItemClickListener(this, position));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CityItemHolder(inflateItem(parent, R.layout.item_select_city_childs));
    }

    private View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }


    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }


    public void setCities(List<SelectCityBean.CityData> cities) {
        this.cities = cities;
        // notifyDataSetChanged rebinds every cell for the new list.
        notifyDataSetChanged();//刷新数据
    }

    /**
     * The adapter stores this listener without a type argument, so T is whatever the caller
     * declares; SelectCityAdapter uses CityData.
     */
    public interface OnCityClickListener<T> {
        void onCityClick(int index, T t);
    }

    public class CityItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public CityItemHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_city);
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
