/*
 * Reads a name, a number and a time of day, and turns the time into the next moment it occurs. It
 * then registers an alarm through ActivitySeconds.setAlarm that carries the name and number as
 * extras, and closes the screen.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;

import java.util.Calendar;

/**
 * Rings a caller that the user names at a time of day: today, or tomorrow once that time is past.
 */
public class ActivityScheduleCall extends AppCompatActivity {
    private EditText nameEdit;
    private EditText phoneEdit;
    private TimePicker timePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_call);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        timePicker = findViewById(R.id.timePicker);
        findViewById(R.id.scheduleCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                calendar.set(Calendar.MINUTE, timePicker.getMinute());
                // Seconds and milliseconds are zeroed so the call fires on the minute rather than
                // at the current second past it.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // A time at or before now moves to the next day: picking 08:00 at 09:30 schedules
                // 08:00 tomorrow. Picking the current minute also lands tomorrow, because its
                // zeroed seconds are already past.
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                Intent ringer = new Intent()
                        .putExtra(DatabaseHandler.name, nameEdit.getText().toString())
                        .putExtra(DatabaseHandler.number, phoneEdit.getText().toString());
                // Request code 2 keeps this alarm apart from the countdown alarm, which uses 1;
                // scheduling again replaces the earlier scheduled call instead of adding one.
                ActivitySeconds.setAlarm(ActivityScheduleCall.this, ringer, calendar.getTimeInMillis(), 2);
                Toast.makeText(ActivityScheduleCall.this, "Call scheduled", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
