/*
 * A FrameLayout subclass with no behavior of its own; its three constructors pass the context,
 * attributes and default style straight to the parent, so it can be built in code or inflated from
 * layout XML.
 */
package com.velrovel.livescorekings.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Overlay extends FrameLayout {

    public Overlay(@NonNull Context context) {
        super(context);
    }

    public Overlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Overlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
