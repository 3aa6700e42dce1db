package cn.bingoogolapple.photopicker.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Stand-in for BGA's editable photo grid: the chosen photos, each with a delete mark, and a plus
 * tile while there are fewer than the maximum. Taps go to the delegate; reordering by drag is not
 * offered.
 */
public class BGASortableNinePhotoLayout extends GridLayout {
    private Delegate delegate;
    private ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private boolean plusSwitchOpened = true;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void init(Activity activity) {
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setIsPlusSwitchOpened(boolean plusSwitchOpened) {
        this.plusSwitchOpened = plusSwitchOpened;
        refresh();
    }

    /**
     * The flag is ignored in this stub, unlike the library, where it turns drag reordering of the
     * photos on or off.
     */
    public void setIsSortable(boolean sortable) {
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        refresh();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : photos;
        refresh();
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            FrameLayout tile = new FrameLayout(getContext());
            ImageView photo = new ImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(data.get(i)).into(photo);
            photo.setOnClickListener(view -> delegate.onClickNinePhotoItem(this, view, position, data.get(position), data));
            tile.addView(photo);
            TextView delete = label("×", Color.RED);
            delete.setOnClickListener(view -> delegate.onClickDeleteNinePhotoItem(this, view, position, data.get(position), data));
            tile.addView(delete, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.RIGHT));
            addView(tile, size, size);
        }
        if (plusSwitchOpened && data.size() < maxItemCount) {
            TextView plus = label("+", Color.GRAY);
            plus.setOnClickListener(view -> delegate.onClickAddNinePhotoItem(this, view, data.size(), data));
            addView(plus, size, size);
        }
    }

    private TextView label(String text, int color) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(color);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }
}
