// Stand-in for the AnyThink ad SDK's ATNativePrepareInfo (not served): which views of a
// self-rendered ad react to clicks (the whole ad view when none are given).
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareInfo {

    private List<View> clickViewList;

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }
}
