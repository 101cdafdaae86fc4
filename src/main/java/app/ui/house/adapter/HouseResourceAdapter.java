/*
 * Binds house listings into rows of a fragment's list and toggles a listing's collected status.
 * bindItem writes the text fields chosen by state, builds a horizontal label list, sets the
 * collect icon from the resource's selected flag, and attaches a CollectClickListener. That
 * listener calls collectHouse, which runs requestCollect, and only a response code of "1" flips
 * the flag and icon. setState should be called before rows bind, because state picks which fields
 * each row shows and is sent with each collect request.
 */
package app.ui.house.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.HouseResourceBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.api.ApiEndpoints;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class HouseResourceAdapter extends CommonAdapter<HouseResourceBean.HouseResource> {
    public Fragment ownerFragment;
    /**
     * Set once in the constructor; the value 2 gives rows a solid background and hides the collect
     * icon.
     */
    public int viewType;
    /**
     * Values 1 to 4 choose the text layout in bindItem; any other value, including the default 0,
     * sets none of the three text views.
     */
    public int state;
    /**
     * Holds only the label adapter of the most recently bound row that has labels; each such bind
     * replaces it.
     */
    public CommonAdapter<String> labelAdapter;
    // Items whose selected flag has already been taken from is_focus.
    private final Set<HouseResourceBean.HouseResource> focusSynced =
            Collections.newSetFromMap(new IdentityHashMap<HouseResourceBean.HouseResource, Boolean>());

    public HouseResourceAdapter(Fragment context, int layoutId, List<HouseResourceBean.HouseResource> list, int viewType) {
        super(context, layoutId, list);
        this.ownerFragment = context;
        this.viewType = viewType;
    }

    @Override
    public void bindItem(CommonViewHolder holder, HouseResourceBean.HouseResource resource) {

        holder.setText(R.id.tv_house_title, resource.getTitle());


        RoundCircleImageView iv_house_photo = (RoundCircleImageView) holder.getView(R.id.iv_photo);
        iv_house_photo.setMode(RoundCircleImageView.MODE_ROUND);
        GlideLoadImageUtils.display(ownerFragment.getContext(), iv_house_photo, R.mipmap.icon_house_resource_default, resource.getImg_url());

        // For state 1 with a rent price of 3000, tv_house_money reads "¥ 3000"; states 2 and 4
        // append the unit price after the expected price.
        switch (state) {
            case 1:
                //出租
                holder.setText(R.id.tv_house_type, resource.getLease_area() + "  | " + resource.getHouse_type()+ "  | " + resource.getRent_type()+ "  | " + resource.getTowards());
                holder.setText(R.id.tv_house_area_and_estate, resource.getCounty() + " |  " + resource.getEstatename());
                holder.setText(R.id.tv_house_money, "¥ " + resource.getRent_price());
                break;
            case 2:
                //出售
                holder.setText(R.id.tv_house_type, resource.getFloorage() + " | " + resource.getHouse_type() + "  | " +resource.getPurpose()+"  | "+ resource.getTowards());
                holder.setText(R.id.tv_house_area_and_estate,resource.getCounty() + " |  " + resource.getEstatename());
                holder.setText(R.id.tv_house_money,"¥ " + resource.getExpect_price() + "  " + resource.getUnit_price());
                break;
            // State 3 shows project, property right and floor area, then province, city and
            // county, and puts the description into the money view without a currency sign.
            case 3:
                holder.setText(R.id.tv_house_type, resource.getProject() + "  | " + resource.getProperty_right()+ "  | " + resource.getFloorage());
                holder.setText(R.id.tv_house_area_and_estate, resource.getProvince() + "  | " + resource.getCity()+ "  | " + resource.getCounty());
                holder.setText(R.id.tv_house_money,resource.getHouse_desc());
                break;
            case 4:
                //出售
                holder.setText(R.id.tv_house_type, resource.getFloorage() + "  | " + resource.getPurpose()+ "  | " + resource.getTowards());
                holder.setText(R.id.tv_house_area_and_estate,resource.getCounty() + " |  " + resource.getEstatename());
                holder.setText(R.id.tv_house_money, "¥ " + resource.getExpect_price() + "  " + resource.getUnit_price());
                break;
        }


        //系统推荐0否，1是
        if (resource.getIs_recommend().equals("1")){
            //系统推荐
            holder.setVisible(R.id.tv_house_label,false);
        }else {
            holder.setVisible(R.id.tv_house_label,true);
        }

        //标签
        List<String> label = resource.getRent_label();
        RecyclerView rvLabel = (RecyclerView) holder.getView(R.id.rv_label);
        //标签
        if (!EmptyUtils.isEmpty(label)) {
            labelAdapter = new CommonAdapter<String>(ownerFragment.getActivity(), R.layout.item_house_label, label) {
                @Override
                public void bindItem(CommonViewHolder holder, String s) {
                    holder.setText(R.id.tv_label_name, s);
                }
            };
            rvLabel.setAdapter(labelAdapter);
            rvLabel.setLayoutManager(new LinearLayoutManager(ownerFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        // Hiding the collect icon in this mode means no collect request can be started from these
        // rows.
        if (viewType == 2) {
            holder.itemView.setBackground(ownerFragment.getContext().getResources().getDrawable(R.drawable.shape_house_solid_bg));
            holder.setVisible(R.id.iv_collection,false);
        }

        //0未收藏，1收藏
        if (focusSynced.add(resource)) {
            if (resource.getIs_focus().equals("0")){
                resource.setSelected(false);
            }else {
                resource.setSelected(true);
            }
        }

        //收藏
        if (resource.isSelected()) {
            holder.setImageResource(R.id.iv_collection, R.mipmap.icon_collection_focused);
        } else {
            holder.setImageResource(R.id.iv_collection, R.mipmap.icon_collection_normal);
        }
        // A new listener on every bind captures this row's current resource and holder.
        holder.getView(R.id.iv_collection).setOnClickListener(new CollectClickListener(this, resource, holder));

    }

    //供收藏按钮的点击监听调用
    public static void collectHouse(HouseResourceAdapter adapter, String houseId, CommonViewHolder holder, HouseResourceBean.HouseResource resource) {
        // Static bridge that lets the separate listener class reach the private request method.
        adapter.requestCollect(houseId, holder, resource);
    }

    private void requestCollect(String houseId, CommonViewHolder holder, HouseResourceBean.HouseResource resource) {
        // The token is read at click time from the user cache and sent as a header.
        String token = UserCache.getInstance().getTokenValue(ownerFragment.getContext());
        OkHttpUtils.post()
                .url(ApiEndpoints.FOCUS_STATUS_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("house_id", houseId)
                .addParams("state", ""+state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response,BaseBean.class);
                        // Only code "1" flips the flag to its opposite; for example, selected true
                        // becomes false and the icon turns normal. The holder captured at bind
                        // time is updated directly.
                        if (bean.getCode().equals("1")){
                            ToastUtil.show(ownerFragment.getContext(),bean.getMsg());
                            //收藏
                            if (resource.isSelected()) {
                                resource.setSelected(false);
                                holder.setImageResource(R.id.iv_collection, R.mipmap.icon_collection_normal);
                            } else {
                                resource.setSelected(true);
                                holder.setImageResource(R.id.iv_collection, R.mipmap.icon_collection_focused);
                            }
                        }else {
                            // Any other code shows the server message and leaves the flag and icon
                            // unchanged.
                            ToastUtil.show(ownerFragment.getContext(),bean.getMsg());
                        }

                    }
                });
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only reused for the same
        // position and never shows another row's collect state.
        return position;
    }

}
