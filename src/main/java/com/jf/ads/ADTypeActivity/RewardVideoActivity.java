/*
 * An Activity subclass used as a plain object that owns one AdRewardManager, creates it on
 * initRewardAD and forwards show, availability and destroy calls to it.
 */
package com.jf.ads.ADTypeActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jf.ads.ADsManager;

public class RewardVideoActivity extends ADsManager {

    private Context mContext;
    /**
     * This static instance gets a manager only if initRewardAD is called on it; GMAdManagerHolder
     * uses an instance of its own.
     */
    private static RewardVideoActivity rewardVideoActivity = new RewardVideoActivity();
    private AdRewardManager mAdRewardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static RewardVideoActivity getInstance() {
        return rewardVideoActivity;
    }

    public void initRewardAD(Context context) {
        mContext = context;
        initAdLoader();
    }

    public void initAdLoader() {
        // The context is cast to Activity, and the manager is built and its first load started in
        // one step.
        mAdRewardManager = new AdRewardManager((Activity) mContext);
        mAdRewardManager.loadAd();
    }

    public void showRewardVideo(Activity activity) {
        mAdRewardManager.ShowRewardVideo(activity);
    }

    /**
     * False until mediation init has set up the manager.
     */
    public boolean hasRewardVideo() {
        return mAdRewardManager != null && mAdRewardManager.HasRewardVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup goes to the manager, so initRewardAD must have run before onDestroy.
        mAdRewardManager.ClearAd();
    }
}
