/*
 * Tests the PDF screen. A PDF is downloaded from a local server into a temp folder and passed as
 * the "dataFile" extra, then only the activity's onCreate runs. A custom shadow stands in for the
 * native PdfRenderer by counting page objects in the raw file. The screen's page adapter is then
 * checked against that count, along with the shown file name.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Ac_PdfTest.PageCountingPdfRenderer.class)
public class Ac_PdfTest {

    /** PdfRenderer is native (PDFium) and Robolectric has no shadow for it: this one counts the pages. */
    @Implements(PdfRenderer.class)
    public static class PageCountingPdfRenderer {
        /**
         * Set once by the constructor and returned by getPageCount.
         */
        private int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws Exception {
            // ISO-8859-1 maps each byte to exactly one char, so binary PDF content survives the
            // conversion and the regex can scan it.
            String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
            // "/Type/Page" must end at a word boundary and not be followed by "s", so
            // "/Type/Pages" tree nodes are skipped. For example, one page object and one Pages
            // node split into 2 pieces, so the count is 1. The -1 limit keeps trailing empty
            // pieces, so a match at the very end still counts.
            pages = pdf.split("/Type/Page\\b(?!s)", -1).length - 1;
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        /**
         * Nothing native is opened by this shadow, so close has nothing to release.
         */
        @Implementation
        protected void close() {
        }
    }

    @Test
    public void showsTheDownloadedPdf() throws Exception {
        StandInServer server = StandInServer.start();
        File file = new File(Files.createTempDirectory("files").toFile(), "504-1.pdf");
        try (InputStream in = new URL(server.url + "dl/files/504-1.pdf").openStream()) {
            Files.copy(in, file.toPath());
        }
        // The server is stopped right after the download, because the screen only reads the local
        // file.
        server.stop();
        // What RV_PackageFile sends for a tapped PDF
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Ac_Pdf.class);
        intent.putExtra("dataFile", file);
        // Only create() runs, so the name and the pager's adapter must be set in onCreate.
        Ac_Pdf activity = Robolectric.buildActivity(Ac_Pdf.class, intent).create().get();

        assertEquals("504-1.pdf", activity.tv_name.getText().toString());
        // The downloaded sample is expected to hold exactly one page.
        assertEquals(1, activity.pdfViewPager.getAdapter().getCount());
    }
}
