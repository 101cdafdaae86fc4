/*
 * Screen whose title and visible sections depend on the integer "type" intent extra. Type 0 shows
 * the repair and room sections and resets the selection state; any other value shows the advice
 * field and hides both sections. Its view fields are filled by FixActivity_ViewBinding, which
 * looks each one up by id.
 */
package com.bj.smartbuilding.ui.fix;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class FixActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.spinner)
    public MaterialSpinner materialSpinner;
    @BindView(R.id.et_convenience_time)
    public EditText etConvenienceTime;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_advice)
    public EditText et_advice;
    @BindView(R.id.gv_nine_image)
    public GridView gvNineImage;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.llRepair)
    public LinearLayout llRepair;
    @BindView(R.id.llRoom)
    public LinearLayout llRoom;
    @BindView(R.id.rl_repair)
    public RelativeLayout rlRepair;

    public int fixType;
    /**
     * Set to -1 only in repair mode; in advice mode it keeps the int default of 0.
     */
    public int selectedIndex;
    public boolean isUnitSelected;
    /**
     * Mirrors fixType: true exactly when type is 0, set once in initView.
     */
    public boolean isRepairMode;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_fix;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra yields 0, so launching without "type" opens the repair layout.
        fixType = getIntent().getIntExtra("type",0);
        if (fixType == 0) {
            tvTitle.setText("我要报修");
            llRepair.setVisibility(View.VISIBLE);
            llRoom.setVisibility(View.VISIBLE);
            isRepairMode=true;
            // These resets run only for type 0; advice mode leaves isUnitSelected at its default
            // false.
            selectedIndex=-1;
            isUnitSelected=false;
        }else{
            tvTitle.setText("意见建议");
            // et_advice is made visible here but never hidden, so in repair mode its visibility
            // comes from the layout.
            et_advice.setVisibility(View.VISIBLE);
            llRoom.setVisibility(View.GONE);
            llRepair.setVisibility(View.GONE);
            isRepairMode=false;
        }

    }

}
