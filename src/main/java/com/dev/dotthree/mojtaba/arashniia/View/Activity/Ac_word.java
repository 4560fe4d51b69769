/*
 * Shows one dictionary entry passed in through the intent extras "word" and "mean": the word fills
 * the title and search box, and the meaning goes to a tabbed ViewPager through LessonPagerAdapter.
 * It reports back to the activity that started it through setResult, finishing with action
 * "search" as soon as the search text becomes non-empty, or with action "speech" when the speech
 * icon is tapped. A TextToSpeech engine is created in setupViews and shut down in onDestroy. The
 * US and UK buttons speak the word, alternating between two speech rates.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.EditTextMontsrtat;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewMontsrtat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import app.auth.SettingsStore;

import app.adapter.LessonPagerAdapter;

public class Ac_word extends AppCompatActivity {

    @BindView(R.id.iv_acWord_clearbox)
    public ImageView iv_acWord_clearbox;
    @BindView(R.id.tv_ac_word_title)
    public TextViewMontsrtat tv_ac_word_title;
    @BindView(R.id.et_acWord_search)
    public EditTextMontsrtat et_acWord_search;
    @BindView(R.id.fab_speech)
    public FloatingActionButton fab_speech;

    /**
     * Created in setupViews; its UK language is applied later, in the asynchronous onInit
     * callback.
     */
    public TextToSpeech textToSpeech;
    public String word, meaning;

    /**
     * Each flag picks the rate for the next tap of its button: false gives 0.9, true gives 0.5,
     * and every tap flips the flag.
     */
    public boolean speakingUs = false;
    public boolean speakingUk = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_word_dic);
        ButterKnife.bind(this);

        // Colors the status bar, which needs the system-bar-backgrounds flag set first.
        Window window = Ac_word.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Ac_word.this.getResources().getColor(R.color.darker_gray));

        // Must run before setupViews and setupViewPager, because both read word and meaning.
        readIntentExtras();
        setupViews();
        setupViewPager(meaning);

        // Clears the flag that BaseActivity.onShake checks, so a shake does not open the
        // dictionary until something sets it again.
        SettingsStore.setOpenDicShake(false);
    }

    public void readIntentExtras() {
        // Either field is null when the caller did not supply that extra.
        word = getIntent().getStringExtra("word");
        meaning = getIntent().getStringExtra("mean");
    }

    public void setupViews() {
        tv_ac_word_title.setText(word);
        // This text is set before the TextWatcher below is added, so filling in the word does not
        // immediately trigger the search result and finish.
        et_acWord_search.setText(word);

        iv_acWord_clearbox.setOnClickListener(v -> clearSearch(v));

        et_acWord_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
                String search = et_acWord_search.getText().toString();
                if (!search.equals("")) {
                    iv_acWord_clearbox.setVisibility(View.VISIBLE);

                    Intent intent = new Intent();
                    intent.putExtra("action", "search");
                    intent.putExtra("word", search);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    iv_acWord_clearbox.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Initialization is asynchronous; if it reports ERROR, no language is set here.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK); //Language of the speech
                }
            }
        });
    }

    public void setupViewPager(String meaning) {
        // The adapter receives both the meaning and the word.
        LessonPagerAdapter pagerAdapter = new LessonPagerAdapter(this, getSupportFragmentManager(), meaning, word);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        // Builds the tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_acWord_back)
    public void iv_acWord_back(View v) {
        finish();
    }

    @OnClick(R.id.iv_acWord_speech)
    public void iv_acWord_speech(View v) {
        // Does not speak here: it returns the current search text with action "speech" and closes.
        Intent intent = new Intent();
        intent.putExtra("action", "speech");
        intent.putExtra("word", et_acWord_search.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showKeyboard() {
        et_acWord_search.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_acWord_search, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Setting empty text makes the watcher hide the clear icon; focus and the soft keyboard then
     * let the user type a new search.
     */
    private void clearSearch(View view) {
        et_acWord_search.setText("");
        showKeyboard();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any speech in progress, then releases the engine before the activity goes away.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_acWord_speech_US)
    public void iv_acWord_speech_US(View v) {
        if (speakingUs) {
            textToSpeech.setSpeechRate(0.5f);
            textToSpeech.setLanguage(Locale.US);
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
            speakingUs = false;
        } else {
            textToSpeech.setSpeechRate(0.9f);
            textToSpeech.setLanguage(Locale.US);
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
            speakingUs = true;
        }
    }

    @OnClick(R.id.iv_acWord_speech_UK)
    public void iv_acWord_speech_UK(View v) {
        if (speakingUk) {
            textToSpeech.setSpeechRate(0.5f);
            textToSpeech.setLanguage(Locale.UK);
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
            speakingUk = false;
        } else {
            textToSpeech.setSpeechRate(0.9f);
            textToSpeech.setLanguage(Locale.UK);
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
            speakingUk = true;
        }
    }

}
