/*
 * Shows a full-screen, swipeable image gallery in a dialog fragment, opened through newInstance
 * with a start index and a list of image URLs. Those values travel in the arguments Bundle and are
 * read back in onCreateView, which sets up a ViewPager of PhotoView pages loaded through
 * GlideLoadImageUtils and a text indicator kept in step with the selected page. Tapping a photo or
 * the area around it dismisses the dialog.
 */
package ui.neighbour.viewer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.view.photoview.OnOutsidePhotoTapListener;
import com.bj.smartbuilding.view.photoview.OnPhotoTapListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.photoview.HackyViewPager;
import com.bj.smartbuilding.photoview.PhotoView;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.ArrayList;

public class ImageViewFragment extends DialogFragment {
    private HackyViewPager viewPager;

    private ArrayList<String> imageUrls;  //原始图片url
    /**
     * Zero-based index of the visible page, taken from the arguments and then updated on every
     * page change.
     */
    private int currentPosition = 0;

    private TextView pageIndicator;  //页码指示器

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_big_image_view, null, false);
        viewPager = (HackyViewPager) contentView.findViewById(R.id.view_pager);
        pageIndicator = (TextView) contentView.findViewById(R.id.tv_current_page);
        Bundle arguments = getArguments();
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or otherwise given arguments with a non-null "url_list".
        currentPosition = arguments.getInt("position");
        imageUrls = arguments.getStringArrayList("url_list");
        setupViewPager();
        // The indicator is one-based: start position 2 in a list of 5 reads "3/5".
        pageIndicator.setText((currentPosition + 1) + "/" + imageUrls.size());
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("ImageViewFragment", "onPause..弹窗消失");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ImageViewFragment", "onResume..弹窗展示");
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog  = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window !=null){
                // Done in onStart, once the dialog exists, so the window fills the screen and
                // shows a transparent background behind the layout.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

    }

    private void setupViewPager() {
        // The adapter is set before setCurrentItem below, so the jump to the start page lands on
        // an existing page.
        viewPager.setAdapter( new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                // Keeps currentPosition and the indicator in step as the user swipes.
                pageIndicator.setText((currentPosition + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(currentPosition);
    }

    class ImagePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is made for each page the pager requests and removed again in
            // destroyItem.
            PhotoView photoView = new PhotoView(container.getContext());
            GlideLoadImageUtils.display(getContext(), photoView, imageUrls.get(position));

            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    dismiss();
                }
            });

            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView view) {
                    dismiss();
                }
            });

            // The page view is added to the container and returned as its own key, which is why
            // isViewFromObject compares by identity.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object adView) {
            container.removeView((View) adView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 弹窗入口
     * @param position 点击的图片列表位置
     * @param urls  图片url列表
     */
    public static ImageViewFragment newInstance(int position , ArrayList<String> urls){
        // These keys must match the ones read in onCreateView: "position" and "url_list".
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putStringArrayList("url_list",urls);
        ImageViewFragment fragment = new ImageViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
