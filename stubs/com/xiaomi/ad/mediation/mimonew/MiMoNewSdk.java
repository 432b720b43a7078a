// Stand-in for the mediation ad SDK's start (an ad service, not rebuilt): it answers at once on the
// calling thread, success unless the app id or the app name is empty.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final int ERROR_NO_APP = -200;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (appId == null || appId.isEmpty() || appName == null || appName.isEmpty())
            listener.onFailed(ERROR_NO_APP);
        else
            listener.onSuccess();
    }
}
