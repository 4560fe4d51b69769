/*
 * Base activity that, on Android versions below S, registers a shake sensor whose onShake opens
 * the dictionary when the SettingsStore flag is set. It also provides static helpers to show or
 * hide a view by id, and a network-error dialog whose buttons open the Wi-Fi or mobile network
 * settings. openDictionary chooses between the download screen and the dictionary screen from the
 * database file's size. The dialog and its builder are static and shared by every activity, and
 * onDestroy dismisses the dialog only in the activity that owns it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;

import api.ApiClient;
import api.ApiService;

import com.afollestad.materialdialogs.MaterialDialog;

import app.helpers.AppUtils;

import app.auth.SettingsStore;

import sensor.SensorHelper;

import java.io.File;

public class BaseActivity extends AppCompatActivity implements SensorHelper.SensorCallback {

    public ApiService settings;
    /**
     * Static, so a single dialog is shared across activities; the owner activity set in
     * showNetworkDialog decides which activity's onDestroy dismisses it.
     */
    public static MaterialDialog dialog;
    public static MaterialDialog.Builder dialogBuilder;
    public Context context;
    private SensorManager sensorManager;
    private SensorHelper sensorHelper;

    /**
     * The id must exist in the activity's layout, since findViewById's result is used directly.
     */
    public static void hideView(Activity activity, int viewId) {
        activity.findViewById(viewId).setVisibility(View.GONE);
    }

    public static void hideView(View view, int viewId) {
        view.findViewById(viewId).setVisibility(View.GONE);
    }

    public static void showView(Activity activity, int viewId) {
        activity.findViewById(viewId).setVisibility(View.VISIBLE);
    }

    public static void showView(View view, int viewId) {
        view.findViewById(viewId).setVisibility(View.VISIBLE);
    }

    /**
     * The message is always logged, but the dialog appears only when AppUtils reports no network
     * connection.
     */
    public void showNetworkErrorIfOffline(String message) {
        AppUtils.logDebug(message);

        if (!AppUtils.isNetworkConnected(context)) {
            showNetworkDialog(BaseActivity.this, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below Android S the shake sensor is registered here; otherwise sensorHelper stays null,
        // and onDestroy skips unregistering.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            sensorManager = (SensorManager) getSystemService(Activity.SENSOR_SERVICE);
            sensorHelper = new SensorHelper(this);
            sensorHelper.register(sensorManager);
        }

        // A subclass that calls setContentView after super.onCreate replaces this layout.
        setContentView(R.layout.layout_empty);
        context = BaseActivity.this;
        settings = ApiClient.create();
    }

    @SuppressLint("InflateParams")
    public static void showNetworkDialog(Activity activity, String message) {
        AppUtils.logDebug(message);

        // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
        View view = activity.getLayoutInflater().inflate(R.layout.item_no_connection, null);
        ButtonSansBold connectWifi = view.findViewById(R.id.btnConnectToWifi);
        ButtonSansBold connectMobile = view.findViewById(R.id.btnConnectToMobile);
        CardView cmMain = view.findViewById(R.id.cmMain);

        connectWifi.setOnClickListener(v -> openWifiSettings(activity, v));
        connectMobile.setOnClickListener(v -> openNetworkSettings(activity, v));

        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(activity, R.anim.anim_anticipate_overshoot);
        cmMain.startAnimation(animAnticipateOvershoot);

        dialogBuilder = new MaterialDialog.Builder(activity)
                .customView(view, false)
                .cancelable(true);

        // Each call overwrites the static dialog and builder; a dialog that is already showing is
        // not dismissed here.
        dialog = dialogBuilder.build();
        dialog.setOwnerActivity(activity);
        // A transparent window background leaves only the card from the custom view visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public static void openWifiSettings(Activity activity, View view) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void openNetworkSettings(Activity activity, View view) {
        activity.startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
    }

    public void openDictionary(){
        File database = new File("/data/data/com.dev.dotthree.mojtaba.arashniia/databases/" + "dict" + ".db");

        if (!database.exists()){
            startActivity(new Intent(BaseActivity.this, Ac_DownloadDict.class));
        }else {
            // The size in KB uses integer division, so for example 48,234,496 bytes gives 47104
            // KB, which passes the check below and opens Ac_dic.
            String length = database.length()/1024 + "" ;
            int finalLength = Integer.parseInt(length);

            // A database smaller than 47000 KB is treated as incomplete and downloaded again
            if (finalLength < 47000){
                // The undersized file is deleted before the download screen starts.
                AppUtils.deleteFileFromUri("/data/data/com.dev.dotthree.mojtaba.arashniia/databases/" + "dict" + ".db");

                startActivity(new Intent(BaseActivity.this, Ac_DownloadDict.class));
            }else {
                startActivity(new Intent(BaseActivity.this, Ac_dic.class));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The owner check stops one activity's destruction from closing a dialog that another
        // activity is showing.
        if (dialog != null && dialog.getOwnerActivity() == this) {
            dialog.dismiss();
            dialog = null;
            dialogBuilder = null;
        }
        if (sensorHelper != null) sensorManager.unregisterListener(sensorHelper);
        super.onDestroy();
    }

    @Override
    public void onShake() {
        // The flag is reset before opening, so a single shake opens the dictionary only once until
        // the flag is set again.
        if (SettingsStore.isOpenDicShake()) {
            SettingsStore.setOpenDicShake(false);
            openDictionary();
        }
    }
}
