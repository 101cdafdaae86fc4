// Stand-in for smarttop AddressSelector: a bottom dialog that walks a small built-in
// province -> city -> county list and reports the pick to its listeners, then closes.
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {

    /** Each row: province, city, then the city's counties. */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区"},
            {"上海市", "上海市", "黄浦区", "徐汇区", "浦东新区"},
            {"广东省", "广州市", "越秀区", "天河区", "海珠区"},
            {"广东省", "深圳市", "福田区", "罗湖区", "南山区"},
            {"浙江省", "杭州市", "上城区", "西湖区", "滨江区"},
    };

    /**
     * Three levels only: the library's selector goes on to a street level, but here a county pick
     * always ends the dialog.
     */
    private final TextView[] tabs = new TextView[3];
    private final View indicator;
    private final ArrayAdapter<String> adapter;
    private final int[] picked = new int[3];
    private final String[] pickedNames = new String[3];
    private int level;
    private float textSize = 14;
    private int selectedColor = Color.RED;
    private int unselectedColor = Color.BLACK;
    private OnAddressSelectedListener addressListener;
    private AddressSelector.OnDialogCloseListener closeListener;
    private AddressSelector.onSelectorAreaPositionListener positionListener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(24, 24, 24, 24);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabLevel < level) {
                        showLevel(tabLevel);
                    }
                }
            });
            tabRow.addView(tabs[i]);
        }
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(24, 24, 24, 24);
        close.setGravity(Gravity.END);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.dialogclose();
                }
            }
        });
        tabRow.addView(close, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabRow);
        indicator = new View(context);
        indicator.setBackgroundColor(selectedColor);
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                view.setTextColor(unselectedColor);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 720));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showLevel(0);
    }

    /** Names offered at a level, given the picks made above it. */
    private List<String> names(int forLevel) {
        List<String> names = new ArrayList<>();
        for (String[] row : AREAS) {
            if (forLevel == 0) {
                if (!names.contains(row[0])) {
                    names.add(row[0]);
                }
            } else if (row[0].equals(pickedNames[0])) {
                if (forLevel == 1) {
                    names.add(row[1]);
                } else if (row[1].equals(pickedNames[1])) {
                    for (int i = 2; i < row.length; i++) {
                        names.add(row[i]);
                    }
                }
            }
        }
        return names;
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
            tabs[i].setText(i < level ? pickedNames[i] : "请选择");
            tabs[i].setTextColor(i == level ? selectedColor : unselectedColor);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        adapter.clear();
        adapter.addAll(names(level));
    }

    private void pick(int position) {
        picked[level] = position;
        pickedNames[level] = adapter.getItem(position);
        if (level < 2) {
            showLevel(level + 1);
            return;
        }
        Province province = new Province();
        province.name = pickedNames[0];
        City city = new City();
        city.name = pickedNames[1];
        County county = new County();
        county.name = pickedNames[2];
        if (positionListener != null) {
            // The street position is always -1 and the street is always null, since this dialog
            // never offers a street level.
            positionListener.selectorAreaPosition(picked[0], picked[1], picked[2], -1);
        }
        if (addressListener != null) {
            addressListener.onAddressSelected(province, city, county, null);
        }
        dismiss();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressListener = listener;
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        closeListener = listener;
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        positionListener = listener;
    }

    public void setTextSize(float size) {
        textSize = size;
        showLevel(level);
    }

    /** The color setters take color resource ids. */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        showLevel(level);
    }

    public void setTextUnSelectedColor(int colorRes) {
        unselectedColor = ContextCompat.getColor(getContext(), colorRes);
        showLevel(level);
    }
}
