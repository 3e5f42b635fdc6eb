// Stand-in for the AnyThink ad SDK's ATNativeImageView (not served): an image in a native ad layout.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
