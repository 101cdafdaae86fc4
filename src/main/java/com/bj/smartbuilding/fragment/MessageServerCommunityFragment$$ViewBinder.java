/*
 * ButterKnife binder for MessageServerCommunityFragment. bind finds each of the fourteen TextViews
 * of the community detail layout by resource id and casts it into the matching field; unbind sets
 * the same fourteen fields to null. The fragment writes estate values into these fields from its
 * network callback, so they must be bound before a response arrives.
 */
package com.bj.smartbuilding.fragment;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

public class MessageServerCommunityFragment$$ViewBinder<T extends MessageServerCommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required, so a layout missing any of these ids fails here, and the field name
    // in quotes labels that error.
    target.blockName = finder.castView(finder.findRequiredView(source, R.id.blockName, "field 'blockName'"), R.id.blockName, "field 'blockName'");
    target.rightYears = finder.castView(finder.findRequiredView(source, R.id.rightYears, "field 'rightYears'"), R.id.rightYears, "field 'rightYears'");
    target.developerName = finder.castView(finder.findRequiredView(source, R.id.developerName, "field 'developerName'"), R.id.developerName, "field 'developerName'");
    target.developDoneTime = finder.castView(finder.findRequiredView(source, R.id.developDoneTime, "field 'developDoneTime'"), R.id.developDoneTime, "field 'developDoneTime'");
    target.areaSpace = finder.castView(finder.findRequiredView(source, R.id.areaSpace, "field 'areaSpace'"), R.id.areaSpace, "field 'areaSpace'");
    target.capacityPercent = finder.castView(finder.findRequiredView(source, R.id.capacityPercent, "field 'capacityPercent'"), R.id.capacityPercent, "field 'capacityPercent'");
    target.greenPercent = finder.castView(finder.findRequiredView(source, R.id.greenPercent, "field 'greenPercent'"), R.id.greenPercent, "field 'greenPercent'");
    target.peopleNumber = finder.castView(finder.findRequiredView(source, R.id.peopleNumber, "field 'peopleNumber'"), R.id.peopleNumber, "field 'peopleNumber'");
    target.carPlace = finder.castView(finder.findRequiredView(source, R.id.carPlace, "field 'carPlace'"), R.id.carPlace, "field 'carPlace'");
    target.liftHas = finder.castView(finder.findRequiredView(source, R.id.liftHas, "field 'liftHas'"), R.id.liftHas, "field 'liftHas'");
    target.supplyHeat = finder.castView(finder.findRequiredView(source, R.id.supplyHeat, "field 'supplyHeat'"), R.id.supplyHeat, "field 'supplyHeat'");
    target.detailAddress = finder.castView(finder.findRequiredView(source, R.id.detailAddress, "field 'detailAddress'"), R.id.detailAddress, "field 'detailAddress'");
    target.propertyName = finder.castView(finder.findRequiredView(source, R.id.propertyName, "field 'propertyName'"), R.id.propertyName, "field 'propertyName'");
    target.connector = finder.castView(finder.findRequiredView(source, R.id.connector, "field 'connector'"), R.id.connector, "field 'connector'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment drop its references to the destroyed view hierarchy;
    // every field bound above is cleared here.
    target.blockName = null;
    target.rightYears = null;
    target.developerName = null;
    target.developDoneTime = null;
    target.areaSpace = null;
    target.capacityPercent = null;
    target.greenPercent = null;
    target.peopleNumber = null;
    target.carPlace = null;
    target.liftHas = null;
    target.supplyHeat = null;
    target.detailAddress = null;
    target.propertyName = null;
    target.connector = null;
  }
}
