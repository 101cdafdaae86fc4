// Stand-in for yangbin FilterTabView (com.yangbin lib_filtertab, JitPack only): a bar of filter tabs. A tab
// opens a popup under the bar: a list of choices (one is taken at a tap), or groups of choices (several are
// marked, then confirmed).
package com.yangbin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yangbin.base.BaseFilterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.filter.listener.OnPopupDismissListener;
import app.filter.listener.OnSelectResultListener;
import app.filter.model.FilterResult;

public class FilterTabView extends LinearLayout {

    private final Map<Integer, TextView> tabs = new TreeMap<>();
    private final Map<Integer, List<BaseFilterBean>> tabItems = new TreeMap<>();
    private int colorMain = Color.BLUE;
    private OnSelectResultListener selectResultListener;
    private OnPopupDismissListener popupDismissListener;
    private PopupWindow popup;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Puts a tab at position (replacing one there), titled by the selected item if there is one. The items
     * list is kept and read again whenever the tab opens; open shows its popup at once.
     */
    public void addFilterItem(Context context, String title, List<BaseFilterBean> items,
                              List<BaseFilterBean> selectedItems, final int position, boolean open) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(8, 16, 8, 16);
        tab.setText(selectedItems.isEmpty() ? title : selectedItems.get(0).getItemName());
        tab.setTextColor(selectedItems.isEmpty() ? Color.DKGRAY : colorMain);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else {
                    showPopup(position);
                }
            }
        });
        tabs.put(position, tab);
        tabItems.put(position, items);
        removeAllViews();
        for (TextView view : tabs.values()) {
            addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (open) {
            showPopup(position);
        }
    }

    /** Removes every tab. */
    public void removeViews() {
        tabs.clear();
        tabItems.clear();
        removeAllViews();
    }

    public void setColorMain(int color) {
        colorMain = color;
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        selectResultListener = listener;
    }

    public void setOnPopupDismissListener(OnPopupDismissListener listener) {
        popupDismissListener = listener;
    }

    private void showPopup(int position) {
        List<BaseFilterBean> items = tabItems.get(position);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (!items.isEmpty() && items.get(0).getChildList() != null) {
            fillGroups(content, position, items);
        } else {
            fillChoices(content, position, items);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        popup = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupDismissListener != null) {
                    popupDismissListener.onDismiss();
                }
            }
        });
        popup.showAsDropDown(this);
    }

    /** One row per item; a tap marks it alone, titles the tab with it and reports it. */
    private void fillChoices(LinearLayout content, final int position, final List<BaseFilterBean> items) {
        for (int i = 0; i < items.size(); i++) {
            final BaseFilterBean item = items.get(i);
            final int row = i;
            TextView view = row(item);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (BaseFilterBean other : items) {
                        other.setSelecteStatus(0);
                    }
                    item.setSelecteStatus(1);
                    tabs.get(position).setText(item.getItemName());
                    tabs.get(position).setTextColor(colorMain);
                    popup.dismiss();
                    if (selectResultListener != null) {
                        selectResultListener.onItemSelected(new FilterResult(position, item.getId(), item.getItemName(),
                                new ArrayList<FilterResult.Item>()), row);
                    }
                }
            });
            content.addView(view);
        }
    }

    /** A title per group and a row per choice that a tap marks or unmarks; 重置 unmarks all, 确定 reports the marked. */
    private void fillGroups(LinearLayout content, final int position, final List<BaseFilterBean> groups) {
        final List<TextView> rows = new ArrayList<>();
        final List<BaseFilterBean> choices = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        for (BaseFilterBean group : groups) {
            TextView title = new TextView(getContext());
            title.setText(group.getItemName());
            title.setPadding(16, 16, 16, 8);
            content.addView(title);
            for (Object child : group.getChildList()) {
                final BaseFilterBean choice = (BaseFilterBean) child;
                final TextView view = row(choice);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choice.setSelecteStatus(choice.getSelecteStatus() == 1 ? 0 : 1);
                        view.setTextColor(choice.getSelecteStatus() == 1 ? colorMain : Color.DKGRAY);
                    }
                });
                content.addView(view);
                rows.add(view);
                choices.add(choice);
                keys.add(String.valueOf(group.getId()));
            }
        }
        LinearLayout buttons = new LinearLayout(getContext());
        TextView reset = button("重置");
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < choices.size(); i++) {
                    choices.get(i).setSelecteStatus(0);
                    rows.get(i).setTextColor(Color.DKGRAY);
                }
            }
        });
        TextView ok = button("确定");
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FilterResult.Item> marked = new ArrayList<>();
                for (int i = 0; i < choices.size(); i++) {
                    if (choices.get(i).getSelecteStatus() == 1) {
                        marked.add(new FilterResult.Item(keys.get(i), choices.get(i).getId(), choices.get(i).getItemName()));
                    }
                }
                tabs.get(position).setTextColor(marked.isEmpty() ? Color.DKGRAY : colorMain);
                popup.dismiss();
                if (selectResultListener != null) {
                    selectResultListener.onItemSelected(new FilterResult(position, -1, null, marked), position);
                }
            }
        });
        buttons.addView(reset, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
    }

    private TextView row(BaseFilterBean item) {
        TextView view = new TextView(getContext());
        view.setText(item.getItemName());
        view.setPadding(32, 16, 32, 16);
        view.setTextColor(item.getSelecteStatus() == 1 ? colorMain : Color.DKGRAY);
        return view;
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        return view;
    }
}
