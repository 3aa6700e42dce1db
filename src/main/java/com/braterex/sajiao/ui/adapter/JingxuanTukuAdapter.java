/*
 * Binds tuku items into a RecyclerView, one row per item showing like count, comment count,
 * description and a Glide-loaded thumbnail. Tapping a row's viewAll view opens
 * StarVoiceDetailActivity with that item's keyword. The row position travels to the click handler
 * through the view's tag. ButterKnife fills the ViewHolder fields from the row layout.
 */
package com.braterex.sajiao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.tuku;
import com.braterex.sajiao.ui.activity.StarVoiceDetailActivity;

import java.util.ArrayList;

public class JingxuanTukuAdapter extends RecyclerView.Adapter<JingxuanTukuAdapter.ViewHolder> {

    private String appUrl;
    private ArrayList<tuku> infos;
    private Context context;

    public JingxuanTukuAdapter(ArrayList<tuku> infos, Context context) {
        this.infos = infos;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With no parent passed, the root element's layout_ attributes in the row layout are not
        // applied, and the RecyclerView's layout manager supplies default params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jingxuantuku, null);
        return new ViewHolder(view);
    }

    void initIntent(int position) {
        Intent intent = new Intent(context, StarVoiceDetailActivity.class);
        // The detail screen gets only the keyword under the "keyWord" extra, read from the item at
        // the tapped position.
        intent.putExtra("keyWord", infos.get(position).getKeyword());
        context.startActivity(intent);
    }

    /**
     * Collects the URLs of up to ten numbered image fields in order and skips null ones; an item
     * with images 01, 02 and 05 set gives a three-element list.
     */
    private ArrayList<String> toList(int position) {
        ArrayList<String> list = new ArrayList<>();
        tuku info = infos.get(position);
        if (info.getImage01() != null) list.add(info.getImage01().getUrl());
        if (info.getImage02() != null) list.add(info.getImage02().getUrl());
        if (info.getImage03() != null) list.add(info.getImage03().getUrl());
        if (info.getImage04() != null) list.add(info.getImage04().getUrl());
        if (info.getImage05() != null) list.add(info.getImage05().getUrl());
        if (info.getImage06() != null) list.add(info.getImage06().getUrl());
        if (info.getImage07() != null) list.add(info.getImage07().getUrl());
        if (info.getImage08() != null) list.add(info.getImage08().getUrl());
        if (info.getImage09() != null) list.add(info.getImage09().getUrl());
        if (info.getImage10() != null) list.add(info.getImage10().getUrl());
        return list;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            tuku info = infos.get(position);
            // Counts are turned into strings so setText does not treat a number as a string
            // resource id.
            viewHolder.zanTV.setText(String.valueOf(info.getZanNumber()));
            viewHolder.commentTV.setText(String.valueOf(info.getCommentNumber()));
            viewHolder.disTV.setText(info.getDis());

            // The thumb field must be set, since its URL is read without a null check.
            Glide.with(context).load(info.getThumb().getUrl()).placeholder(R.drawable.rect_hro_bg).error(R.drawable.rect_hro_bg).into(viewHolder.thumbIM);

            // The position is stored on the view, and the click handler reads it back from the
            // view's tag rather than from the bound argument.
            viewHolder.viewall.setTag(position);


            // A new listener replaces the old one on each bind, so a recycled row opens the item
            // it now shows.
            viewHolder.viewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    initIntent(position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return infos.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the content ordinal (1); the header constant is never returned here,
        // so all rows share one ViewHolder kind.
        return ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.adapter_jingxuantuku_image)
        ImageView thumbIM;
        @Bind(R.id.adapter_jingxuantuku_zan)
        TextView zanTV;
        @Bind(R.id.adapter_jingxuantuku_comment)
        TextView commentTV;
        @Bind(R.id.adapter_jingxuantuku_dis)
        TextView disTV;
        @Bind(R.id.viewAll)
        View viewall;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up each @Bind view id inside itemView and assigns it to the annotated field.
            ButterKnife.bind(this, itemView);
        }
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_CONTENT;
    }
}
