/*
 * Keeps a queue of preloaded full-screen interstitial ads and shows the oldest one on request. The
 * constructor creates the MMAdFullScreenInterstitial loader, and loadAd passes it a fresh config
 * and the shared listener. The listener's success callback appends each ad and chains another load
 * until the queue holds four or more. ShowFullVideo attaches an interaction listener to the head
 * ad and shows it. onAdShown then removes that head, and onAdClosed starts a reload and tells
 * Unity the interstitial closed, while load errors are published through the mAdError LiveData.
 */
package com.jf.ads.ADTypeActivity;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.jf.ads.adlibrary.AdLibConfig;
import com.jf.ads.adlibrary.Tools;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.ArrayList;

public class AdFullVideoManager {

    /**
     * Observers see every load failure here, including the -100 error built locally when the SDK
     * reports a null ad.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    private Activity mActivity;

    /**
     * Ready ads in arrival order: index 0 is the next to show, and onAdShown removes it.
     */
    ArrayList<MMFullScreenInterstitialAd> fullAdList = new ArrayList<MMFullScreenInterstitialAd>();

    /**
     * The loader is bound to this activity and the AdLibConfig.interCode slot, and onCreate runs
     * before any load; nothing loads until loadAd is called.
     */
    public AdFullVideoManager(Activity act) {
        mActivity = act;
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(mActivity, AdLibConfig.interCode);
        mAdFullScreenInterstitial.onCreate();
    }

    /**
     * Returns the head without removing it, so repeated calls return the same ad until onAdShown
     * drops it; on an empty queue it logs, starts a load and returns null.
     */
    public MMFullScreenInterstitialAd getFullVideoAd() {
        if (fullAdList.size() < 1) {
            Tools.LogError("fullAd List count error:  " + fullAdList.size());
            loadAd();
            return null;
        } else
            return fullAdList.get(0);
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * One listener serves every loadAd call, so results of all loads land in the same list.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            if (ad != null) {
                fullAdList.add(ad);
                // Example: an empty queue loads one ad, size 1 < 4 so it loads again; the fourth
                // arrival makes size 4, the chain stops and the count is logged.
                if (fullAdList.size() < 4)
                    loadAd();
                else
                    Tools.LogError("List count:  " + fullAdList.size());
            } else {
                // A null ad counts as a failure: error -100 is published and a retry starts at
                // once.
                Tools.LogError("full Ad load Error");
                mAdError.setValue(new MMAdError(-100));
                loadAd();
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            // A real load error is only published, so the chain pauses until loadAd runs again,
            // from getFullVideoAd on an empty queue or from onAdClosed.
            mAdError.setValue(error);
        }
    };

    /**
     * Each call builds a new config that allows deeplinks, asks for a 1080x1920 image and names
     * the owning activity as the insert activity.
     */
    public void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setInsertActivity(mActivity);
        mAdFullScreenInterstitial.load(adConfig, mFullScreenInterstitialAdListener);
    }

    public void ShowFullVideo() {
        // The listener is set before showAd is called below, so every callback of this show
        // reaches it.
        getFullVideoAd().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                fullAdList.remove(0);
                Tools.LogError("fullscene:  ---------onAdShown-----");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                Tools.LogError("fullscene:  ---------onAdClicked-----");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                Tools.LogError("fullscene:  ---------onAdVideoComplete-----");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Tools.LogError("fullscene:  ---------onAdClosed-----");
                // Reloading on close keeps the queue topped up after each shown ad; the analytics
                // event and the Unity message follow.
                loadAd();
                Tools.TD_Event(mActivity, "interShowed", "");
                Tools.SendToUnityMsg("INTERSTITIAL_CLOSE");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Tools.LogError("fullscene:  ---------onAdVideoSkipped-----");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
                Tools.LogError("fullscene:  ---------onAdRenderFail-----");
                // The ad that failed leaves the queue, a new one loads and Unity gets the close
                // that it waits for.
                fullAdList.remove(mmFullScreenInterstitialAd);
                loadAd();
                Tools.SendToUnityMsg("INTERSTITIAL_CLOSE");
            }
        });
        // The intent to show is recorded before showAd, whether or not the show then succeeds.
        Tools.TD_Event(mActivity, "interShouldShow", "");
        getFullVideoAd().showAd(mActivity);
    }

    /**
     * True exactly when at least one loaded ad is queued.
     */
    public boolean HasFullVideo() {
        if (fullAdList.size() == 0)
            return false;
        else
            return true;
    }

    /**
     * Empties the queue; a later getFullVideoAd on the empty queue or an onAdClosed starts
     * refilling it.
     */
    public void ClearAd() {
        if (fullAdList.size() > 0)
            fullAdList.clear();
    }

}
