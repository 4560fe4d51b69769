/*
 * Shows how much device storage the app's downloaded packages take. Packages come from
 * HomeListViewModel; calculatePackageSizes then measures each package's files on disk into a
 * PackageInfo and a color entry, adds the sizes into appBytes, and from those fills the storage
 * bars, a pie chart and two lists. Picking a package opens BsPackageFiles, and its onBack callback
 * clears all gathered state and loads everything again. packageList, packageModels and
 * pieHelpItems are filled in the same order, which updatePieData relies on when it pairs them by
 * index.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.auth.SettingsStore;
import app.core.StorageUtils;
import app.helpers.AppUtils;
import app.item.ColorIcon;
import app.model3.DownloadFile;
import app.model3.PackageInfo;
import app.packages.PackageFile;
import app.viewmodel.HomeListViewModel;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Adapter.RV_FileManager;
import com.dev.dotthree.mojtaba.arashniia.View.Adapter.RV_PichartHelp;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsClearCache;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsPackageFiles;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.github.mikephil.charting.animation.Easing;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import memory.MemoryInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Ac_FileManager extends BaseActivity implements RV_FileManager.OnPackageClickListener, BsPackageFiles.OnBackListener {
    //================================ Declare
    @BindView(R.id.pieChart)
    public PieChart pieChart;
    @BindView(R.id.tv_usedApp)
    public TextView tv_usedApp;
    @BindView(R.id.tv_used)
    public TextView tv_used;
    @BindView(R.id.tv_free)
    public TextView tv_free;
    @BindView(R.id.layout_bottom_sheet)
    public LinearLayout layoutBottomSheet;
    @BindView(R.id.rv_file_manager)
    public RecyclerView rv_file_manager;
    @BindView(R.id.rv_pichart_help)
    public RecyclerView rv_pichart_help;
    @BindView(R.id.pbSize)
    public ProgressBar pbSize;
    @BindView(R.id.pbSizeApp)
    public ProgressBar pbSizeApp;

    public HomeListViewModel viewModel;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Parallel to packageModels: entry i of each describes the same package.
     */
    public List<PackageFile> packageList;
    /**
     * appBytes is the sum of all package sizes from one calculation pass; onBack resets it to zero
     * before reloading so a reload does not add on top.
     */
    public long freeBytes = 0, usedBytes = 0, totalBytes = 0, appBytes = 0;
    public ArrayList<ColorIcon> pieHelpItems = new ArrayList<>();
    public RV_FileManager fileAdapter;
    /**
     * Receives each package's color string, one per package, in list order.
     */
    public List<String> packageNames = new ArrayList<>();
    public MemoryInfo storageStats = new MemoryInfo(this);
    public ArrayList<PackageInfo> packageModels = new ArrayList<>();

    /**
     * Sums file lengths under a folder recursively. A missing path gives 0, and so does a plain
     * file, because listFiles returns null for anything that is not a readable directory; a folder
     * with a 3 KB file and a subfolder holding a 5 KB file gives 8 KB.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file.exists()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    long childSize = children[i].isDirectory() ? getFolderSize(children[i]) : children[i].length();
                    size += childSize;
                }
            }
        }
        return size;
    }


    /**
     * Sizes below 1024³ bytes get the MB suffix and the rest GB, so 1,073,741,823 bytes still
     * formats as MB while 1,073,741,824 switches to GB; the number itself comes from StorageUtils.
     */
    public static String formatSize(long bytes) {
        long G=(1024 * 1024) * 1024;
        if (bytes<G){
            return StorageUtils.formatMegabytes(bytes)+"MB";
        }
        else{
           return StorageUtils.formatGigabytes(bytes)+"GB";
        }
    }

    /**
     * Same threshold as formatSize, with the unit on its own line for the pie chart's centre text.
     */
    public static String formatSizeWithNewline(long bytes) {

        long G=(1024 * 1024) * 1024;
        if (bytes<G){
            return StorageUtils.formatMegabytes(bytes)+"\nMB";
        }
        else{
            return StorageUtils.formatGigabytes(bytes)+"\nGB";
        }
    }
    //============================== OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_file_manager);
        ButterKnife.bind(this);
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetBehavior.setPeekHeight(getBottomSheetPeekHeight(), true);
        // Starts the asynchronous load; the views are filled later from onPackagesLoaded.
        loadPackages();
        initExtras();
    }

    //================================== Init
    public void initExtras() {
    }

    //================================== Functions
    private void onPackagesLoaded(List packageFiles) {
        // Sizes are computed only while packageModels is empty, so a repeated delivery of the list
        // does not add a second set of entries; onBack empties it to allow a fresh pass. A null or
        // empty list hides the loader and shows the network error instead.
        if (packageFiles != null && !packageFiles.isEmpty()) {
            if (packageModels.isEmpty()) {
                packageList = packageFiles;
                calculatePackageSizes();
            }
        } else {
            hideView(this, R.id.pbLoading);
            showNetworkErrorIfOffline("14");
            viewModel = new ViewModelProvider(this).get(HomeListViewModel.class);
        }
    }

    /**
     * One row per PackageInfo in a vertical list.
     */
    public void setupFileList(ArrayList<PackageInfo> packageModels) {
        fileAdapter = new RV_FileManager(Ac_FileManager.this, this, packageModels);
        rv_file_manager.setAdapter(fileAdapter);
        rv_file_manager.setHasFixedSize(true);
        rv_file_manager.setLayoutManager(new LinearLayoutManager(Ac_FileManager.this));
    }


    /**
     * Shows the color legend in two columns.
     */
    public void setupPieHelpList(ArrayList<ColorIcon> pieHelpItems) {
        RV_PichartHelp pieAdapter = new RV_PichartHelp(this, pieHelpItems);
        rv_pichart_help.setAdapter(pieAdapter);
        rv_pichart_help.setHasFixedSize(true);
        rv_pichart_help.setLayoutManager(new GridLayoutManager(Ac_FileManager.this, 2));
    }


    /**
     * Builds one PackageInfo per package in list order. Pack code 1300 lists the audio folder,
     * 1400 the pronunciation folder, renamed-file mode checks each file the package names against
     * the main folder, and otherwise every main-folder file whose name contains the pack code is
     * counted. The storage bars need the finished appBytes, so the views are filled only after the
     * loop.
     */
    public void calculatePackageSizes() {

        String path = StorageUtils.getArashnia504Dir(Ac_FileManager.this);

        for (PackageFile packageFile : packageList) {
            long totalSize = 0;
            int totalFile = 0;
            List<DownloadFile> downloadFiles = new ArrayList<>();

            packageNames.add(packageFile.getFileManagerColor());

            // For these two codes the whole folder counts as the package: every entry is listed,
            // and sizes include subfolders through getFolderSize.
            if (packageFile.getPackCode().equals("1300")) {
                totalFile = new File(StorageUtils.getAudiosDir(this)).listFiles().length;
                totalSize = getFolderSize(new File(StorageUtils.getAudiosDir(this)));
                File myDirs[] = new File(StorageUtils.getAudiosDir(this)).listFiles();
                List<File> files2 = new ArrayList<>(Arrays.asList(myDirs));

                for (int i = 0; i < files2.size(); i++) {
                    DownloadFile downloadFile = new DownloadFile();
                    downloadFile.setFile(files2.get(i));
                    downloadFile.setFileName(files2.get(i).getName());
                    // Quality comes from the file name; a name with neither "Low" nor "High"
                    // leaves it unset, and "Low" wins when both appear.
                    if (files2.get(i).getName().contains("Low")) {
                        downloadFile.setQuality("Low");
                    } else if (files2.get(i).getName().contains("High")) {
                        downloadFile.setQuality("High");
                    }
                    downloadFiles.add(downloadFile);
                }
            } else if (packageFile.getPackCode().equals("1400")) {
                totalFile = new File(StorageUtils.getPronunciationDir(this)).listFiles().length;
                totalSize = getFolderSize(new File(StorageUtils.getPronunciationDir(this)));
                File myDirs[] = new File(StorageUtils.getPronunciationDir(this)).listFiles();
                List<File> files2 = new ArrayList<>(Arrays.asList(myDirs));

                for (int i = 0; i < files2.size(); i++) {
                    DownloadFile downloadFile = new DownloadFile();
                    downloadFile.setFile(files2.get(i));
                    downloadFile.setFileName(files2.get(i).getName());
                    if (files2.get(i).getName().contains("Low")) {
                        downloadFile.setQuality("Low");
                    } else if (files2.get(i).getName().contains("High")) {
                        downloadFile.setQuality("High");
                    }
                    downloadFiles.add(downloadFile);
                }
            } else if (SettingsStore.isRenamedFiles()) {

                for (DownloadFile downloadFile : packageFile.getFileList()) {
                    File file = new File(path, downloadFile.getFileName());

                    if (file.exists() && !file.isDirectory()) {
                        totalFile++;
                        totalSize += file.length();
                        downloadFile.setFile(file);
                        downloadFiles.add(downloadFile);
                    }
                }
            } else {

                // Matching is by substring, so the pack code anywhere in a name counts, and sizes
                // here are plain file lengths rather than folder totals.
                File[] myFilesList = new File(StorageUtils.getArashnia504Dir(this)).listFiles();
                List<File> myFile = new ArrayList<>();
                for (File f : myFilesList) {
                    if (f.getName().contains(packageFile.getPackCode())) {
                        myFile.add(f);
                        totalSize += f.length();
                    }
                }

                totalFile = myFile.size();
                for (File f : myFile) {
                    DownloadFile downloadFile = new DownloadFile();
                    downloadFile.setFile(f);
                    downloadFile.setFileName(f.getName());
                    if (f.getName().contains("Low")) {
                        downloadFile.setQuality("Low");
                    } else if (f.getName().contains("High")) {
                        downloadFile.setQuality("High");
                    }
                    downloadFiles.add(downloadFile);
                }
            }
            // The size is stored as text; updatePieData parses it back with Long.valueOf.
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.setPackageCode(packageFile.getPackCode());
            packageInfo.setPackageName(packageFile.getMobileName());
            packageInfo.setPackFilesCount(totalFile);
            packageInfo.setPackFilesSize(totalSize + "");
            packageInfo.setPackageFileList(downloadFiles);
            packageInfo.setPackageIconUrl(packageFile.getMobileIcon());
            packageModels.add(packageInfo);
            // Running total over all packages, read by updateStorageViews and by the chart's
            // centre text.
            appBytes += totalSize;
            pieHelpItems.add(new ColorIcon(packageFile.getFileManagerColor(), packageFile.getMobileIcon()));

        }

        updateStorageViews();
        setupPieChart(formatSizeWithNewline(appBytes));
        updatePieData();
        hideView(this, R.id.pbLoading);
        setupFileList(packageModels);
        setupPieHelpList(pieHelpItems);
    }


    /**
     * Shows the loader and reuses the existing view model if there is one; results arrive in
     * onPackagesLoaded.
     */
    public void loadPackages() {
        showView(this, R.id.pbLoading);
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HomeListViewModel.class);
        }
        viewModel.loadItems(this).observe(this, packageFiles -> onPackagesLoaded(packageFiles));
    }

    //=============================== Bottom Sheet



    public int getBottomSheetPeekHeight() {
        // The peek height is the screen height minus 340 dp: if that converts to 1020 px on a 2000
        // px-tall display, the peek is 980 px.
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        int screenHeight = display.heightPixels;
        int bottom = AppUtils.dpToPx(340);
        return screenHeight - bottom;
    }

    //================================= Super Functions


    public void setupPieChart(String s) {
        // Percent values make each slice show its share of the total rather than bytes; the centre
        // shows the text passed in, such as the two-line total from formatSizeWithNewline.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(true);
        pieChart.setDragDecelerationFrictionCoef(0.80f);
        pieChart.setRotationAngle(0);
        pieChart.setDrawEntryLabels(false);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(65f);
        pieChart.setTransparentCircleColor(getResources().getColor(R.color.alphaDark2));
        pieChart.setTransparentCircleAlpha(70);
        pieChart.setEntryLabelColor(getResources().getColor(R.color.white));
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1500, Easing.Linear);
        pieChart.setHoleColor(getResources().getColor(R.color.colorPrimary));
        pieChart.setCenterText(s);
        pieChart.setCenterTextColor(getResources().getColor(R.color.white));
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setCenterTextSize(7f);

    }

    /**
     * Used space is total minus free, and the "used" label shows only the part that is not the
     * app's, usedBytes minus appBytes.
     */
    public void updateStorageViews() {
        pbSize.setMax(100);
        pbSizeApp.setMax(100);

        freeBytes = storageStats.getFreeBytes();
        usedBytes = storageStats.getTotalBytes() - storageStats.getFreeBytes();
        totalBytes = storageStats.getTotalBytes();

        tv_usedApp.setText(formatSize(appBytes));
        tv_used.setText(formatSize(usedBytes - appBytes));
        tv_free.setText(formatSize(freeBytes));

        // Integer math truncates: 16 GB free of 64 GB gives 25, so the bar shows 75. The app bar
        // uses the same scale, so a few hundred megabytes on a large device can round down to 0.
        int percent = (int) ((freeBytes * 100) / (totalBytes));
        pbSize.setProgress(100 - percent);

        int percentApp = (int) ((appBytes * 100) / (totalBytes));
        pbSizeApp.setProgress(percentApp);

    }


    /**
     * Walks packageList by index and reads the matching packageModels entry, so both lists must
     * have the same length and order. Zero-size packages get neither a slice nor a color, keeping
     * the two lists aligned, and a null or empty color falls back to purple_config.
     */
    public void updatePieData() {

        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < packageList.size(); i++) {

            long amount = Long.valueOf(packageModels.get(i).getPackFilesSize());
            if (amount != 0) {
                String color = packageList.get(i).getFileManagerColor();
                if (color == null || color.equals("")) {
                    colors.add(getResources().getColor(R.color.purple_config));
                } else {
                    colors.add(Color.parseColor(color));
                }
                yVals1.add(new PieEntry(Long.valueOf(packageModels.get(i).getPackFilesSize())));
            }
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(10F);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        pieChart.setData(data);
        pieChart.invalidate();

    }

    //============================== Listeners
    @OnClick(R.id.backButton)
    public void back() {

        finish();

    }

    @OnClick(R.id.clearCache)
    public void clearCache() {
        showClearCacheSheet();
    }

    //=================================== GotoFunctions
    public void showClearCacheSheet() {
        BsClearCache bsClearCache = new BsClearCache(Ac_FileManager.this);
        bsClearCache.show(getSupportFragmentManager(), "bs_clear_cache");
    }

    public void showPackageFiles(PackageInfo packageInfo) {
        // The activity is handed to the sheet and implements its OnBackListener.
        BsPackageFiles bsPackageFiles = new BsPackageFiles(packageInfo, Ac_FileManager.this);
        bsPackageFiles.show(getSupportFragmentManager(), "bs_packagefiles");
    }

    //=================================== Interface
    @Override
    public void onPackageSelected(PackageInfo item) {
        showPackageFiles(item);
    }

    @Override
    public void onBack() {
        // Resets everything calculatePackageSizes accumulates before reloading; without emptying
        // packageModels, onPackagesLoaded would skip the new pass, and without zeroing appBytes
        // the totals would double.
        packageModels.clear();
        pieHelpItems.clear();
        packageList.clear();
        fileAdapter.notifyDataSetChanged();
        packageModels = new ArrayList<>();
        pieHelpItems = new ArrayList<>();
        appBytes = 0;
        loadPackages();
    }
}
