/*
 * Wraps another RecyclerView adapter and adds header rows before its items and footer rows after
 * them, shifting positions passed to the wrapped adapter by the header count. Each header is a
 * one-entry SparseArrayCompat from layout id to data, stored under view type HEADER_VIEW_TYPE_BASE
 * plus its index; each footer is a ready View stored under FOOTER_VIEW_TYPE_BASE plus its index.
 * getItemViewType maps a position to one of these types, onCreateViewHolder turns the type back
 * into an inflated header, the footer View or a holder from the wrapped adapter, and
 * onBindViewHolder hands header data to the subclass's bindHeaderItem. Headers and footers are
 * stretched across all columns in grid and staggered layouts.
 */
package app.adapter2;

import android.support.v4.util.SparseArrayCompat;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder checks header and footer types before delegating, so the wrapped
     * adapter's own view types must stay clear of these two ranges.
     */
    public static final int HEADER_VIEW_TYPE_BASE = 1000000;
    public static final int FOOTER_VIEW_TYPE_BASE = 2000000;
    public RecyclerView.Adapter wrappedAdapter;
    public Fragment fragment;
    /**
     * Key is a header view type; the value maps one layout id to the item bound into that header.
     */
    public  SparseArrayCompat<SparseArrayCompat> headers = new SparseArrayCompat();
    public  SparseArrayCompat<View> footers = new SparseArrayCompat();

    public abstract void bindHeaderItem(CommonViewHolder vh, int position, int layoutId, Object item);

    public HeaderFooterAdapter(RecyclerView.Adapter adapter, Fragment fManager) {
        wrappedAdapter = adapter;
        fragment = fManager;
    }

    public void addFooterView(View v) {
        // The type is the base plus the current count, so the third footer gets 2000002; after
        // clearFooters numbering restarts at the base.
        footers.put(FOOTER_VIEW_TYPE_BASE + footers.size(), v);
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getWrappedItemCount() + getFooterCount();
    }

    private int getWrappedItemCount() {
        return wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt(position) works because header i is stored under HEADER_VIEW_TYPE_BASE + i,
            // and SparseArrayCompat keeps keys sorted.
            return headers.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Example: with 2 headers and 5 items, position 7 is footer index 7 - 2 - 5 = 0.
            return footers.keyAt(position - getHeaderCount() - getWrappedItemCount());
        } else {
            return wrappedAdapter.getItemViewType(position - getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridM = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridM.getSpanSizeLookup();
            // Headers and footers take every span; other rows defer to the lookup installed before
            // this one, or one span if there was none.
            gridM.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (headers.get(type) != null) {
                        return gridM.getSpanCount();
                    } else if (footers.get(type) != null) {
                        return gridM.getSpanCount();
                    } else {
                        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                    }
                }
            });
            gridM.setSpanCount(gridM.getSpanCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (isHeaderPosition(position)) {
            // The header's view type finds its one-entry map, whose only key is the layout id and
            // whose value is the item.
            SparseArrayCompat head = headers.get(getItemViewType(position));
            int headerPos = head.keyAt(0);
            bindHeaderItem((CommonViewHolder) vh, position, headerPos, head.get(headerPos));
            return;
        } else if (isFooterPosition(position)) {
            // Footer views arrive already built, so there is nothing to bind.
            return;
        }

        wrappedAdapter.onBindViewHolder(vh, position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (headers.get(viewType) != null) {
            // Inflates the header's layout id, read as the only key of its map.
            vh = CommonViewHolder.create(fragment, null, viewGroup, headers.get(viewType).keyAt(0), -1);
            return vh;
        }

        if (footers.get(viewType) != null) {
            vh = new CommonViewHolder(fragment, footers.get(viewType));
            return vh;
        }

        vh = wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
        return vh;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder vh) {
        wrappedAdapter.onViewAttachedToWindow(vh);
        // The layout position decides whether this is a header or footer row; such rows are set to
        // full span in a StaggeredGridLayoutManager.
        int position = vh.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
            if (layoutParams != null &&
                    layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                p.setFullSpan(true);
            }
        }
    }

    public void setFooterView(View v) {
        clearFooters();
        addFooterView(v);
    }

    public boolean isFooterPosition(int position) {
        // Every position past the headers and wrapped items counts as a footer, including
        // positions beyond getItemCount.
        return position >= getHeaderCount() + getWrappedItemCount();
    }

    public boolean isHeaderPosition(int position) {
        return getHeaderCount() > position;
    }


    public void addHeaderView( int layoutId,  Object item) {
        SparseArrayCompat view = new SparseArrayCompat();
        view.put(layoutId, item);
        headers.put(HEADER_VIEW_TYPE_BASE + headers.size(), view);
    }


    /**
     * Replaces the item of every header that has this layout id, and appends a new header only
     * when none matches.
     */
    public void setHeaderView( int layoutId, Object item) {
        SparseArrayCompat view = null;
        boolean isExist = false;
        for (int i = 0; i < headers.size(); i++) {
            view = headers.valueAt(i);
            int viewKey = view.keyAt(0);
            if (layoutId == viewKey) {
                view.setValueAt(0, item);
                isExist = true;
            }

        }


        if (!isExist)
            addHeaderView(layoutId, item);

    }

    /**
     * Moves headers from pos upward one type slot, starting at the end, then writes the new header
     * at index pos. Example: with 2 headers and pos 0, index 1 moves to base+2, index 0 moves to
     * base+1, and the new header takes base+0. A pos at or past the end appends instead.
     */
    public void insertHeaderView(int pos,  int layoutId, Object item) {
        if (headers.size() > pos) {
            SparseArrayCompat view = new SparseArrayCompat();
            view.put(layoutId, item);
            for (int i = headers.size(); i > pos; i--) {
                headers.put(HEADER_VIEW_TYPE_BASE + i, headers.valueAt(i - 1));
            }
            headers.setValueAt(pos, view);
        } else if (headers.size() == pos) {
            addHeaderView(layoutId, item);

        } else {
            addHeaderView(layoutId, item);
        }
    }

    public void clearHeaders() {
        headers.clear();
    }
    public void clearFooters() {
        footers.clear();
    }
}
