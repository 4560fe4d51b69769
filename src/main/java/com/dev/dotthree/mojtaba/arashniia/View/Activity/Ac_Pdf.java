/*
 * Opens a PDF File passed in the intent, shows its pages in a swipeable pager, and puts the file
 * name in the header. The window stays awake while it is open and is marked secure, which blocks
 * screenshots and display on non-secure screens. The pager adapter is created only when the file
 * exists and is closed in onDestroy.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;

import app.helpers.AppUtils;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;

public class Ac_Pdf extends AppCompatActivity {
    @BindView(R.id.pdfViewPager)
    public PDFViewPager pdfViewPager;
    @BindView(R.id.tv_name)
    public TextView tv_name;

    /**
     * Holds the open document; it is non-null only after setupPdfViewer succeeds, and onDestroy
     * releases it.
     */
    public BasePDFPagerAdapter pdfRenderer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pdf);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Views are bound before loadPdfFromIntent because that method writes to pdfViewPager and
        // tv_name.
        ButterKnife.bind(this);
        loadPdfFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the file was missing and no adapter was ever
        // created.
        if (pdfRenderer != null) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
    }

    public void loadPdfFromIntent() {
        // The caller must put a File under the key "dataFile".
        File file = (File) getIntent().getSerializableExtra("dataFile");
        if(file.exists()){
            setupPdfViewer(file.getAbsolutePath());
            tv_name.setText(file.getName());
        } else {
            // A missing file leaves the pager empty and shows a long toast, and the activity stays
            // open.
            AppUtils.showLongToast(this,"این فایل مشکل دارد");
        }
    }

    public void setupPdfViewer(String filePath) {
        pdfRenderer = new PDFPagerAdapter(this, filePath);
        pdfViewPager.setAdapter(pdfRenderer);
        // The pages start 50 dp below the top edge, converted to pixels for the device density.
        pdfViewPager.setPadding(0, AppUtils.dpToPx(50), 0, 0);
    }

    @OnClick
    public void back(){
        finish();
    }

}
