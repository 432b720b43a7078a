/*
 * Singleton that starts the TalkingData SDK with the app ID and channel from AdLibConfig, then
 * requests the OAID three seconds later on the caller's Looper.
 */
package com.jf.ads.ADTypeActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jf.ads.ADsManager;
import com.jf.ads.adlibrary.AdLibConfig;
import com.tendcloud.tenddata.TalkingDataSDK;

public class TDActivity extends ADsManager {

    private Context mContext;
    private static TDActivity tdActivity = new TDActivity();

    /**
     * The private constructor leaves the static instance as the only one.
     */
    private TDActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static TDActivity getInstance() {
        return tdActivity;
    }


    public void initTD(Context context) {
        mContext = context;
        TalkingDataSDK.init(context, AdLibConfig.appID, AdLibConfig.TDChannelID, "DemoStudio");
        // The Handler binds to the calling thread's Looper; after 3000 ms it passes the saved
        // mContext to getOAID.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TalkingDataSDK.getOAID(mContext);
            }
        }, 3000);
    }
}
