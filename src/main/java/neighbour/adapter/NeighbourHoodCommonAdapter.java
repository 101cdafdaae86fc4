/*
 * Binds neighbourhood post items into list rows and runs the network requests that the rows'
 * controls trigger. Each row gets text, counts, a review-state footer, a horizontal image strip
 * and four action listeners, which call back into toggleLikeOrCollect, updatePostState or the
 * registered OnCommentClickListener. Thumb-up and collect counts are cached per post id in two
 * maps that each bind fills and each successful toggle adjusts. A toggle also writes its result
 * back into the post's flag and count strings, so a later rebind shows the same state. listType
 * picks which labels and footers appear, and mode picks whether the delete icon shows; a deletion
 * removes the row from postItems and posts a refresh event carrying mode.
 */
package neighbour.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeighbourHoodItemBean.NeighbourHoodItem;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.event.OnRefreshMyNeighbourHoodInfoEvent;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.api.ApiEndpoints;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import okhttp3.Call;
import ui.neighbour.viewer.ImageViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeighbourHoodCommonAdapter extends CommonAdapter<NeighbourHoodItem> {

    /**
     * Supplies the context, resources and child fragment manager for binding, toggling, deleting
     * and previewing, so it must be attached whenever these run.
     */
    public Fragment ownerFragment;
    public ImageAdapter photoAdapter;
    /**
     * Holds the preview dialog most recently opened by showImages; each open replaces it.
     */
    public ImageViewFragment imagePreview;

    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Keyed by post id and filled from the count string on every bind; a successful toggle adds or
     * subtracts 1 from it. Rows that share an id share one entry.
     */
    public Map<String, Integer> thumbUpCounts = new HashMap<>();
    public Map<String, Integer> collectCounts = new HashMap<>();

    /**
     * The list the constructor received, which is also handed to the base adapter; removeItem
     * removes from it directly.
     */
    public List<NeighbourHoodItem> postItems;
    /**
     * 1 hides the source label and enables the own-post badge, while any other value shows the
     * class name and the review-state footer.
     */
    public int listType;
    /**
     * 1 shows the delete icon on every row; the value is also forwarded in the refresh event after
     * a deletion.
     */
    public int mode;

    /**
     * The position must still be valid in postItems. The full notifyDataSetChanged after
     * notifyItemRemoved rebinds every row, so position-based listeners and the cached counts are
     * refreshed.
     */
    public void removeItem(int position) {
        postItems.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Can be set before or after rows are bound, because each tap looks the listener up; null
     * turns comment taps off.
     */
    public void setCommentListener(OnCommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(String itemId);
    }

    public OnCommentClickListener commentListener;

    /**
     * The fragment is kept in ownerFragment for the adapter's whole life, and items is kept as
     * postItems as well as passed to the base class.
     */
    public NeighbourHoodCommonAdapter(Fragment fragment, int layoutResId, List<NeighbourHoodItem> items, int listType, int mode) {
        super(fragment, layoutResId, items);
        this.ownerFragment = fragment;
        this.postItems = items;
        this.listType = listType;
        this.mode = mode;
    }

    @Override
    public void bindItem(CommonViewHolder holder, NeighbourHoodItem item) {
        holder.setText(R.id.tv_name, item.getPoster_name());
        holder.setText(R.id.tv_time, item.getCtime());
        holder.setText(R.id.tv_estate_name, item.getEstate_name());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getInfo());
        holder.setText(R.id.tv_tab_1, item.getBrowsing_count());
        holder.setText(R.id.tv_tab_2, item.getCommit_count());
        holder.setText(R.id.tv_tab_3, item.getThumbup_count());
        holder.setText(R.id.tv_tab_4, item.getCollection_count());
        if (listType == 1) {
            holder.setVisible(R.id.tv_from_name, false);
        } else {
            holder.setVisible(R.id.tv_from_name, true);
            holder.setText(R.id.tv_from_name, "来自" + item.getClass_name());
        }
        // Any have_thumbup value other than "0" counts as thumbed up. The string is copied into
        // the item's boolean because toggleLikeOrCollect reads and flips that boolean.
        if (item.getHave_thumbup().equals("0")) {
            item.setRightSelect(false);
        } else {
            item.setRightSelect(true);
        }
        if (item.getHave_collecting().equals("0")) {
            item.setCollectionSelect(false);
        } else {
            item.setCollectionSelect(true);
        }
        if (item.isRightSelect()) {
            holder.setImageResource(R.id.iv_tab_3, R.mipmap.icon_neighbour_right_select);
            holder.setTextColor(R.id.tv_tab_3, ownerFragment.getContext().getResources().getColor(R.color.color_star));
        } else {
            holder.setImageResource(R.id.iv_tab_3, R.mipmap.icon_neighbour_right);
            holder.setTextColor(R.id.tv_tab_3, ownerFragment.getContext().getResources().getColor(R.color.neighbour_hood_text_color));
        }

        // Integer.valueOf needs a numeric count string; for example "12" caches 12, and a
        // non-numeric value throws NumberFormatException.
        thumbUpCounts.put(item.getId(), Integer.valueOf(item.getThumbup_count()));

        if (item.isCollectionSelect()) {
            holder.setImageResource(R.id.iv_tab_4, R.mipmap.icon_neighbour_collection_select);
            holder.setTextColor(R.id.tv_tab_4, ownerFragment.getContext().getResources().getColor(R.color.color_star));
        } else {
            holder.setImageResource(R.id.iv_tab_4, R.mipmap.icon_neighbour_collection);
            holder.setTextColor(R.id.tv_tab_4, ownerFragment.getContext().getResources().getColor(R.color.neighbour_hood_text_color));
        }

        collectCounts.put(item.getId(), Integer.valueOf(item.getCollection_count()));
        // For example, img_count "4" shows "共4张" and "3" hides the label; img_count must be a
        // numeric string.
        if (Integer.valueOf(item.getImg_count()) >= 4) {
            holder.setVisible(R.id.tv_img_count, true);
            holder.setText(R.id.tv_img_count, "共" + item.getImg_count() + "张");
        } else {
            holder.setVisible(R.id.tv_img_count, false);
        }
        // Only list type 1 touches the own-post badge: is_own "0" hides it and any other value
        // shows it.
        if (listType == 1) {
            if (item.getIs_own().equals("0")) {
                holder.setVisible(R.id.tv_self, false);
            } else {
                holder.setVisible(R.id.tv_self, true);
            }
        }
        if (mode == 1) {
            holder.setVisible(R.id.iv_del, true);
        } else {
            holder.setVisible(R.id.iv_del, false);
        }

        // 设置删除操作
        holder.getView(R.id.iv_del).setOnClickListener(new DeleteClickListener(this, item, holder));
        // 加载审核状态
        if (listType != 1) {
            // Status "1" shows the under-review footer and "3" shows it on the yellow background
            // with the violation text; any other status hides it. The "1" branch leaves the
            // background as the layout or an earlier bind set it.
            if (item.getStatus().equals("1")) {
                holder.setVisible(R.id.rl_footer_state, true);
                holder.setText(R.id.tv_post_state, "该发布正在审核中");
            } else if (item.getStatus().equals("3")) {
                holder.setVisible(R.id.rl_footer_state, true);
                ((RelativeLayout) holder.getView(R.id.rl_footer_state)).setBackground(ownerFragment.getResources().getDrawable(R.drawable.shape_neighbour_hood_state_bg_yellow));
                holder.setText(R.id.tv_post_state, "该发布内容涉嫌违规");
            } else {
                holder.setVisible(R.id.rl_footer_state, false);
            }
        }
        // 加载横向图片列表
        RecyclerView view = holder.getView(R.id.rv_photo);
        // With an empty image list the RecyclerView's adapter is cleared. The shared
        // photoAdapter field only points at the adapter of the most recently bound row.
        if (!EmptyUtils.isEmpty(item.getImg_list())) {
            // A new image adapter is built on each bind from this post's own image list.
            photoAdapter = new ImageAdapter(ownerFragment, R.layout.item_neighbour_hood_image, item.getImg_list());
            view.setAdapter(photoAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(ownerFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
            view.setLayoutManager(manager);
            photoAdapter.setItemListener(new ItemClickCallback() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object item2, int position) {
                    // The preview uses the enclosing post captured from bindItem, not the clicked
                    // element, and starts at the tapped index; long presses are consumed and do
                    // nothing.
                    showImages(position, item);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                    return true;
                }
            });
        } else {
            view.setAdapter(null);
        }

        // All three listeners are created again on each bind, so they always hold the current item
        // and holder.
        holder.getView(R.id.tv_tab_2).setOnClickListener(new CommentClickListener(this, item));
        holder.getView(R.id.ll_tab_3).setOnClickListener(new ThumbUpClickListener(this, item, holder));
        holder.getView(R.id.ll_tab_4).setOnClickListener(new CollectClickListener(this, item, holder));
    }

    private void showImages(int position, NeighbourHoodItem item) {

        // Each call builds a new dialog and shows it on the fragment's child manager under the tag
        // "imageFragment".
        imagePreview = ImageViewFragment.newInstance(position,item.getImg_list());
        imagePreview.show(ownerFragment.getChildFragmentManager(), "imageFragment");
    }


    /**
     * Type 1 toggles thumb-up and any other value toggles collection. Only the id is sent, and a
     * success response flips whatever the item's boolean is when it arrives. A network error
     * leaves the row unchanged.
     */
    void toggleLikeOrCollect(String id, CommonViewHolder holder, NeighbourHoodItem item, int type) {
        String token = UserCache.getInstance().getTokenValue(ownerFragment.getContext());
        String url;
        // 判断是否点赞
        if (type == 1) {
            url = ApiEndpoints.THUMBUP_STATUS_URL;
        } else {
            url = ApiEndpoints.COLLECTION_STATUS_URL;
        }
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // Code "1" means success and shows the message; any other code only shows
                        // the server message.
                        if (bean.getCode().equals("1")) {
                            ToastUtil.show(ownerFragment.getContext(), bean.getMsg(), 10);
                            if (type == 1) {
                                // For example, with 8 cached and the post thumbed up, the row
                                // shows 7, 7 is cached, and the item gets have_thumbup "0" and
                                // thumbup_count "7".
                                if (item.isRightSelect()) {
                                    item.setRightSelect(false);
                                    holder.setImageResource(R.id.iv_tab_3, R.mipmap.icon_neighbour_right);
                                    holder.setTextColor(R.id.tv_tab_3, ownerFragment.getContext().getResources().getColor(R.color.neighbour_hood_text_color));
                                    Logger.e("点赞数:%d", thumbUpCounts.get(id) - 1);
                                    holder.setText(R.id.tv_tab_3, "" + (thumbUpCounts.get(id) - 1));
                                    thumbUpCounts.put(id, thumbUpCounts.get(id) - 1);
                                } else {
                                    item.setRightSelect(true);
                                    Logger.e("点赞数:%d", thumbUpCounts.get(id) + 1);
                                    holder.setImageResource(R.id.iv_tab_3, R.mipmap.icon_neighbour_right_select);
                                    holder.setTextColor(R.id.tv_tab_3, ownerFragment.getContext().getResources().getColor(R.color.color_star));
                                    holder.setText(R.id.tv_tab_3, "" + (thumbUpCounts.get(id) + 1));
                                    thumbUpCounts.put(id, thumbUpCounts.get(id) + 1);
                                }
                                // Writing back the string fields keeps the next bindItem
                                // consistent with this toggle, because bind derives the booleans
                                // and the cache from them.
                                item.setHave_thumbup(item.isRightSelect() ? "1" : "0");
                                item.setThumbup_count("" + thumbUpCounts.get(id));
                            } else {
                                // Works like the thumb-up branch, but with the collection flag,
                                // the icon on iv_tab_4 and collectCounts.
                                if (item.isCollectionSelect()) {
                                    item.setCollectionSelect(false);
                                    holder.setImageResource(R.id.iv_tab_4, R.mipmap.icon_neighbour_collection);
                                    holder.setTextColor(R.id.tv_tab_4, ownerFragment.getContext().getResources().getColor(R.color.neighbour_hood_text_color));
                                    Logger.e("收藏数:%d", collectCounts.get(id) - 1);
                                    holder.setText(R.id.tv_tab_4, "" + (collectCounts.get(id) - 1));
                                    collectCounts.put(id, collectCounts.get(id) - 1);
                                } else {
                                    item.setCollectionSelect(true);
                                    holder.setImageResource(R.id.iv_tab_4, R.mipmap.icon_neighbour_collection_select);
                                    holder.setTextColor(R.id.tv_tab_4, ownerFragment.getContext().getResources().getColor(R.color.color_star));
                                    Logger.e("收藏数:%d", collectCounts.get(id) + 1);
                                    holder.setText(R.id.tv_tab_4, "" + (collectCounts.get(id) + 1));
                                    collectCounts.put(id, collectCounts.get(id) + 1);
                                }
                                // The collection strings are written back so that a rebind shows
                                // the toggled state and count.
                                item.setHave_collecting(item.isCollectionSelect() ? "1" : "0");
                                item.setCollection_count("" + collectCounts.get(id));
                            }
                        } else {
                            ToastUtil.show(ownerFragment.getContext(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends id and state to the delete endpoint; delete taps pass state 1. position must still
     * index the same row in postItems when the response arrives.
     */
    void updatePostState(String id, int state, int position) {
        String token = UserCache.getInstance().getTokenValue(ownerFragment.getContext());
        OkHttpUtils.post()
                .url(ApiEndpoints.NEIGHBOR_DELETE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("state", "" + state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (bean.getCode().equals("1")) {
                            ToastUtil.show(ownerFragment.getContext(), bean.getMsg());
                            // The row is removed only on success, and the event carries mode so
                            // listeners can refresh the matching list.
                            removeItem(position);
                            BusUtils.post(new OnRefreshMyNeighbourHoodInfoEvent(mode));
                        } else {
                            ToastUtil.show(ownerFragment.getContext(), bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    /**
     * Loads each image URL into a rounded image view, showing the default placeholder until the
     * image loads; it works on the base class's fragment.
     */
    public class ImageAdapter extends CommonAdapter<String> {
        public ImageAdapter(Fragment fragment, int layoutResId, List<String> items) {
            super(fragment, layoutResId, items);
        }

        @Override
        public void bindItem(CommonViewHolder holder, final String item) {
            RoundCircleImageView view = holder.getView(R.id.iv_photo);
            GlideLoadImageUtils.display(fragment.getContext(), view, R.mipmap.icon_neighbour_img_default, item);
        }

        @Override
        public int getItemViewType(int position) {
            // As in the outer adapter, each image position gets its own view type.
            return position;
        }
    }

}
