/*
 * Dictionary screen where typing into the search field queries DictionaryDatabase and refills the
 * list. Every change builds a new WordAdapter, and an empty field shows all entries. Voice input
 * from the system speech recognizer is written into the field, which fires the same watcher. A
 * launch intent carrying "action" and "word" extras pre-fills the field and then either focuses it
 * or starts voice search. Each pause sets a shake-related flag in SettingsStore.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.auth.SettingsStore;

import app.adapter.WordAdapter;

import app.dictionary.DictionaryDatabase;

import app.dictionary2.WordDefinition;

import app.helpers.AppUtils;

public class Ac_dic extends AppCompatActivity {
    @BindView(R.id.et_ac_dict_search)
    public EditText et_ac_dict_search;
    @BindView(R.id.rv_ac_dict)
    public RecyclerView rv_ac_dict;
    @BindView(R.id.iv_ac_dict_toolbar)
    public ImageView iv_ac_dict_toolbar;
    @BindView(R.id.iv_ac_dic_speech)
    public ImageView iv_ac_dic_speech;
    @BindView(R.id.iv_ac_dic_clear_box)
    public ImageView iv_ac_dic_clear_box;

    /**
     * Created in setupSearchWatcher; every query method dereferences it, so that call must come
     * first.
     */
    public DictionaryDatabase dictionaryRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dic);
        ButterKnife.bind(this);

        Window window = getWindow();
        // The status-bar colour takes effect only when the window draws the system bar
        // backgrounds, so that flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorBack));


        // The watcher and repository must be in place before showAllEntries and
        // handleIncomingIntent, since the latter sets text that fires the watcher.
        setupSearchWatcher();
        showAllEntries();
        handleIncomingIntent(getIntent());
        focusSearchField();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set to true on every pause, whatever the reason for leaving.
        SettingsStore.setOpenDicShake(true);
    }

    public void setupSearchWatcher() {
        dictionaryRepository = new DictionaryDatabase(this);
        et_ac_dict_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current text rather than the changed range passed in.
                String query = et_ac_dict_search.getText().toString();
                // Text that is exactly "#" is ignored and the previous results stay visible, while
                // "#a" is searched normally.
                if (!query.equals("#")){
                    if (!query.equals("")) {
                        iv_ac_dic_clear_box.setVisibility(View.VISIBLE);
                        searchEntries(query);
                    } else {
                        // Clearing the field hides the clear button and lists every entry.
                        iv_ac_dic_clear_box.setVisibility(View.GONE);
                        showAllEntries();
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void searchEntries(String searchTerm) {
        // The database file is checked on each query; if it cannot be opened a toast appears and
        // the list keeps its previous contents.
        if (dictionaryRepository.openDatabaseFile()) {
            List<WordDefinition> wordList = dictionaryRepository.searchWords(searchTerm);
            showResults(wordList);
        } else {
            AppUtils.showLongToast(this, "فایل دیکشنری موجود نیست");
        }
    }

    public void showAllEntries() {
        if (dictionaryRepository.openDatabaseFile()) {
            List<WordDefinition> wordList = dictionaryRepository.getWordList();
            showResults(wordList);
        } else {
            AppUtils.showLongToast(this, "فایل دیکشنری موجود نیست");
        }

    }

    public void showResults(List<WordDefinition> words) {
        // A new adapter and layout manager are installed on every call, so each keystroke rebuilds
        // the list.
        WordAdapter wordAdapter = new WordAdapter(this, words);
        rv_ac_dict.setAdapter(wordAdapter);
        rv_ac_dict.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_ac_dict.setLayoutManager(layoutManager);
    }

    @OnClick
    public void iv_ac_dic_back(View v) {
        finish();
    }

    @OnClick
    public void setIv_ac_dic_speech(View v) {
        startVoiceSearch();
    }

    public void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Speak...");

        try {
            // Request code 100 is matched in onActivityResult. Without a speech recognizer a
            // toast tells the user that voice search is unavailable.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            AppUtils.showLongToast(this, "Speech recognition is not available");
        }
    }

    @OnClick
    public void iv_ac_dic_clear_box(View v) {
        // Setting empty text fires the watcher, which restores the full list before the keyboard
        // is shown again.
        et_ac_dict_search.setText("");
        focusSearchField();
    }
    public void focusSearchField() {
        et_ac_dict_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the soft keyboard only as an implicit request.
        imm.showSoftInput(et_ac_dict_search, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Clearing first and then setting the top result fires the watcher twice:
                    // first the full list, then the search. For "apple" the cursor ends at
                    // position 5.
                    et_ac_dict_search.setText("");
                    et_ac_dict_search.setText(results.get(0));
                    et_ac_dict_search.setSelection(results.get(0).length());
                }
                break;
            case 200:
                // Results for request code 200 are handled the same way as a launch intent.
                if (resultCode == RESULT_OK && null != data) {
                    handleIncomingIntent(data);
                }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    public void handleIncomingIntent(Intent intent) {
        String action = intent.getStringExtra("action");
        String wordFromIntent = intent.getStringExtra("word");
        // Without an "action" extra nothing happens, even if a "word" extra is present.
        if (action == null) {
            return;
        }
        // Setting the word fires the watcher's search before the action is checked; an action
        // other than "search" or "speech" only pre-fills the field.
        et_ac_dict_search.setText(wordFromIntent);
        et_ac_dict_search.setSelection(wordFromIntent.length());
        // since it has extra actions, open the needed one

        if (action.equals("search")) {
            et_ac_dict_search.requestFocus();
        } else if (action.equals("speech")) {
            startVoiceSearch();
        }
    }
}
