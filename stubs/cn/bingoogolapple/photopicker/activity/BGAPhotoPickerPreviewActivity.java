package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for BGA's picker preview: shows the photos, each with a tick; unticking drops it. The
 * photos still ticked are returned on done and on back alike.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";
    private ArrayList<String> selected;

    public static Intent newIntent(Context context, int maxChooseCount, ArrayList<String> selectedPhotos, ArrayList<String> previewPhotos, int currentPosition, boolean isFromTakePhoto) {
        return new Intent(context, BGAPhotoPickerPreviewActivity.class)
                .putExtra(BGAPhotoPickerActivity.EXTRA_MAX, maxChooseCount)
                .putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED, selectedPhotos)
                .putStringArrayListExtra(EXTRA_PREVIEW, previewPhotos)
                .putExtra(EXTRA_POSITION, currentPosition);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedImages(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected = new ArrayList<>(getSelectedImages(getIntent()));
        final int max = getIntent().getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX, 1);
        final LinearLayout photos = new LinearLayout(this);
        photos.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(view -> finishWithSelected());
        photos.addView(done);
        for (final String path : getIntent().getStringArrayListExtra(EXTRA_PREVIEW)) {
            CheckBox tick = new CheckBox(this);
            tick.setText(new File(path).getName());
            tick.setChecked(selected.contains(path));
            tick.setOnCheckedChangeListener((button, checked) -> {
                if (!checked) {
                    selected.remove(path);
                } else if (selected.size() < max) {
                    selected.add(path);
                } else {
                    button.setChecked(false);
                }
            });
            ImageView photo = new ImageView(this);
            photo.setAdjustViewBounds(true);
            Glide.with(this).load(path).into(photo);
            photos.addView(tick);
            photos.addView(photo);
        }
        // The photos are stacked in one scrolling column and the start position is reached by
        // scrolling, where BGA's preview pages through them one at a time.
        final ScrollView scroll = new ScrollView(this);
        scroll.addView(photos);
        setContentView(scroll);
        final int tickIndex = 1 + 2 * getIntent().getIntExtra(EXTRA_POSITION, 0);
        scroll.post(() -> scroll.scrollTo(0, photos.getChildAt(tickIndex).getTop()));
    }

    @Override
    public void onBackPressed() {
        finishWithSelected();
    }

    private void finishWithSelected() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED, selected));
        finish();
    }
}
