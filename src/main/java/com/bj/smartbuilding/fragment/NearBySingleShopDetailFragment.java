/*
 * Loads one shop's details from the shop service and fills a fixed set of views with them: phone,
 * address, type, opening hours, delivery types, delivery cost, description and certificate image.
 * initView reads shopId from the arguments. initArgumentData sends the request with the current
 * shopId, and parseData checks the server's Return code before setData writes the views. On a
 * network error only the wait dialog is closed, and the views keep their layout defaults.
 */
package com.bj.smartbuilding.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.NewPerShopDetailBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NearBySingleShopDetailFragment extends BaseFragment {
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_manager_type)
    TextView tvManagerType;
    @Bind(R.id.tv_manager_time)
    TextView tvManagerTime;
    @Bind(R.id.tv_post_type)
    TextView tvPostType;
    @Bind(R.id.tv_post_cost)
    TextView tvPostCost;
    @Bind(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @Bind(R.id.iv_certify)
    ImageView ivCertify;
    /**
     * Filled only in initView from the arguments, and 0 until then or when no arguments exist.
     */
    private int shopId;

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {
        // The request uses whatever shopId holds at this moment, so it carries the real id only if
        // initView has already run.
        getData(shopId);
    }

    @Override
    protected void initData() {

    }

    private void getData(int shopId) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "ShopService");
        map.put("TransName", "findShopDtlById");
        map.put("shopId", shopId + "");
        OkHttpUtils.post().url("http://shop.service.example:80/handleTrans.frm")
                .tag(this.getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * "Return" must exist, otherwise JSONException is caught and only printed. Code 0 means
     * success, and a missing Code counts as -1.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonReturn = jsonObject.getJSONObject("Return");
            int Code = jsonReturn.optInt("Code", -1);
            String Text = jsonReturn.optString("Text", "");
            if (Code == 0) {
                NewPerShopDetailBean newPerShopDetailBean = GsonUtil.json2Bean(response, NewPerShopDetailBean.class);
                setData(newPerShopDetailBean);
            } else {
                // On failure the server's Text is shown as a toast and the views are left
                // untouched.
                ToastUtil.makeShortText(this.getActivity(), Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every value from the response's shop detail and delivery-type list. A missing
     * response, detail or list throws at the first access.
     */
    private void setData(NewPerShopDetailBean newPerShopDetailBean) {
        tvMobile.setText(newPerShopDetailBean.getResponse().getShopDtl().getShop_phone());
        tvAddress.setText(newPerShopDetailBean.getResponse().getShopDtl().getAddress());
        tvManagerType.setText(newPerShopDetailBean.getResponse().getShopDtl().getTypename());
        // Joins opening and closing time with " - ", for example "09:00 - 21:00".
        tvManagerTime.setText(newPerShopDetailBean.getResponse().getShopDtl().getOpentime() + " - " + newPerShopDetailBean.getResponse().getShopDtl().getClosetime());


        List<NewPerShopDetailBean.ResponseBean.SendtypesBean> sendtypesBeanList = newPerShopDetailBean.getResponse().getSendtypes();
        StringBuilder sb = new StringBuilder();

        // Each delivery type is followed by a space, so ["A", "B"] gives "A B " with a trailing
        // space. An empty list gives an empty text.
        for (int i = 0; i < sendtypesBeanList.size(); i++) {
            sb.append(sendtypesBeanList.get(i).getSendtype() + " ");
        }

        tvPostType.setText(sb.toString());

        // The amount is shown with the 元 (yuan) suffix.
        tvPostCost.setText(newPerShopDetailBean.getResponse().getShopDtl().getSend_money() + "元");
        tvShopDesc.setText(newPerShopDetailBean.getResponse().getShopDtl().getShop_note());

        // The certificate image is loaded through the shared Glide helper into ivCertify.
        GlideLoadImageUtils.display(getActivity(), ivCertify, newPerShopDetailBean.getResponse().getShopDtl().getBuesiness_image());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getInt("shopId");
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_nearby_single_shop_detail;
    }
}
