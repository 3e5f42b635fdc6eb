// Stand-in for the MSA device-id SDK's MdidSdkHelper (not served, native): device ids are not
// supported here, so the listener hears isSupport=false and no supplier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
    }
}
