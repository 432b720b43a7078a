/*
 * Starts the ad mediation SDK only after the user agrees to a notice, and stores that agreement in
 * SharedPreferences so later launches skip the dialog. init saves the context and reads the flag.
 * If the flag is missing, a non-cancelable bottom dialog offers two buttons: agreeing saves the
 * flag and runs initMiMoNewSdk, and exiting ends the process. initMiMoNewSdk requests runtime
 * permissions and calls MiMoNewSdk.init until one init succeeds. The success callback then sets up
 * the reward and interstitial helpers with the same context, and the static ShowRewardAd and
 * HasRewardAd forward to the reward helper.
 */
package com.jf.ads.ADTypeActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jf.ads.adlibrary.AdLibConfig;
import com.jf.ads.adlibrary.Tools;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Static holder that gates the ad SDK start on a stored privacy consent, owns the reward video
 * helper and sets up the interstitial helper.
 */
public class GMAdManagerHolder {
    private static SharedPreferences mSharedPreferences;
    private static final String PRIVACY_KEY = "privacy_key";
    private static final String PRIVACY_FILE = "privacy_file";
    /**
     * Set only when mediation init succeeds; after a failure, a later initMiMoNewSdk call tries
     * again.
     */
    private static boolean isInited = false;

    /**
     * Shared by the prefs, the dialog, the permission request and both ad helpers; the helpers
     * cast it to Activity, so callers pass an Activity.
     */
    public static Context mContext;

    /**
     * A separate instance from RewardVideoActivity.getInstance(), and the one that every reward
     * call in this class goes to.
     */
    private static RewardVideoActivity rewardVideoActivity = new RewardVideoActivity();

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        // The context is stored first because the dialog listeners and initMiMoNewSdk read
        // mContext and mSharedPreferences later.
        mContext = context;
        Tools.LogError("AD init ------------ ");
        mSharedPreferences = mContext.getSharedPreferences(PRIVACY_FILE, Context.MODE_PRIVATE);
        // Defaults to false, so a first launch or cleared app data shows the dialog.
        boolean isAgree = mSharedPreferences.getBoolean(PRIVACY_KEY, false);
        Tools.LogError("AD init  isAgree------------ " + isAgree);
        if (!isAgree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("用户须知");
            builder.setMessage("在使用本应用的过程中，我们将联网并向您申请以下权限：\n获取手机号、IMEI\n读写设备上的照片及文件");
            // Non-cancelable means back or an outside touch cannot dismiss it; one of the two
            // buttons must be pressed.
            builder.setCancelable(false);
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putBoolean(PRIVACY_KEY, true);
                    // apply writes to disk in the background, but the in-memory value changes at
                    // once, so a later read in this process already sees true.
                    editor.apply();
                    initMiMoNewSdk();
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining ends the process, so no ad SDK is ever started.
                    System.exit(0);
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            // Window changes are made between create and show: the dialog sits at the bottom and
            // spans the full display width.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = display.getWidth();
            dialog.getWindow().setAttributes(p);
            dialog.show();
        } else {
            initMiMoNewSdk();
        }
    }


    public static void initMiMoNewSdk() {
        // The permission request runs on every call, even after init has succeeded; only the SDK
        // init below is guarded by isInited.
        requestPermission();
        if (!isInited) {
            Tools.LogError("call ADInit fun ------------ ");

            MiMoNewSdk.init(mContext, "YOUR_MIMO_APP_ID", AdLibConfig.appName, new MIMOAdSdkConfig.Builder()
                            .setDebug(false) //DEBUG模式
                            .setStaging(false)
                            .build(),
                    new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            // The flag is set before the helpers are built, so later
                            // initMiMoNewSdk calls skip the SDK init.
                            isInited = true;
                            Tools.LogError("mediation config init success-----------");

                            // Reward and interstitial ads are set up only after mediation config
                            // succeeds. On failure nothing here retries.
                            rewardVideoActivity.initRewardAD(mContext);
                            FullVideoActivity.getInstance().initFullAd(mContext);
                        }

                        @Override
                        public void onFailed(int code) {
                            // A failure is only logged; isInited stays false, so the next
                            // initMiMoNewSdk call repeats the init.
                            Tools.LogError("mediation config init failed:   " + code);
                        }
                    });
        }
    }

    public static void ShowRewardAd(Activity activity) {
        rewardVideoActivity.showRewardVideo(activity);
    }

    public static boolean HasRewardAd() {
        return rewardVideoActivity.hasRewardVideo();
    }

    /**
     * Returns null when the lookup throws; the exception is only printed.
     */
    public static String getAndroidId(Context ctx) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    private static void requestPermission() {
        try {
            // The ad SDK's own permission request runs first, then the app collects the
            // permissions it still lacks.
            TTAdSdk.getAdManager().requestPermissionIfNecessary(mContext);
            // Only one request may be pending, so the missing permissions go in one request.
            List<String> permissions = new ArrayList<>();
            // Storage is checked only from API 23, where runtime permissions begin; location and
            // phone state are checked on every level through ActivityCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (!permissions.isEmpty()) {
                // Example: if only location is missing, the array holds one entry and one request
                // with code 100 goes to the activity's permission result callback.
                ActivityCompat.requestPermissions((Activity) mContext, permissions.toArray(new String[0]), 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
