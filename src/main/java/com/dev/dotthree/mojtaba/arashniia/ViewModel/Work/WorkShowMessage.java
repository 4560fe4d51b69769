/*
 * Turns a push message passed as WorkManager input data into an optional stored Message row and an
 * optional system notification. All inputs are strings. The four flags go through
 * Boolean.parseBoolean, so anything but "true" in any letter case, including a missing key, counts
 * as false. link, activity and clickAction are kept in fields because showNotification reads them
 * to decide where a tap leads. doWork returns success once both steps have run.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSplash;

import message.Message;

public class WorkShowMessage extends Worker {

    public Context context;
    /**
     * Filled by doWork before showNotification runs, and showNotification depends on that order.
     */
    public String link,activity,clickAction;

    public WorkShowMessage(Context appContext, WorkerParameters workerParams) {
        super(appContext,workerParams);
        this.context=appContext;
    }


    @Override
    public Result doWork() {

        String notifTitle=getInputData().getString("notifTitle");
        String notifContent=getInputData().getString("notifContent");
        String title=getInputData().getString("title");
        String content=getInputData().getString("content");
        String htmlContent=getInputData().getString("htmlContent");
        String image=getInputData().getString("image");
        String video=getInputData().getString("video");
        link=getInputData().getString("link");
        String tag=getInputData().getString("tag");
        String date=getInputData().getString("date");
        activity=getInputData().getString("activity");
        String actionType=getInputData().getString("actionType");
        clickAction=getInputData().getString("clickAction");
        boolean showNotif=Boolean.parseBoolean(getInputData().getString("showNotif"));
        boolean isMute=Boolean.parseBoolean(getInputData().getString("isMute"));
        boolean isVisited=Boolean.parseBoolean(getInputData().getString("isVisited"));
        boolean isSaved=Boolean.parseBoolean(getInputData().getString("isSaved"));

        // The message is stored only when isSaved is true, and the insert runs on the worker
        // thread.
        if (isSaved){
            Message message=new Message();
            message.setNotifTitle(notifTitle);
            message.setNotifContent(notifContent);
            message.setTitle(title);
            message.setContent(content);
            message.setHtmlContent(htmlContent);
            message.setImage(image);
            message.setVideo(video);
            message.setLink(link);
            message.setTag(tag);
            message.setDate(date);
            message.setActionType(actionType);
            message.setShowNotif(showNotif);
            message.setMute(isMute);
            message.setVisited(isVisited);
            message.setSaved(isSaved);


            MessagesDatabase messagesDatabase;
            messagesDatabase=MessagesDatabase.getInstance(context);
            messagesDatabase.getMessageDao().insert(message);
        }

        // Showing is independent of saving, so a message can be shown without being stored, or
        // stored without being shown.
        if (showNotif) {
            showNotification(notifTitle,notifContent,isMute);
        }

        return Result.success();
    }

    /**
     * Builds the tap intent, makes sure the channel exists, wraps the intent in a PendingIntent
     * and posts the notification. The AcSplash default is kept when clickAction or link is null or
     * empty, when clickAction is unknown, or when the named activity class is not found.
     */
    public void showNotification(String title,String message,boolean isMute){
        // prepare intent which is triggered if the
        // notification is selected

        Intent intent=new Intent(context,AcSplash.class);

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
                                // The activity input is appended to the package name after a dot,
                                // so it must be a class path relative to the package. For example,
                                // "X.Y" looks up <package name>.X.Y.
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


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);

        // Notification channels exist from API 26, and creating one with an existing id again is
        // allowed, so this runs on every call. The builder below uses the same "NovaShowMessage"
        // id.
        if (Build.VERSION.SDK_INT>=26){
            String id="NovaShowMessage";
            NotificationChannel notificationChannel=new NotificationChannel(
                    id,
                    id,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23, so older versions pass FLAG_UPDATE_CURRENT alone.
        // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the new intent's extras.
        if (Build.VERSION.SDK_INT>=23){
            pendingIntent=PendingIntent.getActivity(
                    context,
                    1589,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        }else {
            pendingIntent=PendingIntent.getActivity(
                    context,
                    1589,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }


        // Html.fromHtml turns the message markup into styled text, and the string concatenation
        // then flattens it to plain characters. A null message shows an empty body.
        NotificationCompat.Builder builder=
                new NotificationCompat.Builder(context,"NovaShowMessage")
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message==null ? "" : ""+Html.fromHtml(message)))
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.notica_150h);
        // Silences sound and vibration for this notification only.
        if (isMute) {
            builder.setNotificationSilent();
        }


        // The fixed id 1 makes each new message replace the previous one in the shade.
        notificationManager.notify(
                1,
                builder.build()
        );
    }
}
