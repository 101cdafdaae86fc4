/*
 * Binds eight views of the shop detail layout, seven text views and the certificate image, to the
 * fragment's fields, and nulls them all on unbind.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

public class NearBySingleShopDetailFragment$$ViewBinder<T extends com.bj.smartbuilding.fragment.NearBySingleShopDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.<TextView>castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.<TextView>castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_manager_type, "field 'tvManagerType'");
    target.tvManagerType = finder.<TextView>castView(view, R.id.tv_manager_type, "field 'tvManagerType'");
    view = finder.findRequiredView(source, R.id.tv_manager_time, "field 'tvManagerTime'");
    target.tvManagerTime = finder.<TextView>castView(view, R.id.tv_manager_time, "field 'tvManagerTime'");
    view = finder.findRequiredView(source, R.id.tv_post_type, "field 'tvPostType'");
    target.tvPostType = finder.<TextView>castView(view, R.id.tv_post_type, "field 'tvPostType'");
    view = finder.findRequiredView(source, R.id.tv_post_cost, "field 'tvPostCost'");
    target.tvPostCost = finder.<TextView>castView(view, R.id.tv_post_cost, "field 'tvPostCost'");
    view = finder.findRequiredView(source, R.id.tv_shop_desc, "field 'tvShopDesc'");
    target.tvShopDesc = finder.<TextView>castView(view, R.id.tv_shop_desc, "field 'tvShopDesc'");
    view = finder.findRequiredView(source, R.id.iv_certify, "field 'ivCertify'");
    target.ivCertify = finder.<ImageView>castView(view, R.id.iv_certify, "field 'ivCertify'");
  }

  @Override
  public void unbind(T target) {
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvManagerType = null;
    target.tvManagerTime = null;
    target.tvPostType = null;
    target.tvPostCost = null;
    target.tvShopDesc = null;
    target.ivCertify = null;
  }
}
