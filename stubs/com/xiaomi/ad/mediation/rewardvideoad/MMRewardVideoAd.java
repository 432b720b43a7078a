// Stand-in for one loaded reward video of the mediation ad SDK (an ad service, not rebuilt):
// showing plays it at once, in a real ad's order; an ad shows once, later shows answer onAdError.
// A test's own call sets userSkipsNext to have the user skip the next shown video.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    public static final int ERROR_ALREADY_SHOWN = -400;
    public static boolean userSkipsNext;
    private RewardVideoAdInteractionListener listener;
    private boolean used;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (used) {
            listener.onAdError(this, new MMAdError(ERROR_ALREADY_SHOWN));
            return;
        }
        used = true;
        listener.onAdShown(this);
        if (userSkipsNext) {
            userSkipsNext = false;
            listener.onAdVideoSkipped(this);
            listener.onAdClosed(this);
            return;
        }
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
        listener.onAdClosed(this);
    }

    public void destroy() {
        used = true;
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }
}
