/*
 * For three pack codes, opens AcItems through CourseRig, checks which adapter class the list uses,
 * reads the first row's title, clicks it, and checks the started player and the packCode it
 * carries. A fresh StandInServer backs each test.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.Lesson504Adapter;
import app.adapter.Lesson600Adapter;
import app.adapter.LessonListAdapter;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AcItemsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A section's lessons come in the list of its package's kind (504, 600, other), each opening its own player with the package's code. */
    @Test
    public void eachPackageKindListsItsLessonsAndOpensItsPlayer() throws Exception {
        // Each call names a pack code, the adapter and player expected for its kind, and the first
        // lesson title the server returns for it.
        assertLessonList("1300", Lesson504Adapter.class, Ac_504_2.class, "Lesson 1");
        assertLessonList("1400", Lesson600Adapter.class, BookPlayerActivity.class, "Unit 1");
        assertLessonList("100", LessonListAdapter.class, AcShow2.class, "Present simple");
    }

    private void assertLessonList(String packCode, Class<?> adapter, Class<?> player, String firstLesson) throws Exception {
        AcItems items = CourseRig.open(CourseRig.itemsIntent(server, packCode));
        RecyclerView.ViewHolder first = CourseRig.row(items.recyclerView, 0);
        assertEquals(adapter, items.recyclerView.getAdapter().getClass());
        // The title is read by reflection, so each of the three adapters' holders must have a
        // public field named titleView.
        TextView title = (TextView) first.getClass().getField("titleView").get(first);
        assertEquals(firstLesson, title.getText().toString());
        Intent lesson = CourseRig.click(title);
        assertEquals(player.getName(), lesson.getComponent().getClassName());
        // The pack code travels inside the bundle extra "Activity", not as a top-level extra.
        assertEquals(packCode, lesson.getBundleExtra("Activity").getString("packCode"));
    }
}
