/*
 * Plays a whole game session against the plug-in in one Robolectric test: consent, start-up, a
 * reward video, an interstitial, an analytics event, the device id and exit. Each answer the game
 * gets is printed, and ShadowLog.stream sends every log line to standard output as well. Nothing
 * is asserted, so the run fails only on an exception, for instance when no consent dialog appears.
 */
package com.jf.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jf.ads.ADTypeActivity.GMAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/**
 * The start: plays the Unity game's part against the plug-in and prints what the game receives
 * (UnityPlayer lines) and what the stand-ins log. Asserts nothing; run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before initXMSDK, yet the dialog still shows, because no consent is stored in
        // preferences. The cast below fails with an exception if there is no dialog.
        ADsManager.isAgree = true;
        ADsManager ads = (ADsManager) ADsManager.getInstance();
        ads.initXMSDK(game);

        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("game: taps " + consent.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three seconds, as in the start-up test, lets the delayed start-up steps finish before
        // any ad is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("game: hasRewardAd = " + ads.hasRewardAd());
        ads.showRewardAd(game);
        System.out.println("game: HasInterstitial = " + ads.HasInterstitial());
        ads.ShowInterstitial();
        ads.TD_Event("levelDone", "level 1");
        System.out.println("game: getAndroidId = " + GMAdManagerHolder.getAndroidId(game));
        // Called last because it ends the process, which the next line reports.
        ADsManager.OnExit();
        System.out.println("game: process killed = "
                + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
