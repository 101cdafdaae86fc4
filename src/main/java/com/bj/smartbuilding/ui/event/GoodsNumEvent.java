/*
 * Wraps one mall commodity object, held by reference, for delivery to subscribers;
 * setMallcommodity replaces it.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.MallBean;

public class GoodsNumEvent {
	public MallBean.Mallcommodity mMallcommodity;
	public GoodsNumEvent(MallBean.Mallcommodity mallcommodity) {
		mMallcommodity=mallcommodity;
	}
	
	public MallBean.Mallcommodity getMallcommodity() {
		return mMallcommodity;
	}

	public void setMallcommodity(MallBean.Mallcommodity mallcommodity) {
		mMallcommodity = mallcommodity;
	}
}
