// Stand-in for the Umeng analytics SDK's OnGetOaidListener (not served): receives the OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {

    void onGetOaid(String oaid);
}
