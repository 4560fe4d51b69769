package com.dev.dotthree.mojtaba.arashniia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import java.time.Duration;

/**
 * The start command (README): starts the app under Robolectric, its Android host, against the
 * stand-in server (stubs/server). Robolectric creates the Application the manifest names; this
 * starts the server and the manifest's launcher activity, lets
 * start-up run and follows the activities it starts, then prints the visible texts of the screen it
 * reached and writes a screenshot to target/start-screen.png. Not a test: Surefire's default
 * patterns leave it out, and it runs with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = ApplicationProvider.getApplicationContext();
        System.setProperty("app.data.dir", app.getApplicationInfo().dataDir);
        // Robolectric creates no content providers of the manifest: these are the ones start-up needs.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int step = 0; step < 20 && intent != null; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            confirmFirstRunNotice();
            intent = null;
            for (int i = 0; i < 50 && intent == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        System.out.println("Screenshot: " + AccountRig.screenshot(root, "start-screen").getAbsolutePath());
    }

    /** The first start shows the re-login notice: tick its box and confirm, as a user does. */
    private static void confirmFirstRunNotice() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.btnConfirm) == null) return;
        ((CheckBox) dialog.findViewById(R.id.chbConfirm)).setChecked(true);
        dialog.findViewById(R.id.btnConfirm).performClick();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
