/*
 * Shows the details of one rental or sale listing and lets the user request it. initView reads the
 * stored user and the intent extras type, id and verify into fields. initData then posts a lookup
 * to the rent or sell service, and parseData fills the text views, the review list, the image
 * pager and the tag strip from the reply. The action button calls appointment, which posts a
 * viewing order built from those stored fields and disables the button on success.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.HouseDetailMarksAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PerHouseDetailBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.ViewPagerImageViewActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GradientDrawableUtil;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.NoScrollListView;
import com.bj.smartbuilding.view.tagflowlayout.FlowLayout;
import com.bj.smartbuilding.view.tagflowlayout.TagAdapter;
import com.bj.smartbuilding.view.tagflowlayout.TagFlowLayout;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:个人房源详情
 */

public class PerHouseDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by the matching ViewBinder, so their access and declared types must
     * stay in step with it.
     */
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.character)
    TagFlowLayout character;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.houseInner)
    TextView houseInner;
    @Bind(R.id.houseArea)
    TextView houseArea;
    @Bind(R.id.decoration)
    TextView decoration;
    @Bind(R.id.toward)
    TextView toward;
    @Bind(R.id.tvDo)
    TextView tvDo;
    @Bind(R.id.averagePrice)
    TextView averagePrice;
    @Bind(R.id.prePrice)
    TextView prePrice;
    @Bind(R.id.markTime)
    TextView markTime;
    @Bind(R.id.useType)
    TextView useType;
    @Bind(R.id.stair)
    TextView stair;
    @Bind(R.id.houseType)
    TextView houseType;
    @Bind(R.id.buildTime)
    TextView buildTime;
    @Bind(R.id.tvRentOrSell)
    TextView tvRentOrSell;
    @Bind(R.id.tvRentOrAveragePrice)
    TextView tvRentOrAveragePrice;
    @Bind(R.id.tvPayType)
    TextView tvPayType;
    @Bind(R.id.tvChacter)
    TextView tvChacter;
    @Bind(R.id.tvNoMarks)
    TextView tvNoMarks;
    @Bind(R.id.noListView)
    NoScrollListView noListView;


    /**
     * Image URLs collected from the reply. The pager adapter, the page counter and the full-screen
     * browser all read this one list, so it must be filled before the adapter is set.
     */
    private ArrayList<String> listImage = new ArrayList<>();
    // type=1为租房，2为售房
    private int type;
    /**
     * A value of 1 marks the listing as under review: the button shows that state, and clicks only
     * toast it instead of ordering.
     */
    private int verify;
    /**
     * Listing id from the "id" extra; both the lookup and the viewing order send it as sell_id.
     */
    private int sellId;
    /**
     * Name and phone of the stored user, copied once in initView and sent with every viewing
     * order.
     */
    private String realName;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.act_per_house_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DBUserManager manager = new DBUserManager(this);
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        realName = userInfo.getRealname();
        phone = userInfo.getPhone();
        // All three extras default to -1, which matches none of the checked values. With type -1
        // the button keeps its layout text, the lookup goes to the sell service, and clicks only
        // toast.
        type = getIntent().getIntExtra("type", -1);
        sellId = getIntent().getIntExtra("id", -1);
        verify = getIntent().getIntExtra("verify", -1);

        if (type == 1) {
            tvDo.setText("我要租房");
        } else if (type == 2) {
            tvDo.setText("预约看房");
        }
        if (verify == 1) {
            tvDo.setText("审核中");
        }
    }

    @Override
    public void initData() {
        getData(type, sellId);
    }

    /**
     * Every parameter, including the service and transaction names, goes into one map, which is
     * turned into JSON and sent as a single form field. The service pair is chosen by type, and
     * any value other than 1 is treated as a sale.
     */
    private void getData(int type, int id) {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "freedom.frm");
        if (type == 1) {
            params.put("ServiceName", "RantHouseAppService");
            params.put("TransName", "queryRantHouseMessageById");
        } else {
            params.put("ServiceName", "SellHouseAppService");
            params.put("TransName", "querySellHouseMessageById");
        }
        params.put("sell_id", id);
        OkHttpUtils
                .post()
                .url("http://api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {
                    // On failure the error is logged and the dialog dismissed; the views keep
                    // their layout defaults.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // parseData dismisses the dialog itself, so this callback does not.
                        parseData(response);
                    }
                });
    }

    /**
     * The reply is parsed twice. It is first read as CommonResBean for the return code and text,
     * and only when the code is 0 is it read as PerHouseDetailBean for the listing. A nonzero code
     * shows the server text as a toast and leaves the views untouched.
     */
    private void parseData(String json) {
        Logger.e(json);
        dismissDialog();
        CommonResBean resBean = GsonUtil.json2Bean(json, CommonResBean.class);
        String msg = resBean.getReturn().getText();
        if (resBean.getReturn().getCode() == 0) {
            PerHouseDetailBean response = GsonUtil.json2ResponseBean(json, PerHouseDetailBean.class);
            PerHouseDetailBean.HouseInfoBean bean = response.getHouseInfo();
            List<PerHouseDetailBean.EvaluateListBean> list = response.getEvaluateList();
            // After this branch exactly one of the no-reviews label and the review list is
            // visible.
            if (list.size() == 0) {
                tvNoMarks.setVisibility(View.VISIBLE);
                noListView.setVisibility(View.GONE);
            } else {
                tvNoMarks.setVisibility(View.GONE);
                noListView.setVisibility(View.VISIBLE);
                HouseDetailMarksAdapter adapter = new HouseDetailMarksAdapter(this, list);
                noListView.setAdapter(adapter);
            }
            setViewData(bean);
            List<PerHouseDetailBean.ImpListBean> impList = response.getImpList();
            setRealImages(impList);
            List<PerHouseDetailBean.LabelListBean> labelList = response.getLabelList();
            if (labelList.size() > 0) {
                setTagFlow(labelList);
            }
        } else {
            ToastUtil.makeShortText(this, msg);
        }

    }

    /**
     * Image paths are appended to listImage, and the counter is set to the first page; with 3
     * images it formats image_select with 1 and 3. With no images the counter is hidden, but the
     * adapter is still set, so the pager is empty.
     */
    private void setRealImages(List<PerHouseDetailBean.ImpListBean> imgs) {
        if (imgs.size() > 0) {
            for (PerHouseDetailBean.ImpListBean img : imgs) {
                listImage.add(img.getImp_path());
            }
            number.setText(getResources().getString(R.string.image_select, 1, listImage.size()));
        } else {
            number.setVisibility(View.GONE);
        }
        MyPageAdapter pageAdapter = new MyPageAdapter();
        viewpager.setAdapter(pageAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the counter adds 1: selecting position 2 of 3 images
                // formats 3 and 3.
                number.setText(getResources().getString(R.string.image_select, position + 1, listImage.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Label names are copied into a plain string list for the adapter. Each tag is inflated from
     * layout_per_house_character without being attached, because the flow layout adds it. The
     * first four tags each get their own colour, applied to the shape through GradientDrawableUtil
     * and to the text. From the fifth tag on, the inflated layout's own style is kept.
     */
    private void setTagFlow(List<PerHouseDetailBean.LabelListBean> labelList) {
        List<String> list = new ArrayList<>();
        for (PerHouseDetailBean.LabelListBean bean : labelList) {
            list.add(bean.getLabel_name());
        }
        final TagAdapter adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, final int position, String t) {
                TextView view = (TextView) LayoutInflater.from(PerHouseDetailActivity.this).inflate(R.layout.layout_per_house_character, character, false);
                view.setText(t);
                if (position == 0) {
                    GradientDrawableUtil.changeShapeColor(PerHouseDetailActivity.this, view, 1, R.color.white, R.color.gray6);
                    view.setTextColor(ContextCompat.getColor(PerHouseDetailActivity.this, R.color.gray6));
                } else if (position == 1) {
                    GradientDrawableUtil.changeShapeColor(PerHouseDetailActivity.this, view, 1, R.color.white, R.color.theme_color);
                    view.setTextColor(ContextCompat.getColor(PerHouseDetailActivity.this, R.color.theme_color));
                } else if (position == 2) {
                    GradientDrawableUtil.changeShapeColor(PerHouseDetailActivity.this, view, 1, R.color.white, R.color.orange_line);
                    view.setTextColor(ContextCompat.getColor(PerHouseDetailActivity.this, R.color.orange_line));
                } else if (position == 3) {
                    GradientDrawableUtil.changeShapeColor(PerHouseDetailActivity.this, view, 1, R.color.white, R.color.red_expire);
                    view.setTextColor(ContextCompat.getColor(PerHouseDetailActivity.this, R.color.red_expire));
                }
                return view;
            }
        };
        character.setEnabled(false);
        character.setAdapter(adapter);
    }

    /**
     * type decides what the shared views mean. For rent (1) the price is monthly, averagePrice
     * holds the rental mode and prePrice the payment period. Any other type is a sale, and they
     * hold the price per square metre and the down payment.
     */
    private void setViewData(PerHouseDetailBean.HouseInfoBean bean) {
        if (type == 1) {
            tvRentOrSell.setText("租价");
            tvRentOrAveragePrice.setText("租房方式:");
            tvPayType.setText("缴费方式:");
            price.setText(getResources().getString(R.string.money_per_month, bean.getRant_price()));
            // rent_type 1 shows whole-unit rental; every other value, not only 2, shows shared
            // rental.
            if (bean.getRent_type() == 1) {
                averagePrice.setText("整租");
            } else {
                averagePrice.setText("合租");
            }
            int pay = bean.getPay_type();
            // Codes 1 and 2 show monthly and quarterly payment; every other value, including 0,
            // shows yearly.
            if (pay == 1) {
                prePrice.setText("按月缴费");
            } else if (pay == 2) {
                prePrice.setText("按季缴费");
            } else {
                prePrice.setText("按年缴费");
            }
        } else {
            tvRentOrSell.setText("售价");
            tvRentOrAveragePrice.setText("均价:");
            tvPayType.setText("首付:");
            price.setText(getResources().getString(R.string.money_house_total, bean.getSum_price()));
            averagePrice.setText(bean.getPrice() + "元/㎡");
            prePrice.setText(getResources().getString(R.string.money_house_total, bean.getFrist_pay()));
        }
        tvCenter.setText(bean.getEstate_name());
        name.setText(bean.getEstate_name());
        houseInner.setText(bean.getHourse_type());
        houseArea.setText(getString(R.string.square, bean.getFloor_area()));
        decoration.setText(bean.getRemodel_condition());
        toward.setText(bean.getOrientation());
        tvChacter.setText(bean.getHouse_evaluate());
        buildTime.setText(bean.getFinish_time());
        // Only is_lift 0 shows no elevator, and any nonzero value shows one; the text goes into
        // the houseType view.
        if (bean.getIs_lift() == 0) {
            houseType.setText("无电梯");
        } else {
            houseType.setText("有电梯");
        }
        markTime.setText(bean.getCreatetime());
        useType.setText(bean.getUse_mess());
        stair.setText(bean.getFloor_type());
    }

    /**
     * Passes the whole URL list and the tapped index to the viewer as the extras image_urls and
     * image_position.
     */
    protected void imageBrowser(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, ViewPagerImageViewActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_position", position);
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tvDo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvDo:
                // An order needs type 1 or 2 and a listing not under review. Otherwise the
                // button's current text is toasted, so a listing under review repeats its review
                // label.
                if ((type == 1 || type == 2) && verify != 1) {
                    appointment();
                } else {
                    ToastUtil.makeShortText(this, tvDo.getText().toString());
                }
                break;
        }
    }

    /**
     * Always calls the rent service's addSeeHouseOrder transaction. actionType carries type, so
     * the same request covers rent and sale orders; the name and phone come from initView.
     */
    private void appointment() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "freedom.frm");
        params.put("ServiceName", "RantHouseAppService");
        params.put("TransName", "addSeeHouseOrder");
        params.put("realname", realName);
        params.put("phone", phone);
        params.put("callType", 1);
        params.put("actionType", type);
        params.put("sell_id", sellId);
        OkHttpUtils
                .post()
                .url("http://api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    /**
     * Read with plain JSONObject: a missing Code counts as -1 and a missing Text as empty. Only
     * code 0 disables the button, which blocks repeat orders, and the server text is toasted in
     * either case. A reply without a Return object throws and is only printed.
     */
    private void parseSimpleData(String json) {
        Logger.e(json);
        dismissDialog();
        try {
            JSONObject object = new JSONObject(json);
            JSONObject jsonObject = object.getJSONObject("Return");
            int code = jsonObject.optInt("Code", -1);
            String text = jsonObject.optString("Text", "");
            if (code == 0) {
                tvDo.setEnabled(false);
            }
            ToastUtil.makeShortText(this, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one ImageView per URL as pages are needed. Because instantiateItem returns the view
     * itself, isViewFromObject compares by identity and destroyItem can remove the object
     * directly. getCount reads listImage live.
     */
    private class MyPageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {// 载入
            // 新建一个Imageview
            ImageView imageView = new ImageView(PerHouseDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);// 等比缩放居中显示
            GlideLoadImageUtils.display(PerHouseDetailActivity.this, imageView, listImage.get(position));
            container.addView(imageView);// 添加到容器
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBrowser(position, listImage);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// 删除
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return listImage.size();
        }
    }
}
