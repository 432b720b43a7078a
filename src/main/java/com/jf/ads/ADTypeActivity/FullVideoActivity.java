package com.jf.ads.ADTypeActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jf.ads.ADsManager;

/**
 * Wraps one AdFullVideoManager. GMAdManagerHolder sets it up through getInstance once mediation
 * init succeeds.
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
     * Called after mediation init succeeds. Before that, hasInterstitial, showInterstitial and
     * onDestroy meet a null manager.
     */
    public void initFullAd(Context context) {
        mContext = context;
        initAdLoader();
    }

    public void initAdLoader() {
        // mContext must be an Activity. The manager is built on it, not on this object.
        mAdFullVideoManager = new AdFullVideoManager((Activity) mContext);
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
