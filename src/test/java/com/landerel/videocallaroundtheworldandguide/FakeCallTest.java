/*
 * Robolectric tests that walk the fake-call screens end to end, using open, click and home shared
 * with StartAndGuideTest. They enter the fake-call menu, add contacts with a picked photo and
 * video, and list them. They start a countdown or scheduled call, fire the resulting alarm through
 * the shadow AlarmManager, and check the ringer and answered-call screens. The helpers chain:
 * addContact drives the add screen, secondsFor saves a contact and taps it in the list, and
 * ringerIntent starts a countdown and returns the intent the fired alarm opens.
 */
package com.landerel.videocallaroundtheworldandguide;

import static com.landerel.videocallaroundtheworldandguide.StartAndGuideTest.click;
import static com.landerel.videocallaroundtheworldandguide.StartAndGuideTest.home;
import static com.landerel.videocallaroundtheworldandguide.StartAndGuideTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.VideoView;

import com.landerel.videocallaroundtheworldandguide.FakeCall.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Calendar;

/** Jobs 17 to 23: the fake-call maker, from home -> fack. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    /**
     * The Robolectric application, whose database, alarm, notification and media services these
     * tests inspect.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** A picked photo; an app resource, since Robolectric's default graphics decode no file or content image. */
    private final String photo = "android.resource://" + context.getPackageName() + "/" + R.drawable.banner_room;
    /**
     * The video URI is only carried through extras and compared as a string; VideoView's shadow
     * records it without opening it.
     */
    private static final String VIDEO = "content://media/external/video/media/7";

    /** The device: a default ringtone, which Robolectric's media player otherwise doesn't know, and the ringer up. */
    @Before
    public void deviceHasARingtone() {
        // MediaInfo(3000, 0) registers a 3000 ms clip that prepares with no delay, so the ringtone
        // can start, and the ring stream is set to volume 5.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    /** A screen's private part that only the device would show: the ringtone playing, the camera open. */
    private static Object field(Activity screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not in a superclass; a wrong name throws NoSuchFieldException and fails the
        // test.
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(screen);
    }

    private static Activity fack() throws Exception {
        // click returns the intent the tap started, and open launches it and returns the new
        // screen.
        return open(click(home(), R.id.fack));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void pick(Activity screen, int button, String uri) {
        // The tap only records the gallery request; receiveResult then feeds an OK result carrying
        // the URI back into the screen's onActivityResult, as the gallery would.
        click(screen, button);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private void addContact(Activity fack, String name, String number) throws Exception {
        Activity add = open(click(fack, R.id.add_contact));
        type(add, R.id.nameEdit, name);
        type(add, R.id.phoneEdit, number);
        pick(add, R.id.pickPhoto, photo);
        pick(add, R.id.pickVideo, VIDEO);
        // Save calls finish only past the empty-field check, so isFinishing shows that the row was
        // handed to DatabaseHandler.
        click(add, R.id.save);
        assertTrue(add.isFinishing());
    }

    /** A contact saved, then picked from the list: the intent that opens ActivitySeconds. */
    private Intent secondsFor(String name) throws Exception {
        Activity fack = fack();
        // The number is fixed, so tests that go through the ringer expect 555-0101.
        addContact(fack, name, "555-0101");
        ListView list = open(click(fack, R.id.call_list)).findViewById(R.id.listView1);
        // Taps position 0, the oldest saved contact.
        list.performItemClick(null, 0, 0);
        // The list screen is the ListView's context, so its shadow holds the intent that the tap
        // started.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** Fires the alarm and returns the activity that it opens. */
    private Intent fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        alarms().fireAlarm(alarm);
        // Firing sends the alarm's pending intent, and the activity it starts is recorded on the
        // application's shadow, so the intent is read from there.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Intent ringerIntent() throws Exception {
        Activity seconds = open(secondsFor("Ann"));
        // Uses the default of 10 seconds; the alarm is fired at once rather than waited for.
        click(seconds, R.id.startCall);
        return fire(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void menuAsksForStorageAndOpensItsScreens() throws Exception {
        Activity fack = fack();
        // Opening the menu alone asks for WRITE_EXTERNAL_STORAGE, and denying it must show this
        // exact toast text, including its trailing space.
        ShadowActivity.PermissionsRequest request = shadowOf(fack).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        fack.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No Permissions ", ShadowToast.getTextOfLatestToast());

        // Each tap's intent is checked for its target class without opening the screen.
        assertEquals(ActivityAdd_Person.class.getName(), click(fack, R.id.add_contact).getComponent().getClassName());
        assertEquals(ActivityInstantCall.class.getName(), click(fack, R.id.call_list).getComponent().getClassName());
        assertEquals(ActivityScheduleCall.class.getName(), click(fack, R.id.schedulecall).getComponent().getClassName());
        click(fack, R.id.back);
        assertTrue(fack.isFinishing());
    }

    @Test
    public void contactsAreSavedAndListed() throws Exception {
        Activity fack = fack();
        Activity empty = open(click(fack, R.id.call_list));
        // With no saved contacts the list screen shows the not-found text and an add button and
        // hides the list; tapping that button opens the add screen and closes the empty list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoFound).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.addccll).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.listView1).getVisibility());
        Activity add = open(click(empty, R.id.addccll));
        assertTrue(empty.isFinishing());

        // Only a number is typed, so the empty-name check stops the save, and the zero-row count
        // confirms nothing was written.
        type(add, R.id.phoneEdit, "555-0100");
        click(add, R.id.save);
        assertEquals("Please enter name and number", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, new DatabaseHandler(context).loadAll().size());

        addContact(fack, "Ann", "555-0101");
        addContact(fack, "Bob", "555-0102");
        Activity list = open(click(fack, R.id.call_list));
        assertEquals(View.GONE, list.findViewById(R.id.txtNoFound).getVisibility());
        ListView listView = list.findViewById(R.id.listView1);
        // Rows come back oldest first, so Bob, added second, is at position 1.
        assertEquals(2, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.callerName)).getText().toString());
        assertEquals("555-0102", ((TextView) row.findViewById(R.id.phoneNumber)).getText().toString());
        // A drawable shows that the photo URI was stored and loaded back.
        assertNotNull(((ImageView) row.findViewById(R.id.contactPhoto)).getDrawable());

        // The tapped contact's fields, both URIs and its list position travel to ActivitySeconds
        // as extras.
        listView.performItemClick(row, 1, 1);
        Intent seconds = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivitySeconds.class.getName(), seconds.getComponent().getClassName());
        assertEquals("Bob", seconds.getStringExtra(DatabaseHandler.name));
        assertEquals("555-0102", seconds.getStringExtra(DatabaseHandler.number));
        assertEquals(photo, seconds.getStringExtra("path"));
        assertEquals(VIDEO, seconds.getStringExtra("videoPath"));
        assertEquals(1, seconds.getIntExtra("position", -1));
    }

    @Test
    public void afterThePickedSecondsTheContactRings() throws Exception {
        Activity seconds = open(secondsFor("Ann"));
        ((NumberPicker) seconds.findViewById(R.id.secondsPicker)).setValue(30);
        // Thirty seconds should give an alarm 30000 ms after the time taken just before the tap;
        // the 1000 ms tolerance covers the clock moving between reading now and the click.
        long now = System.currentTimeMillis();
        click(seconds, R.id.startCall);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(now + 30000, alarm.triggerAtTime, 1000);
        // Extras copied by ActivitySeconds reach the ringer intent unchanged, including path and
        // videoPath.
        Intent ringer = fire(alarm);
        assertEquals(ActivityFakeRinger.class.getName(), ringer.getComponent().getClassName());
        assertEquals("Ann", ringer.getStringExtra(DatabaseHandler.name));
        assertEquals(photo, ringer.getStringExtra("path"));
        assertEquals(VIDEO, ringer.getStringExtra("videoPath"));
    }

    @Test
    public void aScheduledCallRingsAtItsTime() throws Exception {
        Activity schedule = open(click(fack(), R.id.schedulecall));
        type(schedule, R.id.nameEdit, "Boss");
        type(schedule, R.id.phoneEdit, "555-0199");
        TimePicker timePicker = schedule.findViewById(R.id.timePicker);
        // Two minutes ahead keeps the chosen time later than now, so the schedule screen keeps
        // today; seconds are zeroed below to match. Near midnight, say 23:59, at moves to 00:01
        // the next day and the screen's roll-over lands on the same day, so the exact comparison
        // holds at any hour.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 2);
        timePicker.setHour(at.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(at.get(Calendar.MINUTE));
        click(schedule, R.id.scheduleCall);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);
        Intent ringer = fire(alarm);
        assertEquals(ActivityFakeRinger.class.getName(), ringer.getComponent().getClassName());
        assertEquals("Boss", ringer.getStringExtra(DatabaseHandler.name));
        assertEquals("555-0199", ringer.getStringExtra(DatabaseHandler.number));
    }

    private static void swipe(View button, float fromX, float toX) {
        // A down at fromX followed by a move to toX at height 300; left to right answers on the
        // ringer's button and right to left declines.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 300, 0));
    }

    @Test
    public void ringerRingsShowsTheCallerAndASwipeRightAnswers() throws Exception {
        ActivityController<ActivityFakeRinger> controller =
                Robolectric.buildActivity(ActivityFakeRinger.class, ringerIntent()).setup();
        Activity ringer = controller.get();
        // The ringtone sits in a private field, so it is read by reflection.
        assertTrue(((Ringtone) field(ringer, "ringtone")).isPlaying());
        assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals("Ann", ((TextView) ringer.findViewById(R.id.callerName)).getText().toString());
        assertEquals("555-0101", ((TextView) ringer.findViewById(R.id.phoneNumber)).getText().toString());
        assertNotNull(((ImageView) ringer.findViewById(R.id.contactPhoto)).getDrawable());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(1001));

        // A rightward swipe answers: ActivityCamera opens with the caller's name and video, and
        // after destroy neither notification 1001 nor 1002 remains.
        swipe(ringer.findViewById(R.id.callActionButton), 100, 400);
        Intent camera = shadowOf(ringer).getNextStartedActivity();
        assertEquals(ActivityCamera.class.getName(), camera.getComponent().getClassName());
        assertEquals("Ann", camera.getStringExtra(DatabaseHandler.name));
        assertEquals(VIDEO, camera.getStringExtra("videoPath"));
        controller.pause().stop().destroy();
        assertNull(shadowOf(notifications).getNotification(1001));
        assertNull(shadowOf(notifications).getNotification(1002));
    }

    @Test
    public void aSwipeLeftDeclinesWithAMissedCall() throws Exception {
        ActivityController<ActivityFakeRinger> controller =
                Robolectric.buildActivity(ActivityFakeRinger.class, ringerIntent()).setup();
        // A leftward swipe finishes the ringer, and after destroy only notification 1002 is left.
        swipe(controller.get().findViewById(R.id.callActionButton), 400, 100);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(notifications).getNotification(1001));
        assertNotNull(shadowOf(notifications).getNotification(1002));
    }

    private Activity answeredCall(boolean frontCamera) throws Exception {
        // A back camera is always registered at id 0, so startPreview has to skip a non-front
        // camera; the front one, when requested, is id 1.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        if (frontCamera) {
            Camera.CameraInfo front = new Camera.CameraInfo();
            front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(1, front);
        }
        // Granting CAMERA up front means ActivityCamera's permission check passes and no request
        // result is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity ringer = open(ringerIntent());
        swipe(ringer.findViewById(R.id.callActionButton), 100, 400);
        Activity camera = open(shadowOf(ringer).getNextStartedActivity());
        SurfaceView preview = camera.findViewById(R.id.preview);
        // Robolectric creates no real surface, so surfaceCreated is called by hand on each
        // registered callback, ActivityCamera among them, which lets startPreview run.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return camera;
    }

    @Test
    public void answeredCallPlaysTheVideoWithTheFrontCameraAndEnds() throws Exception {
        Activity camera = answeredCall(true);
        ShadowVideoView video = shadowOf((VideoView) camera.findViewById(R.id.videoView));
        assertEquals(VIDEO, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Ann", ((TextView) camera.findViewById(R.id.callerName)).getText().toString());
        // Id 1 shows the loop passed over the back camera at id 0.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera front = (Camera) field(camera, "camera");
        assertTrue(shadowOf(front).isPreviewing());
        // The preview is drawn on the screen's own SurfaceView holder.
        assertEquals(((SurfaceView) camera.findViewById(R.id.preview)).getHolder(), shadowOf(front).getPreviewDisplay());
        click(camera, R.id.endCall);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void withoutAFrontCameraTheCallGoesOnWithoutPreview() throws Exception {
        Activity camera = answeredCall(false);
        // With only a back camera no camera is opened, yet the video still starts.
        assertNull(field(camera, "camera"));
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) camera.findViewById(R.id.videoView)).getCurrentVideoState());
    }
}
