/*
 * Drives ADsManager the way the Unity game does, on a Robolectric activity, with the SDK classes
 * under stubs answering at once. Results are checked through log text, shared preferences, the
 * consent dialog and the plug-in's public queries. setUp resets the static flags a test depends
 * on. A test stores consent first when it wants start-up without the dialog, and idles the main
 * looper so posted or delayed steps run. Log checks match exact strings, spacing included, so
 * rewording a log message breaks a test.
 */
package com.jf.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.jf.ads.ADTypeActivity.AdFullVideoManager;
import com.jf.ads.ADTypeActivity.GMAdManagerHolder;
import com.jf.ads.adlibrary.AdLibConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.stream.Collectors;

/** The game's calls, made as Unity makes them, on a Robolectric activity. */
@RunWith(RobolectricTestRunner.class)
public class ADsManagerTest {
    private Activity activity;
    private ADsManager ads;

    @Before
    public void setUp() throws Exception {
        // The plug-in keeps its state in statics, which live on from test to test.
        Field inited = GMAdManagerHolder.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        inited.setBoolean(null, false);
        // Cleared so that only the tests that set it run with agreement at init.
        ADsManager.isAgree = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance's declared type is not ADsManager, hence the cast.
        ads = (ADsManager) ADsManager.getInstance();
    }

    /**
     * Writes the file and key that the consent dialog writes, so initXMSDK goes straight on
     * without showing the dialog. It uses commit rather than apply, so the value is written before
     * the method returns.
     */
    private void storeConsent() {
        activity.getSharedPreferences("privacy_file", Context.MODE_PRIVATE)
                .edit().putBoolean("privacy_key", true).commit();
    }

    /**
     * Every message logged since the last ShadowLog.clear(), joined with newlines, so a regex can
     * span several lines.
     */
    private static String logs() {
        return ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Runs the main-looper tasks due within the given time; idle(0) runs only those already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startUpWithStoredConsentReadsManifestAndStartsEverySdk() {
        storeConsent();
        ads.initXMSDK(activity);
        idle(3);

        assertEquals("your_td_app_id", AdLibConfig.appID);
        assertEquals("your_td_channel", AdLibConfig.TDChannelID);
        assertEquals("your_app_name", AdLibConfig.appName);
        assertEquals("your_inter_code", AdLibConfig.interCode);
        assertEquals("your_reward_code", AdLibConfig.rewardCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(logs().contains("mediation config init success"));
        assertTrue(logs().contains("reward Ad load success"));
        assertTrue(ads.hasRewardAd());
        assertTrue(ads.HasInterstitial());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(logs().contains("init appId=your_td_app_id channel=your_td_channel"));
        assertTrue(logs().contains("getOAID"));
    }

    @Test
    public void consentDialogStoresAgreementAndStartsMediation() {
        // Without stored consent, the dialog shows and mediation must not start before the user
        // answers.
        ads.initXMSDK(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(logs().contains("mediation config init success"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click.
        idle(0);

        assertTrue(activity.getSharedPreferences("privacy_file", Context.MODE_PRIVATE)
                .getBoolean("privacy_key", false));
        assertTrue(logs().contains("mediation config init success"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mediationInitFailureOnlyLogs() {
        storeConsent();
        AdLibConfig.InitConfig(activity);
        // Overwritten after InitConfig, since InitConfig would read the manifest value again.
        AdLibConfig.appName = "";
        GMAdManagerHolder.init(activity);

        assertTrue(logs().contains("mediation config init failed:   -200"));
        assertFalse(logs().contains("reward AD:  ---------loadAd-----"));
    }

    @Test
    public void loginRunsOnlyWhenAgreedAtInit() {
        storeConsent();
        ads.initXMSDK(activity);
        idle(0);
        assertFalse(logs().contains("登录-----"));

        // Right after initXMSDK, Login is refused and the failure line is logged. Only after
        // isAgree is set and Init runs does the log show uid, sessionId and nickname on
        // consecutive lines.
        ads.Login();
        assertTrue(logs().contains("登陆失败"));

        ADsManager.isAgree = true;
        ads.Init();
        idle(0);
        assertTrue(logs().matches("(?s).*登录成功\nuid:\\d+\nsessionId:\\S+\nnikeName:player\\d+.*"));
    }

    @Test
    public void rewardVideoRewardsOnceThenReloads() {
        storeConsent();
        ads.initXMSDK(activity);
        ShadowLog.clear();

        ads.showRewardAd(activity);
        assertTrue(logs().contains("event rewardShouldShow"));
        assertTrue(logs().contains("event rewardShowed"));
        assertTrue(logs().contains("ADsManager.OnSDKMessage: REWARD_COMPLETE"));

        ShadowLog.clear();
        ads.showRewardAd(activity);
        assertTrue(logs().contains("ADsManager.OnSDKMessage: REWARD_FAILED"));

        idle(4);
        ShadowLog.clear();
        ads.showRewardAd(activity);
        assertTrue(logs().contains("ADsManager.OnSDKMessage: REWARD_COMPLETE"));
    }

    @Test
    public void rewardVideoSkippedFailsThenNextShowPlaysANewAd() {
        storeConsent();
        ads.initXMSDK(activity);
        ShadowLog.clear();

        // Unlike the completed case, a skip reloads at once: the load success is logged without
        // idling, and the very next show completes.
        MMRewardVideoAd.userSkipsNext = true;
        ads.showRewardAd(activity);
        assertTrue(logs().contains("ADsManager.OnSDKMessage: REWARD_FAILED"));
        assertTrue(logs().contains("reward Ad load success"));

        ShadowLog.clear();
        ads.showRewardAd(activity);
        assertTrue(logs().contains("ADsManager.OnSDKMessage: REWARD_COMPLETE"));
    }

    @Test
    public void rewardVideoWithNothingLoadedFailsAndLoads() {
        storeConsent();
        AdLibConfig.InitConfig(activity);
        // An empty reward code makes every load fail with -300. Showing with nothing loaded must
        // send REWARD_FAILED and start another load.
        AdLibConfig.rewardCode = "";
        GMAdManagerHolder.init(activity);
        assertFalse(ads.hasRewardAd());
        ShadowLog.clear();

        ads.showRewardAd(activity);

        assertTrue(logs().contains("ADsManager.OnSDKMessage: REWARD_FAILED"));
        assertTrue(logs().contains("reward AD:  ---------loadAd-----"));
        assertTrue(logs().contains("reward Ad load Error: ad error -300"));
    }

    @Test
    public void interstitialShowsHeadAndRefillsOnClose() {
        storeConsent();
        ads.initXMSDK(activity);
        assertTrue(logs().contains("List count:  4"));
        ShadowLog.clear();

        ads.ShowInterstitial();

        assertTrue(logs().contains("event interShowed"));
        assertTrue(logs().contains("ADsManager.OnSDKMessage: INTERSTITIAL_CLOSE"));
        assertTrue(logs().contains("List count:  4"));
        assertTrue(ads.HasInterstitial());
    }

    @Test
    public void interstitialRenderFailureClosesAndDropsTheAd() {
        storeConsent();
        ads.initXMSDK(activity);
        ShadowLog.clear();

        MMFullScreenInterstitialAd.renderFailsNext = true;
        ads.ShowInterstitial();
        assertTrue(logs().contains("ADsManager.OnSDKMessage: INTERSTITIAL_CLOSE"));
        assertTrue(logs().contains("List count:  4"));
    }

    @Test
    public void interstitialLoadErrorIsPublished() {
        // Set before construction; the load fails with -300, and getAdError must then hold that
        // code while HasFullVideo stays false.
        AdLibConfig.interCode = "";
        AdFullVideoManager manager = new AdFullVideoManager(activity);

        manager.loadAd();

        assertEquals(-300, manager.getAdError().getValue().errorCode);
        assertFalse(manager.HasFullVideo());
    }

    @Test
    public void gameEventCarriesInfoAndChannel() {
        storeConsent();
        ads.initXMSDK(activity);

        ads.TD_Event("levelDone", "level 3");

        assertTrue(logs().matches("(?s).*event levelDone value=0.0 params=\\{.*info=level 3.*\\}"
                + " appId=your_td_app_id channel=your_td_channel.*"));
        assertTrue(logs().contains("channel=XiaoMi"));
    }

    @Test
    public void exitAnswer10001EndsTheProcess() {
        // Set directly instead of through initXMSDK. MiCommplatform.miAppExit answers 10001, which
        // must end the process, as ShadowProcess records.
        ADsManager.mContext = activity;

        ADsManager.OnExit();

        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void androidIdIsReadFromSettings() {
        // getAndroidId must return exactly what is stored under this key in Settings.System.
        Settings.System.putString(activity.getContentResolver(), "android_id", "a1b2c3");

        assertEquals("a1b2c3", GMAdManagerHolder.getAndroidId(activity));
    }
}
