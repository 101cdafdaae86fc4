/*
 * Shows one rental or for-sale house. initView reads the house id and a fromType flag from the
 * launching intent, picks the detail endpoint, and posts the id with the user's token. showDetail
 * handles the JSON reply by sending the user to login, filling the image pager and text fields, or
 * showing the server message, depending on the response code. The house id from that reply is
 * stored in sellId and later sent by the booking button, so a booking made before the reply
 * arrives sends 0. MyPageAdapter and the page listener both read imageUrls, which bindImages
 * fills.
 */
package com.bj.smartbuilding.ui.property;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.RentDeatils;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;

public class PerHouseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    public ImageView tvBack;
    @BindView(R.id.tv_center)
    public TextView tvCenter;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.houseInner)
    public TextView houseInner;
    @BindView(R.id.houseArea)
    public TextView houseArea;
    @BindView(R.id.decoration)
    public TextView decoration;
    @BindView(R.id.toward)
    public TextView toward;
    @BindView(R.id.character)
    public TextView character;
    @BindView(R.id.tvDo)
    public TextView tvDo;
    @BindView(R.id.averagePrice)
    public TextView averagePrice;
    @BindView(R.id.prePrice)
    public TextView prePrice;
    @BindView(R.id.markTime)
    public TextView markTime;
    @BindView(R.id.useType)
    public TextView useType;
    @BindView(R.id.stair)
    public TextView stair;
    @BindView(R.id.houseType)
    public TextView houseType;
    @BindView(R.id.buildTime)
    public TextView buildTime;
    @BindView(R.id.tvRentOrSell)
    public TextView tvRentOrSell;
    @BindView(R.id.tvRentOrAveragePrice)
    public TextView tvRentOrAveragePrice;
    @BindView(R.id.tvPayType)
    public TextView tvPayType;
    @BindView(R.id.tvChacter)
    public TextView tvChacter;


    /**
     * Image addresses for the pager; bindImages appends to it, and the adapter and the page
     * counter read it, so its size is the page count.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();


    public String url;
    /**
     * Id from the intent extra "id"; it is -1 when the extra is missing and is then sent to the
     * server as the string "-1".
     */
    public int houseId;
    /**
     * House id taken from the detail reply; it stays 0 until showDetail succeeds and is what the
     * booking request sends.
     */
    public int sellId;

    /**
     * Intent extra choosing rent or sale: 1 picks the rent endpoint here, 2 picks the sale
     * captions in bindDetailInfo, and -1 means the extra was absent.
     */
    public int fromType;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;


    public int spareValue;
    public int spareCount;
    public String spareText;
    public String spareLabel;
    public int spareState;

    @BindView(R.id.ivMore)
    public ImageView mIvMore;
    @BindView(R.id.tvRight)
    public TextView mTvRight;


    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        tvCenter.setText("房屋信息");
        houseId = getIntent().getIntExtra("id", -1);
        fromType = getIntent().getIntExtra("fromType", -1);
        tvDo.setText("预约看房");
        // Only 1 picks the rent URL; 2, -1 and any other value fall to the sale URL.
        if (fromType == 1) {
            //出租
            url = ApiEndpoints.RENT_DETAIL_URL;

        } else {
            //出售
            url = ApiEndpoints.SELL_DETAIL_URL;
        }
        // Runs after url and houseId are set, since initData reads both.
        initData();


    }

    private void initData() {
        String token = UserCache.getInstance().getToken(this);
        // The request is tagged with this activity so OkHttpUtils can cancel it by tag; the token
        // goes as a header and the id as a form field.
        OkHttpUtils.post().url(url).tag(this)
                .addHeader("token", token)
                .addParams("id", houseId + "").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the screen keeps its unfilled layout.
                        Logger.e(e.getMessage());


                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Logger.json(s);
                        showDetail(s);
                    }
                });

    }

    private void showDetail(String s) {
        RentDeatils rentDeatils = GsonUtil.json2Bean(s, RentDeatils.class);
        // Code "11" opens the login screen, "1" fills the page, and any other code shows the
        // server's msg as a toast.
        if (rentDeatils.getCode().equals("11")) {
            startActivity(this, LoginActivity.class);
        } else if (rentDeatils.getCode().equals("1")) {
            // Both calls read the same info object, one for its image list and one for its text
            // fields.
            bindImages(rentDeatils.getInfo().getImg());
            bindDetailInfo(rentDeatils.getInfo());
        }else{
            ToastUtil.showToast(this,rentDeatils.getMsg());
        }
    }

    private void bindDetailInfo(RentDeatils.RentDetailsInfo info) {
        name.setText(info.getTitle());
        houseInner.setText(info.getHouse_type());
        houseArea.setText(info.getUse_area());
        toward.setText(info.getTowards());
        houseType.setText(info.getIs_lift());//电梯
        houseType.setText(info.getIs_lift());
        useType.setText(info.getUse());
        prePrice.setText(info.getPayway());
        tvChacter.setText(info.getDescribe());
        stair.setText(info.getFloor_property());
        decoration.setText(info.getFinish());//是否精装
        buildTime.setText(info.getAddress());
        markTime.setText(info.getHeating_mode());
        // Saved for submitReservation, which sends it as sellid.
        sellId = info.getHouseid();
        String[] label = info.getLabel();
        // A null or empty label array hides the label view; otherwise each label is set in turn on
        // the same view, so the last one is what is shown.
        if (EmptyUtils.isEmpty(label)) {
            character.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < label.length; i++) {
                character.setText(label[i]);
            }
        }

        // Only 2 takes the sale captions; 1, -1 and anything else take the rent captions, with
        // rent_type in the second price slot.
        if (fromType == 2) {
            //出售
            tvRentOrSell.setText("售价");
            tvRentOrAveragePrice.setText("均价:");
            tvPayType.setText("首付:");
            //售价
            price.setText(info.getRent_price());
            //均价
            averagePrice.setText(info.getAvg_price());
            prePrice.setText(info.getPayway());

        } else {
            tvRentOrSell.setText("租金");
            tvRentOrAveragePrice.setText("租房方式:");
            tvPayType.setText("缴费方式:");
            price.setText(info.getRent_price());
            averagePrice.setText(info.getRent_type());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_house_detail;
    }

    @OnClick({R.id.tv_back, R.id.tvDo})
    public void onViewClicked(View view) {
        // Both clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressedSupport();
                break;
            case R.id.tvDo:
                //提交预约
                submitReservation(fromType + "", sellId + "", "1");
                break;
            default:
                break;
        }
    }

    private void submitReservation(String actionType, String houseId, String willHouse) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post().url(ApiEndpoints.ADD_SEE_HOUSE_ORDER_URL).tag(this)
                .addHeader("token", token)
                .addParams("actionType", actionType)
                .addParams("sellid", houseId)
                .addParams("callType", willHouse)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures go to the inherited genericException.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Logger.json(s);
                        BaseBean orderBean = GsonUtil.json2Bean(s, BaseBean.class);
                        // On code "1" the button gets the c99 colour as its background, but it
                        // stays clickable.
                        if (orderBean.getCode().equals("1")) {
                            ToastUtil.showToast(PerHouseDetailActivity.this, "预约成功");
                            tvDo.setBackgroundResource(R.color.c99);
                        } else {
                            ToastUtil.showToast(PerHouseDetailActivity.this, "预约失败");
                        }
                    }
                });
    }


    private void bindImages(String[] images) {
        // With images, the counter starts at 1 of n; for example, three images give the format
        // arguments 1 and 3. With none, the counter is hidden and the pager gets an adapter with
        // zero pages.
        if (images != null && images.length > 0) {
            int size = images.length;
            for (int i = 0; i < size; i++) {
                imageUrls.add(images[i]);
            }
            number.setText(getResources().getString(R.string.image_select, 1, imageUrls.size()));
        } else {
            number.setVisibility(View.GONE);
        }

        MyPageAdapter pagerAdapter = new MyPageAdapter();
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position is zero-based, so swiping to the second of three pages formats 2 and 3.
                number.setText(getResources().getString(R.string.image_select, position + 1,
                        imageUrls.size()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one ImageView per entry in imageUrls, and each page's view is its own key, which is
     * why isViewFromObject compares identity.
     */
    public class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);//删除页卡
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
            ImageView imv = new ImageView(PerHouseDetailActivity.this);
            imv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideLoadImageUtils.display(PerHouseDetailActivity.this, imv, imageUrls.get(position));
            container.addView(imv);//添加页卡
            imv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a page image does nothing.
                }
            });
            // The view itself is returned as the page key that isViewFromObject and destroyItem
            // later receive.
            return imv;
        }


    }


}
