/*
 * Offers a countdown of 1 to 300 seconds, 10 by default. On Start it copies every extra of the
 * intent that opened this screen into a fresh intent, which setAlarm fires at now plus the
 * countdown. ActivityScheduleCall uses the same setAlarm, and the request code each caller passes
 * keeps their alarms separate.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;

/**
 * Rings the contact from the list (its extras) after the number of seconds the user picks.
 */
public class ActivitySeconds extends AppCompatActivity {
    NumberPicker secondsPicker;

    /** Opens ActivityFakeRinger with the ringer intent's extras at the given time. */
    static void setAlarm(Context context, Intent ringer, long triggerAtMillis, int requestCode) {
        ringer.setClass(context, ActivityFakeRinger.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT makes a pending intent with the same request code and target take
        // the new extras, so the alarm carries the latest contact and not an earlier one's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, ringer, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock milliseconds and wakes the device; setting an alarm with an
        // equal pending intent replaces the earlier one.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds);
        secondsPicker = findViewById(R.id.secondsPicker);
        secondsPicker.setMinValue(1);
        secondsPicker.setMaxValue(300);
        secondsPicker.setValue(10);
        findViewById(R.id.startCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int seconds = secondsPicker.getValue();
                // The multiplication is done in long, so the maximum of 300 gives 300000 ms added
                // to the current time without int overflow.
                setAlarm(ActivitySeconds.this, new Intent().putExtras(getIntent()), System.currentTimeMillis() + seconds * 1000L, 1);
                Toast.makeText(ActivitySeconds.this, "Call in " + seconds + " seconds", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
