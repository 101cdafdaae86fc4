/*
 * Shows a list of service types in a focusable popup and reports which row the user tapped. The
 * constructor stores the list, and initView then wires a RecyclerView to a SelectAdapter that
 * holds the same list reference. Each bound row gets an ItemClickListener that looks up that row's
 * TypeBean and forwards it, with its position, to the popup's itemClickListener if one was set. A
 * row's text color follows its TypeBean's selected flag, so callers change the highlight by
 * updating that flag and rebinding.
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
import com.bj.smartbuilding.bean.CompanyDataBean;

import java.util.List;

/**
 * 服务类型选择弹窗
 */
public class SelectServicePopup extends PopupWindow {

    public SelectAdapter adapter;
    public OnItemClickListener itemClickListener;
    public List<CompanyDataBean.TypeBean> types;


    public SelectServicePopup(@NonNull Context context, List<CompanyDataBean.TypeBean> types) {
        // PopupWindow takes its width in pixels, so the popup is a fixed 267 pixels wide (89 * 3)
        // on every screen density, while its height wraps the list.
        super(89 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);
        // Must be assigned before initView, because the adapter is built from this field.
        this.types = types;
        initView(context);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_item_service, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_select);
        adapter = new SelectAdapter(context, types);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        super.setContentView(view);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }


    /**
     * Binds each TypeBean to a row; getItemCount reads types.size(), so the list passed in must
     * not be null.
     */
    public class SelectAdapter extends RecyclerView.Adapter<ViewHolder> {

        public Context context;

        public List<CompanyDataBean.TypeBean> types;

        public SelectAdapter(Context context, List<CompanyDataBean.TypeBean> types) {
            this.types = types;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(context).inflate(R.layout.item_select_company_service, null);
            return new ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.nameView.setText(types.get(position).getIcontitle());
            // Selected types use navigation_color1 and the rest use logger_hint; with only the
            // second entry selected, row 1 is drawn in navigation_color1 and rows 0 and 2 in
            // logger_hint.
            holder.nameView.setTextColor(types.get(position).isSelected() ? context.getResources().getColor(R.color.navigation_color1) :
                    context.getResources().getColor(R.color.logger_hint));
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }

        class ItemClickListener implements View.OnClickListener {

            private final SelectAdapter adapter;
            private final int position;

            private ItemClickListener(SelectAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Taps made before setItemClickListener is called are ignored. The listener is
                // used as a raw type, so its argument is the TypeBean at the tapped position.
                if (SelectServicePopup.this.itemClickListener != null) {
                    SelectServicePopup.this.itemClickListener.onItemClick(adapter.types.get(position), position);
                }
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_select_name);
        }
    }
}
