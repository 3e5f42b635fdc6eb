// Stand-in for the AnyThink ad SDK's ATNativeMaterial (not served): the texts and image of a
// self-rendered ad; the stand-in serves express ads only, so it hands out none.
package com.anythink.nativead.api;

public interface ATNativeMaterial {

    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getMainImageUrl();
}
