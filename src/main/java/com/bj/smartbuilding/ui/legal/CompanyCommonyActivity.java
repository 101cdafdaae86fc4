/*
 * Shows one of three company lists, chosen by the integer type extra: types 1 and 2 show
 * three-column image grids, and type 3 shows a text list of title and introduction pairs. initView
 * reads the extras, sets the title, builds the matching adapter in setupRecycler and then sends a
 * POST request. The response callback refills the shared photos or ranges list and notifies the
 * adapter. Tapping a grid image rebuilds photoUrls from photos and opens an ImageViewFragment at
 * that index. setupRecycler must run before the load, because the fill step calls
 * notifyDataSetChanged on the adapter it created.
 */
package com.bj.smartbuilding.ui.legal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CompanyPhotoesBean;
import com.bj.smartbuilding.bean.CompanyRangeListBean;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import ui.neighbour.viewer.ImageViewFragment;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class CompanyCommonyActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    /**
     * Company id from the "id" extra; both requests send it as their id parameter.
     */
    public String companyId="";
    /**
     * Selects the screen: 1 and 2 are image grids fetched with imgtype equal to this value, and 3
     * is the range list. It is read from the "type" extra, and 1 is the default.
     */
    public int type =1;

    /**
     * Types 1 and 2 both use this adapter; only the item layout and the image view id differ
     * between them.
     */
    public CommonAdapter<CompanyPhotoesBean.CompanyPhotos> photoAdapter;

    public CommonAdapter<CompanyRangeListBean.CompanyProjectRanges> rangeAdapter;

    // companyId
    private static String ARG_ID = "id";
    private static String ARG_TYPE = "type";
    /**
     * The adapters are built over these lists, and the lists are refilled in place rather than
     * replaced.
     */
    public List<CompanyPhotoesBean.CompanyPhotos> photos = new ArrayList<>();
    public List<CompanyRangeListBean.CompanyProjectRanges> ranges = new ArrayList<>();
    /**
     * Rebuilt from photos on each preview, so index i here is the same image as grid position i.
     */
    public  ArrayList<String> photoUrls = new ArrayList<>();

    public ImageViewFragment photoPreviewDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_company_commony;
    }

    @Override
    public void initView() {
        super.initView();
        companyId = getIntent().getStringExtra(ARG_ID);
        // If the type extra is missing, this yields 1, the first grid variant.
        type = getIntent().getIntExtra(ARG_TYPE,1);
        mNavigationBar.setOnLeftClickListener(new BackClickListener(this)
        );
        // A type other than 1, 2 or 3 leaves the title as it is.
        switch (type){
            case 1:
                mNavigationBar.setMianTitle("企业相册");
                break;
            case 2:
                mNavigationBar.setMianTitle("企业资质");
                break;
            case 3:
                mNavigationBar.setMianTitle("业务范围");
                break;
        }
        // The adapters must exist before loading, because setPhotos and setRanges call
        // notifyDataSetChanged on them.
        setupRecycler();
        // Types 1 and 2 both use the image endpoint, told apart by the imgtype parameter; type 3
        // uses the range endpoint.
        if (type!=3){
            loadPhotos(companyId,type);
        }else {
            loadRanges(companyId);
        }
    }

    /**
     * Opens the preview dialog at the tapped position with every current image URL; tapping the
     * third tile, for example, passes position 2.
     */
    private void showImagePreview(int position) {
        // 显示图片
        photoUrls.clear();
        for (CompanyPhotoesBean.CompanyPhotos companyPhotos:photos){
            photoUrls.add(companyPhotos.getImg());
        }
        photoPreviewDialog = ImageViewFragment.newInstance(position, photoUrls);
        photoPreviewDialog.show(getSupportFragmentManager(), "imageFragment");
    }

    private void setupRecycler() {
        // Types 1 and 2 get three-column grids; any other value gets a vertical list with
        // dividers.
        if (type==1){
            photoAdapter = new CommonAdapter<CompanyPhotoesBean.CompanyPhotos>(this,R.layout.item_more_company_photo,photos) {
                @Override
                public void bindItem(CommonViewHolder holder, CompanyPhotoesBean.CompanyPhotos item) {
                    GlideLoadImageUtils.display(CompanyCommonyActivity.this,
                            (ImageView) holder.getView(R.id.iv_company_photo),
                            R.mipmap.logger_company_icon_default,
                            item.getImg());
                }
            };
            mRecycler.setHasFixedSize(true);
            mRecycler.setLayoutManager(new GridLayoutManager(this,3));
            mRecycler.setAdapter(photoAdapter);
            // A tap opens the preview at the tapped index; returning false from the long click
            // leaves the long press unconsumed.
            photoAdapter.setItemListener(new ItemClickCallback() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, Object item, int position) {
                    previewPhoto(CompanyCommonyActivity.this,position);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position) {
                    return false;
                }
            });
        }else if (type==2){
            photoAdapter = new CommonAdapter<CompanyPhotoesBean.CompanyPhotos>(this,R.layout.item_more_company_photo_2,photos) {
                @Override
                public void bindItem(CommonViewHolder holder, CompanyPhotoesBean.CompanyPhotos item) {
                    GlideLoadImageUtils.display(CompanyCommonyActivity.this,
                            (ImageView) holder.getView(R.id.iv_company_photo_2),
                            R.mipmap.logger_company_icon_default,
                            item.getImg());
                }
            };
            mRecycler.setHasFixedSize(true);
            mRecycler.setLayoutManager(new GridLayoutManager(this,3));
            mRecycler.setAdapter(photoAdapter);
            photoAdapter.setItemListener(new ItemClickCallback() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, Object item, int position) {
                    previewPhoto(CompanyCommonyActivity.this,position);
                }

                // Unlike type 1, this long press returns true, so it is reported as handled.
                @Override
                public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position) {
                    return true;
                }
            });
        }else {
            rangeAdapter = new CommonAdapter<CompanyRangeListBean.CompanyProjectRanges>(this,R.layout.item_more_range,ranges) {
                @Override
                public void bindItem(CommonViewHolder holder, CompanyRangeListBean.CompanyProjectRanges item) {
                    holder.setText(R.id.tv_title,item.getTitle());
                    holder.setText(R.id.tv_content,item.getIntroduce());
                }
            };
            mRecycler.setHasFixedSize(true);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            // The integer 24 is passed through to the divider unchanged; its unit is set by
            // DividerItemDecoration.
            mRecycler.addItemDecoration(new DividerItemDecoration(this,getResources().getDrawable(R.drawable.shape_logger_item_bg),24));
            mRecycler.setAdapter(rangeAdapter);
        }
    }

    /**
     * Static entry point used from the item listeners; it only forwards to the private instance
     * method.
     */
    public static void previewPhoto(CompanyCommonyActivity activity,int position) {
        activity.showImagePreview(position);
    }

    /**
     * Launches the screen; the type passed here decides the title, the layout and which endpoint
     * initView calls.
     */
    public static void start(Context context, String companyId, int type) {
        Intent intent = new Intent(context, CompanyCommonyActivity.class);
        intent.putExtra(ARG_ID, companyId);
        intent.putExtra(ARG_TYPE, type);
        context.startActivity(intent);
    }


    /**
     * Posts the company id with the user's token as a header. On code 1 the info object fills the
     * list; on any other code its msg is shown as a toast; transport errors go to
     * genericException.
     */
    private void loadRanges(String companyId){
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.COMPANY_MATERIAL_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id",companyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The TypeToken keeps the generic argument, so Gson builds a
                        // CompanyRangeListBean for info.
                        CommonResponse<CompanyRangeListBean> value = new Gson().fromJson(response, new TypeToken<CommonResponse<CompanyRangeListBean>>() {
                        }.getType());
                        if (value.getCode() == 1) {
                            fillRanges(CompanyCommonyActivity.this,value.getInfo());
                        } else {
                            ToastUtil.show(CompanyCommonyActivity.this, value.getMsg());
                        }
                    }
                });
    }

    /**
     * Static hop from the network callback into the private setter.
     */
    public static void fillRanges(CompanyCommonyActivity activity,CompanyRangeListBean  response) {
        activity.setRanges(response);
    }


    private void setRanges(CompanyRangeListBean  response) {
        // Cleared first so that a reload replaces the rows instead of appending; when EmptyUtils
        // reports the list empty, nothing is added and no rows show.
        ranges.clear();
        if (!EmptyUtils.isEmpty(response.getList())){
            ranges.addAll(response.getList());
        }
        rangeAdapter.notifyDataSetChanged();
    }



    /**
     * Same flow as loadRanges against the image endpoint, plus imgtype, which is the type as text;
     * type 2, for example, is sent as "2".
     */
    private void loadPhotos(String companyId,int type){
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.COMPANY_IMG_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id",companyId)
                .addParams("imgtype",type+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        CommonResponse<CompanyPhotoesBean> value = new Gson().fromJson(response, new TypeToken<CommonResponse<CompanyPhotoesBean>>() {
                        }.getType());
                        if (value.getCode() == 1) {
                            fillPhotos(CompanyCommonyActivity.this,value.getInfo());
                        } else {
                            ToastUtil.show(CompanyCommonyActivity.this, value.getMsg());
                        }
                    }
                });
    }

    public static void fillPhotos(CompanyCommonyActivity activity,CompanyPhotoesBean response) {
        activity.setPhotos(response);
    }


    private void setPhotos(CompanyPhotoesBean response) {
        // Cleared first so that a reload replaces the images; when the img list is reported empty,
        // the grid ends up empty.
        photos.clear();
        if (!EmptyUtils.isEmpty(response.getImg())){
            photos.addAll(response.getImg());
        }
        photoAdapter.notifyDataSetChanged();
    }


    /**
     * Static nested listener holding the activity explicitly; a click behaves like the system back
     * button.
     */
    public static class BackClickListener implements View.OnClickListener {

        public final CompanyCommonyActivity activity;

        public BackClickListener(CompanyCommonyActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
}
