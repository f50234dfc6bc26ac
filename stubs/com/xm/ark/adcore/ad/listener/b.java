// Stand-in for the ad SDK's ad listener.
package com.xm.ark.adcore.ad.listener;

public class b {
    public void onAdFailed(String msg) {
    }

    public void onAdLoaded() {
    }
}
