/*
 * Shows a borderless dialog listing the door entries passed in the "data" argument and reports the
 * tapped entry to the host activity. The host must implement TransUnitId: on a tap the dialog
 * passes it the row position and that entry's id, then dismisses itself.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.XGDoorsAdapter;
import com.bj.smartbuilding.bean.XGDoorEnterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ShowDoorsFragment extends AppCompatDialogFragment {
    private ArrayList<XGDoorEnterBean> enterBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the title bar and makes the window background fully transparent, so only the
        // inflated layout is visible.
        getDialog().requestWindowFeature(Window
                .FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.layout_xgdoors, container);
        Bundle bundle = getArguments();
        // Without arguments the list is never set up, and the dialog shows the bare layout.
        if (null != bundle) {
            enterBeans = bundle.getParcelableArrayList("data");
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            XGDoorsAdapter xgDoorsAdapter = new XGDoorsAdapter(enterBeans);
            recyclerView.setAdapter(xgDoorsAdapter);
            xgDoorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast throws if the host activity does not implement TransUnitId.
                    TransUnitId transUnitId = (TransUnitId) getActivity();
                    transUnitId.transUnitId(position, enterBeans.get(position).getId());
                    dismiss();
                }
            });
        }
        return view;
    }

    /**
     * The host activity implements this callback to receive the chosen row position and that
     * entry's id.
     */
    public interface TransUnitId {
        void transUnitId(int pos, int id);
    }
}
