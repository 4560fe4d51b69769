/*
 * Runs the app's main screen: one activity that hosts four tab fragments in a single container,
 * with a right-side navigation drawer, a bottom navigation bar, a toolbar and a set of floating
 * buttons. onCreate restores or creates the fragments, then binds views, wires listeners, shows
 * the home tab and subscribes to messaging topics. When the activity is launched with a data URI,
 * it shows a payment result and then refreshes the user's terms over the network. Static flags
 * record which tab getFragmentForTab last chose, and onBackPressed reads them to decide between
 * going home and finishing. Reminder alarms, the update banner or forced-update dialog, and a
 * background work request that drives the new-message badge are all handled here too.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import app.ui.LoginFragment;
import ui.StoreFragment;
import ui.ToolsFragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.Fragments.FragHome;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Receiver.AlarmReceiver;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkIsNewMessage;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.core.DrawerToggle;
import app.dialog.SaleDialog;
import app.dialog.SupportDialog;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.model3.User;
import api.ApiClient;
import api.ApiService;
import app.listener.RetryAction;
import com.afollestad.materialdialogs.MaterialDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.getkeepsafe.taptargetview.TapTarget;
import update.UpdateInfo;

import java.util.UUID;

import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

/**
 * Activity that also listens to the side drawer menu through onNavigationItemSelected. The bottom
 * bar uses its own listener field instead.
 */
public class Ac_Main extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    //fragment
    public Fragment homeFragment,
            storeFragment,
            profileFragment,
            toolsFragment;
    /**
     * Assigned only inside showFragment, so it stays null until the first fragment is shown.
     * onCreate reaches showFragment through initListeners, so onBackPressed can rely on it being
     * set.
     */
    public FragmentManager fragmentManager;

    /**
     * Static copy of the isShowLoading intent extra, read near the end of onCreate; it is false
     * when the extra is absent.
     */
    public static boolean isShowLoading;
    /**
     * Service from ApiClient, set in initViews. fetchUserTerms uses it, so initViews must run
     * before any payment callback is handled.
     */
    public ApiService adapter;

    /**
     * Static tab flags. getFragmentForTab clears all four and then sets at most one. onBackPressed
     * reads isHomeTab to decide whether back should finish the activity.
     */
    public static boolean isHomeTab, isStoreTab, isProfileTab, isToolsTab;
    /**
     * dialogBuilder9 and dialog8 are shared by every show*Dialog method and by showPaymentResult.
     * Each call overwrites both, so cancel() in dismissDialog, onLogoutConfirmClick and
     * fetchUserTerms acts on whichever dialog was built last.
     */
    public MaterialDialog.Builder dialogBuilder9;
    /**
     * The logout and force-update dialogs are built non-cancelable, so their own buttons are the
     * only way to close them.
     */
    public MaterialDialog dialog8;
    // navigation components
    public DrawerLayout drawerLayout;
    /**
     * Right-side drawer menu. Its selections go to onNavigationItemSelected, and its menu also
     * holds the alarms item whose action view carries the reminder switch.
     */
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigation;
    /**
     * Held as a field so the lambda that forwards to onBottomNavItemSelected is created once. It
     * is attached as the last step of initListeners.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener;


    /**
     * Update banner bound by ButterKnife. checkUpdateBanner reads it, so ButterKnife.bind must run
     * before that call in onCreate.
     */
    @BindView(R.id.ll_update_app)
    public LinearLayout ll_update_app;

    /**
     * New-message badge. onMessageStatusChanged shows it only when the work succeeded, and the
     * profile and store tabs hide it.
     */
    @BindView(R.id.iv_drawer_message_badge)
    public ImageView iv_drawer_message_badge;

    // Toolbar
    public Toolbar toolbar;
    /**
     * Title view looked up from the toolbar's root view. The bottom-nav handler,
     * handleFragmentIntent and the profile clicks all rewrite its text.
     */
    public TextView1 toolbarTitle;

    /**
     * Looked up by the btn_refresh id. Its click runs onRefreshClick, which re-reads the reminder
     * state, toggles the drawer and refreshes the header.
     */
    public ImageView menuIconLeft;
    /**
     * Opens the message screen when clicked. Like the left icon, it is hidden on the profile and
     * store tabs and shown again on home.
     */
    public ImageView menuIconRight;

    // Drawer header
    public TextView accountNameText;
    /**
     * Header label whose text doubles as state: onLoginClick compares it with the logged-out
     * literal that updateAccountHeader writes, and uses that to choose between the login screen
     * and the profile tab.
     */
    public TextView1 loginButton;
    public ImageView profileImage;

    // FABs
    public static ExtendedFloatingActionButton fab, selectionFab, salesFab, supportFab;
    /**
     * Static FAB fields hold views of the current instance; fab and selectionFab are assigned the
     * same view in initViews.
     */
    public static boolean homeActive;

    // Drawer & footer
    public LinearLayout layoutFooter;

    /**
     * Built in setupDrawerToggle during initViews; onPostCreate and onRefreshClick call it, so
     * initViews must have run first.
     */
    public DrawerToggle drawerToggle;
    /**
     * Boxed flag for the selection FAB. initListeners sets it to FALSE before attaching the click
     * listener, because onSelectionFabClick unboxes it and a null value would throw.
     */
    public Boolean selectionMode;
    /**
     * AuthManager instance obtained in initViews; onLogoutConfirmClick calls logout on it.
     */
    public AuthManager appConfig;
    /**
     * Switch inside the alarms menu item's action view. updateReminderSwitch sets it checked only
     * when the stored status is exactly ON.
     */
    public SwitchCompat reminderSwitch;
    /**
     * Subtitle under the alarms item; it shows the stored reminder time, which becomes empty after
     * a cancel.
     */
    public TextView reminderStatusText;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before inflating the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.ac_main_ds);

        // Binding must come before checkUpdateBanner, because that method reads the
        // ButterKnife-bound ll_update_app.
        ButterKnife.bind(this); // bind the ButterKnife views

        // The keys must match those written in onSaveInstanceState. Only fragments that were added
        // at save time are written, so any other tab is made anew here.
        if (savedInstanceState != null) {
            // Each key is read separately, and any tab fragment that comes back null is created
            // fresh. For example, if only home and store were added at save time, profile and
            // tools are built new here.
            FragmentManager manager = getSupportFragmentManager();

            homeFragment = manager.getFragment(savedInstanceState, "FragHomeState");
            if (homeFragment == null) {
                homeFragment = FragHome.newInstance();
            }
            storeFragment = manager.getFragment(savedInstanceState, "FragStoreState");
            profileFragment = manager.getFragment(savedInstanceState, "FragProfileState");
            toolsFragment = manager.getFragment(savedInstanceState, "FragToolsState");
            if (storeFragment == null) storeFragment = new StoreFragment();
            if (profileFragment == null) profileFragment = LoginFragment.newInstance();
            if (toolsFragment == null) toolsFragment = ToolsFragment.newInstance();
        } else {
            homeFragment = FragHome.newInstance();
            storeFragment = new StoreFragment();
            profileFragment = LoginFragment.newInstance();
            toolsFragment = ToolsFragment.newInstance();
        }

        // Order matters. checkUpdateBanner needs only the bound banner. initViews must precede
        // refreshDrawer and initListeners, which use the switch, the drawer and the toolbar views
        // it looks up. handleFragmentIntent runs after initListeners so the home fragment is
        // already shown before it may switch to the store tab.
        checkUpdateBanner();
        initViews();
        refreshDrawer();
        initListeners();
        handleFragmentIntent();
        subscribeToTopics();
        isShowLoading = getIntent().getBooleanExtra("isShowLoading", false);

        G myApp = (G) getApplication();

        myApp.getComponent();

        // Handled last, because showPaymentResult calls fetchUserTerms, which needs the API
        // service from initViews.
        handlePaymentCallback();

    }


    /**
     * Only acts when the launching intent carries a data URI. The scheme prefix is stripped and
     * the rest is passed as the result code; for example, the prefix followed by 200 yields 200.
     */
    public void handlePaymentCallback() {
        Uri data = getIntent().getData();
        if (data != null) {
            Log.e("testPayment",""+data);
            String res = data.toString().replace("sampletutorio://", "");
            showPaymentResult(res);
        }
    }

    /**
     * Helper Methods
     */

    // Initializes all UI components
    public void initViews() {
        // Every view lookup below must happen before setupDrawerToggle, which needs both the
        // toolbar and the drawer layout.
        appConfig = AuthManager.getInstance(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = toolbar.getRootView().findViewById(R.id.label_toolbar);

        menuIconLeft = toolbar.getRootView().findViewById(R.id.btn_refresh);
        menuIconRight = toolbar.getRootView().findViewById(R.id.btn_messages);

        adapter = ApiClient.getService();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        setupDrawerToggle();
        // 1 is ViewCompat's right-to-left layout direction, which matches the drawer being opened
        // and closed at Gravity.RIGHT throughout this class.
        ViewCompat.setLayoutDirection(navigationView, 1);
        navigationView.setNavigationItemSelectedListener(this);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);

        // Index 0 is the first header view. The name, login and photo views are taken from it, not
        // from the activity layout.
        View headerView = navigationView.getHeaderView(0); // get the header view from the NavigationView
        accountNameText = headerView.findViewById(R.id.tv_header_name);
        loginButton = headerView.findViewById(R.id.tv_login);
        profileImage = headerView.findViewById(R.id.img_header_photo);

        layoutFooter = (LinearLayout) findViewById(R.id.layout_footer);

        // The main FAB is stored in both fab and selectionFab, so a change through either name
        // affects the same button.
        fab = selectionFab = findViewById(R.id.fab_main_content);
        supportFab = findViewById(R.id.fab_support);
        salesFab = findViewById(R.id.fab_call_sales);

        // The reminder switch and its subtitle live inside the alarms item's action view, so they
        // are found through that view and not by findViewById on the activity.
        View menuItemView = MenuItemCompat.getActionView(
                navigationView.getMenu().findItem(R.id.menu_item_alarms)
        );
        reminderSwitch = menuItemView.findViewById(R.id.drawer_switch_alarms);
        reminderStatusText = menuItemView.findViewById(R.id.tv_drawer_item_subtitle_time_alarm);
    }

    /**
     * Reads the stored update status once per branch. The top-banner status shows the banner; the
     * force status opens a blocking dialog and leaves the banner's visibility unchanged; any other
     * status hides it.
     */
    public void checkUpdateBanner() {
        if (SettingsStore.getUpdateStatus() == UpdateInfo.UPDATE_IN_TOP)
            ll_update_app.setVisibility(View.VISIBLE);
        else if (SettingsStore.getUpdateStatus() == UpdateInfo.FORCE_UPDATE) {
            showForceUpdateDialog();
        } else {
            ll_update_app.setVisibility(View.GONE);
        }
    }


    /**
     * Showing home comes first, so fragmentManager is set and a fragment is in the container
     * before any listener can fire.
     */
    public void initListeners() {
        showHomeFragment();
        // apply the current reminder switch state
        if (reminderSwitch.isChecked()) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            Intent intent = new Intent(this, AcReminder.class);
            startActivity(intent);
        } else {
            AlarmManager alarmManager =
                    (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this, AlarmReceiver.class);
            alarmIntent.setAction(AlarmReceiver.CHANNEL_ID);
            PendingIntent pendingIntent;
            // Both branches build the broadcast from the same receiver class, action and request
            // code, so the cancel matches any PendingIntent made with those same values. Only the
            // flags differ by API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(this, 7940, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(this, 7940, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Cancels the alarm first and then the PendingIntent itself, so no later getBroadcast
            // call returns the old token.
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
            SettingsStore.setReminderTime("");
            SettingsStore.setReminderStatus("OFF");
        }
        reminderSwitch.setOnClickListener(this::onReminderToggleClick);
        menuIconRight.setOnClickListener(this::openMessages);

        layoutFooter.setOnClickListener(this::openTelegramChannel);

        menuIconLeft.setOnClickListener(this::onRefreshClick);
// Drawer listeners

        View.OnClickListener profileListener = v -> onProfileClick(v);
        // profileListener is built but not attached; all three header views use authListener.
        View.OnClickListener authListener = v -> onLoginClick(v);

        loginButton.setOnClickListener(authListener);
        accountNameText.setOnClickListener(authListener);
        profileImage.setOnClickListener(authListener);


        updateAccountHeader();


        // Both secondary FABs start hidden, and selectionMode starts FALSE to match, so the first
        // click on the main FAB shows them.
        salesFab.setVisibility(View.GONE);
        supportFab.setVisibility(View.GONE);
        selectionMode = Boolean.FALSE;
        selectionFab.setOnClickListener(this::onSelectionFabClick);

        supportFab.setOnClickListener(this::showSupportSheet);
        salesFab.setOnClickListener(this::showSaleSheet);


// Bottom Navigation
        bottomNavListener = item -> onBottomNavItemSelected(item);
        // Attached last, so the setSelectedItemId call made earlier by showHomeFragment is not
        // routed through onBottomNavItemSelected.
        bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener);
    }


    /**
     * Subscribes to two fixed messaging topics; the success callback does nothing and no failure
     * listener is added.
     */
    public void subscribeToTopics() {
        subscribeTopic("all");
        subscribeTopic("original");

    }


/**
 * Utility Methods
 **/

    public Fragment getFragmentForTab(int tabIndex) {
        // All flags are cleared first, so an index outside 0 to 3 leaves every flag false and
        // returns null. The index order is home 0, profile 1, store 2, tools 3; for example, 2
        // sets isStoreTab and returns storeFragment.
        isHomeTab = isProfileTab = isStoreTab = isToolsTab = false;

        switch (tabIndex) {
            case 0:
                isHomeTab = true;
                return homeFragment;
            case 1:
                isProfileTab = true;
                return profileFragment;
            case 2:
                isStoreTab = true;
                return storeFragment;
            case 3:
                isToolsTab = true;
                return toolsFragment;
            default:
                return null;
        }
    }


/**
 * Dialog Methods
 **/


    public void showSupportDialog() {
// inflate the custom dialog layout
        View dialog_layout = getLayoutInflater().inflate(
                R.layout.layout_dialog_support, null
        );

// views on the dialog layout
        ImageView telegramImage = dialog_layout.findViewById(R.id.img_telegram);
        // Each icon opens a fixed web address through an ACTION_VIEW intent.
        ImageView instagramImage = dialog_layout.findViewById(R.id.img_instagram);
        ImageView website = dialog_layout.findViewById(R.id.img_website);

        website.setOnClickListener(this::openWebsite);
        instagramImage.setOnClickListener(this::openInstagram);
        telegramImage.setOnClickListener(this::openTelegramGroup);

        // Overwrites the shared builder and dialog fields, so a later cancel on dialog8 closes
        // this dialog only until another one is built.
        dialogBuilder9 = new MaterialDialog.Builder(this)
                .customView(dialog_layout, false)
                .cancelable(true);

        dialog8 = dialogBuilder9.build();
        dialog8.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is built every time but shown only when the window of context, cast to
        // Activity, has focus; otherwise it is never displayed.
        if (((Activity) context).hasWindowFocus()) {
            dialog8.show();
        }

    }

    public void showContactDialog(Activity activity) {
// inflate the custom dialog layout
        View dialog_layout = activity.getLayoutInflater().inflate(
                R.layout.layout_dialog_contact, null
        );

        // Get the LinearLayouts from the custom dialog layout
        LinearLayout whatsappLayout = dialog_layout.findViewById(R.id.whatsappLayout);
        // The rows call static helpers with the passed activity, so that activity starts the
        // intents, while the dialog itself is built on this activity.
        LinearLayout salesNumLayout = dialog_layout.findViewById(R.id.salesNumLayout);
        LinearLayout supportNumLayout = dialog_layout.findViewById(R.id.supportNumLayout);

// Set onClickListeners on each LinearLayout
        whatsappLayout.setOnClickListener(v -> openWhatsApp(activity, v));
        supportNumLayout.setOnClickListener(v -> callSupportNumber(activity, v));
        salesNumLayout.setOnClickListener(v -> callSalesNumber(activity, v));


        dialogBuilder9 = new MaterialDialog.Builder(this)
                .customView(dialog_layout, false)
                .cancelable(true);

        dialog8 = dialogBuilder9.build();
        dialog8.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        if (((Activity) context).hasWindowFocus()) {
            dialog8.show();
        }

    }

    /**
     * The result code chooses the image and text. For 200 the success image and its message are
     * shown; for 405 or 402 the fail image is shown with its own message; any other code keeps the
     * fail image with an empty message.
     */
    public void showPaymentResult(String rdata) {
        // inflate the custom dialog layout
        View dialog_layout = getLayoutInflater().inflate(R.layout.layout_dialog_playment, null);

        // views on the dialog layout
        TextViewSansReg msgText = dialog_layout.findViewById(R.id.dlg_payment_message_text3);
        ImageView logoImg = dialog_layout.findViewById(R.id.dlg_payment_result_logo2);

        int img = R.drawable.payment_fail;
        String msg = "";
        Log.e("testPayment","rdata"+rdata);
        if(rdata.equals("200")) {
            img = R.drawable.payment_success;
            msg = "پرداخت با موفقیت انجام شد";
        } else if(rdata.equals("405")) {
            img = R.drawable.payment_fail;
            msg = "پرداخت متوقف شد";
        } else if(rdata.equals("402")) {
            img = R.drawable.payment_fail;
            msg = "پرداخت ناموفق";
        }

        logoImg.setImageResource(img);
        msgText.setText(msg);

        dialogBuilder9 = new MaterialDialog.Builder(this)
                .customView(dialog_layout, false)
                .cancelable(true);

        dialog8 = dialogBuilder9.build();
        dialog8.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
            // Shown without the window-focus check the other dialogs use, because this runs during
            // onCreate, before the window usually has focus.
            dialog8.show();

            // fetchUserTerms calls showView for the same view again. That response hides it, and a
            // failed request also cancels this dialog.
            showView(this,R.id.loadingBoardLinear);

        fetchUserTerms();

    }


    /**
     * Non-cancelable and shown without a focus check; the update button, which opens the update
     * screen, is the only control on it.
     */
    public void showForceUpdateDialog() {
// inflate the custom dialog layout
        View dialog_layout = getLayoutInflater().inflate(
                R.layout.layout_dialog_force, null
        );

// views on the dialog layout
        ButtonSansReg updateBTN = dialog_layout.findViewById(R.id.btn_dlg_force_update_forceupdate);

        updateBTN.setOnClickListener(this::openUpdateApp);

        dialogBuilder9 = new MaterialDialog.Builder(this)
                .customView(dialog_layout, false)
                .cancelable(false);

        dialog8 = dialogBuilder9.build();
        dialog8.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);

        dialog8.show();
    }

    /**
     * Non-cancelable, so only the logout button or the cancel button, which calls dismissDialog,
     * can close it.
     */
    public void showLogoutDialog() {
/*

-----------------------------------------------------------------------------------
       | logout dialog |

-----------------------------------------------------------------------------------
*/
        View dialog8Layout = getLayoutInflater().inflate(
                R.layout.dialog_logout, null
        );

// views on the dialog layout
        Button logoutButton = dialog8Layout.findViewById(R.id.btn_dialog_check_logout_logout);
        Button cancelButton = dialog8Layout.findViewById(R.id.btn_dialog_cancel_logout_cancel);

// set click listener for each of the buttons
        logoutButton.setOnClickListener(this::onLogoutConfirmClick);

        cancelButton.setOnClickListener(this::dismissDialog);

        dialogBuilder9 = new MaterialDialog.Builder(this)
                .customView(dialog8Layout, false)
                .cancelable(false);

        dialog8 = dialogBuilder9.build();
        dialog8.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        if (((Activity) context).hasWindowFocus()) {
            dialog8.show();
        }
    }


    /*--- On Click Methods ---*/


    private void onLogoutConfirmClick(View view) {
        // Cancels whatever dialog8 currently holds, which is the logout dialog when this handler
        // comes from it. Then showView runs for the loading view and appConfig.logout is called.
        dialog8.cancel();
        showView(this, R.id.loadingBoardLinear);
        appConfig.logout(this, false, true, true);
    }


    /**
     * Every call replaces the single container and pushes an unnamed back-stack entry.
     * executePendingTransactions runs the replace at once, so the new fragment's views exist when
     * the method returns.
     */
    public void showFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: back only closes it.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        if (fragmentManager.getBackStackEntryCount() != 0
        ) {
            // When isHomeTab is set, the pop is forced with popBackStackImmediate and the activity
            // finishes. Any other tab goes back to home, which pushes a new home entry. For
            // example, back from the store tab lands on home, and a second back finishes.
            fragmentManager.popBackStack();
            if (isHomeTab) {
                fragmentManager.popBackStackImmediate();
                finish();
            } else {
                showHomeFragment();
            }
        } else {
            // Reached only when the back stack is empty, which leaves the default back behavior to
            // the superclass.
            super.onBackPressed();
        }
    }


    public void updateAccountHeader() {
        // update the text of the header views

        if (AppUtils.isLoggedIn()) {
            // A google login shows the email with no letter spacing; any other login type shows
            // the phone number spaced at 0.2. Both put the stored name on the login label.
            if (SettingsStore.getLoginType().equals("google")) {
                accountNameText.setLetterSpacing(0F);
                accountNameText.setText(SettingsStore.getEmail());
                loginButton.setText(SettingsStore.getName());
            } else {
                accountNameText.setLetterSpacing(0.2F);
                accountNameText.setText(SettingsStore.getPhone());
                loginButton.setText(SettingsStore.getName());
            }
        } else {
            // The literal written here is the exact text onLoginClick checks to send the user to
            // the login screen.
            accountNameText.setText("");
            loginButton.setText("ورود به حساب کاربری");
        }
    }


    /**
     * Currently refreshes only the reminder switch and its time subtitle.
     */
    public void refreshDrawer() {
        updateReminderSwitch();
    }

    public void subscribeTopic(String topic) {
        FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnSuccessListener(v -> onTopicSubscribed(v));
    }

    public void setupDrawerToggle() {
        // Uses the toolbar and drawerLayout looked up in initViews; syncToggleState is called on
        // it later in onPostCreate.
        drawerToggle = new DrawerToggle(
                this, drawerLayout, toolbar, R.string.open_drawer,
                R.string.close_drawer
        );

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Refreshes the account header each time the drawer opens, so login state changes
                // made on other screens appear there.
                updateAccountHeader();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@Nullable MenuItem item) {
        // Only the home button is handled: it toggles the right drawer. The method still returns
        // false for every item.
        if (item != null && item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }

        return false;
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate so the toggle syncs after the activity's state has been restored.
        drawerToggle.syncToggleState();

    }

    @Override
    public void onResume() {
        // Both run on every resume, so the logout item and the message badge follow state changed
        // elsewhere. Each resume also enqueues a new work request.
        updateMenuVisibility();
        scheduleNewMessageWork();
        // Uses this activity's own preferences. The default true means the first resume shows the
        // tutorial, and the flag is then written false so it is not shown again.
        if (getPreferences(MODE_PRIVATE)
                .getBoolean("firstTimeRunTheApp", true)) {
            showTutorial();
            getPreferences(MODE_PRIVATE)
                    .edit()
                    .putBoolean("firstTimeRunTheApp", false)
                    .apply();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only fragments currently added are written, under keys that must match those onCreate
        // reads; fragments that are not added are created again on restore.
        FragmentManager manager = getSupportFragmentManager();

        if (homeFragment != null && homeFragment.isAdded())
            manager.putFragment(outState, "FragHomeState", homeFragment);
        if (storeFragment != null && storeFragment.isAdded())
            manager.putFragment(outState, "FragStoreState", storeFragment);
        if (profileFragment != null && profileFragment.isAdded())
            manager.putFragment(outState, "FragProfileState", profileFragment);
        if (toolsFragment != null && toolsFragment.isAdded())
            manager.putFragment(outState, "FragToolsState", toolsFragment);
    }

    /**
     * The logout item is visible only while a user is logged in; the check runs again on every
     * resume.
     */
    public void updateMenuVisibility() {
        Menu menu = navigationView.getMenu();

        if (AppUtils.isLoggedIn()) {
            menu.findItem(R.id.menu_item_logout)
                    .setVisible(true);
        } else {
            menu.findItem(R.id.menu_item_logout)
                    .setVisible(false);
        }
    }



    public void showHomeFragment() {
        // During onCreate the bottom listener is not attached yet, so this method sets up the home
        // tab itself: it shows the icons, unlocks the drawer, schedules the message check and
        // shows fragment 0.
        bottomNavigation.setSelectedItemId(R.id.item_home);
        menuIconLeft.setVisibility(View.VISIBLE);
        menuIconRight.setVisibility(View.VISIBLE);
        scheduleNewMessageWork();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        showFragment(getFragmentForTab(0));
    }


    public final void showTutorial() {

        // Four targets in sequence. The first three views are found through homeFragment's
        // activity, which is this activity once the home fragment is attached; showHomeFragment in
        // onCreate has already attached it by the time onResume calls this.
        TapTargetSequence tutorial = new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(
                                homeFragment.getActivity().findViewById(R.id.tv_caption_main_fab),
                                "کتابخانه اینجاست، کتاب مورد نظر خودتون رو پیدا و شروع به مطالعه کنید"
                                ).targetCircleColor(R.color.target_circle_color)
                                .textColor(android.R.color.tab_indicator_text)
                                .drawShadow(false)
                                .cancelable(true)
                                .targetRadius(80)
                                .outerCircleAlpha(0.96f)
                                .descriptionTextSize(12)
                                .descriptionTextAlpha(0.8f)
                                .titleTextColor(R.color.design_default_color_on_primary),
                        TapTarget.forView(
                                homeFragment.getActivity().findViewById(R.id.tv_caption_call_sales_fab),
                                "دیکشنری اینجاست، اگر فایلش رو دانلود کنید، در هر جای اپلیکیشن که باشید با تکان دادن گوشی دیکشنری براتون باز میشه"
                                ).targetCircleColor(R.color.target_circle_color)
                                .drawShadow(false)
                                .textColor(android.R.color.tab_indicator_text)
                                .cancelable(true)
                                .targetRadius(80)
                                .descriptionTextSize(12)
                                .descriptionTextAlpha(0.8f)
                                .outerCircleAlpha(0.96f)
                                .titleTextColor(R.color.design_default_color_on_primary),
                        TapTarget.forView(
                                homeFragment.getActivity().findViewById(R.id.item_profile),
                                "پروفایل اینجاست، در این قسمت می توانید شماره موبایل خودتون رو وارد کنید و عضو شوید، اگر پکیج خریداری کردین قفلش براتون باز میشه!!"
                                        )
                                .targetCircleColor(R.color.target_circle_color)
                                .drawShadow(false)
                                .targetRadius(80)
                                .outerCircleAlpha(0.96f)
                                .descriptionTextSize(12)
                                .textColor(android.R.color.tab_indicator_text)
                                .cancelable(true)
                                .descriptionTextAlpha(0.8f)
                                .titleTextColor(R.color.design_default_color_on_primary),
                        TapTarget.forView(
                                findViewById(R.id.item_store),
                                "فروشگاه، بعد از عضو شدن از این جا میتونید دوره های ما رو خریداری کنید")
                                .targetCircleColor(R.color.target_circle_color)
                                .drawShadow(false)
                                .targetRadius(80)
                                .outerCircleAlpha(0.96f)
                                .descriptionTextSize(12)
                                .textColor(android.R.color.tab_indicator_text)
                                .cancelable(true)
                                .descriptionTextAlpha(0.8f)
                                .titleTextColor(R.color.design_default_color_on_primary)


                );

        tutorial.start();
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemID = item.getItemId();

        // The logout dialog opens only when the network is connected; otherwise
        // showNetworkErrorIfOffline is called with a fixed code.
        if (itemID == R.id.menu_item_logout) {
            if (AppUtils.isNetworkConnected(context)) {
                showLogoutDialog();
            } else {
                showNetworkErrorIfOffline("15");
            }
        } else if (itemID == R.id.menu_item_support) {
            showSupportDialog();
        } else if (itemID == R.id.menu_item_contact) {
            showContactDialog(this);
        } else if (itemID == R.id.menu_item_instagram) {
            String url = "https://www.instagram.com/sampletutor/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        } else if (itemID == R.id.menu_item_website) {
            String url = getString(R.string.website_url);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else if (itemID == R.id.menu_item_alarms) {
            // The drawer is closed here before the reminder screen opens with a custom slide
            // transition; the shared close at the end of the method runs as well.
            drawerLayout.closeDrawer(Gravity.RIGHT);
            Intent intent = new Intent(this, AcReminder.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_activity_slide_from_left,
                    R.anim.anim_activity_slide_fade);
        } else if (itemID == R.id.menu_item_settings) {
            Intent intent = new Intent(this, Ac_Settings.class);
            startActivity(intent);
        }
        // Every branch, and any unmatched item, ends with the drawer closed and a return of true,
        // so the tapped item is shown as selected.
        drawerLayout.closeDrawer(Gravity.RIGHT);

        return true;
    }

    public void handleFragmentIntent() {
        // A missing extra does nothing. Only the string 3 is handled, and it maps to tab index 2,
        // the store, with the drawer locked closed.
        String fragId = getIntent().getStringExtra("fragId");
        if (fragId == null) return;

        if (fragId.equals("3")) {
            bottomNavigation.setSelectedItemId(R.id.item_store);
            toolbarTitle.setText("فروشگاه");
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            showFragment(getFragmentForTab(2));
        }
    }


    @OnClick
    public void openUpdateAppDialog(View view) {
        Intent i = new Intent(Ac_Main.this, Ac_UpdateApp.class);
        startActivity(i);
    }

    private void openMessages(View view) {
        Intent i = new Intent(this, Ac_Message.class);
        startActivity(i);
    }

    private void openTelegramChannel(View view) {
        String url = "https://t.me/sample_dev";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Not attached to any view; the header views use onLoginClick, which runs these same steps
     * when a user is logged in.
     */
    private void onProfileClick(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        showFragment(getFragmentForTab(1));
        toolbarTitle.setText("پروفایل");
    }

    private void onLoginClick(View view) {
        // The label text stands for login state: the exact logged-out literal opens the login
        // screen, and any other text shows the profile tab.
        if (loginButton.getText().equals("ورود به حساب کاربری")) {
            AppUtils.openLoginScreen(this);
        } else {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
            showFragment(getFragmentForTab(1));
            toolbarTitle.setText("پروفایل");
        }
    }

    private void showSupportSheet(View view) {
        SupportDialog supportBSDF = new SupportDialog(this);
        supportBSDF.show(getSupportFragmentManager(), "bs_support");
    }


    private void showSaleSheet(View view) {
        SaleDialog saleBSDF = new SaleDialog(this);
        saleBSDF.show(getSupportFragmentManager(), "bs_sale");
    }


    private void openUpdateApp(View view) {
        Intent i = new Intent(Ac_Main.this, Ac_UpdateApp.class);
        startActivity(i);
    }

    /**
     * Returning true lets the bar mark the item as selected. An id other than profile, home or
     * store returns false and changes nothing. Profile and store both add 60 pixels of right
     * padding to the title, hide the toolbar icons and badge, and lock the drawer closed.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.item_profile) {
            toolbarTitle.setPadding(0, 0, 60, 0);
            toolbarTitle.setText("پروفایل");
            menuIconLeft.setVisibility(View.GONE);
            menuIconRight.setVisibility(View.GONE);
            iv_drawer_message_badge.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            showFragment(getFragmentForTab(1));
            return true;
        } else if (itemId == R.id.item_home) {
            // Home restores the toolbar, the icons and the drawer, and schedules a fresh
            // new-message check before showing fragment 0.
            toolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setText("S a m p l e  T u t o r");
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            menuIconLeft.setVisibility(View.VISIBLE);
            menuIconRight.setVisibility(View.VISIBLE);
            scheduleNewMessageWork();
            showFragment(getFragmentForTab(0));
            return true;
        } else if (itemId == R.id.item_store) {
            toolbarTitle.setPadding(0, 0, 60, 0);
            toolbarTitle.setText("فروشگاه");
            menuIconLeft.setVisibility(View.GONE);
            menuIconRight.setVisibility(View.GONE);
            iv_drawer_message_badge.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            showFragment(getFragmentForTab(2));
            return true;
        }
        return false;
    }

    private void onReminderToggleClick(View view) {
        // Acts on the stored status, not the switch's state. Stored OFF opens the reminder screen.
        // Any other value cancels the alarm and stores an empty time and OFF, matching the
        // PendingIntent built in initListeners.
        if (SettingsStore.getReminderStatus().equals("OFF")) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            Intent intent = new Intent(this, AcReminder.class);
            startActivity(intent);
        } else {
            AlarmManager alarmManager =
                    (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this, AlarmReceiver.class);
            alarmIntent.setAction(AlarmReceiver.CHANNEL_ID);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(this, 7940, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(this, 7940, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
            SettingsStore.setReminderTime("");
            SettingsStore.setReminderStatus("OFF");
        }
    }

    /**
     * Re-reads the reminder state before toggling the drawer, so the switch and subtitle are
     * current when the drawer shows.
     */
    private void onRefreshClick(View view) {
        updateReminderSwitch();
        drawerToggle.toggleDrawer();
        updateAccountHeader();
    }


    /**
     * Cancels the dialog last built into dialog8.
     */
    private void dismissDialog(View view) {
        dialog8.cancel();
    }


    private void openWebsite(View view) {
        String url = getString(R.string.website_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void openInstagram(View view) {
        String url = "https://www.instagram.com/sampletutor/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void openTelegramGroup(View view) {
        String url = "https://t.me/SampleTutor";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /*
     **---------- Initializer/Listener Methods
     */


    public void scheduleNewMessageWork() {
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(WorkIsNewMessage.class)
                        .build();
        // A new one-time request is enqueued on every call, and its status is observed with this
        // activity as the lifecycle owner, so each observer stops when the activity is destroyed.
        WorkManager.getInstance().enqueue(workRequest);

        UUID workId = workRequest.getId();
        WorkManager
                .getInstance().getWorkInfoByIdLiveData(workId)
                .observe(this, this::onMessageStatusChanged);
    }


    public static void onTopicSubscribed(Void unused) {
        // nothing to do once subscribed
    }

    private void onMessageStatusChanged(WorkInfo workInfo) {
        // Only the SUCCEEDED state shows the badge; every other state, including enqueued, running
        // or failed, hides it.
        boolean shouldVisible = workInfo.getState() == WorkInfo.State.SUCCEEDED;
        // set visibility. -> new message indicator
        iv_drawer_message_badge.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
    }


    public static void callSalesNumber(Activity activity, View view) {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does not
        // place the call.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + "02100000001"));
        activity.startActivity(intent);
    }

    private void onSelectionFabClick(View view) {
        // Toggles between two states. Off shows both secondary FABs and switches the icon and text
        // to the close style; on hides them and restores the original icon and text. selectionMode
        // is flipped to match.
        if (!selectionMode) {
            salesFab.show();
            supportFab.show();
            selectionFab.setIcon(getResources().getDrawable(R.drawable.ic_call_black_24dp_close));
            selectionFab.setText("یک گزینه را انتخاب کنید");
            selectionMode = true;
        } else {
            salesFab.hide();
            supportFab.hide();
            selectionFab.setIcon(getResources().getDrawable(R.drawable.ic_mail_white_24dp));
            selectionFab.setText("مشاوره و پشتیبانی");
            selectionMode = false;
        }
    }

    public void updateReminderSwitch() {
        // Only the exact string ON checks the switch; any other stored value, including an empty
        // one, leaves it unchecked.
        if (SettingsStore.getReminderStatus().equals("ON")) {
            reminderSwitch.setChecked(true);
        } else {
            reminderSwitch.setChecked(false);
        }
        reminderStatusText.setText(SettingsStore.getReminderTime());
    }

    public static void openWhatsApp(Activity activity, View view) {
        // Builds a web address from a fixed base and number and opens it with ACTION_VIEW through
        // the given activity.
        String url = "https://wa.me/" + "+989000000000";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    public static void callSupportNumber(Activity activity, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + "02100000002"));
        activity.startActivity(intent);
    }


    public void fetchUserTerms() {
        // Calls showView before the request; every reply or failure path calls hideView again.
        showView(this, R.id.loadingBoardLinear);

        // The request is asynchronous, and the callbacks run later on Retrofit's callback thread
        // for Android, which is the main thread.
        Call<ApiResponse> fetchTerms = adapter.fetchTerms(Stringer.getUserTerms());
        fetchTerms.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> responseCall, Response<ApiResponse> response) {

                hideView(Ac_Main.this, R.id.loadingBoardLinear);
                if (response.isSuccessful()) {

                    // Body code 200 saves the returned user's terms. Code 400 clears the session,
                    // shows a toast and opens the login screen. Code 405 is only logged. Any other
                    // body code does nothing beyond hiding the loading view.
                    if (response.body().getCode() == 200) {
                        saveUserData(response.body().getUser());

                    } else if (response.body().getCode() == 400) {
                        SettingsStore.clearSession();
                        AppUtils.showLongToast(Ac_Main.this, "ابتدا وارد حساب کاربری خود شوید");
                        AppUtils.openLoginScreen(Ac_Main.this);
                    } else if (response.body().getCode() == 405) {
                        Log.d("aaa", "no parameter sended");
                    }
                } else if (response.code() == 401) {
                    // On HTTP 401, a retry action that calls fetchUserTerms again is passed to a
                    // new AuthManager. Any other unsuccessful HTTP code has no handling.
                    RetryAction retryAction = () -> {
                        retry();
                    };
                    new AuthManager(retryAction, Ac_Main.this);
                }
            }

            private void retry() {
                fetchUserTerms();
            }

            @Override
            public void onFailure(Call<ApiResponse> responseCall, Throwable t) {
                hideView(Ac_Main.this, R.id.loadingBoardLinear);
                // A network failure also cancels dialog8, which after showPaymentResult is the
                // payment result dialog.
                dialog8.cancel();
            }

        });
    }


    public void saveUserData(User user) {
        // A null user leaves the stored terms unchanged.
        if (user != null) {
            SettingsStore.setMainTerms(user.getTerms());
        }
    }

}
