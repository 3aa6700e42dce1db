/*
 * Splash screen that decides whether to show a splash ad before opening MainTabActivity. onCreate
 * awards launch points, asks for phone and storage permissions, initializes Bmob and starts the
 * shimmer title. If the stored flag says ads are visible, a SplashAD is shown at once. Otherwise a
 * single Ads record is fetched from Bmob, and its visible field either shows the ad and stores the
 * flag or posts the delayed handler message. The main screen opens through the handler after 2
 * seconds, or right away when the ad is dismissed.
 */
package com.braterex.sajiao.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.Ads;
import com.braterex.sajiao.ui.view.Shimmer;
import com.braterex.sajiao.ui.view.ShimmerTextView;
import com.braterex.sajiao.utils.SharePreUtil;
import com.braterex.sajiao.utils.Utils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * 闪屏
 */

public class ShanpingActivity extends Activity implements View.OnClickListener, SplashADListener {

    private TextView loginName;
    Shimmer shimmer;
    private String apkUrl = "";
    @Bind(R.id.all)
    RelativeLayout all;

    /**
     * Any message opens the main screen and finishes the splash; the what value is not read, and
     * every sender in this class posts it with a 2000 ms delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(ShanpingActivity.this, MainTabActivity.class);
            startActivity(intent);
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Awards the launch points, as the toast below announces.
        Utils.processJifeng(this, Utils.ENTER_APP);
        Toast.makeText(this,"每次打开App都会奖励您10个积分哦~",Toast.LENGTH_SHORT).show();
        processPermission();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        setContentView(R.layout.activity_shanping);
        ButterKnife.bind(this);
        //第一：默认初始化
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
        ShimmerTextView shimmerTextView = (ShimmerTextView) findViewById(R.id.titanic_tv);

        shimmer = new Shimmer();
        // The shimmer runs 15 repeats of 3000 ms each after a 200 ms start delay, so it keeps
        // animating through the 2 s wait or the ad.
        shimmer.setRepeatCount(15).setDuration(3000).setStartDelay(200);
        shimmer.start(shimmerTextView);

        // Once the flag has been stored as true, launches that read it skip the network lookup and
        // go straight to the ad.
        if (SharePreUtil.isAdsVisible(this)) {
            // The ad is drawn into the root layout, and this activity is the listener, so
            // onADDismissed or onNoAD decides when navigation happens.
            new SplashAD(this, all, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this);
        } else {
            //网络请求
            BmobQuery<Ads> query = new BmobQuery<Ads>();
            // Looks up one fixed Ads record by its object id.
            query.addWhereEqualTo("objectId", "325nH66G");
            query.findObjects(new FindListener<Ads>() {
                @Override
                public void done(List<Ads> object, BmobException e) {
                    // On a query error or without the record, the main screen opens after 2 s.
                    if (e != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(1),2000);
                        return;
                    }
                    if (object == null) {
                        handler.sendMessageDelayed(handler.obtainMessage(1),2000);
                        return;
                    }
                    if (object.size() < 1) {
                        handler.sendMessageDelayed(handler.obtainMessage(1),2000);
                        return;
                    }

                    //存在
                    Ads adsinfo = object.get(0);
                    boolean visible = adsinfo.isVisible();
                    if (!visible) {
                        handler.sendMessageDelayed(handler.obtainMessage(1),2000);
                    } else {
                        Log.d("ShanpingActivity", "ads from network visible");
                        // Stores the flag so later launches take the direct branch above; nothing
                        // in this class sets it back to false.
                        SharePreUtil.setAdsVisible(true, ShanpingActivity.this);
                        new SplashAD(ShanpingActivity.this, all, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", ShanpingActivity.this);
                    }
                }

            });

        }
    }

    private void showPermission() {
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "电话", R.drawable.permission_ic_phone));
        HiPermission.create(this)
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.d("ShanpingActivity", "onClose");
                    }

                    @Override
                    public void onFinish() {
                        Log.d("ShanpingActivity", "onFinish");
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.d("ShanpingActivity", "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.d("ShanpingActivity", "onGuarantee");
                    }
                });
    }

    @Override
    public void onADDismissed() {
        // After the ad closes, the main screen opens without the 2 s delay used on the other
        // paths.
        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d("ShanpingActivity", "adError:" + adError.getErrorMsg());
        // Without an ad, the same delayed message as the network fallbacks opens the main screen.
        handler.sendMessageDelayed(handler.obtainMessage(1),2000);
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onClick(View view) {
    }

    void processPermission() {
        // Requests both permissions together if either one is missing; the answer arrives in
        // onRequestPermissionsResult under request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which belongs to READ_PHONE_STATE, the first
                // entry of the request array; a denial only shows a toast, and startup goes on.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (SharePreUtil.isAdsVisible(this)) {
                    }
                } else {
                    Toast.makeText(this, "拒绝了权限请求~", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes get the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
