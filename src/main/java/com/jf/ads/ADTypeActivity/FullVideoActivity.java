package com.jf.ads.ADTypeActivity;

import android.content.Context;
import android.os.Bundle;

import com.jf.ads.ADsManager;

/**
 * Wraps one AdFullVideoManager. The manager is given this object itself as its Activity.
 */
public class FullVideoActivity extends ADsManager {

    private Context mContext;
    private static FullVideoActivity fullVideoActivity = new FullVideoActivity();
    private AdFullVideoManager mAdFullVideoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static FullVideoActivity getInstance() {
        return fullVideoActivity;
    }

    /**
     * Must run before hasInterstitial, showInterstitial or onDestroy, which all use
     * mAdFullVideoManager.
     */
    public void initFullAd(Context context) {
        mContext = context;
        initAdLoader();
    }

    public void initAdLoader() {
        mAdFullVideoManager = new AdFullVideoManager(this);
        mAdFullVideoManager.loadAd();
    }

    public boolean hasInterstitial() {
        return mAdFullVideoManager.HasFullVideo();
    }

    public void showInterstitial() {
        mAdFullVideoManager.ShowFullVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdFullVideoManager.ClearAd();
    }
}
