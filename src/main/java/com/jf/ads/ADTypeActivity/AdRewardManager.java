/*
 * Holds at most one loaded reward video and reports the result of each show to Unity. loadAd asks
 * MMAdRewardVideo for an ad with the shared listener, which stores any non-null result in
 * rewardAd. ShowRewardVideo attaches a fresh interaction listener and shows the ad; with nothing
 * ready, it reports REWARD_FAILED and starts a load. A granted reward sends REWARD_COMPLETE and
 * schedules a delayed reload, while the failure paths send REWARD_FAILED and reload at once. Load
 * errors are published through the mAdError LiveData.
 */
package com.jf.ads.ADTypeActivity;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.jf.ads.adlibrary.AdLibConfig;
import com.jf.ads.adlibrary.Tools;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class AdRewardManager {
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * The single ready ad, or null when none is loaded; each successful load overwrites it.
     */
    private MMRewardVideoAd rewardAd;
    private Activity mActivity;

    /**
     * onCreate runs on the loader before any load; the constructor itself loads nothing.
     */
    public AdRewardManager(Activity activity) {
        mActivity = activity;
        mAdRewardVideo = new MMAdRewardVideo(mActivity, AdLibConfig.rewardCode);
        mAdRewardVideo.onCreate();
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            if (ad != null) {
                rewardAd = ad;
                Tools.LogError("reward Ad load success");
            } else {
                Tools.LogError("reward Ad load Error");
                // A null ad is treated as a failure: error -100 is published and a retry starts
                // immediately.
                mAdError.setValue(new MMAdError(-100));
                loadAd();
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            // A real load error is published and logged only; the next ShowRewardVideo call that
            // finds no ad starts a new load.
            mAdError.setValue(error);
            Tools.LogError("reward Ad load Error: " + error.errorMessage);
        }
    };

    /**
     * Each call builds a new config that carries a reward count of 5, the reward name and user id
     * strings, a 1080x1920 image size and the reward activity.
     */
    public void loadAd() {
        Tools.LogError("reward AD:  ---------loadAd-----");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    /**
     * The show and the event both use mActivity, the activity given to the constructor, not the
     * activity argument.
     */
    public void ShowRewardVideo(Activity activity) {
        Tools.LogError("reward:  ---------call ShowRewardVideo fun-----");
        Tools.TD_Event(mActivity, "rewardShouldShow", "");

        // With nothing loaded, the caller hears REWARD_FAILED right away and a load starts, so a
        // later call may succeed.
        if (rewardAd == null) {
            Tools.SendToUnityMsg("REWARD_FAILED");
            loadAd();
        } else {
            // A new listener per show means the answered flag starts false for each show.
            rewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                // Set once Unity has its answer for this show, by onAdReward or onAdError.
                private boolean answered;

                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    Tools.LogError("reward:  ---------onAdShown-----");
                }

                @Override
                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                    Tools.LogError("reward:  ---------onAdClicked-----");
                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                    Tools.LogError("reward:  ---------onAdError-----");
                    // The failed ad is dropped and a new one loads.
                    answered = true;
                    // The identity check means that only the ad which failed is cleared, and an ad
                    // loaded in the meantime stays.
                    if (rewardAd == mmRewardVideoAd)
                        rewardAd = null;
                    Tools.SendToUnityMsg("REWARD_FAILED");
                    loadAd();
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                    Tools.LogError("reward:  ---------onAdVideoComplete-----");
                }

                @Override
                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                    Tools.LogError("reward:  ---------onAdClosed-----");
                    // A shown ad is not shown again; one loaded after the reward stays. Closed or
                    // skipped before the reward, Unity gets REWARD_FAILED and a new ad loads.
                    if (rewardAd == mmRewardVideoAd)
                        rewardAd = null;
                    if (!answered) {
                        Tools.SendToUnityMsg("REWARD_FAILED");
                        loadAd();
                    }
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                    Tools.LogError("reward:  ---------onAdVideoSkipped-----");
                }

                @Override
                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                    Tools.LogError("reward:  ---------onAdReward-----");
                    // Setting answered keeps onAdClosed from also sending REWARD_FAILED after
                    // REWARD_COMPLETE.
                    answered = true;
                    Tools.TD_Event(mActivity, "rewardShowed", "");
                    Tools.SendToUnityMsg("REWARD_COMPLETE");
                    // The reload is delayed rather than immediate; if it finishes before the
                    // close, the new ad replaces rewardAd and onAdClosed's identity check keeps
                    // it.
                    LoadAdWait();
                }
            });

            rewardAd.showAd(mActivity);
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the call needs a Looper
     * thread; loadAd runs on that thread 4000 ms later.
     */
    public void LoadAdWait() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, 4000);
    }

    public void ClearAd() {
        // Calls destroy on the held ad, so rewardAd must be non-null here.
        rewardAd.destroy();
    }

    /**
     * Whether an ad is loaded. A shown ad leaves when it closes or fails.
     */
    public boolean HasRewardVideo() {
        return rewardAd != null;
    }
}
