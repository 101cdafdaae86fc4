/*
 * Shows a two-page swipeable guide of images and then opens VerifyCodeLoginActivity. setupBanner
 * fills the ViewPager with GuidePagerAdapter's pre-inflated pages. Reaching the last page
 * schedules a jump to login after two seconds. A tap on the last page's view jumps at once,
 * through GuideClickListener, which calls back into navigateToLogin. All delayed jumps share
 * mHandler, so goToLogin and onDestroy can cancel whatever is still queued.
 */
package com.bj.smartbuilding.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：app引导界面
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner)
    public ViewPager mBanner;

    /**
     * Created while the activity is constructed, so posted jumps run on the main thread. It is
     * shared by every delayed jump, so one removeCallbacksAndMessages call cancels them all.
     */
    private final Handler mHandler = new Handler();

    /**
     * Static entry point for GuideClickListener, which reaches the private goToLogin only through
     * this method.
     */
    public static void navigateToLogin(GuideActivity activity) {
        activity.goToLogin();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        super.initView();

        setupBanner();
        setSwipeBackEnable(false);
    }



    private void setupBanner() {

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this);//创建适配器
        mBanner.setAdapter(pagerAdapter);

        // Only the last page's view gets the tap handler, so tapping earlier pages does nothing.
        pagerAdapter.getLastView().setOnClickListener(new GuideClickListener(this));

        // With two images, getCount() is 2 and lastPosition is 1.
        final int lastPosition = pagerAdapter.getCount() - 1;
        mBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires on each change of page, so swiping back to page 1 twice
                // queues two delayed jumps.
                if (position == lastPosition) {
                    goToLoginDelayed();
                }
            }
        });
    }

    /**
     * 跳转登陆页面
     */
    private void goToLogin() {
        // Clearing the handler first means that only the first of several queued jumps, or a tap
        // arriving within the two seconds, starts the login screen.
        mHandler.removeCallbacksAndMessages(null);
        startActivity(this, VerifyCodeLoginActivity.class);
        finish();
    }

    /**
     * 延迟跳转到登陆页面
     */
    private void goToLoginDelayed() {

        // Each call queues its own jump two seconds (2000 ms) later on the shared handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToLogin();
            }
        }, 2000);
    }

    public class GuidePagerAdapter extends PagerAdapter {

        public Context context;
        public List<Integer> imageIds;
        /**
         * Each page view is inflated once up front and reused, so instantiateItem and destroyItem
         * add and remove the same object for a given position.
         */
        public List<View> views;
        public View lastView;

        public GuidePagerAdapter(Context context) {
            this.context = context;
            views = new ArrayList<>();
            imageIds = new ArrayList<>();
            imageIds.add(R.drawable.guide1);
            imageIds.add(R.drawable.guide_2);
            for(int i=0;i<imageIds.size();i++)
            {
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_guide,null);
                views.add(view);
            }
            lastView = views.get(views.size() - 1);
        }

        public View getLastView() {
            return lastView;
        }



        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
            container.removeView(views.get(position));
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);

            ImageView contentImage = view.findViewById(R.id.iv_content_image);
            contentImage.setImageResource(imageIds.get(position));

            return view;
        }

    }

    @Override
    public void onBackPressedSupport() {
        // Back closes the guide without opening login; onDestroy then cancels any queued jump.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels pending jumps so that none starts the login screen after the guide is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
