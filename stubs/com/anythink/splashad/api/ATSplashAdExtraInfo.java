// Stand-in for the AnyThink ad SDK's ATSplashAdExtraInfo (not served): extra details of a dismissed
// splash; the stand-in has none to give (it passes null).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
