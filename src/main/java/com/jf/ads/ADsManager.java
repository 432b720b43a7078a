/*
 * Entry object that the game side reaches through getInstance, routing SDK start-up, login, ad and
 * analytics calls to the helper classes. initXMSDK stores the context, loads AdLibConfig and runs
 * the channel login path. It then starts the consent and mediation flow in GMAdManagerHolder and
 * starts TalkingData. Reward calls go through GMAdManagerHolder and interstitial calls through
 * FullVideoActivity's singleton, while OnExit hands the exit flow to MiCommplatform.
 */
package com.jf.ads;

import android.app.Activity;
import android.content.Context;

import com.jf.ads.ADTypeActivity.FullVideoActivity;
import com.jf.ads.ADTypeActivity.GMAdManagerHolder;
import com.jf.ads.ADTypeActivity.TDActivity;
import com.jf.ads.adlibrary.AdLibConfig;
import com.jf.ads.adlibrary.Tools;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class ADsManager extends Activity {

    /**
     * A static context shared by every method; login and exit cast it to Activity.
     */
    public static Context mContext;

    /**
     * Defaults to false; alertUserAgreement logs in only when it is true at the moment the check
     * runs.
     */
    public static boolean isAgree;

    private static MiAccountInfo accountInfo;

    /**
     * An Activity instance created with new, used as a plain holder for the methods below.
     */
    private static ADsManager aDsManager = new ADsManager();

    public static Object getInstance() {
        Tools.LogInfo("getInstance");
        return aDsManager;
    }

    /**
     * The config loads before the channel and ad init, which read AdLibConfig values.
     */
    public void initXMSDK(Context _context) {
        mContext = _context;
        AdLibConfig.InitConfig(_context);
        ChannelSDKInit();

        //广告 初始化
        GMAdManagerHolder.init(mContext);

        //TalkingData 初始化
        TDActivity.getInstance().initTD(mContext);
    }

    public void initSDK(Context _context) {

    }

    public boolean hasRewardAd() {

        return GMAdManagerHolder.HasRewardAd();
    }

    public void TD_Event(String eventName, String eventItem) {
        Tools.TD_Event(mContext, eventName, eventItem);
    }

    public void ChannelSDKInit() {
        //小米
        Init();
    }

    public void Init() {

        // runOnUiThread runs the check at once when already on the UI thread, and otherwise posts
        // it to that thread.
        runOnUiThread(this::alertUserAgreement);
    }

    private void alertUserAgreement() {
        if (isAgree) {
            MiCommplatform.getInstance().onUserAgreed(mContext);
            /* 执行登录*/
            Login();
        }
    }

    public void Login() {
        Tools.LogError("登录-----");
        MiCommplatform.getInstance().miLogin((Activity) mContext, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                // Only code 0 stores the account info; the other listed codes only log, and any
                // unlisted code does nothing.
                switch (code) {
                    case 0:
                        accountInfo = info;
                        Tools.LogError("登录成功"
                                + "\n" + "uid:" + accountInfo.getUid()
                                + "\n" + "sessionId:" + accountInfo.getSessionId()
                                + "\n" + "nikeName:" + accountInfo.getNikename());
                        break;
                    case -12:
                        Tools.LogError("取消登录");
                        break;
                    case -18006:
                        Tools.LogError("正在执行，请不要重复操作");
                        //login progress is running for this code
                        break;
                    case -102:
                        Tools.LogError("登陆失败");
                        break;
                }
            }
        });
    }

    //显示激励广告
    public void showRewardAd(Activity _context) {
        Tools.LogInfo("Reward:  展示reward广告");
        GMAdManagerHolder.ShowRewardAd(_context);
    }

    /**
     * Depends on GMAdManagerHolder's success callback having set up the FullVideoActivity
     * singleton's manager.
     */
    public boolean HasInterstitial() {
        return FullVideoActivity.getInstance().hasInterstitial();
    }

    public void ShowInterstitial() {
        Tools.LogInfo("fullVideo:  展示fullVideo广告");
        FullVideoActivity.getInstance().showInterstitial();
    }

    //游戏退出
    public static void OnExit() {
        MiCommplatform.getInstance().miAppExit((Activity) mContext, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 kills the process; any other code returns and the process keeps
                // running.
                if (code == 10001) {
                    //直接退出游戏时结束进程
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
