/*
 * Tests the inbox screen against the real messages database. Room work is made to run on the
 * calling thread, and its main-thread deliveries are posted to the main looper. The test therefore
 * decides when results land by idling that looper. The row helper idles, measures and lays out the
 * list, so view holders exist for clicks.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import message.Message;

/**
 * The inbox: newest first, a tap opens the message sheet and marks it seen, long press selects, the
 * trash icon deletes the selected, and an empty inbox shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac_MessageTest {

    @Before
    public void runRoomQueriesInPlace() {
        // Room's LiveData queries run through ArchTaskExecutor, so this delegate makes disk work
        // run in place, inline.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                // Results are posted rather than run at once, so they arrive only when the test
                // idles the main looper.
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
    }

    @After
    public void closeDatabase() {
        // A null delegate restores the default executor, and the shared database is closed after
        // each test.
        ArchTaskExecutor.getInstance().setDelegate(null);
        MessagesDatabase.getInstance(ApplicationProvider.getApplicationContext()).close();
    }

    @Test
    public void opensSelectsAndDeletesMessages() {
        Context context = ApplicationProvider.getApplicationContext();
        // "Older" is inserted before "Newer"; the list shows newest first, so row 0 must read
        // "Newer".
        for (String title : new String[]{"Older", "Newer"}) {
            Message message = new Message();
            message.setTitle(title);
            message.setHtmlContent("<p>" + title + "</p>");
            MessagesDatabase.getInstance(context).getMessageDao().insert(message);
        }
        Ac_Message activity = Robolectric.buildActivity(Ac_Message.class).setup().get();
        View first = row(activity, 0);
        assertEquals("Newer", ((TextView) first.findViewById(R.id.title)).getText().toString());

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BsMessage sheet = (BsMessage) activity.getSupportFragmentManager().findFragmentByTag("bs_message");
        assertEquals("Newer", sheet.tv_title.getText().toString());
        // Two messages were inserted and one was opened, so one unread message remains.
        assertEquals(1, MessagesDatabase.getInstance(context).getMessageDao().countUnread(false));
        sheet.dismiss();

        // The long click starts selection with row 0; tapping row 1 then adds it, so both are
        // selected and the trash icon shows.
        assertTrue(row(activity, 0).performLongClick());
        row(activity, 1).performClick();
        assertEquals(View.VISIBLE, activity.iv_trash.getVisibility());
        activity.iv_trash.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With both messages deleted, selection mode ends, the empty view shows, and the adapter
        // holds zero items.
        assertEquals(View.GONE, activity.iv_trash.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_empty.getVisibility());
        assertEquals(0, activity.messagesAdapter.getItemCount());
    }

    /**
     * Idles pending adapter updates, then measures and lays out the list at a fixed 1080 by 1920
     * so holders exist for the visible positions. A position outside the laid-out rows gives a
     * null holder, and reading its itemView throws.
     */
    private static View row(Ac_Message activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.rv_message.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rv_message.layout(0, 0, 1080, 1920);
        return activity.rv_message.findViewHolderForAdapterPosition(position).itemView;
    }
}
