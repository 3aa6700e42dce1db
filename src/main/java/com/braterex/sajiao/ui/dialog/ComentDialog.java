/*
 * Dialog with a text box and two buttons; whichever is pressed, the result goes to one
 * OnTextSaveListener. Cancel reports the fixed sentinel, and any other click reports the box's
 * text, which may be empty. The cancel label can be changed before or after the view exists,
 * because cancelText carries it into onCreateView. A listener must be set before either button is
 * tapped, since onClick calls it without a check.
 */
package com.braterex.sajiao.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.braterex.sajiao.R;
import com.braterex.sajiao.imp.OnTextSaveListener;

/**
 * 回答输入框：取消时回调 "cancel_cancel"，发送时回调输入的文字
 */
public class ComentDialog extends DialogFragment implements View.OnClickListener {

    private OnTextSaveListener onTextSaveListener;
    /**
     * Holds the label even while there is no view, so onCreateView uses whatever setCancelText
     * stored last.
     */
    private String cancelText = "取消";
    private Button cancel;
    private EditText commentEt;

    public void setOnTextSaveListener(OnTextSaveListener onTextSaveListener) {
        this.onTextSaveListener = onTextSaveListener;
    }

    public void show(FragmentManager manager) {
        show(manager, "ComentDialog");
    }

    /**
     * May come before the view exists; the text is then set when it is made.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (cancel != null) {
            cancel.setText(cancelText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_coment, container, false);
        commentEt = (EditText) view.findViewById(R.id.comment_et);
        cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(this);
        view.findViewById(R.id.send).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only cancel and send are given this listener, so any click that is not cancel is treated
        // as send.
        if (view.getId() == R.id.cancel) {
            onTextSaveListener.onTextSave("cancel_cancel");
        } else {
            onTextSaveListener.onTextSave(commentEt.getText().toString());
        }
    }
}
