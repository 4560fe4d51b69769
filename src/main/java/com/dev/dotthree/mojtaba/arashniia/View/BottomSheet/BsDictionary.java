/*
 * Bottom sheet that shows a WordDefinition in two tabs and can speak the looked-up word aloud. The
 * WordDefinition and search word come through the constructor. onCreateView inflates TabsBinding
 * and calls showWordResult, which wires the close and dictionary buttons, creates the TextToSpeech
 * engine and fills a ViewPager2 whose tabs a TabLayoutMediator titles from TAB_TITLES. A null
 * result dismisses the sheet with a toast instead. The engine is shut down in onDestroyView.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_dic;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.TabsBinding;

import java.util.Locale;

import app.dictionary2.WordDefinition;

import app.helpers.AppUtils;

import app.adapter.TwoPagerAdapter;

public class BsDictionary extends BottomSheetDialogFragment {

    public FragmentActivity activity;
    public String searchWord;
    public String wordText;
    public WordDefinition wordResult;
    /**
     * Toggle state for each speech button. Each tap flips it, so repeated taps alternate between
     * the 0.9 and 0.5 speech rates, starting at 0.9.
     */
    public boolean isUsSlow = false;
    public boolean isUkSlow = false;

    public TextToSpeech tts;
    public TabsBinding binding;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    @StringRes
    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};

    public BsDictionary() {
    }

    public BsDictionary(WordDefinition wordResult, String searchWord) {

        this.wordResult = wordResult;
        this.searchWord = searchWord;
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener fires when the dialog is shown and posts the sheet expansion through
        // scheduleSheetExpand.
        dialog.setOnShowListener(BsDictionary::scheduleSheetExpand);
        return dialog;
    }

    @Override
    public void onAttach( Context context) {
        // The cast requires the host to be a FragmentActivity. activity is later passed to
        // TwoPagerAdapter and supplies the TextToSpeech context.
        activity = (FragmentActivity) context;

        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        ButterKnife.bind(this, view);

        // Resize mode makes the dialog window shrink when the soft keyboard appears, instead of
        // being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;

        showWordResult(wordResult);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        super.onDestroyView();
    }

    public void showWordResult(WordDefinition wordResult ) {

        // initViews runs whenever a result exists, so the buttons and speech engine are set up
        // even when the definition text is null. Only the pager needs text.
        if(wordResult != null){

            this.wordText = wordResult.getDefinition();

            initViews();

            if (this.wordText != null) {

                showDefinitions(this.wordText);
            }


        } else {

            dismiss();

            AppUtils.showLongToast(this.getActivity(), "کلمه در دیکشنری نیست");
        }
    }

    public void showDefinitions(String defText){

        TwoPagerAdapter sectionsPagerAdapter = new TwoPagerAdapter(activity, defText, searchWord);
        viewPager.setAdapter(sectionsPagerAdapter);
        // The mediator asks setTabTitle for each tab position. TAB_TITLES has two entries, so the
        // adapter must provide no more than two pages.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            BsDictionary.this.setTabTitle(tab, position);
        });

        mediator.attach();

    }

    public void initViews(){

        binding.fourthImage.setOnClickListener(this::onCloseClicked);

        binding.fifthImage.setOnClickListener(this::openDictionaryActivity);

        // Built with the application context. onTtsInit is called back with the engine's status.
        tts = new TextToSpeech(this.activity.getApplicationContext(), this::onTtsInit);
    }

    private void setTabTitle( TabLayout.Tab tab, int position) {
        tab.setText(getResources().getString(TAB_TITLES[position]));
    }

    @OnClick
    public void iv_acWord_speech_UK(View view) {

        // Each tap sets rate and language before speaking, and QUEUE_FLUSH drops any speech still
        // queued, so a new tap replaces the previous utterance.
        if (isUkSlow) {
            tts.setSpeechRate(0.5f);
            tts.setLanguage(Locale.UK);
            tts.speak(this.searchWord, TextToSpeech.QUEUE_FLUSH, null);
            isUkSlow = false;
        } else {
            tts.setSpeechRate(0.9f);
            tts.setLanguage(Locale.UK);
            tts.speak(this.searchWord, TextToSpeech.QUEUE_FLUSH, null);
            isUkSlow = true;

        }
    }

    @OnClick
    public void iv_acWord_speech_US(View view) {

        if (isUsSlow) {
            tts.setSpeechRate(0.5f);
            tts.setLanguage(Locale.US);
            tts.speak(this.searchWord, TextToSpeech.QUEUE_FLUSH, null);
            isUsSlow = false;
        } else {
            tts.setSpeechRate(0.9f);
            tts.setLanguage(Locale.US);
            tts.speak(this.searchWord, TextToSpeech.QUEUE_FLUSH, null);
            isUsSlow = true;
        }
    }

    public static void scheduleSheetExpand( DialogInterface dialog) {
        // Posting with zero delay defers the expansion to a later pass of the current looper,
        // after the show callback returns.
        new Handler().postDelayed(() -> {
            BsDictionary.expandDictionarySheet(dialog);
        }, 0L);
    }

    public static void expandDictionarySheet( DialogInterface dialog) {
        FrameLayout layout = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(layout);
        // Opens half-expanded, unlike the download sheet, which expands fully.
        bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    private void onCloseClicked(@NonNull View sender) {
        this.dismiss();
    }

    private void openDictionaryActivity(@NonNull View sender) {

        startActivity(new Intent(this.getActivity(), Ac_dic.class));
    }

    private void onTtsInit(int status) {
        // Only an ERROR status skips the default UK language. The speech handlers set their own
        // language on every tap anyway.
        if (status != TextToSpeech.ERROR) {
            tts.setLanguage(Locale.UK);
        }
    }
}
