package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for BGA's photo preview: shows one photo, or pages through several from the given
 * position with "n/total" above them.
 */
public class BGAPhotoPreviewActivity extends Activity {
    private static final String EXTRA_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";

    public static Intent newIntent(Context context, File saveImgDir, String photo) {
        return newIntent(context, saveImgDir, new ArrayList<>(Collections.singletonList(photo)), 0);
    }

    /**
     * saveImgDir is ignored, so the shown photo cannot be saved, unlike BGA, where a non-null
     * saveImgDir offers saving it into that folder.
     */
    public static Intent newIntent(Context context, File saveImgDir, ArrayList<String> previewPhotos, int currentPosition) {
        return new Intent(context, BGAPhotoPreviewActivity.class)
                .putStringArrayListExtra(EXTRA_PHOTOS, previewPhotos)
                .putExtra(EXTRA_POSITION, currentPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        final TextView count = new TextView(this);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView photo = new ImageView(container.getContext());
                Glide.with(BGAPhotoPreviewActivity.this).load(photos.get(position)).into(photo);
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + photos.size());
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position);
        count.setText((position + 1) + "/" + photos.size());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(count);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
