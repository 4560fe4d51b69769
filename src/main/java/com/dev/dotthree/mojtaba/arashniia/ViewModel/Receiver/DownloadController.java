/*
 * Turns download-control broadcasts into DownloadEvent messages on the default EventBus. The
 * "action" extra values "Pause", "Resume" and "Stop" map to pause, resume and stop events, and any
 * other value posts nothing.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import events.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

public class DownloadController extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getStringExtra("action");

        // Matching is exact and case-sensitive, so "pause" or "STOP" would post nothing.
        if (action.equals("Pause")){
            EventBus.getDefault().post(new DownloadEvent("pauseDownload"));

        }else if (action.equals("Resume")){
            EventBus.getDefault().post(new DownloadEvent("resumeDownload"));
        }else if (action.equals("Stop")){
            EventBus.getDefault().post(new DownloadEvent("stopDownload"));

        }
    }
}
