// Stand-in for the ad SDK's ad request options.
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
