/*
 * Shows one mutual-help record passed in by the caller. initData reads the serialized item from
 * the "data" extra and copies its title, content, applicant name, mobile and creation time into
 * labels, choosing the role label from moneyType. initView sets the page title, and the only
 * interaction is back, which finishes the screen.
 */
package com.bj.smartbuilding.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MyHelpEachOtherBean;

public class MyHelpEachOtherDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private MyHelpEachOtherBean.ResponseBean.ResultListBean bean;
    @Override
    public int getLayoutId() {
        return R.layout.act_my_help_each_other_detail;
    }

    @Override
    public void initData() {
        // Precondition: the caller must put a ResultListBean under "data", since the fields below
        // are read from it with no null check.
        bean = (MyHelpEachOtherBean.ResponseBean.ResultListBean) getIntent().getSerializableExtra("data");
        // moneyType 3 selects the helper label; every other value, including unknown ones, selects
        // the help-seeker label.
        if (bean.getMoneyType() == 3){
            tvType.setText("帮忙人：");
        }else {
            tvType.setText("求助人：");
        }
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        tvName.setText(bean.getApplyName());
        tvMobile.setText(bean.getApplyMobile());
        tvTime.setText(bean.getCreatetime());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("互助详情");
    }

    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
