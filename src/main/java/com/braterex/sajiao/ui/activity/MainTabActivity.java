/*
 * Hosts the app's four main screens as tabs and switches between them from a radio group, then
 * asks for phone-state and storage permissions and, once that flow finishes, creates a banner ad.
 * Each RadioButton id maps in onCheckedChanged to a tab tag registered in onCreate, so the tags
 * must match in both places. The banner lives in the banner field from the permission callback
 * until onDestroy releases it. It is only added to adContent when SharePreUtil says ads are
 * visible.
 */
package com.braterex.sajiao.ui.activity;

import android.Manifest;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.braterex.sajiao.R;
import com.braterex.sajiao.utils.SharePreUtil;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * TabActivity and its TabHost API are deprecated, hence the suppressed warnings.
 */
@SuppressWarnings("deprecation")
public class MainTabActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Public and static, so the host is reachable from anywhere without a reference to this
     * activity; it is replaced on each onCreate.
     */
    public static TabHost mHost;
    public static int WhichJingru = 1;
    private RadioGroup radioGroup;
    private Button search;
    public static RadioButton firstCheck;
    private TextView title;
    private BannerView banner;
    private RelativeLayout adContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_tab);

        mHost = getTabHost();
        // Each tab's content is an Intent, so the host starts that activity and shows its window
        // inside the tab.
        mHost.addTab(mHost.newTabSpec("Meinvshiping").setIndicator("Meinvshiping").setContent(new Intent(this, ShouyeMainActivity.class)));
        mHost.addTab(mHost.newTabSpec("ONE").setIndicator("ONE").setContent(new Intent(this, ChuanguanTwoActivity.class)));
        mHost.addTab(mHost.newTabSpec("TWO").setIndicator("TWO").setContent(new Intent(this, XiuzhaoActivity.class)));
        mHost.addTab(mHost.newTabSpec("THREE").setIndicator("THREE").setContent(new Intent(this, PersonActivity.class)));
        mHost.setCurrentTabByTag("Meinvshiping");

        radioGroup = (RadioGroup) findViewById(R.id.main_radio);
        // Registered before the first button is checked below, so that initial check runs
        // onCheckedChanged and reselects the Meinvshiping tab already set above.
        radioGroup.setOnCheckedChangeListener(this);
        firstCheck = (RadioButton) findViewById(R.id.radio_button_meinvshiping);
        //设置页面首次进入时主选项卡的位置
        firstCheck.setChecked(true);

        /**
         *广告视图添加到层
         */
        adContent = (RelativeLayout) findViewById(R.id.adcontent);

        // Runs last because the permission callback adds the banner into adContent, which must
        // already be found.
        showPermission();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not listed leaves the current tab unchanged.
        switch (checkedId) {
            case R.id.radio_button_meinvshiping:
                mHost.setCurrentTabByTag("Meinvshiping");
                break;
            case R.id.radio_button0:
                mHost.setCurrentTabByTag("ONE");
                break;
            case R.id.radio_button1:
                mHost.setCurrentTabByTag("TWO");
                break;
            case R.id.radio_button2:
                mHost.setCurrentTabByTag("THREE");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner keeps refreshing, and holds this activity, until it is destroyed.
        if (banner != null) {
            banner.destroy();
        }
    }

    /**
     * Requests READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE in one HiPermission dialog; only
     * onFinish does real work, while the other callbacks just log.
     */
    private void showPermission() {
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "电话权限", R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", R.drawable.permission_ic_storage));

        HiPermission.create(this)
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.d("MainTabActivity", "onClose");
                    }

                    @Override
                    public void onFinish() {
                        Log.d("MainTabActivity", "Permission finish");
                        // The banner exists only if this callback runs, which is why onDestroy
                        // checks for null.
                        banner = new BannerView(MainTabActivity.this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
                        // Sets the automatic refresh interval to 30, so the banner keeps loading
                        // new ads on its own.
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
                        // The banner is created and loaded either way; with ads turned off it is
                        // never attached, so nothing is shown.
                        if (SharePreUtil.isAdsVisible(MainTabActivity.this)) {
                            Log.d("MainTabActivity", "ads show");
                            adContent.addView(banner);
                        }
                        banner.loadAD();
                        Log.d("MainTabActivity", "onFinish");
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        // A denied permission is only logged here.
                        Log.d("MainTabActivity", "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.d("MainTabActivity", "onGuarantee");
                    }
                });
    }
}
