package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Looper;
import android.view.View;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * Test rig for the course screens: the intent a package tile gives, the screens opened from list
 * rows.
 */
public final class CourseRig {

    private CourseRig() {
    }

    /** Keeps the work JobIntentService enqueues (Robolectric's JobScheduler drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class RecordingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        public static final List<Intent> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }

        /**
         * Clears the work and JobIntentService's static enqueuers, which keep the JobScheduler (and
         * shadow) of the test that enqueued first. (TestG takes the services off the EventBus.)
         */
        public static void reset() {
            work.clear();
            ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
        }
    }

    /** PdfRenderer is native (PDFium): here its pages open blank, for the lesson pagers to show. */
    @Implements(PdfRenderer.class)
    public static class BlankPagesPdfRenderer extends Ac_PdfTest.PageCountingPdfRenderer {
        @RealObject
        private PdfRenderer real;

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class BlankPdfPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 200;
        }

        @Implementation
        protected int getHeight() {
            return 200;
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }

    /** What RV_Packages starts for the seed package with this code. */
    public static Intent packageIntent(StandInServer server, String packCode) {
        for (JsonElement e : server.seed.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("pack_code").getAsString().equals(packCode))
                return new Intent(ApplicationProvider.getApplicationContext(), AcSections.class)
                        .putExtra("termCode", packCode)
                        .putExtra("packageFaName", p.get("mobile_name").getAsString())
                        .putExtra("packageEnName", p.get("mobile_name_eng").getAsString())
                        .putExtra("packageIcon", server.url + p.get("mobile_icon").getAsString())
                        .putExtra("packageColor1", p.get("color1").getAsString())
                        .putExtra("packageColor2", p.get("color2").getAsString());
        }
        throw new AssertionError(packCode);
    }

    /** Starts the activity an intent names, as the system would, its window in focus. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        try {
            Picasso.get();
        } catch (IllegalStateException noProvider) { // Robolectric did not run PicassoProvider.onCreate
            Picasso.setSingletonInstance(new Picasso.Builder(ApplicationProvider.getApplicationContext()).build());
        }
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** The row at this position, once the list has it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        AccountRig.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the view and returns the activity it started. */
    public static Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Package tile, then the first (free) section: the lesson list's intent. */
    public static Intent itemsIntent(StandInServer server, String packCode) throws Exception {
        AcSections sections = open(packageIntent(server, packCode));
        return click(row(sections.recyclerView, 1).itemView);
    }
}
