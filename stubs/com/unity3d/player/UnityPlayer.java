// Stand-in for the Unity engine's UnityPlayer (the host game, not rebuilt): it logs each message
// that the plug-in sends to a game object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
