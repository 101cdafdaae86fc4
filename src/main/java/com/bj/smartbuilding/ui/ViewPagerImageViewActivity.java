/*
 * Shows a list of image URLs as a swipeable, zoomable gallery that closes on any tap. The
 * launching intent supplies the URL list and the start index. initView reads them, and initData
 * then attaches SamplePagerAdapter and jumps to that index, so initView has to run first. Each
 * page is a PhotoView that is created on demand, filled by Glide and removed when the pager
 * discards it. A page-change listener keeps pagerPosition in step with the visible page.
 */
package com.bj.smartbuilding.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.photoview.HackyViewPager;
import com.bj.smartbuilding.view.photoview.OnOutsidePhotoTapListener;
import com.bj.smartbuilding.view.photoview.OnPhotoTapListener;
import com.bj.smartbuilding.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * 查看ViewPager中的大图/放大缩小
 */
public class ViewPagerImageViewActivity extends BaseActivity {
    /**
     * Intent extra keys a caller must use: an int start index and a String ArrayList of image
     * URLs.
     */
    public static final String IMAGE_POSITION = "image_position";
    public static final String IMAGE_URLS = "image_urls";
    @Bind(R.id.view_pager)
    HackyViewPager viewPager;
    private int pagerPosition;
    private ArrayList<String> urls;


    @Override
    public int getLayoutId() {
        return R.layout.act_viewpager_image;
    }

    @Override
    public void initData() {
        viewPager.setAdapter(new SamplePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) { }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }
            @Override
            public void onPageSelected(int index) {
                pagerPosition = index;
            }
        });
        // The adapter is set first because the pager can only move to an index the adapter already
        // counts.
        viewPager.setCurrentItem(pagerPosition);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing index extra gives 0; for example, position 2 with five URLs opens on the third
        // image.
        pagerPosition = getIntent().getIntExtra(IMAGE_POSITION, 0);
        urls = getIntent().getStringArrayListExtra(IMAGE_URLS);
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is made for every page the pager asks for. The same default image
            // serves as the placeholder while loading and as the fallback on failure.
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(ViewPagerImageViewActivity.this).load(urls.get(position))
                    .placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
                    .listener(new RequestListener<String, GlideDrawable>() {
                // Both callbacks return false, so Glide still handles the result itself and puts
                // the loaded image or the error image into the view.
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }
                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(photoView);
            // Tapping the photo or the area around it both end the activity, so a single tap
            // dismisses the gallery.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finish();
                }
            });
            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {

                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    finish();
                }
            });

            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Returning the view itself as the page key lets isViewFromObject compare by identity
            // and lets destroyItem cast the key back to a View.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
