// Stand-in for the AnyThink ad SDK's ATNativePrepareExInfo (not served): the extended prepare info.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
