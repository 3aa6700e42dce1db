/*
 * Collects one line of feedback and uploads it to Bmob as an AdviceInfo record. The publish button
 * in the title bar starts the upload, and the back button closes the screen. The screen closes
 * only after a successful save. On failure it stays open with the text kept, so the user can send
 * it again.
 */
package com.braterex.sajiao.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.AdviceInfo;

/**
 * 意见反馈
 */
public class AdviceActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_btn)
    ImageButton rightBtn;
    @Bind(R.id.editText_username)
    EditText editTextUsername;
    @Bind(R.id.relativeLayout_username)
    TextInputLayout relativeLayoutUsername;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_advice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar layout is reused: here the right button becomes a publish icon, and its
        // click is routed to onClick below.
        title.setText("给个建议");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightBtn.setImageResource(R.mipmap.publish);
    }


    /**
     * Only right_btn is bound here, so the switch has a single case. TextUtils.isEmpty rejects
     * only an empty string, so a text of spaces is still uploaded.
     */
    @OnClick(R.id.right_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                if (TextUtils.isEmpty(editTextUsername.getText().toString())) {
                    relativeLayoutUsername.setError("请给点建议~~");
                    topToast("提示：", "请给点建议~");
                    return;
                }
                AdviceInfo info=new AdviceInfo();
                // The loading indicator is shown before the asynchronous save and cleared in the
                // callback.
                showLoading("正在上传...");
                info.setTitle(editTextUsername.getText().toString());
                info.save(new SaveListener<String>() {
                    @Override
                    public void done(String s, BmobException e) {
                        // Runs before the branch so the indicator also clears when the save fails.
                        hideLoading();
                        if (e == null) {
                            toast("反馈成功~~");
                            finish();
                        } else {
                            toast("反馈失败了，请稍后再试~~");
                        }
                    }
                });
                break;
        }
    }


}
