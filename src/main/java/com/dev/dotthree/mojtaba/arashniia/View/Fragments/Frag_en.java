/*
 * Looks up the English word in title in the local dictionary database and builds its entry as a
 * card of views created in code inside ll_container. onCreateView binds the container, restores
 * title from saved state and calls loadDictionary. loadDictionary fetches the entry, keeps its
 * JSON and word type, and calls parseJson. parseJson deserializes a WordGroup with Gson, and
 * buildCards adds the title, subtitle badge and, for each WordEntry, its part of speech, phonetic
 * chip and definitions, separated by dividers. The helpers share and overwrite the layoutParams
 * field before each use.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.dictionary.DictionaryDatabase;
import app.helpers.AppUtils;

import words.WordEntry;
import words.WordGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewMontsrtat;
import com.google.gson.Gson;

import java.util.List;

import entries.DictionaryEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class Frag_en extends Fragment {


    /**
     * subtitle starts as "" because addTitle compares it with equals, and loadDictionary turns a
     * null word type into "". jsonData stays null when no entry is found, and parseJson then does
     * nothing.
     */
    public String title, subtitle = "", jsonData;
    public MutableLiveData<DictionaryEntry> liveData = new MutableLiveData<>();

    @BindView(R.id.ll_frag_en_container)
    public LinearLayout ll_container;

    public Frag_en() {
    }

    public Frag_en(String word) {
        this.title = word;
    }

    /**
     * Only title is saved. onCreateView reads it back and looks the word up again, rebuilding the
     * card from the database.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
    }

    public CardView cardView;
    public LinearLayout contentLayout;
    public TextView textView;
    public LinearLayout.LayoutParams layoutParams;

    /**
     * Draws a line as a full-width TextView 2 dp high, filled with color, with margin dp of space
     * above it.
     */
    public void addDivider(LinearLayout layout, int color, int margin) {
        textView = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(2)
        );
        layoutParams.setMargins(0, AppUtils.dpToPx(margin), 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(color);
        layout.addView(textView);
    }

    /**
     * Phonetic chip: a small bold label on the chip_phonetic background with a 5 dp left margin.
     */
    public void addChip(LinearLayout layout, String text) {

        TextView chipTextView = new TextView(getContext());

        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.setMargins(AppUtils.dpToPx(5), 0, 0, 0);
        chipTextView.setLayoutParams(layoutParams);

        chipTextView.setText(text);
        chipTextView.setGravity(Gravity.LEFT);
        chipTextView.setBackground(getResources().getDrawable(R.drawable.chip_phonetic));
        chipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        chipTextView.setTextColor(getResources().getColor(R.color.chip_text));
        chipTextView.setTypeface(Typeface.DEFAULT_BOLD);
        chipTextView.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);

        layout.addView(chipTextView);
    }

    /**
     * Like addChip but with part-of-speech styling and 10 dp above and 5 dp below, so it opens
     * each entry block.
     */
    public void addPartOfSpeech(LinearLayout layout, String text) {

        TextView chipTextView = new TextView(getContext());

        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.setMargins(AppUtils.dpToPx(5), AppUtils.dpToPx(10), 0, AppUtils.dpToPx(5));
        chipTextView.setLayoutParams(layoutParams);

        chipTextView.setText(text);
        chipTextView.setGravity(Gravity.LEFT);
        chipTextView.setBackground(getResources().getDrawable(R.drawable.bg_part_of_speech));
        chipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        chipTextView.setTextColor(getResources().getColor(R.color.part_of_speech_text));
        chipTextView.setTypeface(Typeface.DEFAULT_BOLD);
        chipTextView.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);


        layout.addView(chipTextView);
    }

    /**
     * Adds the word in 25 dp bold text. Only when subtitle is non-empty does a word-type badge
     * follow it.
     */
    public void addTitle(LinearLayout layout) {

        TextView word = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(5));
        word.setLayoutParams(layoutParams);

        word.setText(title);
        word.setGravity(Gravity.LEFT);
        word.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        word.setTextColor(getResources().getColor(R.color.text_dark));
        word.setTypeface(Typeface.DEFAULT_BOLD);
        word.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);
        layout.addView(word);

        if (subtitle.equals(""))
            return;

        TextViewMontsrtat wtype = new TextViewMontsrtat(getContext());
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(AppUtils.dpToPx(10), 0, 0, 0); // Add margins
        wtype.setLayoutParams(layoutParams);

        wtype.setText(subtitle);
        wtype.setGravity(Gravity.LEFT);
        wtype.setBackground(getResources().getDrawable(R.drawable.bg_word_type));
        wtype.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        wtype.setTextColor(getResources().getColor(R.color.word_type_text));
        wtype.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(1), AppUtils.dpToPx(10), AppUtils.dpToPx(1));
        layout.addView(wtype);
    }

    /**
     * Needs title to be set. An entry that is not found adds nothing, and a database that cannot
     * be opened shows a long toast instead.
     */
    public void loadDictionary() {

        DictionaryDatabase manager = new DictionaryDatabase(getContext());
        if (manager.openDatabaseFile()) {
            DictionaryEntry entry = manager.findEnglishWord(title);

            if (entry != null) {

                jsonData = entry.getJson();
                subtitle = entry.getWordType();
                if (subtitle == null)
                    subtitle = "";

                parseJson();

            }
        } else {
            AppUtils.showLongToast(getActivity(), "فایل دیکشنری موجود نیست");
        }

    }

    /**
     * The JSON maps to a WordGroup, and all its entries go into one card.
     */
    public void parseJson() {

        if (jsonData == null) return;

        Gson gson = new Gson();
        WordGroup wordGroup = gson.fromJson(jsonData, new com.google.gson.reflect.TypeToken<WordGroup>() {
        }.getType());

        buildCards(wordGroup.getEntries());
    }

    /**
     * Each call appends one card to ll_container, with one more divider than entries. For 2
     * entries the order is title, divider, entry, divider, entry, divider.
     */
    public void buildCards(List<WordEntry> entries) {

        cardView = new CardView(getContext());
        cardView.setId(0);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(AppUtils.dpToPx(10), AppUtils.dpToPx(25), AppUtils.dpToPx(10), 20);
        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(30);
        cardView.setPadding(25, 25, 25, 25);
        cardView.setMaxCardElevation(30);
        cardView.setMaxCardElevation(6);


        contentLayout = new LinearLayout(getContext());
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        addTitle(contentLayout);
        addDivider(contentLayout, Color.parseColor("#f5f5f5"), 15);

        for (WordEntry entry : entries) {
            addEntryViews(entry, contentLayout);
            addDivider(contentLayout, Color.parseColor("#f5f5f5"), 15);
        }

        cardView.addView(contentLayout);
        ll_container.addView(cardView);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_en, container, false);
        ButterKnife.bind(this, view);
        if (savedInstanceState != null) title = savedInstanceState.getString("title");
        // Runs after ButterKnife.bind because buildCards adds the card to ll_container.
        loadDictionary();
        return view;
    }

    /**
     * Turns the entry back into JSON to test which keys are present. Gson leaves out null fields
     * by default, so a key appears only when its field holds a value.
     */
    public void addEntryViews(WordEntry entry, LinearLayout contentLayout) {
        String jsonString = new Gson().toJson(entry);
        JSONObject existFields = null;
        try {
            existFields = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without the g key, the label falls back to noun.
        String part = "noun";
        if (existFields.has("g")) part = entry.getPartOfSpeech();

        addPartOfSpeech(contentLayout, part);

        if (existFields.has("p"))
            addChip(contentLayout, entry.getPhonetic());

        if (existFields.has("d")) {
            // Definitions are split on semicolons into bullet lines. "run;move fast" becomes "▪
            // run" and then "▪move fast" on the next line; the later bullets have no space.
            String definitionsText = "▪ " + entry.getDefinitions();
            definitionsText = definitionsText.replace(";", "\n▪");
            TextView textViewDefinitions = new TextView(getContext());
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textViewDefinitions.setLayoutParams(layoutParams);
            textViewDefinitions.setText(definitionsText);
            textViewDefinitions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textViewDefinitions.setTextColor(getResources().getColor(R.color.text_dark));
            textViewDefinitions.setPadding(25, 25, 25, 25);

            contentLayout.addView(textViewDefinitions);
        }

    }


}
