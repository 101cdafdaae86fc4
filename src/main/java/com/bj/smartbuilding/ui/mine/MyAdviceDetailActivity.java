/*
 * Shows one piece of submitted advice by querying AdviceService's queryMessageAdviceInfo
 * transaction and filling the labels and image grid from the reply. getData posts the request and
 * parseData checks Return.Code. parseData then maps the whole body onto MyAdviceDetailBean, and
 * setViewData writes its fields into the views. The advice id comes from the "id" extra that
 * MyAdviceFeedBackActivity puts when a list item is tapped.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MyAdviceDetailBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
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
 * 意见建议详情
 */
public class MyAdviceDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.feekbacker)
    TextView feekbacker;
    @Bind(R.id.create_time)
    TextView create_time;
    @Bind(R.id.feedback_time)
    TextView feedback_time;
    @Bind(R.id.nineGrid)
    NineGridView nineGrid;
    /**
     * Advice id from the intent, -1 when it is absent; it must be read before getData runs,
     * because it goes into the request as messageAdviceId, as an int rather than a string.
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_advice_detail;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("意见建议详情");
        id = getIntent().getIntExtra("id", -1);
        // setImageLoader is called on the class, so this Glide-backed loader applies to every
        // NineGridView in the app, not only this screen's grid.
        NineGridView.setImageLoader(new GlideImageLoad());
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        showWaitDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "AdviceService");
        map.put("TransName", "queryMessageAdviceInfo");
        map.put("messageAdviceId", id);

        OkHttpUtils
                .post()
                .url("https://api.example/user/handleTrans.frm")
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


    private void parseData(String data) {
        Logger.e(data);
        // The dialog is closed before parsing, so it goes away even when the body is not valid
        // JSON; the JSONException is only printed and the views keep their layout defaults.
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getJSONObject("Return").optInt("Code", -1);
            String text = jsonObject.getJSONObject("Return").optString("Text", "");
            if (code == 0) {
                MyAdviceDetailBean myAdviceDetailBean = GsonUtil.json2Bean(data, MyAdviceDetailBean.class);
                setViewData(myAdviceDetailBean);
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * setData
     *
     * @param myAdviceDetailBean bean
     */
    private void setViewData(MyAdviceDetailBean myAdviceDetailBean) {
        MyAdviceDetailBean.ResponseBean.MessageAdviceInfoBean info = myAdviceDetailBean.getResponse().getMessageAdviceInfo();
        title.setText(info.getContent());
        // A status of 0 shows as unhandled and leaves the feedback person and time hidden. Any
        // other value shows as handled and fills both through the feedback_person and
        // feedback_time format strings.
        status.setVisibility(View.VISIBLE);
        if (info.getStatus() == 0) {
            status.setText("未处理");
        } else {
            status.setText("已处理");
            feekbacker.setVisibility(View.VISIBLE);
            feedback_time.setVisibility(View.VISIBLE);
            feekbacker.setText(getString(R.string.feedback_person, info.getBackPerson()));
            feedback_time.setText(getString(R.string.feedback_time, info.getBacktime()));
        }
        // The reply line is set whatever the status, so an unhandled item shows the label followed
        // by whatever getBackMessage returns.
        content.setText("反馈内容：" + info.getBackMessage());
        create_time.setText(getString(R.string.publish_time, info.getCreatetime()));
        List<MyAdviceDetailBean.ResponseBean.ImageListBean> list = myAdviceDetailBean.getResponse().getImageList();

        // An empty image list hides the grid. Otherwise each entry's image_url serves as both the
        // thumbnail and the full-size URL: three entries give three ImageInfo items, and the click
        // adapter handles taps on them.
        if (list.size() == 0) {
            nineGrid.setVisibility(View.GONE);
        } else {
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ImageInfo info1 = new ImageInfo();
                info1.setThumbnailUrl(list.get(i).getImage_url());
                info1.setBigImageUrl(list.get(i).getImage_url());
                imageInfo.add(info1);
            }
            nineGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
        }
    }

    /**
     * Image loader for NineGridView: it draws each url through GlideLoadImageUtils.display and
     * reports no cached bitmap, returning null from getCacheImage.
     */
    private class GlideImageLoad implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            GlideLoadImageUtils.display(context, imageView, url);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }
    }
}
