package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Stand-in for BGA's view lookup: finds an item's views by id once and keeps them.
 */
public class BGAViewHolderHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
