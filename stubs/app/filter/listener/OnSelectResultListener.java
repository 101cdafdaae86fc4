// Stand-in for yangbin FilterTabView (com.yangbin lib_filtertab): told what was chosen in a tab's popup.
package app.filter.listener;

import app.filter.model.FilterResult;

import java.util.List;

public interface OnSelectResultListener {

    /** The choice (or, for a tab of groups, the confirmed choices) of tab result.getType(); position is its row. */
    void onItemSelected(FilterResult result, int position);

    void onItemsSelected(List<FilterResult> results, int position);
}
