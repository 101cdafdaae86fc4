/*
 * Shows the faces the logged-in user has uploaded in a pull-to-refresh list and lets each one be
 * deleted. initView starts the fetch, and the network callback later fills faceList through
 * showFaces and updateFaces. FaceAdapter renders that same list object. A deletion runs from
 * DeleteClickListener through deleteFace to requestFaceDelete, whose success removes the row with
 * removeFace. A server code of 11 in either response shows the message and opens LoginActivity.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.FaceBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.CustomLinearLayoutManager;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.adapter2.CommonAdapter;
import app.api.ApiEndpoints;
import app.account.UserCache;
import app.helper.ActivityStack;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 已上传人脸的图片
 */
public class LookFaceActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.look_empty_view)
    public RelativeLayout mEmptyView;

    /**
     * Wraps faceList itself, so every change to faceList must be followed by a notify call on this
     * adapter.
     */
    public CommonAdapter<FaceBean.FaceInfo> adapter;
    /**
     * Shared with the adapter and cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the same object.
     */
    public List<FaceBean.FaceInfo> faceList = new ArrayList<>();

    /**
     * Static entry used by the load callback; forwards to updateFaces.
     */
    public static void showFaces(LookFaceActivity activity, List<FaceBean.FaceInfo> list) {
        activity.updateFaces(list);
    }

    /**
     * Static entry used by DeleteClickListener; forwards to requestFaceDelete.
     */
    public static void deleteFace(LookFaceActivity activity, String id, int position) {
        activity.requestFaceDelete(id, position);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_look_face;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        ActivityStack.getInstance().push(this);

        // loadFaces only queues an asynchronous request, so the adapter built on the next line
        // exists before any response reaches updateFaces.
        loadFaces();// 请求数据
        initRecyclerView();// 布置列表
        initLoadingViews();//赋值下拉刷新控件

        //-设置可以刷新
        mSwipeToLoadLayout.setRefreshEnabled(true);
        // Only pull-down refresh is active; a footer view is still set in initLoadingViews, but
        // load-more stays off.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        //返回上一页
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once rather than when the reload finishes, and the old rows vanish
        // before the new request is sent.
        mSwipeToLoadLayout.setRefreshing(false);
        faceList.clear();
        adapter.notifyDataSetChanged();
        loadFaces();// 请求数据
    }//下拉刷新

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 请求人脸数据
     */
    private void loadFaces() {
        // Without a login no request is sent, and the list and empty view stay as they were.
        if (!UserCache.getInstance().isLogin(this)) return;
        String mToken = UserCache.getInstance().getToken(this);
        Log.d("请求人脸数据token", "<hidden>");
        OkHttpUtils.post()
                .url(ApiEndpoints.FACE_URL)
                .tag(this)
                .addHeader("token", mToken)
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
                        // TypeToken keeps the FaceBean type argument of CommonResponse, which a
                        // plain class literal would lose.
                        CommonResponse<FaceBean> baseResponse = gson.fromJson(response, new TypeToken<CommonResponse<FaceBean>>() {
                        }.getType());
                        int status = baseResponse.getCode();
                        // Code 1 shows the returned list, 11 shows the message and opens
                        // LoginActivity, and any other code only shows the message.
                        if (status == 1) {//成功
                            showFaces(LookFaceActivity.this, baseResponse.getInfo().getList());
                        } else if (baseResponse.getCode() == 11) {
                            ToastUtil.show(LookFaceActivity.this, baseResponse.getMsg());
                            BaseActivity.startActivity(LookFaceActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(LookFaceActivity.this, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 布置列表
     */
    private void initRecyclerView() {
        adapter = new FaceAdapter(this, this, R.layout.item_look_face, faceList);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this, 2);
        mSwipeTarget.setLayoutManager(customLinearLayoutManager);
        // The manager is attached before setScrollEnabled(true) is called on it.
        customLinearLayoutManager.setScrollEnabled(true);
    }

    /**
     * 赋值下拉刷新控件
     */
    private void initLoadingViews() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    /**
     * 删除
     */
    public void removeFace(int position) {
        // position must be a valid index into faceList, or remove throws
        // IndexOutOfBoundsException.
        faceList.remove(position);
        adapter.notifyItemRemoved(position);
        // The rows after position move up by one, and this rebinds them so each holder's position
        // matches faceList again before the next delete tap.
        adapter.notifyItemRangeChanged(position, faceList.size());
    }


    /**
     * 更新UI
     */
    private void updateFaces(List<FaceBean.FaceInfo> list) {
        // Toggles the empty view before the copy; the message text is set only in the empty case.
        if (EmptyUtils.isEmpty(list)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无上传人脸图片");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        faceList.clear();
        // With a null list, faceList is left empty.
        if (list != null) {
            faceList.addAll(list);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 联网, 请求删除
     */
    private void requestFaceDelete(String id, int position) {
        String mToken = UserCache.getInstance().getToken(this);
        // The token goes as a header and the face id as a form parameter.
        OkHttpUtils.post()
                .url(ApiEndpoints.DEL_FACE_URL)
                .tag(this)
                .addHeader("token", mToken)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);

                        // This response carries its code as a string compared with "1" and "11",
                        // while loadFaces compares an integer.
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (bean.getCode().equals("1")) {//成功
                            ToastUtil.show(LookFaceActivity.this, bean.getMsg());
                            // If faceList is already empty, for example after a refresh cleared
                            // it, a second toast follows the success toast and no row is removed.
                            if (EmptyUtils.isEmpty(faceList)) {
                                ToastUtil.show(LookFaceActivity.this, "没有可删除数据了");
                                return;
                            }
                            // Only the tapped row is removed; the list is not reloaded.
                            removeFace(position);  // 局部刷新 删除当前的 item

                        } else if (bean.getCode().equals("11")) {
                            ToastUtil.show(LookFaceActivity.this, bean.getMsg());
                            BaseActivity.startActivity(LookFaceActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(LookFaceActivity.this, bean.getMsg());
                        }
                    }
                });
    }

}
