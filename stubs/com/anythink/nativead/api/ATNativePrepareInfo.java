// Stand-in for the AnyThink ad SDK's ATNativePrepareInfo (not served): which views of a
// self-rendered ad react to clicks; the stand-in's placeholder needs none.
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
