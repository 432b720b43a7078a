/*
 * Loads five ad and analytics settings from the application's manifest meta-data into public
 * static fields, which other code reads once InitConfig has run. Until then, and for any key the
 * manifest lacks, a field holds null. The fields stay writable, so a caller can overwrite a value
 * after reading it.
 */
package com.jf.ads.adlibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The game's ad and analytics settings, read from the application's manifest meta-data, one entry
 * per field under the same name.
 */
public class AdLibConfig {
    public static String appID;
    public static String TDChannelID;
    public static String appName;
    public static String interCode;
    public static String rewardCode;

    public static void InitConfig(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data at all leaves info.metaData null. The empty Bundle
            // turns that case into five null fields instead of a NullPointerException.
            Bundle metaData = info.metaData == null ? new Bundle() : info.metaData;
            appID = metaData.getString("appID");
            TDChannelID = metaData.getString("TDChannelID");
            appName = metaData.getString("appName");
            interCode = metaData.getString("interCode");
            rewardCode = metaData.getString("rewardCode");
            Tools.LogInfo("config appID:" + appID + " TDChannelID:" + TDChannelID + " appName:" + appName
                    + " interCode:" + interCode + " rewardCode:" + rewardCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught. The fields then keep whatever they held before,
            // which is null on a first call.
            Tools.LogError("config read failed: " + e);
        }
    }
}
