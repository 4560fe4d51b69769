/*
 * Posts a fixed reminder notification each time a broadcast arrives, ignoring the intent and its
 * extras. It uses the application context from G instead of the context it is given. Tapping the
 * notification opens Ac_Main, and on Android O and later the channel the notification names is
 * created first.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver{
    public static String CHANNEL_ID="lexora_alarm_reminder";

    public AlarmReceiver(){

    }

    /**
     * Builds the notification and, on Android O and later, creates the channel it names before
     * posting it.
     */
    public void showNotification() {
        Notification mBuilder;
        NotificationManager mNotifyMgr = (NotificationManager) G.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(G.appContext, Ac_Main.class);
        // SINGLE_TOP together with CLEAR_TOP reuses an existing Ac_Main instance and clears any
        // activities above it instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pIntent;

        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get just
        // FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getActivity(G.appContext, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }else {
            pIntent = PendingIntent.getActivity(G.appContext, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // setAutoCancel removes the notification once it is tapped. The channel id here must match
        // the id of the channel created below, or the notification is not shown on Android O and
        // later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(G.appContext)
                .setContentTitle("Lexora").setContentText("\u0627\u0644\u0627\u0646 \u0648\u0642\u062a \u0632\u0628\u0627\u0646 \u062e\u0648\u0646\u062f\u0646\u0647!").setAutoCancel(true).setContentIntent(pIntent)
                .setChannelId("\u064eLexora Alarm Reminder")
                .setSmallIcon(R.drawable.notification_icon_small_alert).setLargeIcon(BitmapFactory.decodeResource(G
                        .appContext.getResources(), R.drawable.alarm_large_icon));

        mBuilder = builder.build();

        // Notification channels exist only from Android O, and creating a channel that already
        // exists has no effect, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "\u064eLexora Alarm Reminder";
            CharSequence name = "lexora application";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            mNotifyMgr.createNotificationChannel(channel);
        }
        // A fixed id of 115 means each new reminder replaces the previous one instead of adding
        // another.
        mNotifyMgr.notify(115, mBuilder);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.showNotification();
    }
}
