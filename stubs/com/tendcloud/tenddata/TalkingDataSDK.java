// Stand-in for the TalkingData analytics SDK (an analytics service, not rebuilt): it logs each
// event with its values and the app id and channel it was started with; this device has no OAID.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {
    private static final String TAG = "TalkingData";
    private static String appId;
    private static String channelId;

    public static void init(Context context, String appId, String channelId, String custom) {
        TalkingDataSDK.appId = appId;
        TalkingDataSDK.channelId = channelId;
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId + " custom=" + custom);
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + " value=" + value + " params=" + params
                + " appId=" + appId + " channel=" + channelId);
    }

    public static String getOAID(Context context) {
        Log.i(TAG, "getOAID: none");
        return null;
    }
}
