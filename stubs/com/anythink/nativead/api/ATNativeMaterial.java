// Stand-in for the AnyThink ad SDK's ATNativeMaterial (not served): the texts and images of a
// self-rendered ad; the stand-in serves express ads only, so it has none.
package com.anythink.nativead.api;

public interface ATNativeMaterial {
}
