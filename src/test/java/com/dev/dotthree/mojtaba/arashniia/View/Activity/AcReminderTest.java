/*
 * Covers the reminder: saving a time in AcReminder must schedule a daily alarm and store the time
 * and status, and the switch in Ac_Main must cancel that alarm and store OFF. A second test calls
 * AlarmReceiver directly and follows the notification it posts to the screen it opens. Each test
 * starts a StandInServer and readies the main screen for it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Receiver.AlarmReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.auth.SettingsStore;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AcReminderTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readyMain(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Saving schedules a daily alarm for AlarmReceiver and stores "HH:mm" with status ON; the
     * drawer switch of Ac_Main then cancels that same alarm (the request codes must match).
     */
    @Test
    public void savedReminderIsDailyAndTheDrawerSwitchCancelsIt() {
        Context context = ApplicationProvider.getApplicationContext();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        AcReminder reminder = Robolectric.buildActivity(AcReminder.class).setup().get();
        reminder.timePicker.setHour(7);
        reminder.timePicker.setMinute(5);
        // Saving is driven through the button, the same path a user takes.
        reminder.findViewById(R.id.buttonSavePR).performClick();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // A repeating alarm with an interval of a day is what makes the reminder daily.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Hour 7 and minute 5 are stored zero-padded as "07:05".
        assertEquals("07:05", SettingsStore.getReminderTime());
        assertEquals("ON", SettingsStore.getReminderStatus());

        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        // Setting ON just before the click makes the switch act as turning the reminder off, which
        // the OFF check below depends on.
        SettingsStore.setReminderStatus("ON");
        main.reminderSwitch.performClick();

        // Null means the cancel removed the alarm saved above and no other is pending.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals("OFF", SettingsStore.getReminderStatus());
    }

    /** The alarm's broadcast posts the reminder notification, which opens Ac_Main. */
    @Test
    public void alarmPostsTheNotificationThatOpensTheMainScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        // The receiver is called directly, with an intent whose action is
        // AlarmReceiver.CHANNEL_ID, instead of waiting for an alarm to fire.
        new AlarmReceiver().onReceive(context, new Intent(AlarmReceiver.CHANNEL_ID));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 115, and getSavedIntent gives the intent behind its
        // content PendingIntent.
        Intent opened = shadowOf(shadowOf(manager).getNotification(115).contentIntent).getSavedIntent();
        assertEquals(Ac_Main.class.getName(), opened.getComponent().getClassName());
    }
}
