/*
 * Draws a three-column grid of level cells, one per CarBiao, for a level-by-level play mode. Each
 * getView call reads the saved progress index through SharePreUtil and compares it with the row
 * position. It then styles the cell as passed, current or locked through a LabelTextView corner
 * label, background, image and title. Cells are recycled through a ViewHolder in the view's tag.
 * update raises a NvShengSajiao like count locally and on Bmob and then redraws.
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
import com.braterex.sajiao.utils.SharePreUtil;
import com.lid.lib.LabelTextView;

import java.util.List;

public class ChuangguanAdapter extends BaseAdapter implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private List<CarBiao> infos;
    private LayoutInflater inflater;
    private Activity context;

    private AbsListView.LayoutParams params;
    private boolean footerViewEnable = false;
    private int currentPosition = 0;
    private ImageButton currentButton;

    public ChuangguanAdapter(Activity context, List<CarBiao> infos) {
        this.context = context;
        this.infos = infos;
        inflater = LayoutInflater.from(context);
        int screenWidth = getScreenWidth(context);
        int spacing = dip2px(context, 12*2);
        // Example: 1080px wide at density 3 gives (1080 - 72) / 3 = 336px square cells.
        int width = (int) ((screenWidth - spacing) / 3f);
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

    private int getDisplayWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        return display.getWidth();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final CarBiao info = infos.get(position);
        // Progress is read for every cell on every bind, so calling notifyDataSetChanged after the
        // stored index changes is enough to restyle the grid.
        currentPosition = SharePreUtil.getCurrentPosition(context);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_chuangguan_guanka_list, null);

            // The holder keeps the root layout and label as well, because all three state branches
            // below restyle them.
            viewHolder.ll = (RelativeLayout) convertView.findViewById(R.id.adapter_recommend);
            viewHolder.label=(LabelTextView) convertView.findViewById(R.id.labeltext);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.avatar);

            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.love);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Params are applied on every bind, to fresh and recycled cells alike.
        viewHolder.ll.setLayoutParams(params);
        // levels before the saved position are passed, the saved one is current, later ones are locked
        if (currentPosition > position){
            viewHolder.label.setLabelText("已过关");
            // The label color is resolved from resources on each bind.
            viewHolder.label.setLabelBackgroundColor(context.getResources().getColor(R.color.colorPrimary));//设置角标的背景色
            viewHolder.ll.setBackgroundResource(android.R.color.white);
            viewHolder.titleTV.setVisibility(View.VISIBLE);
            Glide.with(context).load(info.getImageUrl()).placeholder(R.drawable.rect_hro_bg).error(R.drawable.rect_hro_bg).into(viewHolder.imageView);
            // Numbering starts at 1, so position 0 shows "1、" followed by the level title.
            viewHolder.titleTV.setText((position+1)+"、"+info.getTitle());
        }else {
        // Example: with a saved index of 3, positions 0 to 2 take the branch above, 3 lands here
        // and 4 onward fall to the else below.
        if (currentPosition ==position ){
            viewHolder.label.setLabelText("未过关");
            viewHolder.label.setLabelBackgroundColor(context.getResources().getColor(R.color.show_image_nine));
            viewHolder.ll.setBackgroundResource(R.color.colorPrimary);
            viewHolder.titleTV.setVisibility(View.VISIBLE);
            // The current level shows a fixed mipmap image and a fixed prompt instead of its own
            // image and title.
            Glide.with(context).load(R.mipmap.wenhao).placeholder(R.drawable.rect_hro_bg).error(R.drawable.rect_hro_bg).into(viewHolder.imageView);
            viewHolder.titleTV.setText("点击继续闯关");
        }else {
            viewHolder.label.setLabelText("未过关");
            viewHolder.label.setLabelBackgroundColor(context.getResources().getColor(R.color.show_image_nine));
            viewHolder.ll.setBackgroundResource(android.R.color.white);
            // Locked levels show another fixed mipmap, and their title is hidden entirely.
            Glide.with(context).load(R.mipmap.suo).placeholder(R.drawable.rect_hro_bg).error(R.drawable.rect_hro_bg).into(viewHolder.imageView);
            viewHolder.titleTV.setVisibility(View.GONE);
        }
        }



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
        public RelativeLayout ll;
        public LabelTextView label;
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 24dp at density 2.75 is 66.0 + 0.5, giving 66.
        return (int) (dpValue * scale + 0.5F);
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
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
        // Shows the new count locally at once; increment then adds 1 on the server, and the save
        // result is ignored.
        info.setZanNumber(info.getZanNumber() + 1);
        info.increment("zanNumber", 1);
        info.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {

            }
        });
        info.setPlay(false);
        info.setPlay(true);
        // Rebinds all visible cells, which also rereads saved progress.
        notifyDataSetChanged();
    }
}
