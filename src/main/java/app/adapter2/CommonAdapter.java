/*
 * Base RecyclerView adapter that holds a list of T, creates every row from one layout id and
 * leaves filling a row to subclasses through bindItem. It can be built from an Activity or a
 * support Fragment, and onCreateViewHolder picks which one CommonViewHolder.create receives by
 * whether fragment is null. onBindViewHolder stores the position on the holder, wires click and
 * long-click listeners unless isClickable refuses, then calls bindItem. Short clicks reach
 * itemListener through PositionClickListener. Replacing or appending items, and removing one, each
 * end in a full notifyDataSetChanged.
 */
package app.adapter2;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickCallback;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    public Activity activity;
    public List<T> items;
    public LayoutInflater inflater;
    public int layoutId;
    public ItemClickCallback itemListener;
    /**
     * The first ViewGroup seen by onCreateViewHolder; click callbacks report it as the parent, and
     * it is null until a holder has been created.
     */
    public ViewGroup parent;
    public Fragment fragment;


    public CommonAdapter(Activity activity, int itemLayoutId, List<T> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        this.layoutId = itemLayoutId;
        this.items = items;
    }

    public CommonAdapter(Fragment fragment, int itemLayoutId, List<T> items) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getContext());
        this.layoutId = itemLayoutId;
        this.items = items;
    }

    /**
     * Returns null instead of throwing for a negative or too large position, or when items is
     * null; with 3 items, getItem(3) is null.
     */
    public T getItem(int pos) {
        if (pos > -1 && items != null && items.size() > pos) {
            return items.get(pos);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void remove(int vp) {
        if (items != null && items.size() > vp && vp > -1) {
            items.remove(vp);
            notifyDataSetChanged();
        }

    }

    public CommonAdapter setItemListener(ItemClickCallback listener) {
        itemListener = listener;
        return this;
    }

    /**
     * Keeps the current list object when there is one and copies the new contents into it. Copying
     * into cacheItems first matters when the caller passes this same list: clearing it before
     * addAll would otherwise empty both.
     */
    public void setItems(List<T> items) {
        if (this.items != null) {
            if (items != null) {
                List<T> cacheItems = new ArrayList<>();
                cacheItems.addAll(items);
                this.items.clear();
                this.items.addAll(cacheItems);
            } else {
                this.items.clear();
            }

        } else {
            // With no current list, the caller's list is adopted as is, so later edits by the
            // caller show up here.
            this.items = items;
        }
        this.notifyDataSetChanged();
    }


    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CommonViewHolder vh;
        if (fragment == null) {
            //没有fragment
            vh = CommonViewHolder.create(activity, null, viewGroup, layoutId, -1);
        } else {
            vh = CommonViewHolder.create(fragment, null, viewGroup, layoutId, -1);
        }


        // Only the first ViewGroup is kept; later calls leave parent unchanged.
        if (parent == null) parent = viewGroup;
        return vh;
    }

    public int getViewPosition(RecyclerView.ViewHolder v) {
        return v.getAdapterPosition();
    }

    public ItemClickCallback getItemListener() {
        return itemListener;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder vh, final int vp) {
        vh.setPosition(vp);//缓存当前的位置
        setItemClickListeners(vp, vh);//自动添加点击事件
        // Unlike getItem, this indexes items directly, so items must be non-null and hold position
        // vp.
        bindItem(vh, items.get(vp));

    }

    public void setItemClickListeners(final int vp, final CommonViewHolder vh) {
        // This passes the position to isClickable.
        if (!isClickable(vp)) return;
        // Short clicks keep the position captured at this bind and pass through
        // PositionClickListener and the HookClickFilter advice before reaching itemListener.
        vh.getConvertView().setOnClickListener(new PositionClickListener(this,vp));
        vh.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getItemListener() != null) {
                    // Long clicks read the holder's current adapter position instead of the one
                    // captured at bind time. That position is -1 while an update is pending, and
                    // such long clicks are then ignored.
                    int vp = CommonAdapter.this.getViewPosition(vh);
                    if (vp < 0) return false;

                    return getItemListener().onItemLongClick(parent, v, items.get(vp), vp);
                }
                return false;
            }
        });
    }

    public abstract void bindItem(CommonViewHolder vh, T item);

    /**
     * Older wiring: short clicks go through ItemClickListener, which, like this long click, reads
     * the holder's adapter position at click time rather than at bind time.
     */
    @Deprecated
    public void setClickListeners(final ViewGroup parent, final CommonViewHolder vh, final int vp) {
        // Like setItemClickListeners, this passes the position to isClickable.
        if (!isClickable(vp)) return;
        vh.getConvertView().setOnClickListener(new ItemClickListener(this, vh, parent));
        vh.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getItemListener() != null) {
                    int vp = CommonAdapter.this.getViewPosition(vh);

                    return getItemListener().onItemLongClick(parent, v, items.get(vp), vp);
                }
                return false;
            }
        });
    }

    /**
     * Subclasses override this to keep listeners off chosen rows; by default every position gets
     * them.
     */
    public boolean isClickable(int position) {
        return true;
    }


    /**
     * Copies cacheItems before appending, so later changes to the caller's list don't reach the
     * adapter; a null argument does nothing and sends no notification.
     */
    public void addItems(List<T> cacheItems) {
        if (cacheItems != null) {
            List<T> newItems = new ArrayList<>();
            newItems.addAll(cacheItems);
            if (this.items != null) {

                this.items.addAll(newItems);
            } else {
                this.items = newItems;
            }
            this.notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return this.items;
    }
}
