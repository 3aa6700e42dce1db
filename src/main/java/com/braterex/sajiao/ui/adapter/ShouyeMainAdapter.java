/*
 * Builds the pages of a ViewPager, one per CountryCarBiaoInfo, each showing the country image, its
 * brand list text and a title made from the country name. instantiateItem inflates a page, adds it
 * to the container and returns the view itself as the page key. isViewFromObject and destroyItem
 * rely on that key. Each page wires a share button to the system chooser and a DragLayout gesture
 * that opens CarBiaoCountryListActivity for that country.
 */
package com.braterex.sajiao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.CountryCarBiaoInfo;
import com.braterex.sajiao.bean.NvShengSajiao;
import com.braterex.sajiao.ui.activity.CarBiaoCountryListActivity;
import com.braterex.sajiao.ui.view.DragLayout;
import com.braterex.sajiao.utils.Utils;

import java.util.ArrayList;

public class ShouyeMainAdapter extends PagerAdapter {

    private ArrayList<CountryCarBiaoInfo> infos;
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private LayoutInflater inflater;
    int count = 0;
    private Context context;

    public ShouyeMainAdapter(ArrayList<CountryCarBiaoInfo> infos, Context context) {
        this.infos = infos;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so pages scrolled out of range leave
        // the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Pages are inflated fresh on every call and not reused; the view is attached by the
        // addView below before being returned.
        final View view = inflater.inflate(R.layout.fragment_common, null);

        final CountryCarBiaoInfo info = infos.get(position);

        container.addView(view);
        final ImageView topImage = (ImageView) view.findViewById(R.id.image);

        Glide.with(context).load(infos.get(position).getCountryImage()).placeholder(R.drawable.rect_hro_bg).error(R.drawable.rect_hro_bg).into(topImage);
        final ImageView playBT = (ImageView) view.findViewById(R.id.play_bt);
        ImageView shareBT = (ImageView) view.findViewById(R.id.share_bt);

        final TextView contentTV = (TextView) view.findViewById(R.id.comment_content_tv);
        TextView commentTV = (TextView) view.findViewById(R.id.comment_tv);
        TextView sajiaoTitle = (TextView) view.findViewById(R.id.sajiaoTitle);
        final RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating);


        // These Utils values only go to the debug log; the page text comes from the info object
        // instead.
        String content = Utils.getCommentContentValue();
        float rating = Utils.getRatingBarValue();

        Log.d("ShouyeMainAdapter", content + "," + rating);
        contentTV.setText(info.getCarbiaoList());
        // The title is the country name followed by a fixed suffix.
        sajiaoTitle.setText(info.getCountryName() + "品牌");
        // The rating bar stays hidden on every page.
        ratingBar.setVisibility(View.GONE);


        shareBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "我正在使用美女语吟，来一起玩吧");
                intent.setType("text/plain");
                // createChooser makes the system show the app picker each time instead of reusing
                // a default share target.
                context.startActivity(Intent.createChooser(intent, "分享到"));
            }
        });

        DragLayout dragLayout = (DragLayout) view.findViewById(R.id.drag_layout);
        dragLayout.setGotoDetailListener(new DragLayout.GotoDetailListener() {
            @Override
            public void gotoDetail() {
                // This cast requires the adapter to have been built with an Activity context, or a
                // ClassCastException is thrown when the gesture fires.
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, CarBiaoCountryListActivity.class);
                // The list screen receives only the country name, under the "country" extra.
                intent.putExtra("country", info.getCountryName());
                activity.startActivity(intent);
            }
        });

        return view;
    }

    private void addZanNumber(final NvShengSajiao info) {
        // The count is raised and the play flag cleared before saving; the callback sets the flag
        // back to true whether or not the save succeeded.
        info.setZanNumber(info.getZanNumber() + 1);
        info.setPlay(false);
        info.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                info.setPlay(true);
            }
        });
    }

}
