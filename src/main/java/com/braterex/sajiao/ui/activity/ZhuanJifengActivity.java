/*
 * Screen with two buttons. One opens this app's store page and awards points once the user comes
 * back; the other opens the question publishing screen and closes this one. The isHaoping flag
 * carries the store visit from the click into onRestart.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.braterex.sajiao.R;
import com.braterex.sajiao.utils.Utils;

public class ZhuanJifengActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.right_btn)
    ImageButton rightBtn;
    @Bind(R.id.haoping)
    Button haoping;
    @Bind(R.id.wenwen)
    Button wenwen;
    /**
     * Set when the store page is requested and read in onRestart.
     */
    private boolean isHaoping = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("给个建议");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // INVISIBLE hides the button but keeps its space in the title bar.
        rightBtn.setVisibility(View.INVISIBLE);
    }


    @Override
    public int getContentViewRes() {
        return R.layout.activity_zhuanjifeng;
    }

    @OnClick({R.id.haoping, R.id.wenwen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.haoping:
                isHaoping= true;
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    this.topToast("提示","软件可能还没在相应应用商店上线，上线后再好评吧");
                }

                break;
            case R.id.wenwen:
                Intent intent = new Intent(ZhuanJifengActivity.this, PublishXiuzhaoActivity.class);
                startActivity(intent);
                // Finishing means that going back from the publish screen skips this screen.
                finish();
                break;
            default:
                break;

        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before points are awarded, so only the first return after a store
        // visit grants them.
        if (isHaoping){
                    isHaoping = false;
                    Toast.makeText(this, "好评成功，已经获取200积分", Toast.LENGTH_SHORT).show();
                    Utils.processJifeng(this, Utils.APP_HAOPING);
        }
    }
}
