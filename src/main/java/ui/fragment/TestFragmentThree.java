/*
 * Fragment whose only behaviour is giving BaseFragment the frgament_test_3 layout.
 */
package ui.fragment;

import com.bj.smartbuilding.R;

import app.ui.fragment.BaseFragment;

public class TestFragmentThree extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.frgament_test_3;
    }
}
