package com.dev.dotthree.mojtaba.arashniia.Utils;

import ae.g_2;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.SSLContext;

import n9.a_2;

import ng.d_2;

import org.acra.ACRA;

import pd.r_2;

import qd.c_2;

@d_2(mailTo = "crash.reports@mail.example")
public class G extends MultiDexApplication {
    public static Context appContext;
    public static a_2 dataComponent;

    /**
     * Formats milliseconds as [HH:]MM:SS, dropping leftover milliseconds and leaving out hours
     * when they are zero. For example, 3,723,000 gives "01:02:03" and 65,000 gives "01:05".
     * Locale.US keeps the digits ASCII.
     */
    public static String formatDuration(Long duration) {

        if (duration == null) {
            return "00:00:00";
        }

        long durationInSeconds = duration / 1000;
        long hour = durationInSeconds / 3600;
        String strHour = "";
        if (hour > 0) {
            strHour = String.format(Locale.US, "%02d", hour) + ":";
        }

        long min = (durationInSeconds % 3600) / 60;
        String strMin = String.format(Locale.US, "%02d", min) + ":";

        long sec = durationInSeconds % 60;
        String strSec = String.format(Locale.US, "%02d", sec);

        return strHour + strMin + strSec;
    }

    public static void setSelectedBackground(Context ctx, View v, boolean selected) {

        if (selected) {
            v.setBackgroundResource(2131231003);
        } else {
            v.setBackgroundResource(2131231002);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        a1.a_2.l(this);

        // The following line triggers the initialization of ACRA
        ACRA.init(this);

    }

    /**
     * Seeded with the launch time, so each process gets a different sequence.
     */
    public static Random random = new Random(System.currentTimeMillis());

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // With permitAll, disk and network calls on the main thread raise no StrictMode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Failures here are only printed and startup goes on, so later code cannot assume these
        // steps succeeded.
        try {
            db.a_2.a(getApplicationContext());
            // Throws NoSuchAlgorithmException if the platform offers no TLSv1.2 context; that is
            // caught below.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }


        dataComponent = a_2.i(this);

        g_2.f(getApplicationContext()).a();

        r_2.o(this).b(new c_2.b_2(new c_2.a_2()
                .d(40000).e(40000))).a();


    }

    /**
     * Always returns null, so callers must handle null.
     */
    public synchronized n9.c_2 getComponent() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        Log.d("ooooo ", "Background");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        Log.d("ooooo ", "Foreground");
    }

    @Override
    public void onTerminate() {

        super.onTerminate();
    }
}
