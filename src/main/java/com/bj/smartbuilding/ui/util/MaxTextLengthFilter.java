/*
 * Input filter that caps a text field at mMaxLength characters. When it truncates or rejects
 * inserted text, it shows a toast.
 */
package com.bj.smartbuilding.ui.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import app.util.ToastUtil;

public class MaxTextLengthFilter implements InputFilter {
  public int mMaxLength ;
  public Context context;
  public MaxTextLengthFilter(Context context, int max) {
    this.context = context;
    this.mMaxLength = max;
  }
  public CharSequence filter(CharSequence source, int start, int end,
                             Spanned dest, int dstart, int dend) {

    // The room left once the replaced range is removed. With max 10, 8 chars present and 2
    // selected, keep is 10-(8-2)=4, so typing 6 chars keeps only the first 4.
    int keep = mMaxLength - (dest.length() - (dend - dstart));

    if(keep < end-start){
      ToastUtil.makeShortText(context,"最多只能输入"+mMaxLength+"个字");
    }
    if (keep <= 0) {
      return "";
    } else if (keep >= end - start) {
      return null; // keep original
    } else {
      return source.subSequence(start, start + keep);
    }
  }
}
