// Stand-in for yangbin FilterTabView (com.yangbin lib_filtertab): a tab's title, popup kind and items.
package app.filter.model;

import com.yangbin.base.BaseFilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterData {

    private final String title;
    /** The popup kind the caller names (2: one choice of a list, 3: choices in groups). */
    private final int type;
    private final List<BaseFilterBean> items;

    public FilterData(String title, int type, List<BaseFilterBean> items) {
        this.title = title;
        this.type = type;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    /** The live list: the tab reads it again each time its popup opens. */
    public List<BaseFilterBean> getItems() {
        return items;
    }

    /** The items whose selection status is 1, now. */
    public List<BaseFilterBean> getSelectedItems() {
        List<BaseFilterBean> selected = new ArrayList<>();
        for (BaseFilterBean item : items) {
            if (item.getSelecteStatus() == 1) {
                selected.add(item);
            }
        }
        return selected;
    }
}
