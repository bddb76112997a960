/*
 * Shows a simulated incoming-call screen for the contact passed in the launching intent, with the
 * default ringtone and a looping vibration while the alarm and music streams are muted. onCreate
 * saves the ringer mode and the ring and music volumes, posts an ongoing notification, and
 * attaches a swipe handler to the call button. A swipe right of more than 200 pixels stops
 * ringing, records the answer time in secs and opens ActivityCamera with the contact and video
 * extras. A long swipe in any other direction stops ringing and finishes. onDestroy then cancels
 * the ongoing notification, picks incomingCall or missedCall by secs, and restores the saved audio
 * state.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.landerel.videocallaroundtheworldandguide.R;

import java.io.InputStream;

public class ActivityFakeRinger extends AppCompatActivity {

    public RelativeLayout callActionButtons;
    public ImageButton decline;
    public ImageButton answer;
    public ImageButton callActionButton;
    public TextView callStatus;
    public ImageView ring;
    /**
     * Proximity wake lock, taken when the call is answered and released in onDestroy; it is made
     * non-reference-counted in onCreate, so one release undoes any number of acquires.
     */
    public PowerManager.WakeLock wakeLock;
    public ImageButton text;
    public int position;
    /**
     * The ball view's background animation; it stops while a finger is down on the call button and
     * restarts when the finger lifts.
     */
    AnimationDrawable animationDrawable = null;
    int imageId;
    String videoPath;
    ImageView ballView;
    boolean callFlag = true;
    final Handler handler = new Handler();
    private long secs;
    private Vibrator vibrator;
    private ImageButton endCall;
    private Ringtone ringtone;
    private MediaPlayer voicePlayer;
    private TextView callDuration;
    private RelativeLayout main;
    private Resources resources;
    private String name, number, contactImageString, voice,image_path;
    private ContentResolver contentResolver;
    private NotificationManager notificationManager;
    private AudioManager audioManager;
    /**
     * Captured in onCreate before muteAll changes anything, and written back in onDestroy.
     */
    private int currentRingerMode, currentRingerVolume, currentMediaVolume;
    private int duration;
    private ImageView contactPhoto;
    AnimationDrawable spareAnimation = null;

    /**
     * Posts an auto-cancelling notification with id 1002, separate from the incoming-call id 1001
     * that onDestroy cancels just before. Tapping it opens a view of the call-log content type.
     * FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 rather than
     * reusing its extras.
     */
    private void missedCall() {
        NotificationCompat.Builder missedCallNotificationBuilder = new NotificationCompat.Builder(this);
        missedCallNotificationBuilder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
        missedCallNotificationBuilder.setContentTitle(name);
        missedCallNotificationBuilder.setContentText(resources.getString(R.string.missed_call));
        missedCallNotificationBuilder.setColor(Color.rgb(4, 137, 209));
        missedCallNotificationBuilder.setAutoCancel(true);

        Intent viewCallLogIntent = new Intent(Intent.ACTION_VIEW);
        viewCallLogIntent.setType(CallLog.Calls.CONTENT_TYPE);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, viewCallLogIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        missedCallNotificationBuilder.setContentIntent(pendingIntent);

        notificationManager.notify(1002, missedCallNotificationBuilder.build());
    }

    private void incomingCall() {

    }

    /**
     * Mutes only the alarm and music streams; the ring stream is left alone. unMuteAll in
     * onDestroy reverses this.
     */
    private void muteAll() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }


    /**
     * Opens the image at the stored URI string through the content resolver and builds a drawable
     * from it. When darken is true, it applies the contact_photo_tint colour in DARKEN mode. A
     * null string does nothing. Any failure while opening or decoding is swallowed, so the
     * layout's own photo stays.
     */
    private void setContactImage(boolean darken) {
        if (contactImageString != null) {
            Uri imageUri = Uri.parse(contactImageString);
            try {
                InputStream in = contentResolver.openInputStream(imageUri);
                Drawable img = Drawable.createFromStream(in, imageUri.toString());
                if (darken) {
                    img.setTint(getResources().getColor(R.color.contact_photo_tint));
                    img.setTintMode(PorterDuff.Mode.DARKEN);
                }
                contactPhoto.setImageDrawable(img);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Cancels the vibration and stops the ringtone; it runs on every swipe outcome and again in
     * onDestroy.
     */
    public void stopRinging() {
        vibrator.cancel();
        ringtone.stop();
    }


    /**
     * Stops the voice player only when it exists and is currently playing.
     */
    private void stopVoice() {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();

        }
    }


    private void unMuteAll() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }


    /**
     * Finishing here leaves secs at 0, so onDestroy posts the missed-call notification.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Has the public (View) signature Android uses for onClick handlers named in layouts; the view
     * argument is not read.
     */
    public void onClickEndCall(View view) {
        stopVoice();
        finish();
    }


    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this runs ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_ringer);
        Window window = getWindow();
        Bundle bundle = getIntent().getExtras();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        TextView phoneNumberTextView = findViewById(R.id.phoneNumber);
        TextView callerNameTextView = findViewById(R.id.callerName);


        Animation expandAnim = AnimationUtils.loadAnimation(this, R.anim.ring_expand);
        final Animation shrinkAnim = AnimationUtils.loadAnimation(this, R.anim.ring_shrink);

        contactPhoto = findViewById(R.id.contactPhoto);

        contentResolver = getContentResolver();
        resources = getResources();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // This lock type turns the screen off while something is close to the proximity sensor, as
        // during a phone call.
        wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Tag");

        // The audio state is saved before muteAll and the ringtone change it, so onDestroy can put
        // it back.
        currentRingerMode = audioManager.getRingerMode();
        currentRingerVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        currentMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        callActionButtons = findViewById(R.id.callActionButtons);
        callActionButton = findViewById(R.id.callActionButton);
        answer = findViewById(R.id.callActionAnswer);
        decline = findViewById(R.id.callActionDecline);
        text = findViewById(R.id.callActionText);
        endCall = findViewById(R.id.endCall);
        callStatus = findViewById(R.id.callStatus);
        callDuration = findViewById(R.id.callDuration);
        main = findViewById(R.id.main);

        ring = findViewById(R.id.ring);
        ballView = findViewById(R.id.ball);

        // The ball's background must be an AnimationDrawable in the layout, otherwise this cast
        // throws.
        animationDrawable = (AnimationDrawable) ballView.getBackground();
        animationDrawable.start();
        name = getIntent().getStringExtra(DatabaseHandler.name);
        number = getIntent().getStringExtra(DatabaseHandler.number);
        callerNameTextView.setText(name);
        phoneNumberTextView.setText(number);

        // Falls back to 20 when the launching intent has no imageid extra.
        imageId = getIntent().getIntExtra("imageid", 20);
        // The path extra goes into both fields; setContactImage reads contactImageString.
        contactImageString = image_path = getIntent().getStringExtra("path");
        setContactImage(false);
        videoPath = getIntent().getStringExtra("videoPath");
        position = getIntent().getIntExtra("position", 0);
        // These flags let the call screen appear over the lock screen, dismiss the keyguard and
        // wake the display.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        wakeLock.setReferenceCounted(false);
        mBuilder.setSmallIcon(R.drawable.ic_call);
        mBuilder.setOngoing(true);
        mBuilder.setContentTitle(name);
        mBuilder.setColor(Color.rgb(4, 137, 209));
        mBuilder.setContentText(resources.getString(R.string.incoming_call));
        // Ongoing notification 1001 stays up until onDestroy cancels it.
        notificationManager.notify(1001, mBuilder.build());
        muteAll();
        callActionButton.setOnTouchListener(new View.OnTouchListener() {

            // These fields belong to the listener instance, so the ACTION_DOWN position is still
            // there for the ACTION_MOVE events that follow.
            float startX = 0.0f;
            float moveX = 0.0f;
            float startY = 0.0f;
            float moveY = 0.0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                final int action = event.getAction();
                // On touch down, the ring expands, the ball animation pauses, and the answer,
                // decline and text options replace the call button.
                if (action == MotionEvent.ACTION_DOWN) {

                    startX = event.getX();
                    startY = event.getY();

                    ring.startAnimation(expandAnim);

                    animationDrawable.stop();
                    answer.setVisibility(View.VISIBLE);
                    decline.setVisibility(View.VISIBLE);
                    text.setVisibility(View.VISIBLE);
                    callActionButton.setVisibility(View.INVISIBLE);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Every move event is compared with the down point, using a 200-pixel
                    // threshold checked in this order: right, left, up, down. Example: down at
                    // x=100, move to x=301 gives 301-200=101 > 100, so the call is answered. A
                    // move to x=250 triggers nothing horizontally.
                    moveX = event.getX();
                    moveY = event.getY();
                    // Name and number are read again from the intent into locals that shadow the
                    // fields; they hold the same extras.
                    Intent intent = getIntent();
                    String name = intent.getStringExtra(DatabaseHandler.name);
                    String number = intent.getStringExtra(DatabaseHandler.number);
                    // Swipe right answers, any other long swipe declines
                    if (moveX - 200 > startX) {
                        stopRinging();
                        // The second the call was answered: a positive secs marks it answered.
                        secs = System.currentTimeMillis() / 1000;
                        // Removes the swipe controls so the answered screen no longer shows them.
                        callActionButtons.removeView(callActionButton);
                        callActionButtons.removeView(ring);
                        callActionButtons.removeView(answer);
                        callActionButtons.removeView(decline);
                        callStatus.setText("");


                        wakeLock.acquire();
                        Intent answerIntent = new Intent(ActivityFakeRinger.this, ActivityCamera.class);
                        // CLEAR_TASK together with NEW_TASK clears the task that ActivityCamera
                        // joins before it starts, so the ringing screen does not stay behind it.
                        answerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        answerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        answerIntent.putExtra(DatabaseHandler.name, name);
                        answerIntent.putExtra(DatabaseHandler.number, number);
                        // callFlag starts true and is not reassigned in this class.
                        answerIntent.putExtra("call", callFlag);
                        answerIntent.putExtra("fake", "yes");
                        answerIntent.putExtra("position", position);
                        answerIntent.putExtra("videoPath", videoPath);
                        startActivity(answerIntent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadout);
                    } else if (moveX + 200 < startX) {
                        stopRinging();
                        finish();
                    } else if (moveY + 200 < startY) {

                        stopRinging();
                        finish();
                    } else if (moveY - 200 > startY) {
                        stopRinging();
                        finish();
                    }

                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    answer.setVisibility(View.INVISIBLE);
                    decline.setVisibility(View.INVISIBLE);
                    text.setVisibility(View.INVISIBLE);
                    ring.startAnimation(shrinkAnim);
                    animationDrawable.start();
                    callActionButton.setVisibility(View.VISIBLE);
                }
                // Returning false lets the button's own touch handling run. Because an ImageButton
                // is clickable, it consumes ACTION_DOWN, which keeps the MOVE and UP events coming
                // to this listener.
                return false;
            }
        });
        Animation pulse = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.call_status_pulse);
        callStatus.startAnimation(pulse);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        ringtone.play();
        // With repeat index 0, the pattern loops from its start until cancel. It alternates wait
        // and vibrate, starting with a wait: off 1s, on 1s, off 1s, on 1s, off 1s. The last and
        // first entries are both waits, so there is a 2s pause at each loop boundary.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        vibrator.vibrate(pattern, 0);
    }


    public void onDestroy() {
        super.onDestroy();
        // The whole teardown shares one try block, so an exception at any step skips every step
        // after it.
        try {
            stopVoice();
            notificationManager.cancel(1001);
            // An answered call (positive secs) takes the incomingCall path; a declined or
            // unanswered one (zero) posts the missed-call notification.
            if (secs > 0) {
                incomingCall();
            } else {
                missedCall();
            }
            // The release comes after the notification step and before the audio state is
            // restored.
            wakeLock.release();
            // Puts back the ringer mode and ring volume saved in onCreate; flag 0 means no volume
            // UI is shown.
            audioManager.setRingerMode(currentRingerMode);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, currentRingerVolume, 0);
            stopRinging();
            unMuteAll();
            // The music volume is restored after the stream is unmuted.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentMediaVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
