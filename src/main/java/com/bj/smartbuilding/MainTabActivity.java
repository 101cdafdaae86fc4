/*
 * Hosts the main tab screen: a ViewPager of four fragments under a bottom bar of five tabs, where
 * the middle lock tab opens a gate-door flow instead of a page. Tab clicks and page swipes both go
 * through setTabStateChange, which maps a tab index (0, 1, 3, 4 for pages, 2 for lock) to a pager
 * position and sets each tab's selected state. initView must fill mList before initViewPager,
 * because the adapter reads that list. The back key needs two presses within 2000 ms.
 * startGateDoorPage reads the cached user type to either show an audit dialog or open the
 * permission screen.
 */
package com.bj.smartbuilding;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.aspect.CheckLogin;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.fragment.GateDoorPermissionActivity;
import com.bj.smartbuilding.ui.fragment.home.HomeNewTabFragment;
import com.bj.smartbuilding.ui.fragment.mine.MineTabFragment;
import com.bj.smartbuilding.ui.fragment.news.HomeArticleFragment;
import com.bj.smartbuilding.ui.fragment.order.HomeOrderFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import app.helper.ActivityStack;
import app.account.UserCache;
import app.dialog.RemindDialog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends BaseActivity {

    public final String TAG = MainTabActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    public long clickTime = 0;
    /**
     * 首页Tab按钮
     */
    @BindView(R.id.tv_tab_home)
    public TextView mTvTabHome;
    @BindView(R.id.image_home)
    public ImageView mImageHome;
    /**
     * 活动资讯Tab按钮
     */
    @BindView(R.id.tv_tab_news)
    public TextView mTvTabNews;
    @BindView(R.id.image_news)
    public ImageView mImageNews;
    /**
     * 开门按钮
     */
    @BindView(R.id.tv_tab_lock)
    public TextView mTvTabLock;
    @BindView(R.id.image_lock)
    public ImageView mImageLock;
    /**
     * 我的订单按钮
     */
    @BindView(R.id.tv_tab_order)
    public TextView mTvTabOrder;
    @BindView(R.id.image_order)
    public ImageView mImageOrder;
    /**
     * 我的按钮
     */
    @BindView(R.id.tv_tab_mine)
    public TextView mTvTabMine;
    @BindView(R.id.image_mine)
    public ImageView mImageMine;
    @BindView(R.id.ll_tab_home)
    public RelativeLayout mLlTabHome;
    @BindView(R.id.ll_tab_news)
    public RelativeLayout mLlTabNews;
    @BindView(R.id.ll_tab_lock)
    public RelativeLayout mLlTabLock;
    @BindView(R.id.ll_tab_order)
    public RelativeLayout mLlTabOrder;
    @BindView(R.id.ll_tab_mine)
    public RelativeLayout mLlTabMine;
    @BindView(R.id.ll_bottom)
    public LinearLayout mLlBottom;
    /**
     * 主页tabl内容
     */
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.fl_tab_main)
    public RelativeLayout mFlTabMain;
    public static final int REQUEST_CODE_SETTING = 12;
    /**
     * Matched in onActivityResult. With RESULT_OK and a "result" extra of "finish", this activity
     * closes itself.
     */
    public static final int REQUEST_AUDIO_CODE = 1000;

    /**
     * The list order fixes the pager positions: 0 home, 1 articles, 2 orders, 3 mine. The adapter
     * and onPageSelected both rely on it.
     */
    public List<Fragment> mList;
    public HomeArticleFragment mHomeNewsFragment;
    public MineTabFragment mMineTabFragment;
    public HomeOrderFragment mHomeOrderFragment;
    /**
     * Holds the dialog most recently built by showAuditDialog. Each call replaces it, and
     * cancelAuditDialog dismisses whichever one is current.
     */
    public RemindDialog mRemindDialog;

    public TabPagerAdapter mFragmentAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main_tab;
    }

    /**
     * Registers an idle handler on this thread's queue. The statistics, analytics and WeChat API
     * setup therefore runs only once pending messages have drained, after the first layout work.
     */
    private void InitDelay() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                Logger.d("延迟初始化");
                BaseApplication.getInstance().initStatistics();
                BaseApplication.getInstance().initAnalytics();
                BaseApplication.getInstance().createWxApi();
                // Returning false removes the handler after its first run, so the three setup
                // calls happen once per activity instance.
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initView() {
        super.initView();
        Log.e(TAG, "initView...");
        // Registers this activity with the shared ActivityStack helper.
        ActivityStack.getInstance().push(this);
        mHomeNewsFragment = new HomeArticleFragment();
        mHomeOrderFragment = new HomeOrderFragment();
        mMineTabFragment = new MineTabFragment();

        mList = new ArrayList<>();
        // Adding in this order is what gives each fragment its pager position. Reordering changes
        // which tab highlights on swipe.
        mList.add(HomeNewTabFragment.newInstance());
        mList.add(mHomeNewsFragment);
        mList.add(mHomeOrderFragment);
        mList.add(mMineTabFragment);

        // Must run after mList is filled, since TabPagerAdapter.getCount and getItem read it
        // directly.
        initViewPager();
        setTabStateChange(0);
        // setTabStateChange(0) just cleared the lock label's selected state; this call sets it
        // again, so the lock tab starts highlighted alongside home.
        setTabLockSelectedColor(true);
        InitDelay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The call to super comes first so fragments and the base class still see every result
        // before the checks below.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AUDIO_CODE && resultCode == RESULT_OK) {
            // Both the request code and RESULT_OK must match, and the extra must be "finish",
            // before the activity finishes. Other results fall through untouched.
            if (data != null && data.getStringExtra("result").equals("finish")) {
                finish();
            }
        }

        // Every result, matched or not, is forwarded to the UMeng share API so it can complete
        // flows it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFragmentAdapter != null) {
            mFragmentAdapter = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 退出程序切换到后台
     */
    @Override
    public void onBackPressed() {
        // Launches the home screen in a new task, which puts the app in the background instead of
        // finishing this activity.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // The back key is consumed here and routed to exit(). Returning true stops the default
        // back handling for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Uses a two-press window of 2000 ms. Example: with clickTime 0, a press at t=10000 gives
     * 10000 > 2000, so the toast shows and clickTime becomes 10000. A press at 11500 gives 1500,
     * so the app exits; a press at 12600 would give 2600 and toast again.
     */
    private void exit() {
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtil.show(this, "再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            Log.e(TAG, "exit application");
            onBackPressedSupport();
        }
    }

    /**
     * 初始化view
     */
    private void initViewPager() {
        // 设置适配器
        mFragmentAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // A limit of 4 is at least the page count minus one, so the pager keeps all four fragments
        // alive instead of recreating them on swipe.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts pager positions to tab indices, skipping tab 2, the lock tab, which has
                // no page. For example, swiping to position 2 calls setTabStateChange(3), which
                // highlights the order tab and sets the pager to 2 again.
                switch (position) {
                    case 0:
                        setTabStateChange(0);
                        break;

                    case 1:
                        setTabStateChange(1);
                        break;

                    case 2:
                        setTabStateChange(3);
                        break;
                    case 3:
                        setTabStateChange(4);
                        break;

                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves fragments straight from mList, so its count and order are exactly those of the list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    /**
     * 点击事件，首页，发现，订单, 我的
     */
    private void setTabStateChange(int selected) {
        // Tab indices are 0 home, 1 news, 2 lock, 3 order and 4 mine. Indices 3 and 4 move the
        // pager to positions 2 and 3, and any other value does nothing.
        switch (selected) {

            case 0:
                mViewPager.setCurrentItem(0);
                setTabHomeSelectedColor(true);
                setTabMineSelectedColor(false);
                setTabOrderSelectedColor(false);
                setTabNewsSelectedColor(false);
                setTabLockSelectedColor(false);
                break;

            case 1:
                mViewPager.setCurrentItem(1);
                setTabNewsSelectedColor(true);
                setTabHomeSelectedColor(false);
                setTabMineSelectedColor(false);
                setTabOrderSelectedColor(false);
                setTabLockSelectedColor(false);
                break;

            // The lock tab never moves the pager or clears the other tabs. When logged in it only
            // marks the lock tab; otherwise it shows the not-logged-in toast and opens
            // VerifyCodeLoginActivity.
            case 2:
                if (UserCache.getInstance().isLogin(this)) {
                    setTabLockSelectedColor(true);

                } else {
                    ToastUtil.show(this, R.string.unlogin_hint);
                    BaseActivity.startActivity(this, VerifyCodeLoginActivity.class);
                }
                break;

            case 3:
                mViewPager.setCurrentItem(2);
                setTabOrderSelectedColor(true);
                setTabNewsSelectedColor(false);
                setTabHomeSelectedColor(false);
                setTabMineSelectedColor(false);
                setTabLockSelectedColor(false);
                break;
            case 4:
                mViewPager.setCurrentItem(3);
                setTabMineSelectedColor(true);
                setTabNewsSelectedColor(false);
                setTabHomeSelectedColor(false);
                setTabOrderSelectedColor(false);
                setTabLockSelectedColor(false);

                break;

            default:
                break;
        }
    }

    /**
     * Each tab's label and icon are toggled together so both reflect the same selected state.
     */
    private void setTabHomeSelectedColor(boolean selectedId) {
        mTvTabHome.setSelected(selectedId);
        mImageHome.setSelected(selectedId);
    }

    private void setTabMineSelectedColor(boolean selectedId) {
        mTvTabMine.setSelected(selectedId);
        mImageMine.setSelected(selectedId);
    }

    private void setTabOrderSelectedColor(boolean selectedId) {
        mTvTabOrder.setSelected(selectedId);
        mImageOrder.setSelected(selectedId);
    }

    private void setTabNewsSelectedColor(boolean selectedId) {
        mTvTabNews.setSelected(selectedId);
        mImageNews.setSelected(selectedId);
    }

    /**
     * Only the label follows the argument; the icon is set selected on every call.
     */
    private void setTabLockSelectedColor(boolean selectedId) {
        mTvTabLock.setSelected(selectedId);
        mImageLock.setSelected(true);
    }


    /**
     * The icon, label and container of each tab are all bound to this handler, so a tap anywhere
     * on a tab takes the same branch.
     */
    @OnClick({R.id.image_home, R.id.tv_tab_home, R.id.ll_tab_home,
            R.id.image_news, R.id.tv_tab_news, R.id.ll_tab_news,
            R.id.image_lock, R.id.tv_tab_lock, R.id.ll_tab_lock,
            R.id.image_order, R.id.tv_tab_order, R.id.ll_tab_order,
            R.id.image_mine, R.id.tv_tab_mine, R.id.ll_tab_mine,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_home:
            case R.id.tv_tab_home:
            case R.id.ll_tab_home: {
                setTabStateChange(0);
                setTabLockSelectedColor(false);
                break;
            }
            case R.id.image_news:
            case R.id.tv_tab_news:
            case R.id.ll_tab_news: {
                setTabNewsSelectedColor(true);
                setTabLockSelectedColor(false);
                setTabStateChange(1);
                break;
            }
            case R.id.image_order:
            case R.id.tv_tab_order:
            case R.id.ll_tab_order: {
                setTabOrderSelectedColor(true);
                setTabLockSelectedColor(false);
                // The order tab passes tab index 3, which setTabStateChange maps to pager position
                // 2.
                setTabStateChange(3);
                break;
            }
            case R.id.image_lock:
            case R.id.tv_tab_lock:
            case R.id.ll_tab_lock: {
                // Runs the login check and lock highlight first, then the user-type routing in
                // startGateDoorPage.
                setTabStateChange(2);
                startGateDoorPage();
                break;
            }
            case R.id.image_mine:
            case R.id.tv_tab_mine:
            case R.id.ll_tab_mine: {
                setTabLockSelectedColor(false);
                // The mine tab goes through startMinePage, which carries the @CheckLogin
                // annotation, rather than calling setTabStateChange(4) directly.
                startMinePage();
                break;
            }
        }

    }

    public static void startMain(Context context) {
        Intent intent = new Intent(context, MainTabActivity.class);
        // NEW_TASK lets callers use a non-activity Context. CLEAR_TOP removes any activities above
        // an existing instance of this screen so that instance comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Type 1 shows a verify prompt with both buttons. Type 2 adds a hotline line and keeps both
     * buttons. Any other value adds the hotline, relabels the negative button and hides the
     * positive one.
     */
    private void showAuditDialog(int type) {
        mRemindDialog = new RemindDialog(this);
        mRemindDialog.setTitle("提示");
        mRemindDialog.setCanceledOnTouchOutside(false);
        if (type == 1) {
            mRemindDialog.setContent("您还未认证小区身份，开门功能无法使用\n现在是否去认证？");
            mRemindDialog.setNegativeText("暂不认证");
            mRemindDialog.setPositiveText("去认证");
        } else if (type == 2) {
            mRemindDialog.setContent("本小区暂未安装智能门禁，开门功能无法使用，是否选择其它小区进行认证?");
            mRemindDialog.setPhone(true, "门禁系统合作热线：010-55550123");
            mRemindDialog.setNegativeText("暂不认证");
            mRemindDialog.setPositiveText("去认证");
        } else {
            mRemindDialog.setContent("本小区暂未安装智能门禁，开门功能无法使用，是否选择其它小区进行认证？");
            mRemindDialog.setPhone(true, "门禁系统合作热线：010-55550123");
            mRemindDialog.setNegativeText("知道了");
            mRemindDialog.hidePositive();
        }

        mRemindDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming every key, back included, together with the disabled outside-touch
                // cancel, means the dialog closes only through its buttons.
                return true;
            }
        });
        // Both buttons route to FastClickListener, which calls cancelAuditDialog before any
        // navigation.
        mRemindDialog.setButtonsListener(new FastClickListener(this));
        mRemindDialog.show();
    }

    /**
     * Package-private so FastClickListener can reach it. The null and isShowing checks make it do
     * nothing when no dialog was built or the dialog is already closed.
     */
    final void cancelAuditDialog() {
        if (null != mRemindDialog && mRemindDialog.isShowing()) {
            mRemindDialog.dismiss();
        }
    }

    @CheckLogin
    private void startGateDoorPage() {

        // Reads the user type from the cached login info; its string value selects the branch
        // below.
        String auditStatus = UserCache.getInstance().getLoginInfo(MainTabActivity.this).getInfo().getUser().getUser_type();
        // Values "1" to "3" pick the matching dialog type, and "4" opens
        // GateDoorPermissionActivity. Any other value leaves the tap with no further effect.
        switch (auditStatus) {
            case "1":
                showAuditDialog(1);
                break;
            case "2":
                showAuditDialog(2);
                break;
            case "3":
                showAuditDialog(3);
                break;
            case "4":
                BaseActivity.startActivity(MainTabActivity.this, GateDoorPermissionActivity.class);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @CheckLogin
    private void startMinePage() {
        // Tab index 4 selects the mine tab and moves the pager to position 3.
        setTabStateChange(4);
    }


}
