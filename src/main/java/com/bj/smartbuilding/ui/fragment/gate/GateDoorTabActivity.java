/*
 * Shows the gate menu screen, a grid whose first four positions start the face-upload check, open
 * face viewing, open the gate permission page or open visitor management. The face check posts the
 * cached user token to a server endpoint. CheckFaceCallback then carries the reply through
 * dispatchCheckFaceResult into showCheckFaceResult. That method parses the reply and either opens
 * face upload, sends the user to login, or shows the server message. Static helpers forward to the
 * private methods, so code outside the instance, such as the callback, has one entry point each.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.arcsoft.face.FaceEngine;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.CheckLogin;
import com.bj.smartbuilding.bean.CheckFaceBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.activity.gate.LookFaceActivity;
import com.bj.smartbuilding.ui.activity.gate.UploadGateFaceActivity;
import com.bj.smartbuilding.ui.activity.gate.VisitorManagerActivity;
import com.bj.smartbuilding.ui.fragment.GateDoorPermissionActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.ConfigUtil;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.MyGridView;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.zhy.http.okhttp.OkHttpUtils;

import android.support.v4.content.ContextCompat;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.gate.adapter.GateGridAdapter;
import app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GateDoorTabActivity extends BaseActivity {

  public static final int PERMISSION_REQUEST_CODE = 1;
  public static final String[] PERMISSIONS = new String[] {
    Manifest.permission.READ_PHONE_STATE };

  @BindView(R.id.navigation_bar) public NavigationBar mNavigationBar;

  @BindView(R.id.gridview) public MyGridView mGridview;

  public GateGridAdapter gateAdapter;

  @Override public int getLayoutResID () {
    return R.layout.fragment_gate_tab;
  }

  /**
   * Runs when BaseActivity builds the screen. Swipe-back is turned off, and the back button goes
   * through NavBackClickListener to onBackPressedSupport.
   */
  @Override public void initView () {
    super.initView();
    setSwipeBackEnable(false);
    setupGridView();

    mNavigationBar.setOnBackClickListener(new NavBackClickListener(this));
  }

  private void setupGridView() {
    // The adapter supplies the grid items. The switch below assumes positions 0 to 3 are, in
    // order, face check, face viewing, gate page and visitors, and it ignores any later position.
    gateAdapter = new GateGridAdapter(this);
    mGridview.setAdapter(gateAdapter);
    mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
          case 0:
            checkFacePermissionFrom(GateDoorTabActivity.this);
            break;
          case 1:
            startActivity(GateDoorTabActivity.this, LookFaceActivity.class);
            break;
          case 2:
            openGateDoorPage(GateDoorTabActivity.this);
            break;
          case 3:
            startActivity(GateDoorTabActivity.this, VisitorManagerActivity.class);
            break;
        }
      }
    });
  }

  private void activateFaceEngine() {
    ConfigUtil.setFtOrient(GateDoorTabActivity.this, 3);
    if (!hasPermissions(PERMISSIONS)) {
      ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
    } else {
      Observable.create(new ObservableOnSubscribe<Integer>() {
        @Override public void subscribe (ObservableEmitter<Integer> emitter) throws Exception {
          int error =
            new FaceEngine().activeOnline(GateDoorTabActivity.this, "YOUR_APP_ID", "YOUR_SDK_KEY");
          emitter.onNext(error);
        }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
          @Override public void onSubscribe (Disposable d) {

          }

          @Override public void onNext (Integer integer) {
            if (integer == 0) {
              ToastUtil.show(GateDoorTabActivity.this, "虹软引擎激活成功");
            } else if (integer != 90114) {
              ToastUtil.show(GateDoorTabActivity.this, "虹软引擎激活失败");
            }
          }

          @Override public void onError (Throwable e) {

          }

          @Override public void onComplete () {

          }
        });
    }
  }

  /**
   * Returns true for a null or empty list and false as soon as one permission is not granted. For
   * {READ_PHONE_STATE} the result is true only if that single permission is granted.
   */
  private boolean hasPermissions(String[] permissions) {
    if (permissions == null || permissions.length == 0) {
      return true;
    }
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  @Override public void onPause () {
    super.onPause();
  }

  @Override public void onResume () {
    super.onResume();
  }

  //查询用户是否已经开通上传面部特征业务
  @CheckLogin
  private void checkFacePermission() {
    // The token comes from the user cache and goes in the token header. Tagging the request with
    // this activity lets OkHttpUtils cancel it by tag.
    String token = UserCache.getInstance().getToken(this);
    // execute with a callback sends the request asynchronously, and the reply or error reaches
    // CheckFaceCallback later.
    OkHttpUtils.post()
            .url(ApiEndpoints.IS_UPLOAD_FACE_URL)
            .tag(this)
            .addHeader("token", token)
            .build()
            .execute(new CheckFaceCallback(this));
  }

  @CheckLogin
  private void startGateDoorPage() {
    startActivity(this, GateDoorPermissionActivity.class);
  }

  /**
   * Each static method only forwards to the matching private method on the given activity; the
   * callback reaches showCheckFaceResult this way.
   */
  public static void checkFacePermissionFrom (GateDoorTabActivity act) {
    act.checkFacePermission();
  }

  public static void openGateDoorPage (GateDoorTabActivity act) {
    act.startGateDoorPage();
  }

  public static void dispatchCheckFaceResult (GateDoorTabActivity act, String result) {
    act.showCheckFaceResult(result);
  }

  private void showCheckFaceResult(String result) {
    CheckFaceBean checkFaceBean = GsonUtil.json2Bean(result, CheckFaceBean.class);
    if (checkFaceBean == null) {
      return;
    }
    // Code "1" opens upload with the guest info; any other code but "11" shows the server message.
    // A missing code is treated like any other code; a null parse result is ignored.
    if ("1".equals(checkFaceBean.getCode())) {
      UploadGateFaceActivity.start(GateDoorTabActivity.this, checkFaceBean.getInfo().getGuest());
    } else if ("11".equals(checkFaceBean.getCode())) {//需以一次登录或者已被其他人登录导致登录失效
      startActivity(this, LoginActivity.class);
    } else {
      ToastUtil.show(GateDoorTabActivity.this, checkFaceBean.getMsg());
    }
  }
}
