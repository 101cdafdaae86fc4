/*
 * Shows one product's details and lets the user choose a quantity and go to checkout. initView
 * reads the shop, product, quantity, delivery fee, title and type extras and sets up the title and
 * count widgets. initData then posts the product id with the cached token. dispatchDetailResponse
 * fills the image pager, texts and HTML description and builds commodity. onViewClicked changes
 * productNum, posts a GoodsNumEvent once commodity exists, and on submit or cart opens
 * SubmitOrderActivity with a one-item list.
 */
package com.bj.smartbuilding.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.MallBean;
import com.bj.smartbuilding.bean.ProductDetailBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.GoodsNumEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;

import app.util.BusUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> function: 商品详情页
 */
public class CommodityDetailActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.numbers)
    public TextView number;
    @BindView(R.id.rlImages)
    public RelativeLayout rlImages;
    @BindView(R.id.tvGoodName)
    public TextView tvGoodName;
    @BindView(R.id.tvSimpleDesc)
    public TextView tvSimpleDesc;
    @BindView(R.id.tvGPrice)
    public TextView tvGPrice;
    @BindView(R.id.tv_desc)
    public WebView tvDesc;
    @BindView(R.id.tvSellNumber)
    public TextView tvSellNumber;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.rlMin)
    public TextView rlMin;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.rlPlus)
    public TextView rlPlus;
    @BindView(R.id.llAddMin)
    public LinearLayout llAddMin;
    @BindView(R.id.contentParent)
    public RelativeLayout contentParent;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_shopping_cart)
    public TextView tvShoppingCart;
    @BindView(R.id.tv_prompt)
    public TextView tvPrompt;
    @BindView(R.id.tv_buy_num)
    public TextView tvBuyNum;
    /**
     * Only a successful detail response fills this list, and only with non-empty URLs. The pager
     * adapter and the page counter both read it live.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public String shopId;
    public String productId;
    /**
     * Current quantity, seeded from the product_num extra, which defaults to 0. The minus button
     * keeps it from going below zero.
     */
    public int productNum;
    public String sendMoney;
    public String iconTitle;
    /**
     * Reused for each checkout. It is cleared and refilled with the single commodity before being
     * passed as an extra.
     */
    public List<MallBean.Mallcommodity> orderItems = new ArrayList<>();
    /**
     * Null until a response with code 1 arrives. While it is null, quantity taps post no event and
     * checkout shows a network toast.
     */
    public MallBean.Mallcommodity commodity;
    @BindView(R.id.tv_submit_count)
    public TextView mTvSubmitCount;
    @BindView(R.id.ly_order)
    public LinearLayout mLyOrder;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.ll_inline)
    public LinearLayout mLlInline;
    /**
     * Only the value 5 makes the online-service row visible. Any other value, including the
     * default 0, leaves its layout visibility.
     */
    public int convenientType = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler through
        // CommodityDetailActivity_ViewBinding.
        ButterKnife.bind(this);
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
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        shopId = getIntent().getStringExtra("shop_id");
        productId = getIntent().getStringExtra("product_id");
        // A missing extra gives 0, which takes the branch below that hides the badge.
        productNum = getIntent().getIntExtra("product_num", 0);
        sendMoney = getIntent().getStringExtra("send_money");
        iconTitle = getIntent().getStringExtra("icon_title");
        convenientType = getIntent().getIntExtra("convenient_type", 0);
        // An empty or missing icon_title falls back to the fixed detail-page title.
        if (!TextUtils.isEmpty(iconTitle)) {
            mNavigationBar.setMianTitle(iconTitle);
        } else {
            mNavigationBar.setMianTitle("商品详情");
        }
        mNavigationBar.setBackClickListener(new BackClickListener(this));
        tvNumber.setText(productNum + "");
        // With no preset quantity, the badge is hidden and the submit counter is shown gray. With
        // product_num 3, both the badge and the count read "3".
        if (productNum == 0) {
            tvBuyNum.setVisibility(View.GONE);
            mTvSubmitCount.setBackgroundResource(R.color.gray_bd);
        } else {
            tvBuyNum.setVisibility(View.VISIBLE);
            tvBuyNum.setText(productNum + "");
        }

        // The request is asynchronous, so the detail views keep their layout defaults until the
        // response comes back.
        initData();

        if (convenientType == 5) {
            mLlInline.setVisibility(View.VISIBLE);
        }
        // The listener is attached whether or not the row is visible.
        mLlInline.setOnClickListener(new OnlineServiceClickListener(this));
    }

    private void initData() {
        String token = UserCache.getInstance().getToken(CommodityDetailActivity.this);
        // The request sends the token from UserCache as a header and productId as a form
        // parameter. It is tagged with this activity so OkHttpUtils can look it up by that tag.
        OkHttpUtils.post().url(URLConfig.PRODUCT_DETAIL)
                .tag(this)
                .addHeader("token", token)
                .addParams("productId", productId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dispatchDetailResponse(response);
                    }
                });
    }

    private void dispatchDetailResponse(String response) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type
        // CommonResponse<ProductDetailBean>, so Gson can build the nested info object.
        CommonResponse<ProductDetailBean> commonBean = gson.fromJson(response, new TypeToken<CommonResponse<ProductDetailBean>>() {
        }.getType());
        // Code 11 opens the login screen, and code 1 fills the page. Any other code shows the
        // server's msg as a toast.
        if (commonBean.getCode() == 11) {
            BaseActivity.startActivity(this, LoginActivity.class);
        } else if (commonBean.getCode() == 1) {
            // Blank URLs are skipped, so a list of three images with one blank URL gives two
            // pages. The counter is hidden when the list is null or empty.
            if (commonBean.getInfo().getImgList() != null && commonBean.getInfo().getImgList().size() > 0) {
                for (ProductDetailBean.Img img : commonBean.getInfo().getImgList()) {
                    if (!TextUtils.isEmpty(img.getImgUrl()))
                        imageUrls.add(img.getImgUrl());
                }
                number.setVisibility(View.VISIBLE);
            } else {
                number.setVisibility(View.GONE);
            }

            initImagePager(imageUrls);
            // The price is prefixed with the yuan sign; for example, 12.5 shows as "¥12.5".
            tvGPrice.setText("¥" + commonBean.getInfo().getParticulars().getPrice());
            tvGoodName.setText(commonBean.getInfo().getParticulars().getPname());
            tvSimpleDesc.setText(commonBean.getInfo().getParticulars().getKeyword());
            loadDescription(commonBean.getInfo().getParticulars().getPdesc());
            // This must come after the success check, because it reads the same particulars and
            // sets the commodity that the buttons rely on.
            buildCommodity(commonBean.getInfo().getParticulars());
        } else {
            ToastUtil.showToast(this, commonBean.getMsg());
        }
    }


    /**
     * Copies the productNum current at response time, the productId and sendMoney from the intent,
     * and the response's standard id, price, image, keyword, name and batch number. Quantity taps
     * made before the response are therefore kept.
     */
    private void buildCommodity(ProductDetailBean.Particular particular) {
        commodity = new MallBean.Mallcommodity();
        commodity.setBuyNum(productNum);
        commodity.setProduct_id(productId);
        commodity.setStandardId(particular.getGoodStandardId());
        commodity.setPrice(particular.getPrice());
        commodity.setImage_path(particular.getImagePath());
        commodity.setSend_money(sendMoney);
        commodity.setKeyword(particular.getKeyword());
        commodity.setPname(particular.getPname());
        commodity.setBatchNum(particular.getBatchNum());
    }

    /**
     * 加载详情webVIew 加载
     */
    private void loadDescription(String description) {
        // Scrolling and scroll bars are turned off on the WebView. Single-column layout with
        // overview mode fits the HTML to the view's width, and JavaScript is enabled for the
        // content.
        tvDesc.setScrollContainer(false);
        tvDesc.setVerticalScrollBarEnabled(false);
        tvDesc.setHorizontalScrollBarEnabled(false);
        tvDesc.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvDesc.getSettings().setLoadWithOverviewMode(true);
        tvDesc.getSettings().setJavaScriptEnabled(true);
        tvDesc.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient set, links followed inside the description load in this
        // WebView instead of being handed to another app.
        tvDesc.setWebViewClient(new WebViewClient());
        // The base URL is null, so the markup is loaded with no origin of its own, decoded as
        // UTF-8.
        tvDesc.loadDataWithBaseURL(null, wrapHtml(description), "text/html; charset=utf-8", "utf-8", null);
    }

    private String wrapHtml(String content) {
        // The viewport meta sizes the page to the device width and disables zoom. The style
        // removes default margins and caps images at full width, so wide pictures shrink without
        // stretching.
        String htmlS = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String htmlE = "</body></html>";
        return htmlS + content + htmlE;
    }

    @OnClick({R.id.rlMin, R.id.rlPlus, R.id.tv_submit, R.id.tv_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlMin:
                // Zero is the floor: at 0 a tap only shows a toast. From 1 the count drops to 0
                // and the badge hides; from 3 it drops to 2 and the badge reads "2".
                if (productNum <= 0) {
                    ToastUtil.showToast(this, "亲，不能再少了");
                    return;
                }
                productNum--;
                if (productNum == 0) {
                    tvBuyNum.setVisibility(View.GONE);
                } else {
                    tvBuyNum.setVisibility(View.VISIBLE);
                    tvBuyNum.setText(productNum + "");
                }
                tvNumber.setText(productNum + "");

                // the commodity only exists once the detail request has succeeded
                if (commodity != null) {
                    // The shared commodity is updated in place before being posted, so the event
                    // and a later checkout carry the same count.
                    commodity.setBuyNum(productNum);
                    BusUtils.post(new GoodsNumEvent(commodity));
                }
                break;
            case R.id.rlPlus:
                // After an increment the count is at least 1, which is why the badge is always
                // made visible here.
                productNum++;
                tvBuyNum.setVisibility(View.VISIBLE);
                tvBuyNum.setText(productNum + "");
                tvNumber.setText(productNum + "");
                if (commodity != null) {
                    commodity.setBuyNum(productNum);
                    BusUtils.post(new GoodsNumEvent(commodity));
                }
                break;
            // The cart and submit buttons share this path by falling through.
            case R.id.tv_shopping_cart:
            case R.id.tv_submit:
                // Checkout needs at least one item and a loaded commodity. The list is emptied
                // first so it always holds exactly that one commodity.
                if (productNum <= 0) {
                    ToastUtil.showToast(this, "请添加商品");
                    return;
                }
                if (commodity != null) {
                    if (orderItems.size() > 0) {
                        orderItems.clear();
                    }
                    orderItems.add(commodity);
                    // orderItems is declared as a List, so the cast selects the Serializable
                    // putExtra overload; the object is an ArrayList.
                    startActivity(new Intent(this, SubmitOrderActivity.class)
                            .putExtra("product_list", (Serializable) orderItems)
                            .putExtra("shop_id", shopId));
                } else {
                    ToastUtil.showToast(this, "网络不畅");
                }

                break;
        }
    }

    private void initImagePager(ArrayList<String> imageUrls) {
        // The counter starts at page 1 of the list size. onPageSelected turns the zero-based
        // position into a one-based one, so position 2 of 4 passes 3 and 4 to the image_select
        // string.
        number.setText(getResources().getString(R.string.image_select, 1, imageUrls.size()));
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
        viewpager.setAdapter(pagerAdapter);
        // This adds a new listener on each call, and the method is called once per successful
        // response.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText(getResources().getString(R.string.image_select, position + 1, imageUrls.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds one ImageView per URL as pages come into range. instantiateItem returns the view
     * itself as the page key, so isViewFromObject can compare by identity and destroyItem can cast
     * the key back to a View to remove it.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count reads imageUrls at call time, so it reflects the URLs added before the
            // adapter was set.
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(CommodityDetailActivity.this);
            // CENTER_INSIDE only scales images down to fit the page and never crops them.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            GlideLoadImageUtils.display(CommodityDetailActivity.this
                    , imageView, imageUrls.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
