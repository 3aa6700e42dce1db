/*
 * A car-badge guessing game. Each level shows a badge image and 16 character tiles, and the player
 * taps tiles to spell the brand title into the answer slots in daan. Levels come from the local
 * CarBiao table. When that table is empty, 50 random records are fetched from Bmob and saved
 * locally. Progress is kept in currentPosition and saved through SharePreUtil. A correct answer
 * advances the level and opens the detail page through handler, and onResume then rebuilds the
 * board for the next level.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.CarBiao;
import com.braterex.sajiao.utils.SharePreUtil;
import com.braterex.sajiao.utils.Utils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

/**
 * 闯关列表
 */

public class ChuangGuanListActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.count_timer)
    TextView countTimer;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.carbiao)
    ImageView carbiao;
    @Bind(R.id.line1)
    LinearLayout line1;
    @Bind(R.id.line2)
    LinearLayout line2;
    @Bind(R.id.daan)
    LinearLayout daan;
    @Bind(R.id.delete)
    ImageButton delete;
    @Bind(R.id.all)
    RelativeLayout all;

    /**
     * The level list: level n uses index n-1. toProcessBeixuan draws indexes 0..49, so the list
     * needs at least 50 entries.
     */
    List<CarBiao> infos = new ArrayList<>();
    /**
     * Zero-based index of the current level. It is saved after every correct answer and again in
     * onDestroy.
     */
    private int currentPosition = 0;
    /**
     * Decoy characters split from eight random titles. Tile i reads entry i, so there must be at
     * least 16 entries.
     */
    private ArrayList<String> beixuanChebiaoName = new ArrayList<>();
    /**
     * The 16 tiles in shuffled order. Tile i shows title character i, or decoy i once the title
     * has run out.
     */
    private ArrayList<TextView> labelViews = new ArrayList<>();
    /**
     * The number of characters entered so far, which is also the index of the next answer slot to
     * fill.
     */
    private int countText = 0;
    private String correctText = "";
    private CarBiao currentInfo;
    /**
     * Set only when a correct answer opens the detail page, so onResume rebuilds the board only on
     * that return.
     */
    private boolean isResume=false;

    char[] titlesArray;
    private BannerView banner;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_chuangguan_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading("正在初始化...");
        List<CarBiao> ormInfos = null;
        try {
            // A DbException leaves ormInfos null, so the code falls back to the network load
            // below.
            ormInfos = CarBiao.getAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (ormInfos != null && ormInfos.size() > 0) {
            // The saved level is restored only when the local cache is used; after a network load,
            // currentPosition stays 0.
            currentPosition = SharePreUtil.getCurrentPosition(this);
            Log.d("ChuangGuanListActivity", "currentPosition:" + currentPosition);
            infos.clear();
            infos.addAll(ormInfos);
            initView();
            hideLoading();
        } else {
            // On this path, the network callback hides the loading dialog and builds the board.
            getSajiao(0);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties every answer slot. resetMessage then sets countText back to 0, so the
                // next tap fills slot 0.
                for (int i = 0; i < daan.getChildCount(); i++) {
                    ((TextView) daan.getChildAt(i)).setText("");
                }
                resetMessage();
                Toast.makeText(ChuangGuanListActivity.this, "清除完成~", Toast.LENGTH_SHORT).show();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hint is offered only once a level has been loaded into currentInfo.
                if (currentInfo != null) {
                    showTishi();
                }
            }
        });
        banner = new BannerView(this, ADSize.BANNER, "YOUR_AD_APP_ID", "YOUR_BANNER_POS_ID");
        banner.setRefresh(30);
        banner.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i("AD_DEMO", "BannerNoAD，eCode=" + adError.getErrorMsg());
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });
        // The banner is added to the layout only when ads are enabled, but loadAD is called in
        // both cases.
        if (SharePreUtil.isAdsVisible(this)) {
            Log.d("ChuangGuanListActivity", "ads show");
            all.addView(banner);
        }
        banner.loadAD();
    }

    private void showTishi() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("提示需要消耗10积分,您当前积分是：" + SharePreUtil.getCurrentJifeng(this))
                .setConfirmButton("确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // If Utils.processJifeng returns true, the answer is shown as a top toast.
                        // Otherwise toTask offers the points screen.
                        sweetAlertDialog.dismiss();
                        if (Utils.processJifeng(ChuangGuanListActivity.this, Utils.TISHI)) {
                            topToast("", currentInfo.getTitle());
                        } else {
                            toTask();
                        }
                    }
                })
                .setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    void toTask() {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("积分不足~")
                .setContentText("我去做任务，赚取积分去~")
                .setConfirmButton("赚积分", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Intent intent = new Intent(ChuangGuanListActivity.this, ZhuanJifengActivity.class);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from ZhuanJifengActivity or from a background pause leaves the board as it is.
        // Only a return after a correct answer resets the entry state and builds the next level.
        if(isResume) {
            resetMessage();
            initView();
        }
        isResume=false;
    }

    /**
     * Once currentPosition has passed the last level, tells the player and closes. Otherwise
     * requires daan to have at least as many children as the title has characters, and at least
     * 16 decoys. Shuffling runs first because the loop below indexes labelViews.
     */
    private void initView() {
        // currentPosition was already incremented after the last correct answer, so reaching
        // infos.size() means every level is cleared.
        if (currentPosition >= infos.size()) {
            Toast.makeText(this, "恭喜您，已经全部通关了~", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        toRandomLabelView();
        currentInfo = infos.get(currentPosition);
        title.setText("第" + (currentPosition + 1) + "关");
        Log.d("ChuangGuanListActivity", "title:" + currentInfo.getTitle());
        // Decoys are rebuilt for every level, so they may include the current title's own
        // characters.
        toProcessBeixuan();
        titlesArray = currentInfo.getTitle().toCharArray();
        Log.d("ChuangGuanListActivity", "titlesArray.length:" + titlesArray.length);
        // Example: for the title "奥迪" (length 2), tiles 0 and 1 get "奥" and "迪", and tiles 2..15
        // get decoys 2..15. Because labelViews was just shuffled, the real characters land on
        // random tiles.
        for (int i = 0; i < 16; i++) {
            if (i < titlesArray.length) {
                labelViews.get(i).setText(String.valueOf(titlesArray[i]));
                Log.d("ChuangGuanListActivity", "string:" + i + ":" + String.valueOf(titlesArray[i]));
            } else {
                labelViews.get(i).setText(beixuanChebiaoName.get(i));
                Log.d("ChuangGuanListActivity", "string:" + i + ":" + beixuanChebiaoName.get(i));
            }
            labelViews.get(i).setTag(i);
            // setOnClickListener replaces the previous level's listener, so each tile always
            // refers to the current titlesArray.
            labelViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    TextView v = (TextView) view;
                    String text = v.getText().toString();
                    // Once the answer is full, further taps do nothing until resetMessage runs.
                    if (countText < titlesArray.length) {
                        Log.d("ChuangGuanListActivity", "countText:" + countText);
                        ((TextView) daan.getChildAt(countText)).setText(text);
                        correctText += text;
                        // Example: for a three-character title, the third tap arrives with
                        // countText 2 and triggers the check. A correct answer persists the new
                        // position and sends message 0 after 1000 ms. A wrong answer sends message
                        // 1 after 500 ms to clear the slots.
                        if (countText == titlesArray.length - 1) {
                            Log.d("ChuangGuanListActivity", "correctText:" + correctText);
                            if (correctText.equals(currentInfo.getTitle())) {
                                topToast("恭喜您~","答对了");
                                currentPosition++;
                                SharePreUtil.setCurrentPosition(currentPosition, ChuangGuanListActivity.this);
                                handler.sendEmptyMessageDelayed(0, 1000);
                            } else {
                                topToast("悲剧了~","再试一次吧~~",true);
                                handler.sendEmptyMessageDelayed(1, 500);
                            }
                        }
                        // Incremented after the check, so a full answer leaves countText equal to
                        // the title length, which blocks further taps.
                        countText++;
                    }

                }
            });
        }
        Glide.with(this).load(currentInfo.getImageUrl()).placeholder(R.drawable.rect_hro_bg).error(R.drawable.rect_hro_bg).fitCenter().into(carbiao);

        // Only as many slots as the title has characters stay visible; the rest are hidden.
        for (int i = 0; i < daan.getChildCount(); i++) {
            if (i >= titlesArray.length) {
                daan.getChildAt(i).setVisibility(View.GONE);
            } else {
                daan.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    void resetMessage() {
        countText = 0;
        correctText = "";
        for (int i = 0; i < daan.getChildCount(); i++) {
            ((TextView) daan.getChildAt(i)).setText("");
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Set before leaving, so onResume builds the next level. currentInfo still
                    // holds the solved level, so the detail page shows the brand just answered.
                    isResume=true;
                    Intent intent = new Intent(ChuangGuanListActivity.this, HtmlDetailActivity.class);
                    intent.putExtra("title", currentInfo.getTitle());
                    intent.putExtra("url", currentInfo.getDetaliUrl());
                    intent.putExtra("from", "chuangguan");
                    startActivity(intent);
                    break;
                case 1:
                    resetMessage();
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves progress even when the player leaves in the middle of a level.
        SharePreUtil.setCurrentPosition(currentPosition, this);
        banner.destroy();
    }


    void getSajiao(int skip) {
        BmobQuery<CarBiao> query = new BmobQuery<>();
        // Takes the 200 newest records by creation time. getRandom then draws the levels from
        // these.
        query.order("-createdAt");
        query.setLimit(200);
        query.findObjects(new FindListener<CarBiao>() {
            @Override
            public void done(List<CarBiao> tempinfos, BmobException e) {
                hideLoading();
                if (e == null) {
                    // Fills infos before initView reads it. currentPosition is still 0 here, so
                    // play starts at the first drawn level.
                    getRandom(tempinfos);
                    initView();
                } else {
                    Toast.makeText(ChuangGuanListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    void getRandom(List<CarBiao> tempinfos) {
        // Draws 50 indexes across 0..size-1 of the fetched list; this fixes the number of levels.
        int[] randomInts = Utils.randomArray(0, tempinfos.size() - 1, 50);
        CarBiao inf;
        for (int i = 0; i < randomInts.length; i++) {
            inf = tempinfos.get(randomInts[i]);
            infos.add(inf);
            try {
                // Each drawn record is also stored locally, so the next launch skips the network.
                // If a save fails, the error is only logged and the record stays in memory.
                inf.save(inf, ChuangGuanListActivity.this);
            } catch (DbException e) {
                e.printStackTrace();
            }
            Log.d("ChuangGuanListActivity", "tempinfos.get(i):" + tempinfos.get(i).getTitle());
        }
    }

    private void toProcessBeixuan() {
        beixuanChebiaoName.clear();
        // Picks eight titles from the first 50 levels. For example, eight two-character titles
        // give exactly the 16 decoys the tiles need.
        int[] randomInts = Utils.randomArray(0, 49, 8);
        int number = 0;
        for (int i = 0; i < 8; i++) {
            number = randomInts[i];
            String title = infos.get(number).getTitle();
            char[] a = title.toCharArray();
            for (int j = 0; j < a.length; j++) {
                Log.d("ChuangGuanListActivity", "a[j]:" + a[j]);
                beixuanChebiaoName.add(String.valueOf(a[j]));
            }
        }
    }

    /**
     * 把两行标签按随机顺序放入labelViews
     */
    void toRandomLabelView() {
        // Shuffles the order of each row's eight children, then shuffles all 16 tiles together.
        // Each row must have at least eight TextView children.
        labelViews.clear();
        ArrayList<TextView> templabelViews = new ArrayList<>();
        int[] randomInts = Utils.randomArray(0, 7, 8);
        for (int i = 0; i < 8; i++) {
            templabelViews.add((TextView) line1.getChildAt(randomInts[i]));
        }
        int[] randomIntsLine2 = Utils.randomArray(0, 7, 8);
        for (int i = 0; i < 8; i++) {
            templabelViews.add((TextView) line2.getChildAt(randomIntsLine2[i]));
        }
        int[] randomIntsLabels = Utils.randomArray(0, 15, 16);
        for (int i = 0; i < 16; i++) {
            Log.d("ChuangGuanListActivity", "randomIntsLabels[i]:" + randomIntsLabels[i]);
            labelViews.add(templabelViews.get(randomIntsLabels[i]));
        }
    }
}
