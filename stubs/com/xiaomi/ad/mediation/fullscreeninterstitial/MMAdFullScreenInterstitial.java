// Stand-in for the mediation ad SDK's interstitial loader (an ad service, not rebuilt): a load
// answers at once on the calling thread, with an ad, or with a load error when the ad code is empty.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {
    public static final int ERROR_NO_AD_CODE = -300;
    private final String adCode;

    public MMAdFullScreenInterstitial(Context context, String adCode) {
        this.adCode = adCode;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (adCode == null || adCode.isEmpty())
            listener.onFullScreenInterstitialAdLoadError(new MMAdError(ERROR_NO_AD_CODE));
        else
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
