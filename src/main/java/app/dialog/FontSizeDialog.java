/*
 * Lets the user cycle the text size and typeface of two preview texts inside a bottom sheet that
 * opens fully expanded. initViews applies the values kept in SettingsStore, then wires four image
 * taps. Each tap moves the stored value to the next entry of a fixed list, wrapping from the last
 * entry to the first, shows it on the preview and saves it back. Cancelling the sheet notifies the
 * optional DismissListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.auth.SettingsStore;
import app.databinding.ItemPageBinding;
import fonts.FontLoader;

public class FontSizeDialog extends BottomSheetDialogFragment {

    /**
     * Null after the no-arg constructor; onCancel checks for that before calling it.
     */
    public DismissListener listener;
    public ItemPageBinding binding;

    public static void expandSheetDelayed(DialogInterface dialogInterface) {

        // new Handler() uses the calling thread's looper, so even with a delay of 0 the expansion
        // runs only after the show callback has returned.
        new Handler().postDelayed(() -> expandSheet(dialogInterface), 0);

    }

    /**
     * Sets the Material sheet container to STATE_EXPANDED so the sheet opens at full height rather
     * than at its peek height.
     */
    public static void expandSheet(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialogFragment = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialogFragment.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public FontSizeDialog(DismissListener listener) {

        this.listener = listener;

    }

    public FontSizeDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialogInterface -> expandSheetDelayed(dialogInterface));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {

        binding = ItemPageBinding.inflate(inflater, parent, false);

        // ADJUST_RESIZE shrinks the window when the soft keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initViews();

        return binding.getRoot();


    }

    /**
     * Applies to footerText and the Fa size. A stored value missing from the list makes indexOf
     * return -1, so the index becomes 0 and a stored 15 becomes 12. Otherwise a stored 16 becomes
     * 18, and 22 wraps to 12.
     */
    private void cycleTitleSize(List<Integer> sizes, View view) {
        int size = SettingsStore.getFaFontSize();

        if (size == sizes.get(sizes.size() - 1))
            size = sizes.get(0);
        else {
            size = sizes.get(sizes.indexOf(size) + 1);
        }

        binding.footerText.setTextSize(size);

        SettingsStore.setFaFontSize(size);
    }

    /**
     * Unlike the size methods, an unknown stored id is first replaced by the first entry, so the
     * tap lands on the second entry, sans_bold. The ints are font resource ids that FontLoader
     * turns into a Typeface.
     */
    private void cycleTitleTypeface(List<Integer> fonts, View view) {

        int font = SettingsStore.getFaFont();
        if (!fonts.contains(font))
            font = fonts.get(0);

        int index;
        if (font == fonts.get(fonts.size() - 1)) {
            index = fonts.get(0);
        } else
            index = fonts.get(fonts.indexOf(font) + 1);

        Typeface tf = FontLoader.getTypeface(requireActivity(), index);

        binding.footerText.setTypeface(tf);

        SettingsStore.setFaFont(index);
    }

    /**
     * Same cycle for detailText and the En size: 26 wraps to 16, and an unknown value becomes 16.
     */
    private void cycleBodySize(List<Integer> sizes, View view) {


        int size = SettingsStore.getEnFontSize();

        if (size == sizes.get(sizes.size() - 1))
            size = sizes.get(0);
        else {
            size = sizes.get(sizes.indexOf(size) + 1);
        }

        binding.detailText.setTextSize(size);

        SettingsStore.setEnFontSize(size);
    }

    /**
     * Same cycle for detailText and the En font; an unknown stored id lands on romantic_normal.
     */
    private void cycleBodyTypeface(List<Integer> fonts, View view) {
        int font = SettingsStore.getEnFont();
        if (!fonts.contains(font))
            font = fonts.get(0);

        int index;
        if (font == fonts.get(fonts.size() - 1)) {
            index = fonts.get(0);
        } else
            index = fonts.get(fonts.indexOf(font) + 1);

        Typeface tf = FontLoader.getTypeface(requireActivity(), index);

        binding.detailText.setTypeface(tf);

        SettingsStore.setEnFont(index);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null)
            listener.onDismissed();
    }

    public interface DismissListener {
        void onDismissed();
    }

    /**
     * The stored settings go on the previews first, so they match the value the first tap advances
     * from. The order in each list is its cycle order.
     */
    private void initViews(){
        binding.footerText.setTextSize(SettingsStore.getFaFontSize());

        binding.footerText.setTypeface(FontLoader.getTypeface(requireActivity(), SettingsStore.getFaFont()));


        binding.detailText.setTextSize(SettingsStore.getEnFontSize());

        binding.detailText.setTypeface(FontLoader.getTypeface(requireActivity(), SettingsStore.getEnFont()));



        //sp
        List<Integer> sizes = new ArrayList<>();
        sizes.add(12);
        sizes.add(14);
        sizes.add(16);
        sizes.add(18);
        sizes.add(20);
        sizes.add(22);

        binding.fourthImage.setOnClickListener(v -> cycleTitleSize(sizes, v));

        List<Integer> typefaces = new ArrayList<>();
        typefaces.add(R.font.sans_normal);
        typefaces.add(R.font.sans_bold);
        typefaces.add(R.font.comic_normal);
        typefaces.add(R.font.compact_normal);

        binding.thirdImage.setOnClickListener(v -> cycleTitleTypeface(typefaces, v));


        List<Integer> bodySizes = new ArrayList<>();
        bodySizes.add(16);
        bodySizes.add(18);
        bodySizes.add(20);
        bodySizes.add(22);
        bodySizes.add(24);
        bodySizes.add(26);

        binding.secondImage.setOnClickListener(v -> cycleBodySize(bodySizes, v));

        List<Integer> bodyTypefaces = new ArrayList<>();
        bodyTypefaces.add(R.font.sans_normal);
        bodyTypefaces.add(R.font.romantic_normal);
        bodyTypefaces.add(R.font.modern_normal);
        bodyTypefaces.add(R.font.coding_font);

        binding.firstImage.setOnClickListener(v -> cycleBodyTypeface(bodyTypefaces, v));
    }

}
