/*
 * Shows a service screen with a titled navigation bar, an image banner and a four-column grid of
 * service menus, all filled from one POST request made when the view is set up. start passes the
 * title as an Intent extra, which initView reads back. Gson parses the response, which then
 * refills the menuList held by the grid adapter and the bannerUrls list given to the banner.
 * Tapping a menu either opens its URL in a web page or opens LegalTabServiceActivity for that
 * menu's id.
 */
package com.bj.smartbuilding.ui.legal.surround;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.LegalServiceTabBean;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class LegalPersonServiceActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.rv_service)
    public RecyclerView mRvService;

    /**
     * The adapter is built over this same list, so updateMenus must change it in place rather than
     * replace it, or the grid would keep showing the old list.
     */
    public List<LegalServiceTabBean.ServiceMenu> menuList = new ArrayList<>();
    public CommonAdapter<LegalServiceTabBean.ServiceMenu> menuAdapter;
    public List<LegalServiceTabBean.BannerData> bannerList = new ArrayList<>();
    /**
     * Holds only the url of each entry in bannerList, in the same order, since this list of
     * strings is what the banner is given as images.
     */
    public List<String> bannerUrls = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_legal_person_service;
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, LegalPersonServiceActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        mNavigationBar.setBackListener(new LegalPersonBackListener(this));
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mNavigationBar.setMianTitle(title);

        // The grid adapter must exist before requestServiceData, because the response handler
        // calls notifyDataSetChanged on it.
        initMenuRecycler();

        requestServiceData();
    }

    private void initMenuRecycler() {
        menuAdapter = new CommonAdapter<LegalServiceTabBean.ServiceMenu>(this, R.layout.item_service_menu, menuList) {
            @Override
            public void bindItem(CommonViewHolder holder, LegalServiceTabBean.ServiceMenu item) {
                GlideLoadImageUtils.display(LegalPersonServiceActivity.this, (ImageView) holder.getView(R.id.iv_service_icon), item.getIconimg());
                holder.setText(R.id.tv_service_name, item.getIcontitle());
            }
        };
        // The grid's size does not depend on its content, so item changes need not re-measure the
        // RecyclerView.
        mRvService.setHasFixedSize(true);
        mRvService.setLayoutManager(new GridLayoutManager(this, 4));
        mRvService.setAdapter(menuAdapter);
        menuAdapter.setItemListener(new ItemClickCallback<LegalServiceTabBean.ServiceMenu>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, LegalServiceTabBean.ServiceMenu item, int position) {
                // A menu flagged "1" opens its tourl in WebServiceActivity, and any other flag
                // opens the tab screen for the menu's id with its title as heading.
                if (item.getIsh5().equals("1")) {
                    WebServiceActivity.openUrl(LegalPersonServiceActivity.this, item.getTourl(), "3");
                } else {
                    LegalTabServiceActivity.start(LegalPersonServiceActivity.this, item.getId(), item.getIcontitle(), "2");
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, LegalServiceTabBean.ServiceMenu item, int position) {
                // Returning true consumes long presses so that they trigger nothing further.
                return true;
            }
        });
    }

    private void requestServiceData() {
        String token = UserCache.getInstance().getTokenValue(this);
        // The request carries the cached user token as a header and is tagged with this activity.
        // On failure the exception goes to genericException.
        OkHttpUtils.post()
                .url(ApiEndpoints.COMPANY_TYPE_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        CommonResponse<LegalServiceTabBean> commonResponse = gson.fromJson(response, new TypeToken<CommonResponse<LegalServiceTabBean>>() {
                        }.getType());
                        // Only code 1 counts as success. In that case the info object fills both
                        // the menu grid and the banner; otherwise the server's msg is shown as a
                        // toast.
                        if (commonResponse.getCode() == 1) {
                            updateMenus(commonResponse.getInfo());
                            updateBanners(commonResponse.getInfo().getBanner_url());
                        }else {
                            ToastUtil.show(LegalPersonServiceActivity.this, commonResponse.getMsg());
                        }
                    }
                });
    }

    private void updateMenus(LegalServiceTabBean data) {
        // Clearing first means an empty or missing menuslist leaves the grid empty instead of
        // keeping stale items.
        menuList.clear();
        if (!EmptyUtils.isEmpty(data.getMenuslist())) {
            menuList.addAll(data.getMenuslist());
        }
        menuAdapter.notifyDataSetChanged();
    }

    private void updateBanners(List<LegalServiceTabBean.BannerData> list) {
        bannerList.clear();
        if (!EmptyUtils.isEmpty(list)) {
            bannerList.addAll(list);
        }
        // The url list is rebuilt from bannerList on each response, so repeated responses never
        // pile up duplicates. For example, three banners give exactly three urls.
        bannerUrls.clear();
        for (LegalServiceTabBean.BannerData data : bannerList) {
            bannerUrls.add(data.getUrl());
        }
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片载入器
        mBanner.setImages(bannerUrls).setImageLoader(new MyImageLoader())
                //设置轮播时间
                .setDelayTime(3000).setViewPagerIsScroll(true).start();
    }

    /**
     * Loads each banner path with Glide, caching on disk and without animation, into the image
     * view the banner obtains from createImageView.
     */
    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.bumptech.glide.Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
        }

        //提供createImageView 方法，如果不用可以不重写这个方法，主要是方便自定义ImageView的创建
        @Override
        public ImageView createImageView(Context context) {
            // Banner pages use a RoundCircleImageView in mode 2 instead of a plain ImageView.
            RoundCircleImageView imageView = new RoundCircleImageView(context);
            imageView.setMode(2);
            return imageView;
        }
    }
}
