// Stand-in for the mediation ad SDK's reward video loader (an ad service, not rebuilt): a load
// answers at once on the calling thread, with an ad, or with a load error when the ad code is empty.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    public static final int ERROR_NO_AD_CODE = -300;
    private final String adCode;

    public MMAdRewardVideo(Context context, String adCode) {
        this.adCode = adCode;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (adCode == null || adCode.isEmpty())
            listener.onRewardVideoAdLoadError(new MMAdError(ERROR_NO_AD_CODE));
        else
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
