/*
 * A single method covers both outcomes, so an implementer must compare the text with the sentinel
 * before using it.
 */
package com.braterex.sajiao.imp;

/**
 * Gets the text typed into ComentDialog, or "cancel_cancel" when it is cancelled.
 */
public interface OnTextSaveListener {
    void onTextSave(String text);
}
