/*
 * Turns ViewPager visibility hints and resume/pause events into onFragmentLoad and
 * onFragmentLoadStop calls for one fragment, with nothing passed to parent or child fragments.
 * onCreateView inflates the layout once into rootView, binds it, runs initData then initEvents,
 * and replays a pending visible hint. setFragmentVisible is the only place that changes
 * fragmentVisible and calls the hooks. onDestroyView clears viewCreated, so hints that arrive with
 * no view are only stored until the next onCreateView. Other helpers cover loading dialogs,
 * starting activities, the keyboard, permissions and error toasts through the Activity saved on
 * attach.
 */
package app.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.net.SocketTimeoutException;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;

public abstract class VisibilityFragment extends Fragment implements CustomAdapt {
    /**
     * Simple name of the concrete subclass, used as the log tag.
     */
    public final String tag = this.getClass().getSimpleName();
    public Activity activity;


    public boolean lazyLoadEnabled = true;//是否启用懒加载

    /**
     * True from onCreateView until onDestroyView; setUserVisibleHint runs the hooks only while it
     * is set.
     */
    public boolean viewCreated = false;
    public boolean fragmentVisible = false;

    //存放当前view
    public View rootView = null;

    /**
     * Sets the flag and calls a hook with no check of its own. The callers in this class first
     * make sure the state really changes, so a direct call with the current value runs the hook
     * again.
     */
    public void setFragmentVisible(boolean visible) {
        this.fragmentVisible = visible;
        if (visible) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    public void onFragmentLoad() {
        Log.d(tag, "onFragmentLoad真正更新数据");
    }

    public void onFragmentLoadStop() {
        Log.d(tag, "onFragmentLoadStop停止一切更新");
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
        // rootView outlives onDestroyView, so a recreated view reuses the first layout, and
        // initData and initEvents run again on it.
        if (rootView == null) {
            rootView = inflater.inflate(layoutResID, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        initData(savedInstanceState);//initData依旧在初始化方法群的最前面
        initEvents();
        //主要用于ViewPager管理的懒加载
        if (getUserVisibleHint()) {
            // This replays a hint set before the view existed; it runs after initData and
            // initEvents, so onFragmentLoad sees initialised state.
            setUserVisibleHint(true);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is cleared, setUserVisibleHint ignores hints until the view is created again;
        // fragmentVisible itself is left unchanged.
        viewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
        // Only a fragment whose hint is true reacts here, so off-screen pages are left alone.
        // Example: the selected page with fragmentVisible true pauses and gets onFragmentLoadStop,
        // then gets onFragmentLoad on resume.
        if (getUserVisibleHint() && fragmentVisible) {
            setFragmentVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
        if (getUserVisibleHint() && !fragmentVisible) {
            setFragmentVisible(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding and initialisation have already run in onCreateView, so this override adds
        // nothing beyond the framework call.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {//viewCreated主要用于管理多次创建的view,不是第一次创建来显示第一次创建的view
            // Only changes act; a repeated hint that already matches fragmentVisible does nothing.
            if (isVisibleToUser && !fragmentVisible) {
                setFragmentVisible(true);
            } else if (!isVisibleToUser && fragmentVisible) {
                setFragmentVisible(false);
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

    public void initData(Bundle savedInstanceState) {

    }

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

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view only supplies the window token, so it must be attached to a window.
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

    public Unbinder unbinder;

    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; with no arguments the result is true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askPermissions(int request, String... permissions) {
        // The request goes through the host Activity, so the result comes back with this request
        // code in that activity's onRequestPermissionsResult, not in this fragment's.
        ActivityCompat.requestPermissions(VisibilityFragment.this.activity, permissions, request);
    }

    /**
     * Check that all given permissions have been granted by verifying that each entry in the
     * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
     *
     * @see Activity#onRequestPermissionsResult(int, String[], int[])
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty result array, as for a cancelled request, counts as not granted.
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

}
