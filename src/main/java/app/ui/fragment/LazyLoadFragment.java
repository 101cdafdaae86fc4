/*
 * Tracks whether a fragment is really on screen and turns that into onFragmentLoad and
 * onFragmentLoadStop calls, for pages in a ViewPager and fragments nested inside them. Only
 * dispatchVisibility changes fragmentVisible. It is fed from setUserVisibleHint once the view
 * exists, from onResume and onPause while the hint is true, and from a parent LazyLoadFragment
 * through notifyChildVisibility. The layout is inflated once into rootView and reused whenever the
 * view is recreated. The other helpers cover loading dialogs, starting activities, error toasts,
 * the keyboard and permissions, all through the Activity saved on attach.
 */
package app.ui.fragment;

import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.google.gson.JsonParseException;

import app.util.ToastUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;

import android.support.v4.content.ContextCompat;

public abstract class LazyLoadFragment extends Fragment implements CustomAdapt {

    /**
     * Simple name of the concrete subclass, so log lines from the lifecycle and load hooks show
     * which page wrote them.
     */
    public final String tag = this.getClass().getSimpleName();
    public Activity activity;

    public boolean lazyLoadEnabled = true;//是否启用懒加载

    /**
     * Set once onCreateView has bound the view; until then setUserVisibleHint only stores the hint
     * and dispatches nothing.
     */
    public boolean viewCreated = false;
    /**
     * Last value passed to dispatchVisibility; incoming hints are compared against it so that only
     * real changes trigger the load hooks.
     */
    public boolean fragmentVisible = false;

    //存放当前view
    public View rootView = null;
    public Unbinder unbinder;
    /**
     * 如果ViewPager等嵌套fragment，判断自身父fragment是否显示
     */
    private boolean isParentInvisible() {
        // Only a LazyLoadFragment parent is consulted; a plain parent or no parent counts as
        // visible, so top-level fragments are never held back.
        Fragment fragment = getParentFragment();
        if(fragment instanceof LazyLoadFragment) {
            LazyLoadFragment lazyLoadFragment = (LazyLoadFragment) fragment;
            return !lazyLoadFragment.fragmentVisible;
        }
        return false;
    }


    // Passes hintVisibility to non-hidden child LazyLoadFragments while this fragment is visible
    public void notifyChildVisibility(boolean hintVisibility) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragmentList = childFragmentManager.getFragments();
        // A null list is treated as having no children.
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                // Hidden children are skipped, and no child is reached unless this.fragmentVisible
                // is true at the time of the call.
                if (fragment instanceof LazyLoadFragment &&
                        !fragment.isHidden() && this.fragmentVisible) {
                    // A true hint makes children visible and false makes them invisible.
                    // dispatchVisibility passes true after showing and false after hiding, so
                    // children end up in the same state as this fragment; keep this in mind
                    // before changing either side.
                    if (hintVisibility) {
                        ((LazyLoadFragment) fragment).dispatchVisibility(true);
                    } else {
                        ((LazyLoadFragment) fragment).dispatchVisibility(false);
                    }
                }
            }
        }
    }

    public void dispatchVisibility(boolean visible) {
        // The flag is stored before the parent check, so a fragment under an invisible
        // LazyLoadFragment parent still records itself as visible, but it runs no onFragmentLoad
        // and tells its children nothing.
        this.fragmentVisible = visible;
        if (fragmentVisible && isParentInvisible()) {
            return;
        }

        if (visible) {
            // This fragment loads before its children are told. Example: a page turns visible with
            // one non-hidden LazyLoadFragment child; the page's onFragmentLoad runs, then the
            // child's dispatchVisibility(true) finds the parent visible and loads too.
            onFragmentLoad();
            notifyChildVisibility(true);
        } else {
            onFragmentLoadStop();
            notifyChildVisibility(false);
        }
    }

    /**
     * Subclasses override this pair; each runs once per change between visible and not visible, so
     * it can run many times over a fragment's life.
     */
    public void onFragmentLoad() {
        Log.d(tag, "onFragmentLoad真正更新数据");
    }

    public void onFragmentLoadStop() {
        Log.d(tag, "onFragmentLoadStop停止一切更新");
    }

    public void showDelayedLoadingDialog() {
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDelayedLoading("加载中...");
        }
    }

    public void showLoadingDialog() {
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }

    public void showLoadingDialogWithId(int id) {
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog(id);
        }
    }

    public void dismissLoadingDialog() {
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host context must be an Activity, or this cast throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResID = this.getLayoutId();
        // rootView is not cleared in onDestroyView, so a recreated view returns the layout
        // inflated the first time.
        if (rootView == null) {
            rootView = inflater.inflate(layoutResID, container, false);
        }
        // Binding is redone on every creation because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        //主要用于ViewPager管理的懒加载
        if (getUserVisibleHint()) {
            // A Fragment's hint defaults to true, so outside a ViewPager this also dispatches true
            // here, before initEvents. onResume then finds fragmentVisible already set and does
            // not load a second time.
            setUserVisibleHint(true);
        }
        initEvents();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
        // The hint test keeps pause and resume from touching off-screen pager pages: a page whose
        // hint is false stays as it is.
        if (getUserVisibleHint() && fragmentVisible) {
            dispatchVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
        // Example: returning to the activity with this page selected (hint true, flag cleared by
        // onPause) dispatches true and loads it again.
        if (getUserVisibleHint() && !fragmentVisible) {
            dispatchVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {//viewCreated主要用于管理多次创建的view,不是第一次创建来显示第一次创建的view
            // Only changes act; a repeated true or false hint finds the flag already matching and
            // does nothing.
            if (isVisibleToUser && !fragmentVisible) {
                dispatchVisibility(true);
            } else if (!isVisibleToUser && fragmentVisible) {
                dispatchVisibility(false);
            }
        }
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    public View containerView;

    public void setContainerColor(int color) {
        // Precondition: a subclass must assign containerView before calling this, since nothing
        // here sets it.
        containerView.setBackgroundColor(color);
    }

    public abstract int getLayoutId();

    public void initEvents() {

    }

    public void openActivity(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        startActivity(intent);
    }

    public void openActivityAndFinish(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        startActivity(intent);
        activity.finish();
    }

    public void handleException(Exception e) {
        e.printStackTrace();
        // SocketTimeoutException is an IOException too, so it is tested first; both show
        // error_time_out, and every other exception shows error_net_data.
        if (e instanceof SocketTimeoutException) {//访问超时
            ToastUtil.show(activity, R.string.error_time_out);
        } else if (e instanceof IOException) {//IO异常:无法连接到服务器
            ToastUtil.show(activity, R.string.error_time_out);
        } else if (e instanceof JSONException) {//JSON解析错误
            ToastUtil.show(activity, R.string.error_net_data);
        } else if (e instanceof JsonParseException) {//JSON解析错误
            ToastUtil.show(activity, R.string.error_net_data);
        } else {
            ToastUtil.show(activity, R.string.error_net_data);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view only supplies the window token, so it must be attached to a window; flags 0
            // puts no condition on the hide.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 返回当前fragment可见状态的时候的操作
     */
    public void onUserVisibleChanged(boolean visible) {
    }

    public void onPostInit() {
    }
    public boolean hasPermissions(String... permissions) {
        // Stops at the first permission not granted; an empty argument list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check that all given permissions have been granted by verifying that each entry in the
     * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
     *
     * @see Activity#onRequestPermissionsResult(int, String[], int[])
     */
    public boolean verifyPermissions(int[] grantResults) {
        // A cancelled request delivers an empty array and counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
