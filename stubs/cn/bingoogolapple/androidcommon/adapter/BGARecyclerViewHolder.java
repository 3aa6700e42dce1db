package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for BGA's holder: keeps the helper and reports item clicks.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    private final BGAViewHolderHelper viewHolderHelper;

    public BGARecyclerViewHolder(final RecyclerView recyclerView, View itemView, final BGAOnRVItemClickListener listener) {
        super(itemView);
        viewHolderHelper = new BGAViewHolderHelper(itemView);
        // Only clicks are reported here; BGA's holder also reports long clicks.
        itemView.setOnClickListener(view -> {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onRVItemClick(recyclerView, view, getAdapterPosition());
            }
        });
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return viewHolderHelper;
    }
}
