/*
 * Drives the app's screens as a user would under Robolectric. launch builds the launcher activity
 * from the package's launch intent, and home runs the splash's delay on the main looper. click and
 * open chain screens by reading the intent a click started and building that activity from it;
 * RoomsTest imports these helpers. The tests pin the splash's delay and folder, check that leaving
 * the splash early starts nothing, walk every link in LINKS with and without a network, and check
 * when native ads are asked for.
 */
package com.landerel.videocallaroundtheworldandguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import com.landerel.videocallaroundtheworldandguide.FakeCall.ActivityMain2;
import com.landerel.videocallaroundtheworldandguide.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Jobs 1 to 14: the start and the guide's linked screens, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class StartAndGuideTest {

    /** The launcher activity, started from the launch intent as Android starts it. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        // The launch intent comes from the manifest's MAIN and LAUNCHER entry. Its component's
        // class is loaded by name and built with that intent, and setup() runs the lifecycle up to
        // resumed and visible.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Starts the screen that an intent names, as the previous screen asked. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        // getNextStartedActivity gives null when a click started nothing, so this fails with a
        // plain message instead of a NullPointerException below. Passing the intent on lets the
        // new screen read its extras through getIntent().
        assertNotNull("no screen was opened", intent);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static Intent click(Activity screen, int viewId) {
        // performClick is true only when the view has a click listener. getNextStartedActivity
        // then takes the oldest started intent not yet taken from the screen, so each click's
        // intent is read once.
        assertTrue(screen.findViewById(viewId).performClick());
        return shadowOf(screen).getNextStartedActivity();
    }

    /** From the start to the home screen: the launch intent, then the splash's 5 s. */
    static Activity home() throws ClassNotFoundException {
        Activity splash = launch();
        // Moves the main looper's clock forward 5 s, which runs the splash's delayed start of the
        // next screen.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        return open(shadowOf(splash).getNextStartedActivity());
    }

    static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the offline case acts: it makes getActiveNetworkInfo() return null. Passing true
        // leaves whatever network Robolectric gives a fresh test application.
        if (!online) {
            shadowOf(connectivityManager).setActiveNetworkInfo(null);
        }
    }

    @Test
    public void splashOpensHomeAfterFiveSecondsAndMakesTheFolder() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(SplashActivity.mInterstitialAd);
        File folder = new File(Environment.getExternalStorageDirectory(), "Fake Video Call");
        // 4900 ms followed by 100 ms pins the delay at exactly 5000 ms. Before the last step
        // neither the folder nor the finish may have happened; after it, both must have.
        ShadowLooper.idleMainLooper(4900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        assertFalse(folder.exists());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(folder.isDirectory());
        assertTrue(splash.isFinishing());
        Activity home = open(shadowOf(splash).getNextStartedActivity());
        assertTrue(home instanceof OptionActivity);
        for (int id : new int[]{R.id.lottie_view, R.id.lottie_view2, R.id.lottie_view3}) {
            assertNotNull(((com.airbnb.lottie.LottieAnimationView) home.findViewById(id)).getComposition());
        }
    }

    @Test
    public void splashLeftWithBackBeforeItsFiveSecondsOpensNothing() throws Exception {
        // The splash is left with back and destroyed before its 5 s are up. Idling past that time
        // must still start nothing, so its pending start has to be dropped or skipped.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Each row: screen, view, the screen it opens. Each screen is opened as the row before it did. */
    private static final Object[][] LINKS = {
            {OptionActivity.class, R.id.advice, MainActivity.class},
            {OptionActivity.class, R.id.call, RoomActivity.class},
            {OptionActivity.class, R.id.fack, ActivityMain2.class},
            {MainActivity.class, R.id.imgBannerOne, AdviceActivity.class},
            {MainActivity.class, R.id.imgBannerTwo, AdviceInformationActivity.class},
            {MainActivity.class, R.id.imgBannerThree, InformationActivity.class},
            {MainActivity.class, R.id.imgBannerFour, DetailsActivity.class},
            {MainActivity.class, R.id.call, Chatroom.class},
            {MainActivity.class, R.id.call1, Chatroom.class},
            {AdviceActivity.class, R.id.imgBannerFive, AdviceOneActivity.class},
            {AdviceActivity.class, R.id.imgBannerSix, AdviceTwoActivity.class},
            {AdviceActivity.class, R.id.imgBannerEight, AdviceThreeActivity.class},
            {AdviceOneActivity.class, R.id.imgBannerSix, AdviceTwoActivity.class},
            {AdviceTwoActivity.class, R.id.imgBannerEight, RoomActivity.class},
            {AdviceInformationActivity.class, R.id.imgBannerEight, RoomActivity.class},
            {InformationActivity.class, R.id.imgBannerSix, InformationOneActivity.class},
            {InformationOneActivity.class, R.id.imgBannerEight, RoomActivity.class},
            {DetailsActivity.class, R.id.imgBannerFour, InformationOneActivity.class},
            {DetailsActivity.class, R.id.imgBannerTwo, DetailsOneActivity.class},
            {DetailsActivity.class, R.id.imgBannerEight, DetailsTwoActivity.class},
            {DetailsOneActivity.class, R.id.imgBannerFour, AdviceOneActivity.class},
            {DetailsOneActivity.class, R.id.imgBannerEight, AdviceThreeActivity.class},
            {DetailsTwoActivity.class, R.id.imgBannerFour, AdviceOneActivity.class},
            {DetailsTwoActivity.class, R.id.imgBannerTwo, AdviceTwoActivity.class},
            {Chatroom.class, R.id.imgBannerFour, RoomActivity.class},
            {Chatroom.class, R.id.imgBannerTwo, RoomActivity.class},
            {Chatroom.class, R.id.imgBannerEight, RoomActivity.class},
    };

    /**
     * Each row's source screen must already be in opened: OptionActivity comes from home(), and
     * the rest from an earlier row that targets them. Moving a row above the one that first
     * reaches its source makes open() fail on a null intent. Every row builds a fresh activity
     * from the stored intent, so no screen state carries over between rows. putIfAbsent keeps the
     * first intent that reached each screen; AdviceTwoActivity, for one, keeps AdviceActivity's
     * intent rather than AdviceOneActivity's.
     */
    private void walkTheLinks(boolean online) throws Exception {
        setOnline(online);
        Map<Class<?>, Intent> opened = new HashMap<>();
        opened.put(OptionActivity.class, home().getIntent());
        for (Object[] link : LINKS) {
            Activity screen = open(opened.get(link[0]));
            Intent next = click(screen, (Integer) link[1]);
            // The message names the row's source and target. A click that started nothing leaves
            // next null and fails here with a NullPointerException.
            assertEquals(link[0] + " -> " + link[2], ((Class<?>) link[2]).getName(), next.getComponent().getClassName());
            opened.putIfAbsent((Class<?>) link[2], next);
        }
        // AdviceThreeActivity is a target but never a source, so it is only opened here, to show
        // that it starts.
        open(opened.get(AdviceThreeActivity.class));
    }

    @Test
    public void everyGuideLinkOpensItsScreenOnline() throws Exception {
        walkTheLinks(true);
    }

    @Test
    public void everyGuideLinkOpensItsScreenOffline() throws Exception {
        walkTheLinks(false);
    }

    /** Online the screens ask the ads stand-in for a native ad (which never fills); offline they don't. */
    @Test
    public void nativeAdIsAskedOnlyOnline() throws Exception {
        Activity home = home();
        assertFalse(ShadowLog.getLogsForTag("native Google >>>").isEmpty());
        // ShadowLog keeps every Log call. Clearing it after home's entry means the empty check
        // below sees only what opening MainActivity logged while offline.
        ShadowLog.clear();
        setOnline(false);
        open(click(home, R.id.advice));
        assertTrue(ShadowLog.getLogsForTag("native Google >>>").isEmpty());
    }
}
