/*
 * Supplies an adapter-backed list or grid of CarBiao entries, each drawn as a square cell with a
 * Glide-loaded image and a title. The constructor works out the cell size once, from the screen
 * width minus 24dp of spacing split into two columns. getView applies that size to each newly
 * inflated cell and reuses cells through a ViewHolder kept in the view's tag. update raises a
 * NvShengSajiao like count locally and on the Bmob backend, then asks attached views to redraw.
 */
package com.braterex.sajiao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.CarBiao;
import com.braterex.sajiao.bean.NvShengSajiao;

import java.util.ArrayList;

public class CarBiaoCountryListAdapter extends BaseAdapter implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private ArrayList<CarBiao> infos;
    private LayoutInflater inflater;
    private Activity context;

    private AbsListView.LayoutParams params;
    private boolean footerViewEnable = false;

    private int persionPostion = 0;
    private ImageButton currentButton;

    public CarBiaoCountryListAdapter(Activity context, ArrayList<CarBiao> infos) {
        this.context = context;
        this.infos = infos;
        inflater = LayoutInflater.from(context);
        int screenWidth = getScreenWidth(context);
        int spacing = dip2px(context, 12*2);
        // Example: a 1080px wide screen at density 3 gives spacing dip2px(24) = 72, so each cell
        // is (1080 - 72) / 2 = 504px square.
        int width = (int) ((screenWidth - spacing) / 2.0f);
        params = new AbsListView.LayoutParams(width, width);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public boolean isFooterViewEnable() {
        return footerViewEnable;
    }

    public void setFooterViewEnable(boolean footerViewEnable) {
        this.footerViewEnable = footerViewEnable;
    }

    /**
     * Reads the width from the activity's default display rather than from resource display
     * metrics as getScreenWidth does.
     */
    private int getDisplayWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        return display.getWidth();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final CarBiao info = infos.get(position);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A cell built here gets the shared square params and its holder in the tag; a
            // recycled cell keeps both, so only the image and text are rebound below.
            convertView = inflater.inflate(R.layout.adapter_carbiao_country_list, null);
            RelativeLayout ll = (RelativeLayout) convertView.findViewById(R.id.adapter_recommend);
            ll.setLayoutParams(params);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.love);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide clears any earlier request on a recycled ImageView, so a slow old load cannot
        // overwrite this row; the same drawable serves as placeholder and as the image on failure.
        Glide.with(context).load(info.getImageUrl()).placeholder(R.drawable.rect_hro_bg).error(R.drawable.rect_hro_bg).into(viewHolder.imageView);
        // String.valueOf turns a null title into the text "null" instead of passing null to
        // setText.
        viewHolder.titleTV.setText(String.valueOf(info.getTitle()));

        return convertView;
    }

    static class ViewHolder {
        public ImageView imageView;
        public TextView title;
        public TextView titleTV;
        public TextView commentNumber;
        public TextView date;
        public TextView content;
        public TextView nickname;
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 1.33 is 13.3
        // + 0.5 = 13.8, giving 13.
        return (int) (dpValue * scale + 0.5F);
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // widthPixels follows the current orientation, so the cell size reflects the screen when
        // the adapter is built.
        return dm.widthPixels;
    }

    @Override
    public void onClick(View v) {

    }

    void play(int position) {

    }


    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    void update(NvShengSajiao info) {
        // The local field is raised so the next redraw shows the new count without waiting for the
        // server.
        info.setZanNumber(info.getZanNumber() + 1);
        // increment asks Bmob to add 1 on the server side, so the stored count grows by one no
        // matter what value the local field held.
        info.increment("zanNumber", 1);
        // The listener ignores the result, so a failed save leaves the local count raised.
        info.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {

            }
        });

        info.setPlay(false);
        info.setPlay(true);
        // Redraws every visible row from the current data.
        notifyDataSetChanged();
    }

}
