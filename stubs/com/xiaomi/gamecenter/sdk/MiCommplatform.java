// Stand-in for the Xiaomi game center sign-in SDK (a sign-in service, not rebuilt): it answers at
// once; login fails with -102 until the user agreed, then signs in an account made on the spot;
// the exit dialog answers 10001 (exit). The agreement is kept in the app's preferences.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Random;
import java.util.UUID;

public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAILED = -102;
    public static final int EXIT_CONFIRMED = 10001;
    private static final MiCommplatform instance = new MiCommplatform();
    private final Random random = new Random();

    public static MiCommplatform getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mi_gamecenter", Context.MODE_PRIVATE);
    }

    public void onUserAgreed(Context context) {
        prefs(context).edit().putBoolean("user_agreed", true).apply();
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (!prefs(activity).getBoolean("user_agreed", false)) {
            listener.finishLoginProcess(LOGIN_FAILED, null);
            return;
        }
        long uid = 1 + random.nextInt(Integer.MAX_VALUE);
        listener.finishLoginProcess(LOGIN_SUCCESS,
                new MiAccountInfo(uid, UUID.randomUUID().toString(), "player" + uid));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(EXIT_CONFIRMED);
    }
}
