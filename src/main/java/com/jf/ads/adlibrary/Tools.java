/*
 * Shared helpers for the plug-in: logging under one tag, forwarding a game event to TalkingData,
 * and passing a string to one fixed Unity object and method.
 */
package com.jf.ads.adlibrary;

import android.content.Context;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class Tools {
    private static final String TAG = "JFAds";

    /** The Unity game object and its method that receive every message of the plug-in. */
    public static final String UNITY_OBJECT = "ADsManager";
    public static final String UNITY_METHOD = "OnSDKMessage";

    public static void LogError(String msg) {
        Log.e(TAG, msg);
    }

    public static void LogInfo(String msg) {
        Log.i(TAG, msg);
    }

    /** The item goes under "info", with the channel tag; ADsManager.TD_Event sends through here. */
    public static void TD_Event(Context context, String eventName, String eventItem) {
        // A fresh map is built per call. TalkingData always gets value 0, so item "level 3"
        // arrives as info=level 3 with the channel tag beside it.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("info", eventItem);
        // Fixed here, whatever AdLibConfig.TDChannelID holds.
        eventValue.put("channel", "XiaoMi");
        TalkingDataSDK.onEvent(context, eventName, 0, eventValue);
    }

    /**
     * Every message goes to the same object and method, so the game tells them apart by the string
     * alone, such as REWARD_COMPLETE or INTERSTITIAL_CLOSE.
     */
    public static void SendToUnityMsg(String msg) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_METHOD, msg);
    }
}
