/*
 * Drives a RecyclerView feed from a list of ListDataBean items, each holding a type code and a
 * payload object. getItemViewType returns that code, and onCreateViewHolder inflates the matching
 * layout into a holder. onBindViewHolder then casts both the holder and the payload by the same
 * code, fills the views and attaches the click listener classes from this package. Those listeners
 * reach the context, the buy and goods lists and the item callbacks through the static accessors,
 * so the callbacks and lists must be set up before rows are tapped. Buy rows show a web page in a
 * WebView whose script can open goods detail screens through JsBridge.
 */
package app.home.adapter2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.bean.WebGoodsDetailMsg;
import com.bj.smartbuilding.ui.account.bean.ListDataBean;
import com.bj.smartbuilding.ui.util.GlideImageLoader;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.UIUtil;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * 类述：首页的添加
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "e.e.b.m.e.b.a.a";

    //首页轮播图
    public static final int BANNER_TYPE = 0;
    //限行
    public static final int RESTRICTION_TYPE = 1;
    //通知
    public static final int NOTICE_TYPE = 2;
    //菜单
    public static final int MENU_TYPE = 3;
    //买卖
    public static final int BUY_TITLE_TYPE = 4;
    /**
     * Each type code must agree with its payload class. BUY_TYPE items carry a
     * HomeDataBean.BuyList, while BUY_TITLE_TYPE rows take their title from buyLists instead of
     * from their own payload.
     */
    public static final int BUY_TYPE = 5;

    //商城
    public static final int MALL_TITLE_TYPE = 6;
    /**
     * SERVICE_TYPE items carry a HomeDataBean.GoodsBanner and are bound into a ServiceViewHolder;
     * the binder reads no payload from MALL_TITLE_TYPE rows.
     */
    public static final int SERVICE_TYPE = 7;

    //文章
    public static final int HOT_TITLE_TYPE = 8;
    /**
     * ARTICLE_TYPE items carry a HomeDataBean.ArticleBean; onCreateViewHolder builds an article
     * holder for this code and for any code it does not list.
     */
    public static final int ARTICLE_TYPE = 9;

    /**
     * Context from the constructor, used to inflate layouts, load images, read the app version and
     * start activities; the listener classes read it through getContext.
     */
    public Context context;

    //集合
    public List<ListDataBean> items = new ArrayList<>();

    //买卖集合
    public List<HomeDataBean.BuyList> buyLists = new ArrayList<>();
    /**
     * Stored by reference from the constructor, not copied; the mall title's more link reads
     * element 0, so the list needs at least one entry by then.
     */
    public List<HomeDataBean.GoodsBanner> goodsBanners;

    /**
     * Reassigned on every BUY_TYPE bind, so it points at the WebView of the most recently bound
     * buy row.
     */
    public WebView buyWebView;
    public WebView moreWebView;

    /**
     * Passed as the first argument of every onItemClick call made by the item listeners.
     */
    public ViewGroup parent;

    //屏幕宽度
    public int screenWidth;

    //点击监听
    public ItemClickCallback<HomeDataBean.NoticeBean> noticeClickListener;
    /**
     * The listener classes call these item callbacks without a null check, so each must be set
     * through its setter before its row can be tapped.
     */
    public ItemClickCallback<HomeDataBean.MenuBean> menuClickListener;
    public ItemClickCallback<HomeDataBean.ArticleBean> articleClickListener;
    public ItemClickCallback<HomeDataBean.GoodsBanner> goodsBannerClickListener;


    /**
     * 构建方法
     *
     * @param items 首页布局集合合并
     */
    public HomeAdapter(Context context, List<ListDataBean> items, List<HomeDataBean.GoodsBanner> goodsBanners) {
        this.context = context;
        // Keeps the caller's items list by reference; every row, the row count and each view type
        // come from it.
        this.items = items;
        this.goodsBanners = goodsBanners;
        notifyItemChanged(items.size());
        Logger.e("集合长度 list %d", items.size());
        // Screen width is read once here; the banner row's height is half of it.
        screenWidth = UIUtil.getScreenWidth(context);
    }

    //供点击监听使用
    public static Context getContext(HomeAdapter adapter) {
        return adapter.context;
    }

    public static ItemClickCallback getMenuClickListener(HomeAdapter adapter) {
        return adapter.menuClickListener;
    }

    /**
     * Returns the raw list type, so callers cast each element, as BuyMoreClickListener does with
     * element 0.
     */
    public static List getBuyLists(HomeAdapter adapter) {
        return adapter.buyLists;
    }

    public static List getGoodsBanners(HomeAdapter adapter) {
        return adapter.goodsBanners;
    }

    public static ItemClickCallback getGoodsBannerClickListener(HomeAdapter adapter) {
        return adapter.goodsBannerClickListener;
    }

    public static ItemClickCallback getArticleClickListener(HomeAdapter adapter) {
        return adapter.articleClickListener;
    }

    public static ItemClickCallback getNoticeClickListener(HomeAdapter adapter) {
        return adapter.noticeClickListener;
    }

    /**
     * Lets BuyListClickListener reach the private openBuyItem.
     */
    public static void launchBuyItem(HomeAdapter adapter, List buyLists, int position) {
        adapter.openBuyItem(buyLists, position);
    }

    /**
     * 点击事件
     */
    public void setGoodsBannerClickListener(ItemClickCallback<HomeDataBean.GoodsBanner> listener) {
        this.goodsBannerClickListener = listener;
    }

    public void setNoticeClickListener(ItemClickCallback<HomeDataBean.NoticeBean> listener) {
        this.noticeClickListener = listener;
    }

    public void setMenuClickListener(ItemClickCallback<HomeDataBean.MenuBean> listener) {
        this.menuClickListener = listener;
    }

    public void setArticleClickListener(ItemClickCallback<HomeDataBean.ArticleBean> listener) {
        this.articleClickListener = listener;
    }

    /**
     * 设置列表
     */
    public void setBuyLists(List<HomeDataBean.BuyList> datas) {
        // Clears and refills the adapter's own list rather than keeping the caller's, so later
        // changes to datas don't reach the adapter; BUY_TITLE_TYPE rows read element 0 of this
        // list.
        this.buyLists.clear();
        this.buyLists.addAll(datas);
        notifyItemChanged(buyLists.size());
        Logger.e("商品集合 mBuyLists %d", buyLists.size());
    }


    @Override
    public int getItemCount() {
        // The row count always equals the items list size; buyLists and goodsBanners add no rows
        // of their own.
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own type code doubles as the view type, so onCreateViewHolder and
        // onBindViewHolder must switch on the same constants.
        return items.get(position).getType();
    }

    //绑定布局类型
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the item's type rather than on the holder's class, so the holder casts below
        // hold only because onCreateViewHolder built the matching holder for the same code; a code
        // with no case here binds nothing.
        switch (items.get(position).getType()) {
            //轮播图
            case HomeAdapter.BANNER_TYPE:
                // Image and target URL lists are filled in banner order, so a banner click index
                // selects the same entry in toUrls and in banners.
                List bannerUrls = new ArrayList();
                List toUrls = new ArrayList();

                //Banner 集合
                final List<HomeDataBean.BannerBean> banners = (List<HomeDataBean.BannerBean>) items.get(position).getObject();
                for (HomeDataBean.BannerBean banner : banners) {
                    bannerUrls.add(banner.getImgUrl());
                    toUrls.add(banner.getToUrl());
                }
                Banner tempBanner = ((BannerViewHolder) holder).getBanner();
                Log.d(HomeAdapter.TAG, "mScreenWidth" + screenWidth);
                //修改高度
                ViewGroup.LayoutParams layoutParams = tempBanner.getLayoutParams();
                // Banner height is half the screen width, for example 540 px on a 1080 px wide
                // screen; the width is left unchanged.
                layoutParams.height = screenWidth / 2;
                tempBanner.setLayoutParams(layoutParams);
                tempBanner.setBannerStyle(1);
                // Loads the images with GlideImageLoader, changes slide every 3000 ms and allows
                // swiping.
                tempBanner.setImages(bannerUrls)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(3000)
                        .setViewPagerIsScroll(true)
                        .start();

                ((BannerViewHolder) holder).getBanner().setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Banners with a blank target URL do nothing when tapped.
                        if (EmptyUtils.isBlank((String) toUrls.get(position)))
                            return;
                        String appVersionName = BaseApplication.getAppVersionName(context);
                        Log.d("linked URl", (String) toUrls.get(position) + "&v=" + appVersionName);
                        // Opens the target with '&v=' and the app version name appended directly,
                        // and uses the banner's icon title as the page title.
                        GoodsWebActivity.launch(context, (String) toUrls.get(position) + "&v=" + appVersionName, "", banners.get(position).getIconTitle(), 1, 3, false);

                    }
                });
                break;
            //限行
            case HomeAdapter.RESTRICTION_TYPE:
                // The date text comes from the device clock through formatToday, not from the
                // Restriction payload.
                HomeDataBean.Restriction restriction = (HomeDataBean.Restriction) items.get(position).getObject();
                ((RestrictionViewHolder) holder).getDateView().setText(formatToday());
                ((RestrictionViewHolder) holder).getWeekView().setText(restriction.getWeekday());
                ((RestrictionViewHolder) holder).getLimitNumView().setText(restriction.getNum());
                ((RestrictionViewHolder) holder).getEstateNameView().setText(restriction.getName());

                // A blank id or the string "0" means no estate is bound, so the link reads 选择小区;
                // any other id shows 切换小区. Both open the same SelectEstateClickListener.
                if (EmptyUtils.isBlank(restriction.getId()) || restriction.getId().equals("0")) {
                    ((RestrictionViewHolder) holder).getBindingView().setText("选择小区");
                } else {
                    ((RestrictionViewHolder) holder).getBindingView().setText("切换小区");
                }

                // 选择小区
                ((RestrictionViewHolder) holder).getBindingView().setOnClickListener(new SelectEstateClickListener(this));
                break;
            //通知
            case HomeAdapter.NOTICE_TYPE:
                // The notice title opens this notice through the notice callback, while the more
                // link opens the full notice list.
                HomeDataBean.NoticeBean notice = (HomeDataBean.NoticeBean) items.get(position).getObject();
                ((NoticeViewHolder) holder).getTitleView().setText(notice.getTitle());

                //通知点击
                ((NoticeViewHolder) holder).getTitleView().setOnClickListener(new NoticeItemClickListener(this, notice, position));

                //更多
                ((NoticeViewHolder) holder).getMoreView().setOnClickListener(new NoticeClickListener(this));
                break;

            //菜单
            case HomeAdapter.MENU_TYPE:
                // Each menu tile is its own item; the whole tile view is clickable and reports the
                // menu and its position to the menu callback.
                final HomeDataBean.MenuBean menu = (HomeDataBean.MenuBean) items.get(position).getObject();
                GlideLoadImageUtils.display(context, ((MenuViewHolder) holder).getIconView(), menu.getIconImg());
                ((MenuViewHolder) holder).getNameView().setText(menu.getIconTitle());
                ((MenuViewHolder) holder).itemView.setOnClickListener(new MenuClickListener(this, menu, position));
                break;

            //买卖
            case HomeAdapter.BUY_TITLE_TYPE:
                ((TitleViewHolder) holder).getTitleView().setText(buyLists.get(0).getName());
                ((TitleViewHolder) holder).getMoreView().setOnClickListener(new BuyMoreClickListener(this));
                break;

            case HomeAdapter.BUY_TYPE:
                // The holder's WebView is reconfigured and reloaded on every bind, including when
                // a recycled holder is bound again.
                buyWebView = ((BuyViewHolder) holder).getWebView();
                TextView clickMoreBuy = ((BuyViewHolder) holder).getMoreView();
                HomeDataBean.BuyList buyList = (HomeDataBean.BuyList) items.get(position).getObject();
                loadBuyWebView(buyWebView, buyList.getType(), buyList);
                // 买卖更多
                clickMoreBuy.setOnClickListener(new BuyListClickListener(this));
                break;

            //精品商城
            case HomeAdapter.MALL_TITLE_TYPE:
                ((TitleViewHolder) holder).getTitleView().setText("精选商城");
                ((TitleViewHolder) holder).getMoreView().setText("立即进入");
                ((TitleViewHolder) holder).getMoreView().setOnClickListener(new GoodsBannerMoreClickListener(this));
                break;
            case HomeAdapter.SERVICE_TYPE:
                // The GoodsBanner payload supplies the image and is captured, with this position,
                // by the click listener.
                HomeDataBean.GoodsBanner goodsBanner = (HomeDataBean.GoodsBanner) items.get(position).getObject();
                ImageView serviceImage = ((ServiceViewHolder) holder).getImageView();
                GlideLoadImageUtils.display(context, serviceImage, goodsBanner.getImgUrl());
                if (goodsBanner == null) {
                    ((TitleViewHolder) holder).itemView.setVisibility(View.GONE);
                    ((ServiceViewHolder) holder).itemView.setVisibility(View.GONE);
                }
                // Setting the listener on itemView makes the whole service row clickable.
                holder.itemView.setOnClickListener(new GoodsBannerClickListener(this, goodsBanner, position));
                break;

            //热点文章
            case HomeAdapter.HOT_TITLE_TYPE:
                ((TitleViewHolder) holder).getTitleView().setText("热点");
                ((TitleViewHolder) holder).getMoreView().setOnClickListener(new LifeClickListener(this));
                break;

            //文章
            case HomeAdapter.ARTICLE_TYPE:
                final HomeDataBean.ArticleBean article = (HomeDataBean.ArticleBean) items.get(position).getObject();
                ((ArticleViewHolder) holder).getTitleView().setText(article.getTitle());

                // Counts from 0 to 9999 show as they are. From 10000 up they show in units of 万
                // with one truncated decimal: 12345 gives 12345/10000 = 1 and (12345 % 10000)/1000
                // = 2, so 1.2万. Negative counts leave the text unchanged.
                if (article.getClick() >= 0) {
                    if (article.getClick() < 10000) {
                        ((ArticleViewHolder) holder).getReadView().setText("阅读: " + article.getClick() + "次");
                    } else {
                        ((ArticleViewHolder) holder).getReadView().setText("阅读: " + (article.getClick() / 10000) + "." + ((article.getClick() % 10000) / 1000) + "万次");
                    }
                }
                ((ArticleViewHolder) holder).getTimeView().setText(article.getCtime());
                GlideLoadImageUtils.displayBigPhoto(context, ((ArticleViewHolder) holder).getImageView(), article.getThumbimg());
                //文章点击
                holder.itemView.setOnClickListener(new ArticleClickListener(this, article, position));
                break;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Three title codes share the item_home_hot_title layout and TitleViewHolder; they differ
        // only in what onBindViewHolder writes into them.
        switch (viewType) {
            case HomeAdapter.BANNER_TYPE:
                viewHolder = new BannerViewHolder(inflateView(parent, R.layout.item_home_banner));
                break;
            case HomeAdapter.RESTRICTION_TYPE:
                viewHolder = new RestrictionViewHolder(inflateView(parent, R.layout.item_home_select_view));
                break;
            case HomeAdapter.NOTICE_TYPE:
                viewHolder = new NoticeViewHolder(inflateView(parent, R.layout.item_home_notice));
                break;
            case HomeAdapter.MENU_TYPE:
                viewHolder = new MenuViewHolder(inflateView(parent, R.layout.item_home_new_tab));
                break;
            case HomeAdapter.BUY_TITLE_TYPE:
                viewHolder = new TitleViewHolder(inflateView(parent, R.layout.item_home_hot_title));
                break;
            case HomeAdapter.BUY_TYPE:
                viewHolder = new BuyViewHolder(inflateView(parent, R.layout.item_home_buy));
                break;
            case HomeAdapter.MALL_TITLE_TYPE:
                viewHolder = new TitleViewHolder(inflateView(parent, R.layout.item_home_hot_title));
                break;
            case HomeAdapter.SERVICE_TYPE:
                viewHolder = new ServiceViewHolder(inflateView(parent, R.layout.item_home_new_service_tab));
                break;
            case HomeAdapter.HOT_TITLE_TYPE:
                viewHolder = new TitleViewHolder(inflateView(parent, R.layout.item_home_hot_title));
                break;
            // ARTICLE_TYPE and any unlisted code fall through to the article layout, so a new type
            // needs its own case here and in onBindViewHolder.
            default:
                viewHolder = new ArticleViewHolder(inflateView(parent, R.layout.item_home_new_article));
                break;
        }
        return viewHolder;
    }

    //打开买卖详情
    private void openBuyItem(List<HomeDataBean.BuyList> buyLists, int position) {
        // Emptiness is checked on the passed list, but the pages opened come from the adapter's
        // own buyLists; BuyListClickListener passes that same list.
        if (EmptyUtils.isEmpty(buyLists)) {
            ToastUtil.show(context, "无法进入更多");
        } else {
            // Position 1 opens element 0's more page with the last launch argument true; any other
            // position opens element 1 with false, which needs at least two entries.
            if (position == 1) {
                GoodsWebActivity.launch(context, this.buyLists.get(0).getMore(), "", this.buyLists.get(0).getName(), 2, 3, true);
            } else {
                GoodsWebActivity.launch(context, this.buyLists.get(1).getMore(), "", this.buyLists.get(1).getName(), 2, 3, false);
            }
        }
    }

    //加载买卖 WebView
    private void loadBuyWebView(WebView webView, int type, HomeDataBean.BuyList buyList) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on so the buy page's script runs and can call the bridge
        // registered below; pages are fitted to the view width and can be zoomed.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // Exposes JsBridge to page script under the name WebViewJavascriptBridge, so the page
        // calls WebViewJavascriptBridge.callHandler(method, json).
        webView.addJavascriptInterface(new JsBridge(), "WebViewJavascriptBridge");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // TEXT_AUTOSIZING exists only from KitKat on, so older systems get the NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        //设置WebViewClient 加载回调
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "intercept url=" + url);
                // Links whose host matches the host of buyList's h5url, ignoring case, stay in
                // this WebView. All other links, and every link when buyList is null, go to an
                // outside app through an ACTION_VIEW intent.
                Uri target = Uri.parse(url);
                String allowedHost = buyList == null ? null : Uri.parse(buyList.getH5url()).getHost();
                if (allowedHost != null && allowedHost.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, target);
                        // NEW_TASK lets the intent start even when the view's context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "no activity for url=" + url);
                    }
                }
                // Returning true in every case tells the WebView that this method has handled the
                // URL itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //开始加载
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load instead of proceeding.
                handler.cancel();
            }


        });
        // 设置WebChromeClient 加载回调
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Received page titles are only logged.
                Log.d("链接 title", title);
            }
        });

        // With a null BuyList the WebView is still configured but loads nothing.
        if (buyList == null)
            return;
        Log.d("loadUrl:", buyList.getH5url());
        webView.loadUrl(buyList.getH5url());
    }


    /**
     * 获得今日几月几号几年
     */
    private String formatToday() {
        // Formats the current device time in the default time zone as a four-digit year, two-digit
        // month and two-digit day, each followed by its Chinese unit.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(System.currentTimeMillis()));
    }


    //加载布局
    private View inflateView(ViewGroup parent, int id) {
        // attachToRoot is false so that the parent supplies layout params while RecyclerView does
        // the attaching itself.
        return LayoutInflater.from(context).inflate(id, parent, false);
    }


    //商品 WebView
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public final WebView webView;
        public final TextView moreView;


        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_2);
            moreView = itemView.findViewById(R.id.tv_goods_more);
        }
    }

    //Banner
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public final Banner banner;

        /**
         * Each holder looks up its views once, at creation, so binding only sets text, images and
         * listeners.
         */
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_banner);
        }

        public Banner getBanner() {
            return banner;
        }
    }

    //买卖 Html
    public class BuyViewHolder extends RecyclerView.ViewHolder {
        public final WebView webView;
        public final TextView moreView;

        public BuyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The ids web_1 and tv_click_more must exist in item_home_buy, the layout
            // onCreateViewHolder inflates for this holder.
            webView = itemView.findViewById(R.id.web_1);
            moreView = itemView.findViewById(R.id.tv_click_more);
        }

        public WebView getWebView() {
            return webView;
        }

        public TextView getMoreView() {
            return moreView;
        }
    }

    //限行
    public class RestrictionViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView weekView;
        public final TextView limitNumView;
        public final TextView estateNameView;
        public final TextView bindingView;


        /**
         * Finds the date, weekday, limit number, estate name and select-or-switch link views in
         * item_home_select_view.
         */
        public RestrictionViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date_one);
            weekView = itemView.findViewById(R.id.tv_week);
            limitNumView = itemView.findViewById(R.id.tv_limit_num);
            estateNameView = itemView.findViewById(R.id.tv_estate_name);
            //选择或切换小区
            bindingView = itemView.findViewById(R.id.tv_binding_estate);
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getWeekView() {
            return weekView;
        }

        public TextView getLimitNumView() {
            return limitNumView;
        }

        public TextView getEstateNameView() {
            return estateNameView;
        }

        public TextView getBindingView() {
            return bindingView;
        }
    }


    //通知
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView moreView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_estate_notice);
            moreView = itemView.findViewById(R.id.tv_more);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getMoreView() {
            return moreView;
        }
    }

    //服务
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;


        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_service_icon);
            nameView = itemView.findViewById(R.id.tv_service_name);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }

    //Title
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView moreView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // This holder serves the buy, mall and hot titles, so both ids must exist in
            // item_home_hot_title.
            titleView = itemView.findViewById(R.id.tv_item_title);
            moreView = itemView.findViewById(R.id.tv_hot_more);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getMoreView() {
            return moreView;
        }
    }

    //服务图片
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_service);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    //热点 Article
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView readView;
        public final TextView timeView;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            readView = itemView.findViewById(R.id.tv_read);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getReadView() {
            return readView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    //买卖页面的 JS 回调，打开商品详情
    public class JsBridge {

        /**
         * Called by page script through WebViewJavascriptBridge; Android runs such methods on a
         * WebView background thread, not the main thread.
         */
        @JavascriptInterface
        public void callHandler(final String method, String json) {
            Log.d(TAG, method);
            Logger.json(json);
            // Only the goodsDetail method is acted on; other names are logged and ignored. The
            // json is parsed into a WebGoodsDetailMsg.
            if (method.equals("goodsDetail")) {
                WebGoodsDetailMsg webGoodsDetailMsg = GsonUtil.json2Bean(json, WebGoodsDetailMsg.class);
                // Type "2" opens the detail URL with the last launch argument true, and any other
                // type with false; both pass the message id and a single-space title.
                if (webGoodsDetailMsg.getType().equals("2")) {
                    GoodsWebActivity.launch(getContext(HomeAdapter.this), webGoodsDetailMsg.getDetail_url(), webGoodsDetailMsg.getId(), " ", 2, 3, true);
                } else {
                    GoodsWebActivity.launch(getContext(HomeAdapter.this), webGoodsDetailMsg.getDetail_url(), webGoodsDetailMsg.getId(), " ", 2, 3, false);
                }
            }
        }
    }

}
