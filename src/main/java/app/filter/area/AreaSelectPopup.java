/*
 * Shows a three-column area picker popup. The columns are the parent list, the chosen parent's
 * children, and the chosen child's own children, each in its own RecyclerView. createView builds
 * the views, the adapters and a Handler that the adapters post to. bindListeners adds the column
 * listeners that keep selectedParent, selectedChild and their indices current. onClick sends the
 * reset and OK buttons through the HookClickFilter aspect to onButtonClicked, where OK turns the
 * selection into FilterResult objects for the selection callback and stores deep-copied snapshots
 * that OutsideClickListener uses to roll back. createView must run before bindListeners, because
 * the listeners are attached to the adapters that createView creates.
 */
package app.filter.area;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.yangbin.base.BaseFilterBean;
import com.yangbin.lib_filtertab.R;
import com.yangbin.view.FilterTabView;

import app.filter.adapter.ChildFilterAdapter;
import app.filter.adapter.GrandchildFilterAdapter;
import app.filter.adapter.ParentFilterAdapter;
import app.filter.popup.BaseFilterPopup;
import app.filter.result.FilterResult;
import app.filter.listener.FilterRefreshListener;
import app.filter.listener.FilterSelectionCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FilterRefreshListener so the tab view can push a parent in, and View.OnClickListener
 * so one onClick serves both the reset and OK buttons.
 */
public class AreaSelectPopup extends BaseFilterPopup implements FilterRefreshListener, View.OnClickListener {

    /**
     * Describes onClick for the click aspect. The static block fills it when the class loads, so
     * it is set before any instance can receive a click.
     */
    public static JoinPoint.StaticPart buttonClickPart = null;

    /**
     * Assigned on OK: the chosen child when the parent index is 2, otherwise the confirmed parent
     * itself.
     */
    public BaseFilterBean tempParent;
    /**
     * 最开始设置的一级，二级地区,重置按钮时用
     */
    public List<BaseFilterBean> originalItems;
    /**
     * 上一次点完成后的地区的样子，主动关闭popup时需要回到上次点完成的样子
     */
    public List<BaseFilterBean> previousItems;
    /**
     * The tree the columns edit. It starts as getData() and is replaced by a fresh copy of
     * originalItems on reset; the Handler and the listeners index into it.
     */
    public List<BaseFilterBean> filterItems;
    public Button resetButton, okButton;
    public RecyclerView parentRecycler;
    /**
     * Third column, holding grandchildAdapter; firstRecycler (rv_one) is the second column,
     * despite the names.
     */
    public RecyclerView childRecycler;
    public ParentFilterAdapter parentAdapter;
    public ChildFilterAdapter childAdapter;
    public GrandchildFilterAdapter grandchildAdapter;
    /**
     * The in-progress selection, changed by the column listeners and read by OK. Nothing is
     * reported until OK is pressed, except a parent with id -1.
     */
    public BaseFilterBean selectedParent;
    public BaseFilterBean selectedChild;
    public RecyclerView firstRecycler;
    /**
     * Starts at 0, so the listeners and OK index the first parent when nothing is preselected.
     */
    public int selectedParentIndex = 0;
    public int selectedChildIndex;
    public int selectedGrandIndex;

    /**
     * Snapshots written by OK. previousItemsCopy is a second deep copy of the whole tree,
     * parentChildItems copies the confirmed parent's children and childItemsCopy holds the
     * confirmed child's third level; previousItemsCopy stays null until the first OK.
     */
    public List<BaseFilterBean> previousItemsCopy;
    public List<BaseFilterBean> parentChildItems;
    public List<BaseFilterBean> childItemsCopy;
    /**
     * Confirmed counterparts of the selected fields, copied from them on OK and read back by the
     * outside-click handler to restore the selection.
     */
    public BaseFilterBean confirmedChild;
    public BaseFilterBean confirmedParent;
    public int confirmedParentIndex = 0;
    public int confirmedChildIndex;
    public int confirmedSubIndex;
    /**
     * Passed as the second argument of every onSelected call; it is also handed to the superclass.
     */
    public int filterType;

    static {
        initJoinPoints();
    }

    @Override
    public void onDismissed() {
    }

    /**
     * Registers this popup with the tab view so that onParentSelected receives its pushes; no
     * views exist until createView runs.
     */
    public AreaSelectPopup(Context context, List<BaseFilterBean> data, int defaultIndex,
                           int filterType, FilterSelectionCallback callback, FilterTabView filterTabView) {
        super(context, data, defaultIndex, filterType, callback);
        filterTabView.setOnAdapterRefreshListener(this);
        this.filterType = filterType;
    }

    // Builds the join point description used by the click filter aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("AreaSelectPopupWindow.java", AreaSelectPopup.class);
        // The signature describes a public void onClick(View), the method whose clicks the aspect
        // wraps.
        buttonClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yangbin.popupwindow.AreaSelectPopupWindow", "android.view.View", "v", "",
                        "void"), 410);
    }


    /**
     * Builds the view tree and the three adapters but adds no selection listeners; bindListeners
     * does that and would hit null adapters if it ran first.
     */
    @SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
    @Override
    public View createView() {
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.popup_area_select, null, false);
        firstRecycler = (RecyclerView) itemView.findViewById(R.id.rv_one);
        parentRecycler = (RecyclerView) itemView.findViewById(R.id.rv_parent);
        resetButton = (Button) itemView.findViewById(R.id.bt_reset);
        resetButton.setOnClickListener(this);
        okButton = itemView.findViewById(R.id.bt_ok);
        okButton.setOnClickListener(this);
        filterItems = getData();
        originalItems = new ArrayList<>();
        // Deep copy taken before any tap can change the selection flags, so reset can return to
        // the starting state.
        originalItems.addAll(deepCopy(filterItems));
        Log.e("=====", "init1" + originalItems.toString());
        // Adapters post here with msg.obj holding an Integer position. what 1 refills the second
        // column from that parent, what 2 refills the third column from a child of the current
        // parent, and -1 or an empty child list leaves the target adapter as it was.
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        int position = (int) msg.obj;
                        if (position != -1) {
                            BaseFilterBean baseFilterBean = filterItems.get(position);
                            if (baseFilterBean.getChildList() != null && baseFilterBean.getChildList().size() > 0) {
                                childAdapter.setData(baseFilterBean.getChildList());
                            }
                        }
                        break;
                    // 点击子item
                    case 2:
                        // Casting msg.obj unboxes an Integer; any other object type throws
                        // ClassCastException.
                        position = (int) msg.obj;
                        if (position != -1) {
                            // The child is looked up under selectedParentIndex rather than a value
                            // from the message, so the parent tap must already have updated that
                            // index.
                            BaseFilterBean baseFilterBean = filterItems.get(selectedParentIndex);
                            List<BaseFilterBean> child = baseFilterBean.getChildList();
                            if (child.get(position).getChildList() != null && child.get(position).getChildList().size() > 0) {
                                grandchildAdapter.setData(child.get(position).getChildList());
                            }
                        }
                        break;
                }

            }
        };


        if (filterItems != null && filterItems.size() > 0) {

            // Takes the first parent flagged as selected, skipping id -1. If none matches,
            // selectedParent stays null and OK returns early until a parent is tapped.
            for (int i = 0; i < filterItems.size(); i++) {
                BaseFilterBean baseFilterBean = filterItems.get(i);
                if (baseFilterBean.getSelecteStatus() == 1 && baseFilterBean.getId() != -1) {
                    selectedParent = baseFilterBean;
                    selectedParentIndex = i;
                    break;
                }
            }

        }
        parentAdapter = new ParentFilterAdapter(getContext(), filterItems, handler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        parentRecycler.setLayoutManager(layoutManager);
        parentRecycler.setAdapter(parentAdapter);

        // The second column starts empty; the parent listener or a what 1 message fills it.
        childAdapter = new ChildFilterAdapter(getContext(), new ArrayList<>(), handler);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        firstRecycler.setLayoutManager(layoutManager2);
        firstRecycler.setAdapter(childAdapter);


        childRecycler = (RecyclerView) itemView.findViewById(R.id.rv_child);
        // The third column starts hidden; the child listener, reset or the outside handler can
        // show it.
        childRecycler.setVisibility(View.GONE);
        grandchildAdapter = new GrandchildFilterAdapter(getContext());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        childRecycler.setLayoutManager(layoutManager3);
        childRecycler.setAdapter(grandchildAdapter);

        itemView.findViewById(R.id.v_outside).setOnClickListener(new OutsideClickListener(this));


        return itemView;
    }

    /**
     * 利用序列化进行深复制
     */
    public static <E extends Object> List<E> deepCopy(List<E> src) {
        // Writes the whole list to a byte array and reads it back, so the result shares no objects
        // with src. Every element, and everything it reaches, must be Serializable. On any failure
        // the stack trace is printed and an empty list is returned, so callers get no items
        // instead of an exception.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);

            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(
                    byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            // Unchecked cast: the stream yields the same list type that was written.
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    @Override
    public void bindListeners() {

        parentAdapter.setListener(new ParentFilterAdapter.ParentSelectListener() {
            @Override
            public void onItemSelected(int position) {
                try {
                    selectedParent = filterItems.get(position);
                    selectedChild = filterItems.get(position);
                    selectedParentIndex = position;
                    // A new parent restarts at its first child and hides the third column.
                    selectedChildIndex = 0;
                    List<BaseFilterBean> addList = selectedParent.getChildList();
                    if (addList != null && addList.size() > 0) {
                        childAdapter.setData(addList);
                    } else {
                        childAdapter.clearData();
                    }
                    childRecycler.setVisibility(View.GONE);
                    // A parent with id -1 is reported at once, without OK. Its result carries only
                    // the position, the filter type and the parent index, and then the popup
                    // closes.
                    if (selectedParent.getId() == -1) {
                        FilterResult bean = new FilterResult();
                        bean.setPosition(getPosition());
                        bean.setFilterType(getFilterType());
                        bean.setParentPosition(selectedParentIndex);
                        getSelectionCallback().onSelected(bean, filterType);
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        childAdapter.setListener(new ChildFilterAdapter.ChildSelectListener() {
            @Override
            public void onItemSelected(int position) {
                try {
                    // Parent index 2 stops at the second level: the child is recorded and the
                    // third column stays hidden.
                    if (selectedParentIndex == 2) {
                        selectedChild = filterItems.get(selectedParentIndex).getChildList().get(position);
                        selectedChildIndex = position;
                        childRecycler.setVisibility(View.GONE);
                    } else {
                        // The first child of the first parent also keeps the third column hidden;
                        // OK later reports it with ids 0.
                        if (position == 0 && selectedParentIndex == 0) {
                            childRecycler.setVisibility(View.GONE);
                            selectedChild = filterItems.get(selectedParentIndex).getChildList().get(position);
                            selectedChildIndex = position;
                            FilterResult bean = new FilterResult();
                            bean.setPosition(getPosition());
                            bean.setFilterType(getFilterType());
                            bean.setParentPosition(selectedParentIndex);
                        } else {
                            selectedChild = filterItems.get(selectedParentIndex).getChildList().get(position);
                            selectedChildIndex = position;
                            List<BaseFilterBean> addList = selectedChild.getChildList();
                            // Any other child opens the third column with its first entry
                            // preselected. For items A, B and C the statuses become 1, 0 and 0. A
                            // null or empty list shows the column with its previous items.
                            childRecycler.setVisibility(View.VISIBLE);
                            if (addList != null && addList.size() > 0) {
                                for (int i = 0; i < addList.size(); i++) {
                                    if (i == 0) {
                                        addList.get(0).setSelecteStatus(1);
                                    } else {
                                        addList.get(i).setSelecteStatus(0);
                                    }
                                }
                                grandchildAdapter.setData(addList);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        grandchildAdapter.setListener(new GrandchildFilterAdapter.GrandchildSelectListener() {
            @Override
            public void onItemSelected(int position) {
                try {
                    if (selectedParent != null) {
                        // Only the index is stored here. OK builds its results from the items'
                        // status flags, not from this index.
                        selectedGrandIndex = position;
                        for (int i = 0; i < selectedChild.getChildList().size(); i++) {
                            if (i != selectedParentIndex) {
                                List<BaseFilterBean> addList = selectedChild.getChildList().get(i).getChildList();
                                if (addList != null && addList.size() > 0) {
                                    for (int j = 0; j < addList.size(); j++) {
                                        addList.get(j).setSelecteStatus(0);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        try {
            // Wraps the click as a join point and hands the aspect's around advice a
            // PopupClickRunner carrying this, v and the join point; when that closure runs, the
            // button logic executes in onButtonClicked.
            JoinPoint joinPoint = Factory.makeJP(buttonClickPart, this, this, v);
            HookClickFilter filter = HookClickFilter.aspectOf();
            Object[] state = {this, v, joinPoint};
            filter.aroundViewOnClick(new PopupClickRunner(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, comes back out unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the popup passed in; joinPoint is not read.
     */
    public static final void onButtonClicked(AreaSelectPopup popup, View v, JoinPoint joinPoint) {

        if (v.getId() == R.id.bt_ok) {
            // With no parent chosen nothing is reported and the popup stays open.
            if (popup.selectedParent == null) {
                return;
            }
            // Parent index 2 gives one result: the parent id as item id plus the chosen child's id
            // and name, sent through the single-result overload of onSelected.
            if (popup.selectedParentIndex == 2) {
                FilterResult bean = new FilterResult();
                bean.setChildId(popup.selectedChild.getId());
                bean.setPosition(popup.getPosition());
                bean.setItemId(popup.selectedParent.getId());
                bean.setFilterType(popup.getFilterType());
                bean.setParentPosition(popup.selectedParentIndex);
                bean.setItemName(popup.selectedChild.getItemName());
                // Records the confirmed state. previousItems and the copies below are deep copies
                // taken now, so later changes to filterItems do not reach them.
                popup.confirmedParent = popup.selectedParent;
                popup.tempParent = popup.confirmedParent.getChildList().get(popup.selectedChildIndex);
                popup.confirmedChild = popup.confirmedParent.getChildList().get(0);
                popup.previousItems = new ArrayList<>();
                popup.previousItems.addAll(deepCopy(popup.filterItems));
                popup.confirmedParentIndex = popup.selectedParentIndex;
                popup.confirmedChildIndex = popup.selectedChildIndex;
                popup.confirmedSubIndex = 0;


                popup.previousItemsCopy = new ArrayList<>();
                // A second copy, made from previousItems; the outside handler restores from this
                // one.
                popup.previousItemsCopy.addAll(deepCopy(popup.previousItems));
                popup.parentChildItems = new ArrayList<>();
                popup.parentChildItems.addAll(deepCopy(popup.confirmedParent.getChildList()));
                popup.childItemsCopy = new ArrayList<>();
                popup.childItemsCopy.addAll(popup.childItemsCopy);
                popup.childRecycler.setVisibility(View.GONE);
                popup.getSelectionCallback().onSelected(bean, popup.filterType);

            } else {
                // The first parent with its first child gives one result with child id and item id
                // 0, sent as a list.
                if (popup.selectedChildIndex == 0 && popup.selectedParentIndex == 0) {
                    List<FilterResult> addList = new ArrayList<>();
                    FilterResult bean = new FilterResult();
                    bean.setChildId(0);
                    bean.setPosition(popup.getPosition());
                    bean.setItemId(0);
                    bean.setFilterType(popup.getFilterType());
                    bean.setParentPosition(popup.selectedParentIndex);
                    if (popup.selectedChildIndex == 0) {
                        // In this branch both indices are 0, so the name comes from the first
                        // parent's first child.
                        bean.setItemName(popup.selectedParent.getChildList().get(popup.selectedParentIndex).getItemName());
                    } else {
                        bean.setItemName(popup.selectedChild.getItemName());
                    }
                    addList.add(bean);
                    popup.confirmedParent = popup.selectedParent;
                    popup.tempParent = popup.confirmedParent;
                    popup.confirmedChild = popup.confirmedParent.getChildList().get(0);
                    popup.previousItems = new ArrayList<>();
                    popup.previousItems.addAll(deepCopy(popup.filterItems));
                    popup.confirmedParentIndex = popup.selectedParentIndex;
                    popup.confirmedChildIndex = popup.selectedChildIndex;
                    popup.confirmedSubIndex = 0;
                    popup.previousItemsCopy = new ArrayList<>();
                    popup.previousItemsCopy.addAll(deepCopy(popup.previousItems));
                    popup.parentChildItems = new ArrayList<>();
                    popup.parentChildItems.addAll(deepCopy(popup.confirmedParent.getChildList()));
                    popup.childItemsCopy = new ArrayList<>();
                    popup.childItemsCopy.addAll(popup.childItemsCopy);
                    popup.childRecycler.setVisibility(View.GONE);
                    popup.getSelectionCallback().onSelected(addList, popup.filterType);
                } else {
                    // Third-level case: one result per third-level item whose status is 1. For
                    // example, statuses 0, 1, 1 give two results, and all zeros give an empty list
                    // that is still sent.
                    List<BaseFilterBean> thirdList = popup.selectedChild.getChildList();
                    List<FilterResult> addList = new ArrayList<>();
                    popup.confirmedParent = popup.selectedParent;
                    popup.tempParent = popup.confirmedParent;
                    popup.confirmedChild = popup.confirmedParent.getChildList().get(popup.selectedChildIndex);
                    popup.previousItems = new ArrayList<>();
                    popup.previousItems.addAll(deepCopy(popup.filterItems));
                    popup.confirmedParentIndex = popup.selectedParentIndex;
                    popup.confirmedChildIndex = popup.selectedChildIndex;
                    // Holds the last tapped third-level index, while the results come from the
                    // status flags.
                    popup.confirmedSubIndex = popup.selectedGrandIndex;
                    popup.previousItemsCopy = new ArrayList<>();
                    popup.previousItemsCopy.addAll(deepCopy(popup.previousItems));
                    popup.parentChildItems = new ArrayList<>();
                    popup.parentChildItems.addAll(deepCopy(popup.confirmedParent.getChildList()));
                    popup.childItemsCopy = new ArrayList<>();
                    // The confirmed child's third level is copied for the outside handler to
                    // restore.
                    popup.childItemsCopy.addAll(deepCopy(popup.confirmedChild.getChildList()));
                    for (int i = 0; i < thirdList.size(); i++) {
                        if (thirdList.get(i).getSelecteStatus() == 1) {
                            FilterResult filterResultBean = new FilterResult();
                            filterResultBean.setChildId(popup.selectedChild.getId());
                            filterResultBean.setPosition(popup.getPosition());
                            filterResultBean.setItemId(thirdList.get(i).getId());
                            filterResultBean.setFilterType(popup.getFilterType());
                            filterResultBean.setParentPosition(popup.selectedParentIndex);
                            // The 不限 entry is reported under the child's own name.
                            if (thirdList.get(i).getItemName().equals("不限")) {
                                filterResultBean.setItemName(popup.selectedChild.getItemName());
                            } else {
                                filterResultBean.setItemName(thirdList.get(i).getItemName());
                            }
                            addList.add(filterResultBean);
                        }
                    }
                    popup.getSelectionCallback().onSelected(addList, popup.filterType);
                }

            }
            // Every path past the null check ends here with the popup closed.
            popup.dismiss();
        } else if (v.getId() == R.id.bt_reset) {
            // Reset puts a fresh deep copy of originalItems into both the parent column and
            // filterItems, leaving originalItems untouched for the next reset.
            List<BaseFilterBean> addOriginalItems = new ArrayList<>();
            addOriginalItems.addAll(deepCopy(popup.originalItems));
            popup.parentAdapter.setData(addOriginalItems);
            popup.filterItems = addOriginalItems;
            // There is no break, so the last parent with status 1 wins, unlike createView, which
            // takes the first one and skips id -1. For statuses 1, 0, 1 the index becomes 2. With
            // no match, the earlier selection fields are kept.
            for (int i = 0; i < addOriginalItems.size(); i++) {
                if (addOriginalItems.get(i).getSelecteStatus() == 1) {
                    popup.selectedParent = addOriginalItems.get(i);
                    popup.selectedParentIndex = i;
                }

            }
            // The child is chosen by the same last-match rule; this needs a non-null child list
            // under that parent.
            for (int i = 0; i < addOriginalItems.get(popup.selectedParentIndex).getChildList().size(); i++) {
                if (addOriginalItems.get(popup.selectedParentIndex).getChildList().get(i).getSelecteStatus() == 1) {
                    popup.selectedChild = addOriginalItems.get(popup.selectedParentIndex).getChildList().get(i);
                    popup.selectedChildIndex = i;

                }
            }

            popup.childAdapter.setData(addOriginalItems.get(popup.selectedParentIndex).getChildList());
            // The third column's items are redrawn, not replaced.
            popup.grandchildAdapter.notifyDataSetChanged();
            // Visibility follows the first child of the first original parent: the third column is
            // hidden when that child is flagged as selected and shown otherwise.
            if (popup.originalItems.get(0).getChildList().get(0).getSelecteStatus() == 1) {
                popup.childRecycler.setVisibility(View.GONE);
            } else {
                popup.childRecycler.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void onParentSelected(BaseFilterBean parent) {
        // Called by the tab view through FilterRefreshListener. It only stores the parent and
        // redraws the first column, leaving the index and the other columns as they were.
        this.selectedParent = parent;
        parentAdapter.notifyDataSetChanged();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java erases the cast to T, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(t) to end the catch block.
        throw (T) thrown;
    }

}
