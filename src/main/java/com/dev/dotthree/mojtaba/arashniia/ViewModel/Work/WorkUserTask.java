/*
 * Carries out a server-sent action named by the input's actionType and can show a notification
 * about it. Logout goes to AuthManager.logoutFromServer with this worker as the callback.
 * RefreshUserData starts FetchDataService, and UpdateUserProfile calls updateProfile, each only
 * when logged in. Inputs are copied into fields first because showNotification and onComplete read
 * them later, and doWork returns success after handleAction returns, whatever the action.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSplash;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.FetchDataService;

import app.auth.AuthManager;
import app.helpers.AppUtils;

public class WorkUserTask extends Worker implements AuthManager.Callback {

    public Context context;
    public String link,activity,clickAction;
    public String notifTitle,notifContent,actionType;
    /**
     * Both defaults are overwritten in doWork, and a missing showNotif key then parses to false,
     * not true.
     */
    public boolean isMute=false,showNotif=true;

    public WorkUserTask(Context appContext, WorkerParameters workerParams) {
        super(appContext,workerParams);
        this.context=appContext;
    }


    @Override
    public Result doWork() {

        notifTitle=getInputData().getString("notifTitle");
        notifContent=getInputData().getString("notifContent");
        activity=getInputData().getString("activity");
        actionType=getInputData().getString("actionType");
        clickAction=getInputData().getString("clickAction");
        link=getInputData().getString("link");
        showNotif=Boolean.parseBoolean(getInputData().getString("showNotif"));
        isMute=Boolean.parseBoolean(getInputData().getString("isMute"));

        // A null or empty actionType skips handleAction, and the work still succeeds.
        if (actionType!=null) {

            if (!actionType.equals("")){

                handleAction(actionType);
            }
        }

        return Result.success();
    }

    public void handleAction(String actionType){

        // Names are matched exactly, case included, and an unrecognised name matches no case and
        // does nothing.
        switch (actionType){
            case "Logout":

                // The worker passes itself as the callback, so onComplete may run after this call
                // and then shows the notification.
                AuthManager authManager=new AuthManager(this);
                authManager.logoutFromServer(context);

                break;

            case "RefreshUserData":
                if (AppUtils.isLoggedIn(

                )){

                    Intent intent=new Intent(context, FetchDataService.class);
                    context.startService(intent);

                    // When logged in, the service starts and then the input title and content are
                    // shown.
                    if (showNotif) {
                        showNotification(notifTitle,notifContent,isMute);
                    }

                }else {

                    // When not logged in, a fixed built-in title and text are shown in place of
                    // the input's.
                    if (showNotif) {
                        showNotification(
                                "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u0648\u0627",
                                "\u0644\u0637\u0641\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f",
                                isMute
                        );
                    }

                }

                break;

            // When not logged in, this action does nothing and shows no notification.
            case "UpdateUserProfile":

                if (AppUtils.isLoggedIn(

                )){

                    AuthManager authManager2=new AuthManager(this);
                    authManager2.updateProfile();

                    if (showNotif) {
                        showNotification(notifTitle,notifContent,isMute);
                    }


                }
                break;
        }
    }

    /**
     * Called through AuthManager.Callback. It reuses the title and content stored by doWork, so
     * those fields must be set before any AuthManager call.
     */
    @Override
    public void onComplete() {

        if (showNotif) {
            showNotification(notifTitle,notifContent,isMute);
        }

    }


    /**
     * Chooses the tap target: a view intent for a non-empty link when clickAction is "link", or a
     * class under the app package when it is "activity". Otherwise AcSplash is used, and it is
     * also kept when the class lookup fails.
     */
    public void showNotification(String title, String message, boolean isMute){
        // prepare intent which is triggered if the
        // notification is selected
        Intent intent=new Intent(context,AcSplash.class);

        if (clickAction!=null){

            if (!clickAction.equals("")){

                if (clickAction.equals("link")){

                    if (link!=null){
                        if (!link.equals("")){
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(android.net.Uri.parse(link));
                        }

                    }
                }else if (clickAction.equals("activity")){

                    if (activity!=null){
                        if (!activity.equals("")){
                            Class<?>activityClass= null;
                            try {
                                activityClass = Class.
                                        forName(G.appContext.getPackageName()+ "." + activity);
                                intent=new Intent(G.appContext,activityClass);

                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        }


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                );

        // Channel "NovaShowMessage" matches the builder below, and recreating an existing channel
        // is allowed.
        if (Build.VERSION.SDK_INT>=26){
            String id="NovaShowMessage";
            NotificationChannel notificationChannel=new NotificationChannel(
                    id,
                    id,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Request code 1589 with FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take
        // this intent's extras.
        PendingIntent pendingIntent=PendingIntent.getActivity(
                context,
                1589,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The body is set as content text rather than big text, and a null message becomes empty.
        NotificationCompat.Builder builder=
                new NotificationCompat.Builder(context,"NovaShowMessage")
                        .setContentTitle(title)
                        .setContentText(message==null ? "" : ""+ Html.fromHtml(message))
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.notica_150h);

        if (isMute) {
                    builder.setNotificationSilent();
                }


                // Uses the same id 1 as WorkShowMessage, so a task notification replaces a shown
                // message notification and vice versa.
                notificationManager.notify(
                        1,
                        builder.build()
                );
    }
}
