/*
 * Shows one product's details fetched from a server and lets the user pick a quantity before
 * moving on to order confirmation. initView reads the ids and brokerage from the launching Intent.
 * initData resets state and calls getData, whose response goes to parseData, which fills the views
 * through setViewData and the order item transBean through setTransData. The quantity buttons keep
 * intNumber, the tvNumber text and transBean's amount in step, and submit sends transBean as a
 * one-item list to ConfirmOrderActivity. Images go into a ViewPager whose pages open a full-screen
 * browser, and the description is rendered in a WebView that is torn down in onDestroy.
 */
package com.bj.smartbuilding.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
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
import com.bj.smartbuilding.ui.ViewPagerImageViewActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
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

public class ActivityGoodDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.viewGray)
    View viewGray;
    @Bind(R.id.ivSelectNumber)
    ImageView ivSelectNumber;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.number)
    TextView imagesNumber;

    /**
     * Holds -1 when the Intent has no shopId extra. It goes both into transBean and directly into
     * the confirmation Intent.
     */
    private int shopId;
    private double brokerage;
    private String standardId;
    private int goodId;
    /**
     * The single order line this screen builds. It is created in initData, filled in setTransData
     * after a successful response, and its amount is changed by the quantity buttons.
     */
    private NewShopGoodSelectBean.ResponseBean.GoodListBean transBean;
    /**
     * Image URLs shared by the pager adapter, the page counter and the full-screen browser.
     * setRealImages only appends to it.
     */
    private ArrayList<String> listImage = new ArrayList<>();
    /**
     * Starts at 0 and changes only in the minus and plus branches, so submit is refused until plus
     * has been tapped.
     */
    private int intNumber = 0;
    private String number;
    /**
     * Rebuilt on each submit so that it holds transBean as its only element.
     */
    private ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> shopCarList;
    /**
     * Never changed here. The same value goes into transBean and into the confirmation Intent as
     * sendMoney.
     */
    private String sendMoney = "0.00";

    @Override
    public int getLayoutId() {
        return R.layout.act_per_good_detail;
    }

    /**
     * Missing extras fall back to goodId -1, shopId -1 and brokerage 0.0. A missing standardId
     * stays null.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        goodId = getIntent().getIntExtra("goodId", -1);
        standardId = getIntent().getStringExtra("standardId");
        shopId = getIntent().getIntExtra("shopId", -1);
        brokerage = getIntent().getDoubleExtra("brokerage", 0.00);
        tvCenter.setText("商品详情");
    }

    /**
     * Creates transBean and shopCarList before the request starts, so a quantity tap before the
     * response arrives does not hit null fields.
     */
    @Override
    public void initData() {
        transBean = new NewShopGoodSelectBean.ResponseBean.GoodListBean();
        shopCarList = new ArrayList<>();
        tvSubmit.setEnabled(true);
        viewGray.setVisibility(View.GONE);
        ivSelectNumber.setVisibility(View.GONE);
        getData(goodId);
    }

    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.rlMin, R.id.rlPlus})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Example: opening the screen and tapping submit straight away finds intNumber at
                // 0, so a toast shows and nothing is started.
                if (intNumber <= 0) {
                    ToastUtil.makeShortText(this, "请选择商品数量");
                    return;
                }
                // Without the clear, a second submit would send two references to the same
                // transBean.
                if (shopCarList.size() != 0) {
                    shopCarList.clear();
                }
                shopCarList.add(transBean);
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                // The list travels as a Serializable under data, alongside the shopId, brokerage,
                // sendMoney and homeOrMarket extras.
                bundle.putSerializable("data", shopCarList);
                intent.putExtra("shopId", shopId);
                intent.putExtra("brokerage", brokerage);
                intent.putExtra("sendMoney", sendMoney);
                intent.putExtra("homeOrMarket", "home");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.rlMin:
                // The count is re-read from the displayed text rather than taken from intNumber.
                // For example, "3" is parsed and becomes 2.
                number = tvNumber.getText().toString().trim();
                intNumber = Integer.parseInt(number);
                // At 0 the count stays at 0 and a toast shows, so it never goes negative.
                if (intNumber == 0) {
                    tvNumber.setText(String.valueOf(intNumber));
                    ToastUtil.makeShortText(this, "不能再少了");
                } else {
                    intNumber--;
                    tvNumber.setText(String.valueOf(intNumber));
                }
                // Runs in both branches, so transBean's amount always matches the displayed
                // number.
                transBean.setAmount(String.valueOf(intNumber));
                break;
            case R.id.rlPlus:
                number = tvNumber.getText().toString().trim();
                intNumber = Integer.parseInt(number);
                // Example: a displayed "5" becomes 6, which is written back to both the text view
                // and transBean.
                intNumber++;
                tvNumber.setText(String.valueOf(intNumber));
                transBean.setAmount(String.valueOf(intNumber));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a map that names the service and transaction, and sends it as a single JSON form
     * parameter. A failed call only logs and dismisses the dialog, leaving the views unfilled.
     */
    private void getData(int goodId) {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "GoodService");
        map.put("TransName", "findGoodDtsById");
        map.put("goodId", "" + goodId);
        map.put("standardId", standardId);

        // The request is tagged with this activity and its answer is delivered to the
        // StringCallback below.
        OkHttpUtils
                .post()
                .url("http://server.example:80/handleTrans.frm")
                .tag(this)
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
     * Dismisses the dialog first so it closes on every outcome, including a JSON failure. Only a
     * Return.Code of 0 counts as success, and a missing Code reads as -1. Any other code shows the
     * server's Text as a toast. A body without a Return object throws JSONException, which is
     * caught and only printed.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject returnJsonObject = jsonObject.getJSONObject("Return");
            int code = returnJsonObject.optInt("Code", -1);
            String sText = returnJsonObject.optString("Text", "");

            if (code == 0) {
                // The body is parsed twice: once with org.json to check the status, then with Gson
                // into the full bean.
                NewPerGoodDetailBean newPerGoodDetailBean = GsonUtil.json2Bean(response, NewPerGoodDetailBean.class);
                setViewData(newPerGoodDetailBean);
                setTransData(newPerGoodDetailBean);
            } else {
                ToastUtil.makeShortText(this, sText);
            }
        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }

    }

    /**
     * Copies the Intent values and the server's product fields into transBean and resets its
     * amount to "0". Integer.valueOf throws NumberFormatException if standardId is null or not
     * numeric.
     */
    private void setTransData(NewPerGoodDetailBean newPerGoodDetailBean) {
        NewPerGoodDetailBean.ResponseBean.GoodDtsBean goodDtsBean = newPerGoodDetailBean.getResponse().getGoodDts();
        transBean.setBrokerage(brokerage);
        transBean.setProduct_id(goodId);
        transBean.setShop_id(shopId);
        transBean.setStandardId(Integer.valueOf(standardId));
        transBean.setSend_money(sendMoney);
        transBean.setBatchNum(goodDtsBean.getBatchNum());
        transBean.setStock(goodDtsBean.getStock());
        transBean.setPdesc(goodDtsBean.getPdesc());
        transBean.setImage_path(goodDtsBean.getImage_path());
        transBean.setKeyword(goodDtsBean.getKeyword());
        transBean.setPname(goodDtsBean.getPname());
        transBean.setPrice(goodDtsBean.getPrice());
        transBean.setAmount("0");
    }

    /**
     * Fills the gallery, the name, the keyword line and the price. For example, a price of 12.5
     * shows as ￥12.5/件. The description is then shown in the WebView.
     */
    private void setViewData(NewPerGoodDetailBean newPerGoodDetailBean) {
        NewPerGoodDetailBean.ResponseBean.GoodDtsBean goodDtsBean = newPerGoodDetailBean.getResponse().getGoodDts();
        List<NewPerGoodDetailBean.ResponseBean.StandardImagesBean> list = newPerGoodDetailBean.getResponse().getStandardImages();
        setRealImages(list);
        tvGoodName.setText(goodDtsBean.getPname());
        tvSimpleDesc.setText(goodDtsBean.getKeyword());
        tvGPrice.setText("￥" + goodDtsBean.getPrice() + "/件");

        // Turns off the web view's own scrolling and scroll bars. SINGLE_COLUMN and overview mode
        // fit the content to the view's width.
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        String pdesc = goodDtsBean.getPdesc();

        // Passes no base URL and uses the page that getHtmlData builds around the description.
        webView.loadDataWithBaseURL(null, getHtmlData(pdesc), "text/html; charset=utf-8", "utf-8", null);
    }

    // Wraps the description in a page that scales images to the screen width
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        // Plain string concatenation, so a null description puts the text "null" into the body.
        return head + bodyHTML + end;
    }

    /**
     * Formats the counter with position 1 and the list size. With an empty list that gives 1 and
     * 0, and the pager shows no pages. The adapter is set only after the list is filled.
     */
    private void setRealImages(List<NewPerGoodDetailBean.ResponseBean.StandardImagesBean> imagesBeenList) {
        for (NewPerGoodDetailBean.ResponseBean.StandardImagesBean bean : imagesBeenList) {
            listImage.add(bean.getImg_url_standard());
        }
        imagesNumber.setText(getResources().getString(com.bj.smartbuilding.R.string.image_select, 1, listImage.size()));
        MyPageAdapter adapter = new MyPageAdapter();
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page shows 3.
                imagesNumber.setText(getResources().getString(com.bj.smartbuilding.R.string.image_select, position + 1, listImage.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each page is an ImageView built on demand from listImage. That view is also the key object,
     * which is why isViewFromObject compares identity and destroyItem casts the key back to a
     * View.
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
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every page gets a new ImageView that is fit-centered and loaded through
            // GlideLoadImageUtils before it is added to the container.
            ImageView imageView = new ImageView(ActivityGoodDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideLoadImageUtils.display(ActivityGoodDetailActivity.this, imageView, listImage.get(position));
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured as final, so tapping a page opens the browser at that
                    // page's index with the full list.
                    imageBrowser(position, listImage);
                }
            });
            return imageView;
        }
    }

    /**
     * Hands the browser the whole URL list under image_urls and the starting index under
     * image_position.
     */
    protected void imageBrowser(int currentItem, ArrayList<String> urls) {
        Intent intentImage = new Intent(this, ViewPagerImageViewActivity.class);
        intentImage.putExtra("image_urls", urls);
        intentImage.putExtra("image_position", currentItem);
        startActivity(intentImage);
    }

    /**
     * Loads an empty page, clears history and detaches the web view from its parent before
     * destroying it. Setting the field to null makes a repeated call skip this block.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
