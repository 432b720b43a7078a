// Stand-in for the Xiaomi game center sign-in SDK's exit dialog callback (a sign-in service, not rebuilt).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
