/*
 * Application class that sets up process-wide services before any component runs.
 * attachBaseContext installs MultiDex and then ACRA. onCreate stores the application context
 * statically, lets the main thread do any work without StrictMode penalties, installs the Play
 * services security provider, and initializes Firebase, Hawk and FileDownloader. It also offers
 * static helpers for duration text, selection backgrounds and a shared Random.
 */
package com.dev.dotthree.mojtaba.arashniia.Utils;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.orhanobut.hawk.Hawk;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.SSLContext;

import org.acra.ACRA;
import org.acra.annotation.AcraMailSender;

@AcraMailSender(mailTo = "crash.reports@mail.example")
public class G extends MultiDexApplication {
    public static Context appContext;
    public static FirebaseApp dataComponent;

    /**
     * Turns milliseconds into text and drops the hour part when it is zero. For example, 3,725,000
     * gives 3725 s, shown as "01:02:05", and 65,000 gives "01:05". Locale.US keeps the digits
     * ASCII.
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

        // Switches between two drawable resource IDs according to the selected flag.
        if (selected) {
            v.setBackgroundResource(2131231003);
        } else {
            v.setBackgroundResource(2131231002);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex goes first so classes in secondary dex files can be loaded by anything that
        // runs later, ACRA included.
        MultiDex.install(this);

        // The following line triggers the initialization of ACRA
        ACRA.init(this);

    }

    /**
     * Seeded with the clock once, when G is first loaded, and shared by all callers.
     */
    public static Random random = new Random(System.currentTimeMillis());

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // permitAll disables every thread-policy check, so disk and network calls on the main
        // thread are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Failures here are only printed and startup continues. The TLSv1.2 context uses default
        // key managers, trust managers and random source.
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }


        dataComponent = FirebaseApp.initializeApp(this);

        // Hawk must be built before any Hawk storage call elsewhere in the app.
        Hawk.init(getApplicationContext()).build();

        // Both the connect and read timeouts are 40000 ms.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                .connectTimeout(40000).readTimeout(40000))).commit();


    }

    public synchronized FirebaseOptions getComponent() {
        return null;
    }

    /**
     * These methods run only if this object is registered as an observer of a Lifecycle. Each one
     * just logs the transition.
     */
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
