/*
 * Bottom sheet for choosing how files are sorted: by name, date or size, each ascending or
 * descending. On creation it reads the stored mode and direction from SettingsStore, then
 * highlights and tags the matching icon. Each icon click flips that icon's direction, writes the
 * new direction and mode to SettingsStore, shows a toast and notifies the listener passed to the
 * constructor. The "asc"/"desc" tag on each icon holds the direction shown on screen, and clicks
 * flip whatever that tag says. Like the other sheets, the dialog expands itself once shown.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.auth.SettingsStore;

import v4.FileSortMode;

public class BsFilterFiles extends BottomSheetDialogFragment {

    /**
     * Notified after a click has written both the new direction and the new mode to SettingsStore.
     */
    public interface FilterChangeListener {
        void onFilterChanged();
    }

    /**
     * Set only through the one-argument constructor. Every click handler calls it without a null
     * check, so onCreate dismisses a sheet created without it.
     */
    public FilterChangeListener listener;

    // -------- Views : Required

    @BindView(R.id.img_filter_size) public ImageView img_filter_size;
    @BindView(R.id.img_filter_date) public ImageView img_filter_date;
    @BindView(R.id.img_filter_alpha) public ImageView img_filter_alpha;

    public BsFilterFiles() {
    }

    public BsFilterFiles(FilterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(dialog -> BsFilterFiles.scheduleSheetExpand(dialog));
        return bottomSheetDialog;
    }

    /**
     * Posts expandSheet with zero delay so it runs after the show callback has returned.
     */
    public static void scheduleSheetExpand(DialogInterface dialog) {
        new Handler().postDelayed(() -> {
            expandSheet(dialog);
        }, 0);
    }

    /**
     * Forces the dialog's bottom sheet frame into the expanded state. The cast holds for the
     * dialog built by onCreateDialog.
     */
    public static void expandSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bssheet_filter_files, container, false);

        getDialog().getWindow().setSoftInputMode(16);

        ButterKnife.bind(this, view);
        setupViews();

        // Must run after ButterKnife.bind, because it writes to the bound image views and sets the
        // tags the click handlers read.
        refreshFilterIcons();

        return view;
    }

    public void setupViews() {

    }

    // show the saved sort mode and direction from user preferences
    public void refreshFilterIcons() {

        // Both values use the same enum. The first is matched against ALPHA, DATE and SIZE, and
        // the second is compared with ASC, so any direction other than ASC is shown as descending.
        FileSortMode fileSortMode = SettingsStore.getFileFilter();
        FileSortMode fileSortSort = SettingsStore.getFileSort();

        resetFilterColors();

        // Only the icon for the stored mode is recolored, tagged and given a direction image here.
        // The other two icons keep whatever tag and image the layout gave them.
        switch (fileSortMode) {
            case ALPHA:
                img_filter_alpha.setColorFilter(getResources().getColor(R.color.colorAccentDark));
                if (fileSortSort.equals(FileSortMode.ASC)) {
                    img_filter_alpha.setTag("asc");
                    img_filter_alpha.setImageResource(R.drawable.ic_filter_alpha_treedots_asc);
                } else {
                    img_filter_alpha.setTag("desc");
                    img_filter_alpha.setImageResource(R.drawable.ic_filter_alpha_treedots_desc);
                }
                break;

            case DATE:
                img_filter_date.setColorFilter(getResources().getColor(R.color.colorAccentDark));
                if (fileSortSort.equals(FileSortMode.ASC)) {
                    img_filter_date.setTag("asc");
                    img_filter_date.setImageResource(R.drawable.ic_filter_alpha_date_asc);
                } else {
                    img_filter_date.setTag("desc");
                    img_filter_date.setImageResource(R.drawable.ic_filter_alpha_date_desc);
                }
                break;

            case SIZE:
                img_filter_size.setColorFilter(getResources().getColor(R.color.colorAccentDark));
                if (fileSortSort.equals(FileSortMode.ASC)) {
                    img_filter_size.setTag("asc");
                    img_filter_size.setImageResource(R.drawable.ic_filter_size_asc);
                } else {
                    img_filter_size.setTag("desc");
                    img_filter_size.setImageResource(R.drawable.ic_filter_size_desc);
                }
                break;
        }
    }


    /**
     * Paints all three icons in the stroke color so that exactly one can then be highlighted in
     * the accent color.
     */
    public void resetFilterColors(){
        img_filter_alpha.setColorFilter(getResources().getColor(R.color.colorStrokeBg));
        img_filter_size.setColorFilter(getResources().getColor(R.color.colorStrokeBg));
        img_filter_date.setColorFilter(getResources().getColor(R.color.colorStrokeBg));
    }

    /**
     * Highlights the name icon and flips its direction: a tag of "asc" becomes "desc" and stores
     * DESC, and anything else becomes "asc" and stores ASC. The direction comes from this icon's
     * own tag, not from the stored direction. For example, with ALPHA/ASC stored,
     * refreshFilterIcons tags the icon "asc", so the first click stores DESC and a second click
     * stores ASC.
     */
    @OnClick public void btn_filter_alpha() {

        resetFilterColors();
        img_filter_alpha.setColorFilter(getResources().getColor(R.color.colorAccentDark));

        if (img_filter_alpha.getTag().equals("asc")) {
            img_filter_alpha.setTag("desc");

            SettingsStore.setFileSort(FileSortMode.DESC);

            img_filter_alpha.setImageResource(R.drawable.ic_filter_alpha_treedots_desc);
            Toast.makeText(requireContext(), "بر اساس نام - نزولی", Toast.LENGTH_SHORT).show();
        } else {
            img_filter_alpha.setTag("asc");
            SettingsStore.setFileSort(FileSortMode.ASC);

            img_filter_alpha.setImageResource(R.drawable.ic_filter_alpha_treedots_asc);
            Toast.makeText(requireContext(), "بر اساس نام - صعودی", Toast.LENGTH_SHORT).show();
        }
        // The mode is written after the direction on every click, so the stored pair always
        // describes the icon just clicked when the listener runs.
        SettingsStore.setFileFilter(FileSortMode.ALPHA);
        listener.onFilterChanged();
    }

    /**
     * Same toggle as btn_filter_alpha, applied to the date icon and storing DATE as the mode.
     */
    @OnClick public void btn_filter_date() {

        resetFilterColors();
        img_filter_date.setColorFilter(getResources().getColor(R.color.colorAccentDark));

        if (img_filter_date.getTag().equals("asc")) {
            img_filter_date.setTag("desc");
            SettingsStore.setFileSort(FileSortMode.DESC);

            img_filter_date.setImageResource(R.drawable.ic_filter_alpha_date_desc);
            Toast.makeText(requireContext(), "بر اساس تاریخ - نزولی", Toast.LENGTH_SHORT).show();
        } else {
            img_filter_date.setTag("asc");
            SettingsStore.setFileSort(FileSortMode.ASC);

            img_filter_date.setImageResource(R.drawable.ic_filter_alpha_date_asc);
            Toast.makeText(requireContext(), "بر اساس تاریخ - صعودی", Toast.LENGTH_SHORT).show();
        }

        SettingsStore.setFileFilter(FileSortMode.DATE);
        listener.onFilterChanged();
    }

    /**
     * Same toggle applied to the size icon, storing SIZE as the mode.
     */
    @OnClick public void btn_filter_size() {

        resetFilterColors();
        img_filter_size.setColorFilter(getResources().getColor(R.color.colorAccentDark));

        if (img_filter_size.getTag().equals("asc")) {
            img_filter_size.setTag("desc");
            SettingsStore.setFileSort(FileSortMode.DESC);

            img_filter_size.setImageResource(R.drawable.ic_filter_size_desc);
            Toast.makeText(requireContext(), "بر اساس سایز - نزولی", Toast.LENGTH_SHORT).show();
        } else {
            img_filter_size.setTag("asc");
            SettingsStore.setFileSort(FileSortMode.ASC);

            img_filter_size.setImageResource(R.drawable.ic_filter_size_asc);
            Toast.makeText(requireContext(), "بر اساس سایز - صعودی", Toast.LENGTH_SHORT).show();
        }

        SettingsStore.setFileFilter(FileSortMode.SIZE);
        listener.onFilterChanged();
    }
}
