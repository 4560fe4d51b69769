/*
 * Lets the user pick a daily reminder time and schedules a repeating alarm for AlarmReceiver.
 * setupViews switches the picker to 24-hour mode and, on API 23 and up, presets it from the stored
 * "HH:mm" time. Saving computes the next occurrence of that time and schedules a broadcast
 * repeating every 24 hours. It then stores the time and an "ON" status in SettingsStore and closes
 * the screen. Cancel, a tap on the background, and back all close the screen without an exit
 * animation.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import app.auth.SettingsStore;
import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Receiver.AlarmReceiver;

import java.util.Calendar;

public class AcReminder extends BaseActivity {

    public ButtonSansReg saveButton;
    public ButtonSansReg cancelButton;
    public TimePicker timePicker;
    public FrameLayout backgroundLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#af000000"));
        setContentView(R.layout.activity_reminder);
        bindViews();
        setupViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0, 0 turns off the exit transition, so the screen closes without animation.
        overridePendingTransition(0, 0);
    }

    public void bindViews() {
        // Initialize views
        saveButton = findViewById(R.id.buttonSavePR);
        cancelButton = findViewById(R.id.buttonCancelPR);
        timePicker = findViewById(R.id.time_picker);
        backgroundLayout = findViewById(R.id.bg_layout);
    }

    public void scheduleReminder() {
        Calendar nCalendar = Calendar.getInstance();

        // Get time picker hour and minute
        int setHour = timePicker.getCurrentHour();
        int setMinute = timePicker.getCurrentMinute();

        // Set the alarm to start at approximately time
        Intent nIntent = new Intent(this, AlarmReceiver.class);
        // Saving again uses the same action and request code 7940, so the PendingIntent matches.
        // setRepeating then replaces the earlier alarm instead of adding one, and Ac_Main's
        // switch cancels it with the same code.
        nIntent.setAction(AlarmReceiver.CHANNEL_ID);

        PendingIntent nPendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            nPendingIntent = PendingIntent.getBroadcast(this, 7940, nIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            nPendingIntent = PendingIntent.getBroadcast(this, 7940, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Calendar nCal = Calendar.getInstance();
        nCal.set(Calendar.HOUR_OF_DAY, setHour);
        nCal.set(Calendar.MINUTE, setMinute);
        nCal.set(Calendar.SECOND, 0);
        // A time that has already passed today, or is right now, moves to tomorrow. For example,
        // at 21:30 a choice of 08:15 fires at 08:15 the next day.
        if (nCal.compareTo(nCalendar) <= 0) {
            // Today Set time passed, count to tomorrow
            nCal.add(Calendar.DATE, 1);
        }
        AlarmManager nAlarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. The interval is 1000 × 60 × 60 ×
        // 24 = 86,400,000 ms, one day.
        nAlarm.setRepeating(AlarmManager.RTC_WAKEUP, nCal.getTimeInMillis(), 1000 * 60 * 60 * 24, nPendingIntent);

        // Single-digit values get a leading zero, so 7:05 is stored as "07:05". setupViews later
        // splits that string on ":" and parses both parts.
        String strMinute = setMinute + "";
        if (strMinute.length() == 1) {
            strMinute = "0" + strMinute;
        }

        String strHour = setHour + "";
        if (strHour.length() == 1) {
            strHour = "0" + strHour;
        }

        String fullTime = strHour + ":" + strMinute;
        SettingsStore.setReminderTime(fullTime);
        AppUtils.showLongToast(this, "یادآور تنظیم شد . " + strHour + ":" + strMinute);
        // The status is stored only after the alarm is scheduled, and the screen closes at once.
        SettingsStore.setReminderStatus("ON");
        finish();
    }


// -------------------------------------------------- On Click Section ----------------------------------------------
    public void setupViews() {
        // 24-hour mode keeps the picker's hour in the same 0–23 range that scheduleReminder reads
        // and stores.
        timePicker.setIs24HourView(true);

        // Set click listeners
        saveButton.setOnClickListener(this::onSaveClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        // Tapping the dim background outside the dialog closes it without saving, just like the
        // cancel button.
        backgroundLayout.setOnClickListener(this::onDismissClicked);

        String sTime = SettingsStore.getReminderTime();
        // An empty stored time leaves the picker at its default. Below API 23 the stored time is
        // parsed but not applied, because setHour and setMinute need API 23.
        if (!sTime.equals(""))
        {
            String[] splittedTime = sTime.split(":");
            int h = Integer.parseInt(splittedTime[0]);
            int m = Integer.parseInt(splittedTime[1]);
            if (Build.VERSION.SDK_INT >= 23) {
                timePicker.setMinute(m);
                timePicker.setHour(h);
            }
        }
    }

    private void onSaveClicked(View v) {
        scheduleReminder();
    }

    private void onCancelClicked(View v) {
        finish();
        overridePendingTransition(0, 0);
    }

    private void onDismissClicked(View v) {
        finish();
        overridePendingTransition(0, 0);
    }
}
