/*
 * Shows one product variant's detail page and lets the user change how many of it are in the cart.
 * A detail request is built from the launch extras, and its reply fills the image pager, name,
 * keyword, price and an HTML description in a WebView. The cart is kept in a set seeded from the
 * passed list. Each quantity change swaps out the entry with the same standardId, recomputes the
 * badge on the cart icon and posts a refresh event. Updates from the cart screen come back through
 * refreshEventBus. The cart and submit buttons copy the set into the list and pass it on with the
 * shop data.
 */
package com.bj.smartbuilding.ui.market;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.NewPerGoodDetailBean;
import com.bj.smartbuilding.bean.NewShopGoodSelectBean;
import com.bj.smartbuilding.bean.RefreshMarketListEventBus;
import com.bj.smartbuilding.bean.RefreshMarketListThroughShopCartEventBus;
import com.bj.smartbuilding.ui.ViewPagerImageViewActivity;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.FakeAddImageView;
import com.bj.smartbuilding.view.PointFTypeEvaluator;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class PerGoodDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rlParent)
    RelativeLayout rlParent;
    @Bind(R.id.llAddMin)
    LinearLayout llAddMin;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvGoodName)
    TextView tvGoodName;
    @Bind(R.id.tvSimpleDesc)
    TextView tvSimpleDesc;
    @Bind(R.id.tvSellNumber)
    TextView tvSellNumber;
    @Bind(R.id.tvGPrice)
    TextView tvGPrice;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.ivSelectNumber)
    ImageView ivSelectNumber;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.rlMin)
    RelativeLayout rlMin;
    @Bind(R.id.rlPlus)
    RelativeLayout rlPlus;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.contentParent)
    RelativeLayout contentParent;
    @Bind(R.id.webView)
    WebView webView;
    /**
     * Image URLs in page order. The adapter and the page counter both read its size, so it is
     * filled before the adapter is set.
     */
    private ArrayList<String> listImage = new ArrayList<>();
    /**
     * Current cart contents. Entries are replaced by standardId by hand (remove matches, then
     * add), so each variant ends up with one entry whatever equality the bean defines.
     */
    Set<NewShopGoodSelectBean.ResponseBean.GoodListBean> set;
    private double brokerage;
    private String sendMoney;
    private int parentTypeId;
    /**
     * The variant shown on this page. Its amount is overwritten on every plus or minus, and this
     * same object is put back into set.
     */
    private NewShopGoodSelectBean.ResponseBean.GoodListBean bean;
    private QBadgeView badgeView;
    /**
     * Cart list received on launch. Its size() is called unconditionally, so it must be non-null.
     * Later it is cleared and refilled from set before being handed to the next screen.
     */
    private ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> shopCarList;
    private int shopId;
    private int goodId;
    /**
     * Identifies this variant; cart entries and incoming events are matched against it. It is -1
     * when the extra is missing.
     */
    private int standardId;

    @Override
    public int getLayoutId() {
        return R.layout.act_per_good_detail;
    }


    @Override
    public void initData() {
        set = new HashSet<>();
        // Every input comes from the launching Intent. The int ids default to -1 and brokerage
        // defaults to 0 when absent.
        bean = (NewShopGoodSelectBean.ResponseBean.GoodListBean) getIntent().getSerializableExtra("data");
        shopCarList = (ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean>) getIntent().getSerializableExtra("shopCart");
        goodId = getIntent().getIntExtra("goodId", -1);
        standardId = getIntent().getIntExtra("standardId", -1);
        shopId = getIntent().getIntExtra("shopId", -1);
        brokerage = getIntent().getDoubleExtra("brokerage", 0);
        sendMoney = getIntent().getStringExtra("sendMoney");
        parentTypeId = getIntent().getIntExtra("parentTypeId", -1);
        tvSubmit.setEnabled(true);
        badgeView = new QBadgeView(this);
        // Seeding the working cart from the passed list lets the badge and quantity reflect items
        // already chosen.
        if (shopCarList.size() > 0) {
            for (int i = 0; i < shopCarList.size(); i++) {
                set.add(shopCarList.get(i));
            }
        }
        // The request goes out last, after standardId, which it sends, has been read.
        getData(parentTypeId, goodId);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so refreshEventBus receives cart updates
        // only while this page exists.
        EventBus.getDefault().register(this);
        tvCenter.setText("商品详情");
    }

    private void getData(int parentTypeId, int goodId) {
        // The wait dialog is dismissed on both paths: onError closes it directly, and success
        // closes it through parseData.
        showWaitDialog();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("_requestUrl", "handleTrans.frm");
        mapParams.put("ServiceName", "GoodService");
        // A value of -1 means no parentTypeId extra was passed, which selects findGoodDtsById; any
        // other value selects queryFacilitateGoodDtl. Ids are sent as strings, so goodId 7 becomes
        // "7".
        if (parentTypeId != -1) {
            mapParams.put("TransName", "queryFacilitateGoodDtl");
        } else {
            mapParams.put("TransName", "findGoodDtsById");
        }
        mapParams.put("goodId", goodId + "");
        mapParams.put("standardId", standardId + "");
        // All parameters are serialized into one JSON string and sent as a single form field. The
        // request is tagged with this activity.
        OkHttpUtils.post().url("http://server.example:80/handleTrans.frm").tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(mapParams))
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

    private String getHtmlData(String bodyHTML) {
        // Pins the viewport to the device width and caps images at 100% width, so descriptions
        // with wide images fit the screen without sideways scrolling.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";

        return head + "<body>" + bodyHTML + "</body></html>";
    }


    /**
     * 解析数据
     */

    private void parseData(String response) {
        // The dialog is dismissed first so it closes even when parsing throws.
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject newObject = jsonObject.getJSONObject("Return");
            // Code defaults to -1, so a reply without a Code counts as a failure and its Text, or
            // an empty string, is toasted.
            int code = newObject.optInt("Code", -1);
            String text = newObject.optString("Text", "");
            if (code == 0) {
                // The whole reply, not only the Return object, is mapped onto the bean.
                NewPerGoodDetailBean newPerGoodDetailBean = GsonUtil.json2Bean(response, NewPerGoodDetailBean.class);
                setViewData(newPerGoodDetailBean);

            } else {
                ToastUtil.makeShortText(PerGoodDetailActivity.this, text);

            }
        } catch (JSONException e) {
            // A reply that is not JSON or has no Return object ends up here. Nothing is shown to
            // the user beyond the logged stack trace.
            e.printStackTrace();
        }
    }

    private void setRealImages(List<NewPerGoodDetailBean.ResponseBean.StandardImagesBean> bean) {
        // URLs are appended in the order the reply lists them, and that order becomes the page
        // order.
        for (NewPerGoodDetailBean.ResponseBean.StandardImagesBean stan : bean) {
            listImage.add(stan.getImg_url_standard());
        }
        // The counter starts at page 1. With three images, for example, the resource is formatted
        // with 1 and 3.
        number.setText(getResources().getString(R.string.image_select, 1, listImage.size()));
        MyPageAdapter myPageAdapter = new MyPageAdapter();
        viewpager.setAdapter(myPageAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // onPageSelected gives a zero-based index, hence the +1. Selecting index 2 of 3
                // images formats the counter with 3 and 3.
                number.setText(getResources().getString(R.string.image_select, arg0 + 1, listImage.size()));
            }
        });
    }


    /**
     * View的数据
     */
    private void setViewData(NewPerGoodDetailBean newPerGoodDetailBean) {
        // Images come first so the pager and counter are ready. setTempData then fills the badge
        // and quantity from the cart, and the HTML description loads last.
        setRealImages(newPerGoodDetailBean.getResponse().getStandardImages());
        tvGoodName.setText(newPerGoodDetailBean.getResponse().getGoodDts().getPname());
        tvSimpleDesc.setText(newPerGoodDetailBean.getResponse().getGoodDts().getKeyword());
        // The price always shows two decimals: 12.5 becomes ¥12.50 and 3 becomes ¥3.00.
        DecimalFormat df=new DecimalFormat("0.00");
        tvGPrice.setText("¥" + df.format(newPerGoodDetailBean.getResponse().getGoodDts().getPrice()));
        setTempData();
        setWebView(newPerGoodDetailBean);
    }

    /**
     * 设置WebView
     */

    private void setWebView(NewPerGoodDetailBean newPerGoodDetailBean) {
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The single-column layout together with overview mode fits the description to the screen
        // width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        String pdesc = newPerGoodDetailBean.getResponse().getGoodDts().getPdesc();
        String htmlData = getHtmlData(pdesc);
        // The base URL is null, so the description HTML is rendered on its own with no base for
        // relative links to resolve against.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }


    /**
     * 设置显示角标
     * num是购买的数量
     */

    private void setSelectNumber() {
        // The badge shows total units, not distinct items: amounts "2" and "3" give 5. Each amount
        // must be a decimal string, or parseInt throws.
        int num = 0;
        for (NewShopGoodSelectBean.ResponseBean.GoodListBean bean : set) {
            num = num + Integer.parseInt(bean.getAmount());
        }
        badgeView.bindTarget(ivSelectNumber).setBadgeNumber(num).setBadgeBackgroundColor(Color.RED).
                setBadgeGravity(Gravity.TOP | Gravity.END).setShowShadow(false)
                .setBadgeTextSize(-1f, true);
    }

    /**
     * Each page is a fresh ImageView that also serves as the page's key object. That is why
     * isViewFromObject compares by identity and destroyItem removes the object directly.
     */
    private class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listImage.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(PerGoodDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideLoadImageUtils.display(PerGoodDetailActivity.this, imageView, listImage.get(position));
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a page opens the full-screen viewer at that page's index, with the
                    // whole URL list.
                    imageBrowser(position, listImage);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 设置初始值
     */
    private void setTempData() {
        // Sets the badge first. Then the quantity field is set from the cart entry whose
        // standardId matches this variant. With no match, tvNumber keeps its layout text, which
        // rlMin and rlPlus later parse as an integer.
        setSelectNumber();
        if (shopCarList.size() > 0) {
            for (int i = 0; i < shopCarList.size(); i++) {
                Integer integer = Integer.valueOf(shopCarList.get(i).getAmount());
                if (shopCarList.get(i).getStandardId() == standardId) {
                    tvNumber.setText(shopCarList.get(i).getAmount());
                }
            }
        } else {
            setSelectNumber();
        }
    }


    public void addAnimation(View view) {
        // The flight path is in window coordinates: it starts at the tapped view and ends at the
        // cart icon, with both points raised by 10dp.
        int[] start_location = new int[2];
        int[] end_location = new int[2];
        int[] parent_location = new int[2];
        view.getLocationInWindow(start_location);
        ivSelectNumber.getLocationInWindow(end_location);
        contentParent.getLocationInWindow(parent_location);
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();

        startP.x = start_location[0];
        startP.y = start_location[1] - DpPxUtils.dip2px(this, 10);
        endP.x = end_location[0];
        endP.y = end_location[1] - DpPxUtils.dip2px(this, 10);
        // The control point takes the end's x and the start's y, which bends the curve toward a
        // corner above the cart. For example, start (600,1490) and end (80,1690) give control
        // (80,1490).
        controlP.x = endP.x;
        controlP.y = startP.y;
        // Each tap adds its own temporary 20dp icon to rlParent, and that icon is removed when its
        // flight ends.
        final FakeAddImageView iview = new FakeAddImageView(this);
        rlParent.addView(iview);
        iview.setImageResource(R.mipmap.shopcart_add);
        iview.getLayoutParams().width = DpPxUtils.dip2px(this, 20);
        iview.getLayoutParams().height = DpPxUtils.dip2px(this, 20);
        iview.setVisibility(View.VISIBLE);
        // ObjectAnimator drives the view's mPointF property through its setter. It moves from
        // startP to endP using the evaluator built with controlP.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(
                iview, "mPointF", new PointFTypeEvaluator(controlP), startP, endP);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                iview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the icon at the end keeps rlParent from piling up finished icons when
                // the plus control is tapped repeatedly.
                iview.setVisibility(View.GONE);
                rlParent.removeView(iview);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        ObjectAnimator o1 = new ObjectAnimator();
        // The cart icon pulses from 60% to full size on both axes.
        ObjectAnimator o5 = ObjectAnimator.ofFloat(ivSelectNumber, "scaleX", 0.6f, 1.0f);
        ObjectAnimator o2 = new ObjectAnimator();
        ObjectAnimator o6 = ObjectAnimator.ofFloat(ivSelectNumber, "scaleY", 0.6f, 1.0f);
        o5.setInterpolator(new AccelerateInterpolator());
        o6.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        // The flight runs first, then both scales together. setDuration(400) applies to each child
        // animation, so the whole sequence takes about 800ms.
        set.play(o5).with(o6).after(objectAnimator);
        set.setDuration(400);
        set.start();
    }

    @OnClick({R.id.tv_back, R.id.ivSelectNumber, R.id.rlMin, R.id.rlPlus, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        // One handler serves the five bound views and tells them apart by view id.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ivSelectNumber:
                //购物车列表
                if (shopCarList.size() != 0) {
                    shopCarList.clear();
                }
                for (NewShopGoodSelectBean.ResponseBean.GoodListBean bean : set) {
                    shopCarList.add(bean);
                }
                Intent goShopCart = new Intent(this, BuyShopCarActivity.class);
                Bundle bu = new Bundle();
                bu.putSerializable("data", shopCarList);
                goShopCart.putExtra("shopId", shopId);
                goShopCart.putExtra("brokerage", brokerage);
                goShopCart.putExtra("sendMoney", sendMoney);
                goShopCart.putExtras(bu);
                startActivity(goShopCart);
                break;

            case R.id.tv_submit:
                //进入确认订单页面
                int totalN=0;
                // This is the same rebuild as the cart button, and it also sums the units. Entries
                // lowered to zero stay in the set, so if every amount is 0 the total is 0 and only
                // the toast is shown.
                if (shopCarList.size() != 0) {
                    shopCarList.clear();
                }
                for (NewShopGoodSelectBean.ResponseBean.GoodListBean bean : set) {
                    shopCarList.add(bean);
                    totalN = totalN + Integer.parseInt(bean.getAmount());
                }
                if (totalN == 0) {
                    ToastUtil.makeShortText(PerGoodDetailActivity.this, "请选择商品数量");
                } else {
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", shopCarList);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("brokerage", brokerage);
                    intent.putExtra("sendMoney", sendMoney);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.rlMin:
                // The displayed quantity is the source of truth for plus and minus, so it must
                // parse as an integer.
                int num = Integer.parseInt(tvNumber.getText().toString().trim());
                //响应到购物车列表
                if (num == 0) {
                    // At zero the count stays 0 and a toast warns the user. The refresh event
                    // below is still posted, with 0.
                    tvNumber.setText(num + "");
                    ToastUtil.makeShortText(PerGoodDetailActivity.this, "不能再少了");
                } else {
                    num = num - 1;
                    tvNumber.setText(num + "");
                    // Every entry for this variant is removed, then the updated bean is added,
                    // leaving one entry per standardId. Going down to 0 keeps a 0-amount entry
                    // instead of deleting it.
                    Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        int standardId1 = iterator.next().getStandardId();
                        if (standardId == standardId1) {
                            iterator.remove();
                        }
                    }
                    bean.setAmount(String.valueOf(num));
                    set.add(bean);
                    setSelectNumber();
                }
                // The event carries this variant's standardId and its new count as a string, so
                // subscribers can sync that variant.
                EventBus.getDefault().post(new RefreshMarketListEventBus(standardId, num + ""));
                break;
            case R.id.rlPlus:
                int num2 = Integer.parseInt(tvNumber.getText().toString().trim());
                // Plus has no upper limit; 4 becomes 5.
                tvNumber.setText(num2 + 1 + "");
                int goodNum = num2 + 1;
                Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator3 = set.iterator();
                while (iterator3.hasNext()) {
                    int standardId0 = iterator3.next().getStandardId();
                    if (standardId == standardId0) {
                        iterator3.remove();
                    }
                }
                bean.setAmount(String.valueOf(goodNum));
                // The animation starts from the plus control's on-screen position. The set and
                // badge are updated right after.
                addAnimation(rlPlus);
                set.add(bean);
                setSelectNumber();
                EventBus.getDefault().post(new RefreshMarketListEventBus(standardId, goodNum + ""));
                break;
        }
    }

    /**
     * The viewer gets all the URLs and the tapped index, so it opens on that image and can page
     * through the rest.
     */
    protected void imageBrowser(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, ViewPagerImageViewActivity.class);
        // 图片的路径
        intent.putExtra("image_urls", urls);
        // 第几张图片
        intent.putExtra("image_position", position);
        startActivity(intent);
    }


    /**
     * 刷新购物车界面
     */
    @Subscribe
    public void refreshEventBus(RefreshMarketListThroughShopCartEventBus event) {
        // This local shopCarList is a single cart entry taken from the event, not the list field.
        NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarList = event.getShopCarList();
        int standardIdTemp = shopCarList.getStandardId();
        // Only an update for this page's variant changes the quantity field. Any variant's entry
        // is still replaced in set, so the badge total stays correct.
        if (standardIdTemp == standardId) {
            tvNumber.setText(shopCarList.getAmount());
        }
        Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = set.iterator();
        while (iterator.hasNext()) {
            if (standardIdTemp == iterator.next().getStandardId()) {
                iterator.remove();
            }
        }
        set.add(shopCarList);
        setSelectNumber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, so no further events reach this
        // finished activity.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            // A blank page is loaded and the history cleared before the view is detached. The
            // WebView is removed from its parent before destroy, and the field is then nulled so
            // the activity drops the reference.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
