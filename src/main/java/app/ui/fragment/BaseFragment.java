/*
 * Gives fragments a shared base that inflates the subclass's layout id, binds ButterKnife to it,
 * then runs initData and initEvents, and unbinds when the view is destroyed. The Activity saved in
 * onAttach backs every helper: loading dialogs, starting activities, error toasts and permission
 * checks. So these helpers only work while the fragment is attached. Screen scaling goes through
 * the AutoSize library via CustomAdapt.
 */
package app.ui.fragment;

import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.google.gson.JsonParseException;

import app.util.ToastUtil;

import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.net.SocketTimeoutException;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;

public abstract class BaseFragment extends Fragment implements CustomAdapt {
    /**
     * Set in onAttach and never cleared here, so it is null until the first attach; the helpers
     * that use it must not run before then.
     */
    public Activity activity;
    public Unbinder unbinder;

    public void showLoadingDialog() {
        // Does nothing when the fragment is detached or its host is not a BaseActivity; the two
        // dialog methods below use the same guard.
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    public void showLoadingDialogWithId(int id) {
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog(id);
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
        View view = null;
        // A non-positive id yields a null view, and the framework then skips onViewCreated, so no
        // binding, initData or initEvents happen for such a fragment.
        if (layoutResID > 0) {
            view = inflater.inflate(layoutResID, container, false);
        }
        return view;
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
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding comes first so ButterKnife fields are already set when initData and initEvents
        // read them.
        unbinder = ButterKnife.bind(this, view);
        initData(bundle);//initData依旧在初始化方法群的最前面
        initEvents();
    }

    /**
     * 返回当前fragment可见状态的时候的操作
     */
    public void onUserVisibleChanged(boolean visible) {
    }

    public void onPostInit() {
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth is false, AutoSize scales this fragment against a design height of
        // 667 dp.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    public abstract int getLayoutId();

    /**
     * 在此设置控件的一些初始状态或者初始值
     */
    public void initData(Bundle bundle) {
    }

    /**
     * 此处应该是赋予控件监听器的地方
     */
    public void initEvents() {
    }

    public void openActivity(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        startActivity(intent);
    }

    public void openActivityAndFinish(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        startActivity(intent);
        // finish runs after startActivity, so the new activity is launched before this host
        // closes.
        activity.finish();
    }

    public void handleException(Exception e) {
        e.printStackTrace();
        // SocketTimeoutException is itself an IOException, so it is tested first; both show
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


    /**
     * Returns false at the first permission not granted. With no arguments the loop never runs and
     * the result is true, whereas verifyPermissions returns false for an empty array.
     */
    public boolean hasPermissions(String... permissions) {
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
}
