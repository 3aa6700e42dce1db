/*
 * Adds nothing of its own; the two-argument constructor is what lets this view be inflated from
 * XML.
 */
package com.braterex.sajiao.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The splash title, handed on to com.romainpiel.shimmer.
 */
public class ShimmerTextView extends com.romainpiel.shimmer.ShimmerTextView {

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
