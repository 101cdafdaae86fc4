/*
 * Wraps one row view for list adapters and caches child views by id, so repeated binds skip
 * findViewById. The static create methods suit getView-style code: they reuse or inflate the row
 * and record its position. The constructors and setPosition suit adapters that build holders
 * themselves. Every setter goes through getView, so the first call for an id searches the row and
 * later calls hit the cache.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder used by CommonAdapter and HeaderFooterAdapter. Child views are looked up by id once
 * and cached; the setters return this holder so calls can be chained.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    /**
     * getView fills this cache. A miss stores whatever findViewById returned, including null, so a
     * missing id is searched again on every call and the setters then throw NullPointerException.
     */
    public SparseArray<View> views = new SparseArray<>();
    /** The position last bound by the adapter (see setPosition). */
    public int position = -1;

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * The fragment argument is not used; the context comes from itemView.
     */
    public CommonViewHolder(Fragment fragment, View itemView) {
        this(itemView.getContext(), itemView);
    }

    /**
     * Uses convertView when given, otherwise inflates layoutId into parent without attaching it.
     */
    public static CommonViewHolder create(Activity activity, View convertView, ViewGroup parent, int layoutId, int position) {
        return createHolder(activity, convertView, parent, layoutId, position);
    }

    public static CommonViewHolder create(Fragment fragment, View convertView, ViewGroup parent, int layoutId, int position) {
        // Falls back to the parent's context when the fragment is detached and getContext returns
        // null.
        Context context = fragment.getContext() != null ? fragment.getContext() : parent.getContext();
        return createHolder(context, convertView, parent, layoutId, position);
    }

    /**
     * Builds a fresh holder on every call, even for a recycled convertView, so its view cache
     * starts empty each time.
     */
    private static CommonViewHolder createHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        CommonViewHolder holder = new CommonViewHolder(context, convertView);
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return itemView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type compiles but throws
     * ClassCastException where the result is used, as in setText on an id that is not a TextView.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * Hidden views use GONE, so they give up their layout space instead of leaving a blank gap.
     */
    public CommonViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * The view must implement Checkable, such as a CheckBox, or the cast throws
     * ClassCastException.
     */
    public CommonViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
