/*
 * Settings screen that links to the file manager and update screens, shows the app version, and
 * opens a reset bottom sheet from the menu icon. Three views are bound by ButterKnife and two are
 * looked up with findViewById. All of them must exist before setupListeners attaches the handlers.
 * Both the back arrow and the system back key go to Ac_Main with CLEAR_TOP instead of simply
 * popping this screen.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsResetApp;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

public class Ac_Settings extends BaseActivity {

    @BindView(R.id.iv_setting_menu)
    public ImageView iv_setting_menu;
    @BindView(R.id.tv_settings_filemanager)
    public TextViewSansReg tv_settings_file_management;
    @BindView(R.id.tv_settings_app_version)
    public TextViewSansReg tv_settings_app_version;
    /**
     * updateAppItem and backButton are filled by findViews, not by the binding, so unbind never
     * clears them.
     */
    public TextViewSansReg updateAppItem;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_settings);
        ButterKnife.bind(this);
        // findViews and the ButterKnife bind must both come before setupListeners, which
        // dereferences every one of these fields.
        findViews();
        setupListeners();
    }

    public void findViews(){
        updateAppItem = findViewById(R.id.tv_settings_updateapp);
        backButton = findViewById(R.id.iv_settings_back);
    }

    public void setupListeners(){
        Ac_Settings activity = this;
        updateAppItem.setOnClickListener((v)->activity.openUpdateScreen(v));
        backButton.setOnClickListener((v)->activity.openMainScreen(v));
        tv_settings_file_management.setOnClickListener((v)->activity.openFileManager(v));
        // Concatenating with an empty string turns whatever getVersionString returns into text for
        // the label.
        tv_settings_app_version.setText("" + AppUtils.getVersionString());
        iv_setting_menu.setOnClickListener((v)->activity.showResetAppSheet(v));
    }

    private void openFileManager(View v) {
        Intent intent = new Intent(this, Ac_FileManager.class);
        startActivity(intent);
    }
    private void openUpdateScreen(View v) {
        Intent intent = new Intent(this, Ac_UpdateApp.class);
        startActivity(intent);
    }
    private void openMainScreen(View v) {
        Intent intent = new Intent(this, Ac_Main.class);
        // With CLEAR_TOP, an Ac_Main already in the task is brought forward and the activities
        // above it are finished; finish then ends this screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    private void showResetAppSheet(View v) {
        // The reset sheet gets this activity and is shown under the tag "bs_reset_app".
        BsResetApp resetApp = new BsResetApp(this);
        resetApp.show(getSupportFragmentManager(), "bs_reset_app");
    }

    @Override
    public void onBackPressed() {
        // System back takes the same route as the back arrow, so Ac_Main ends up on top with the
        // activities above it cleared.
        Intent intent = new Intent(this, Ac_Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        super.onBackPressed();

    }

}
