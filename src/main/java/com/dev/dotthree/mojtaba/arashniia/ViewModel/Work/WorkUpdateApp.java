/*
 * Asks the server for the latest app version, records it with SettingsStore, and compares it with
 * the installed version to pick an update status and decide whether to notify. doWork copies its
 * input into fields first, because handleVersion and showUpdateNotification read them later from
 * the Retrofit callback. checkVersion is enqueued, so the response arrives on another thread after
 * doWork has already returned success. A 401 status builds an AuthManager whose retry action runs
 * checkUpdate again.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_UpdateApp;

import app.auth.AuthManager;
import app.auth.SettingsStore;
import api.ApiClient;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.model3.AppInfo;
import app.listener.RetryAction;
import update.UpdateInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkUpdateApp extends Worker {

    public Context context;
    public String link,activity,clickAction;
    /**
     * isForce picks between the two update statuses when an update is offered, and isMute and
     * showNotif control the notification.
     */
    public boolean isForce=false,isMute=false,showNotif;

    public WorkUpdateApp(Context appContext, WorkerParameters workerParams) {
        super(appContext,workerParams);
        this.context=appContext;
    }


    @Override
    public Result doWork() {

        // Booleans arrive as strings. Only "true" in any case parses to true, so a missing key
        // means false.
        showNotif=Boolean.parseBoolean(getInputData().getString("showNotif"));
        activity=getInputData().getString("activity");
        clickAction=getInputData().getString("clickAction");
        link=getInputData().getString("link");
        isForce=Boolean.parseBoolean(getInputData().getString("isForce"));
        isMute=Boolean.parseBoolean(getInputData().getString("isMute"));

        checkUpdate();

        return Result.success();
    }





    /**
     * Keeps only the digits and dots of the server version, so "v2.3.1-beta" becomes "2.3.1". It
     * stores that value if it differs from the saved one, then compares the running app's version
     * with the saved one.
     */
    public void handleVersion(AppInfo appInfo){


        String update=appInfo.getVersion().replaceAll("[^\\d.]", "");

        AppUtils.logDebug(update);

        if (!update.equals(SettingsStore.getLastVersion())){
            SettingsStore.setLastVersion(update);
        }

        // A result of -1 leads to an update status, 0 or 1 to NO_UPDATE, and any other value
        // leaves the stored status unchanged.
        int update_status=AppUtils.compareVersions(
                AppUtils.getVersionString(),
                SettingsStore.getLastVersion()
        );

        switch (update_status){
            case -1:
                // A forced update stores FORCE_UPDATE and otherwise UPDATE_IN_TOP. In both cases
                // the notification is shown when showNotif is true.
                if (isForce){

                    SettingsStore.setUpdateStatus(UpdateInfo.FORCE_UPDATE);

                }else {

                    SettingsStore.setUpdateStatus(UpdateInfo.UPDATE_IN_TOP);

                }

                if (showNotif) {
                    showUpdateNotification(
                            appInfo.getTitle(),
                            appInfo.getContent()
                    );
                }
                break;

            case 0:
            case 1:

                SettingsStore.setUpdateStatus(UpdateInfo.NO_UPDATE);
                break;
        }


    }

    /**
     * Picks the tap target from clickAction: a view intent for a non-empty link, an app class
     * named by activity, or Ac_UpdateApp when neither applies or the class lookup fails.
     */
    public void showUpdateNotification(String title,String content){

        // prepare intent which is triggered if the
        // notification is selected
        Intent intent=new Intent(context, Ac_UpdateApp.class);

        if (clickAction!=null){

            if (!clickAction.equals("")){

                if (clickAction.equals("link")){

                    if (link!=null){
                        if (!link.equals("")){
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                        }

                    }
                }else if (clickAction.equals("activity")){

                    if (activity!=null){
                        if (!activity.equals("")){
                            Class<?>activityClass= null;
                            try {
                                activityClass = Class.
                                        forName(G.appContext.getPackageName()+"." + activity);
                                intent=new Intent(G.appContext,activityClass);

                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        }

        // Brings an existing instance of the target to the top of its task, closing activities
        // above it, instead of starting another copy.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );

        // Request code 0 with FLAG_UPDATE_CURRENT updates a matching PendingIntent in place rather
        // than creating a second one.
        PendingIntent pendingIntent=PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );



        String contentText;

        // FROM_HTML_MODE_COMPACT is only available from API 24, so older versions use the
        // one-argument form. Either way, the concatenation flattens the result to plain text.
        if (Build.VERSION.SDK_INT>=24){

            contentText=""+ Html.fromHtml(
                    content,
            Html.FROM_HTML_MODE_COMPACT
            );

        }else {
            contentText=""+ Html.fromHtml(
                    content
            );
        }


        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                );

        // setChannelId below replaces the empty id passed to the builder, and the channel created
        // later uses this same id.
        String channelId="nova_update_app_channel";

        NotificationCompat.Builder notification =
                new NotificationCompat
                        .Builder(
                                context,
                                ""
                        )
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setStyle(
                                new NotificationCompat
                                        .BigTextStyle()
                                        .bigText(contentText)
                        )
                        .setChannelId(channelId)
                        .setSmallIcon(R.drawable.notica_150h)
                        .setShowWhen(false)

                        .setLargeIcon(
                                BitmapFactory
                                        .decodeResource(
                                                context
                                                        .getResources(),
                                                R.drawable.logo
                                        )
                        )
        ;

        if (isMute) {
            notification.setNotificationSilent();
        }

        // The channel is created before notify because on API 26 and later a notification needs an
        // existing channel.
        if (Build.VERSION.SDK_INT>=26){

            NotificationChannel channel=new NotificationChannel(
                    channelId,
                    "alex nova application",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationManager.createNotificationChannel(channel);
        }



        // The fixed id 155 keeps update notifications apart from the id 1 used by the message
        // workers and replaces any earlier update notification.
        notificationManager.notify(
                155,
                notification.build()
        );


    }

    /**
     * Sends the stored last version and the platform name "android" to checkVersion
     * asynchronously. A successful HTTP status hands the body's app info to handleVersion.
     */
    public void checkUpdate(){

        ApiClient.getService().checkVersion (
                Stringer.getLastVersion (),
                "android"
        ).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()){

                    handleVersion(
                            response.body().getApp()
                            );


                }else if(response.code()==401)
                {
                    RetryAction onRetry= this::retry;
                    AuthManager authManager=new AuthManager(onRetry,context);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }

            private void retry() {
                checkUpdate();
            }
        });
    }

}
