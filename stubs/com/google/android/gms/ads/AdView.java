/*
 * Ad layout stays empty; requests never reach the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view: ad services are not rebuilt here, so the banner stays an
 * empty view and loading a request loads nothing.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad request: nothing here. */
    public void a(d_2 request) {
    }
}
