/*
 * Builds a fragment's screen of dictionary-entry cards from a JSON string. onCreateView binds
 * ll_container and restores jsonData and title, then calls loadData. loadData parses jsonData into
 * a list of Entry2 with Gson and, for each entry, calls addCard and then addBadges. Those call
 * addHeader, addItem and addSection, which add new views to ll_container or to layouts nested
 * inside it. Optional parts are detected by serializing a model back to JSON and testing for a
 * key. The builder methods share the layoutParams, cardView, textView and container fields as
 * scratch, so each one sets the field before using it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import model.Entry2;
import model.Example;
import model.Item;
import model.Section;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewMontsrtat;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.google.gson.Gson;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Frag_fa extends Fragment {

    /**
     * Root column that receives every card, badge and section row. It is assigned by
     * Frag_fa_ViewBinding when onCreateView binds, so no builder method may run before that bind.
     */
    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    /**
     * JSON array of Entry2 objects; when it is null, loadData renders nothing.
     */
    public String jsonData;
    /**
     * Shared scratch params, replaced with a new instance before each view is configured, so no
     * view shares params with another.
     */
    public LinearLayout.LayoutParams layoutParams;
    /**
     * Holds whichever card was built last, since addCard and addSection both assign it.
     */
    public CardView cardView;
    public TextView textView;
    /**
     * Text shown at the top of every entry header, the same for all entries of this fragment.
     */
    public String title;
    /**
     * Column inside the most recent entry card built by addCard.
     */
    public LinearLayout container;

    /**
     * Used when the system recreates the fragment; jsonData and title are then filled from the
     * saved Bundle in onCreateView.
     */
    public Frag_fa() {
    }

    public Frag_fa(String jsonData,String title) {
        this.jsonData = jsonData;
        this.title = title;
    }

    /**
     * Stores both values under the same keys that onCreateView reads back, so the content can be
     * rebuilt after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("jsonData", jsonData);
        outState.putString("title", title);
    }


    /**
     * Adds the fragment title in large bold text, then a horizontal row for a label pill. The pill
     * text comes from the label when key "g" is present and from the extra label when key "p" is
     * present. For example, label "A" and extra label "B" give "A    |    B", and only "p" present
     * gives "B". When neither key is present, no pill is made, but the empty row is still added.
     */
    public void addHeader(Entry2 model, LinearLayout linearLayout) {
        TextView titleView = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AppUtils.dpToPx(5), AppUtils.dpToPx(10), AppUtils.dpToPx(5), AppUtils.dpToPx(5));
        titleView.setLayoutParams(layoutParams);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        titleView.setTextColor(getResources().getColor(R.color.textColorDescription));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);
        linearLayout.addView(titleView);

        LinearLayout conttainer = new LinearLayout(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        conttainer.setLayoutParams(layoutParams);
        conttainer.setOrientation(LinearLayout.HORIZONTAL);
        conttainer.setGravity(Gravity.LEFT);

        JSONObject jsonObject = null;
        String txt = "";
        // Round-trips the model through Gson into a JSONObject, so has() reports which keys appear
        // in the model's Gson form.
        String json = new Gson().toJson(model);
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject.has("g")) {

            txt = model.getLabel();
        }
        if (jsonObject.has("p")) {
            // Joins the two labels with a separator only when a label is already present, so no
            // lone separator starts the text.
            if (txt.equals("")){
                txt = model.getExtraLabel();
            }else {
                txt+="    |    " + model.getExtraLabel();
            }
        }


        if (!txt.equals("")){
            TextViewMontsrtat textView = new TextViewMontsrtat(getContext());
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppUtils.dpToPx(10), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(txt);
            textView.setGravity(Gravity.LEFT);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_layout_timetowhitestrock));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setTextColor(getResources().getColor(R.color.text_white));
            textView.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(1), AppUtils.dpToPx(10), AppUtils.dpToPx(1));


            conttainer.addView(textView);
        }



        linearLayout.addView(conttainer);

    }

    /**
     * Adds the item's description as small body text with 25 pixels of padding on each side; that
     * padding is raw pixels, not dp.
     */
    public void addDescription(String str, LinearLayout linearLayout) {
        TextViewSansReg textView = new TextViewSansReg(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setText(str);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setTextColor(getResources().getColor(R.color.textColorDescription));
        textView.setPadding(25, 25, 25, 25);

        linearLayout.addView(textView);
    }

    /**
     * Adds the fixed "example" heading that opens each example box.
     */
    public void addExampleLabel(LinearLayout linearLayout) {
        TextView textView = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setText("example");
        textView.setGravity(Gravity.LEFT);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_textwhiteline));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setTextColor(getResources().getColor(R.color.purple_500));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);

        linearLayout.addView(textView);
    }

    /**
     * Shows the sentence and its translation on separate lines. The trailing newline leaves a
     * blank gap before the next example. It assigns the shared textView field.
     */
    public void addExampleSentence(Example model, LinearLayout linearLayout) {
        textView = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        textView.setLayoutParams(layoutParams);
        textView.setText(model.getSentence() + "\n" + model.getTranslation() + "\n");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setTextColor(Color.BLACK);

        linearLayout.addView(textView);
    }



    /**
     * Adds the description only when it is non-empty, so getDescription must not return null. When
     * the item's Gson form has key "es", it builds a bordered box holding the heading and then
     * each example in list order.
     */
    public void addItem(Item item, LinearLayout linearLayout) {
        if (!item.getDescription().equals("")) {
            addDescription(item.getDescription(), linearLayout);
        }
        JSONObject jsonObject = null;
        String json = new Gson().toJson(item);
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.has("es")) {
            LinearLayout linearLayout2 = new LinearLayout(getContext());
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppUtils.dpToPx(10), 0, AppUtils.dpToPx(10), AppUtils.dpToPx(10));
            linearLayout2.setLayoutParams(layoutParams);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setPadding(AppUtils.dpToPx(5), AppUtils.dpToPx(5), AppUtils.dpToPx(5), AppUtils.dpToPx(5));
            linearLayout2.setBackgroundResource(R.drawable.shape_layout_item_box);

            addExampleLabel(linearLayout2);
            for (int i = 0; i < item.getExamples().size(); i++) {
                addExampleSentence((Example) item.getExamples().get(i), linearLayout2);
                if (i < item.getExamples().size()) {
                }
            }
            linearLayout.addView(linearLayout2);

        }
    }

    /**
     * Builds one section row that is added directly to ll_container. A 10-pixel-wide grey bar
     * spans the row's height, a 20x10-pixel grey tick sits 28dp down, and then comes a card with
     * the section title and its items. The bar and tick draw a connector beside the card.
     */
    public void addSection(Section model) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.TOP);

        TextView v = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(10, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(AppUtils.dpToPx(10), 0, 0, 0);
        v.setLayoutParams(layoutParams);
        v.setBackgroundColor(getResources().getColor(R.color.md_grey_200));

        linearLayout.addView(v);

        TextView v2 = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(20, 10);
        layoutParams.setMargins(0, AppUtils.dpToPx(28), 0, 0);
        v2.setLayoutParams(layoutParams);
        v2.setGravity(Gravity.CENTER);

        v2.setBackgroundColor(getResources().getColor(R.color.md_grey_200));
        linearLayout.addView(v2);

        cardView = new CardView(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AppUtils.dpToPx(10), AppUtils.dpToPx(10), 20);
        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(30);
        cardView.setPadding(25, 25, 25, 25);
        // The second call sets the maximum elevation again, so 6 is the value kept.
        cardView.setMaxCardElevation(30);
        cardView.setMaxCardElevation(6);


        LinearLayout linearLayout1 = new LinearLayout(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);

        TextViewSansBold a = new TextViewSansBold(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,10,10,10);
        a.setLayoutParams(layoutParams);
        a.setText(model.getTitle());
        a.setPadding(15, 5, 0, 15);
        a.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        a.setTypeface(Typeface.DEFAULT_BOLD);
        a.setTextColor(getResources().getColor(R.color.textColorDescription));
        linearLayout1.addView(a);


        if (!model.getItems().equals("")) {

            // Items are added one after another into the card's column, with no divider between
            // them, unlike addCard.
            for (int i = 0; i < model.getItems().size(); i++) {
                addItem((Item) model.getItems().get(i), linearLayout1);
            }
        }
        cardView.addView(linearLayout1);
        linearLayout.addView(cardView);
        ll_container.addView(linearLayout);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before loadData, because every builder adds its views into
        // ll_container.
        View view = inflater.inflate(R.layout.f_fa, container, false);
        ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            jsonData = savedInstanceState.getString("jsonData");
            title = savedInstanceState.getString("title");
        }
        loadData();
        return view;
    }

    /**
     * Each entry's card is added before its badge and sections, so an entry's collocation block
     * appears directly under its card. An empty list adds nothing.
     */
    public void loadData(){
        if (jsonData==null){
            return;
        }
        List<Entry2> model;
        Gson gson = new Gson();
        model = gson.fromJson(jsonData, new TypeToken<List<Entry2>>(){}.getType());
        for (int i = 0; i < model.size(); i++) {
            addCard(model.get(i));
            addBadges(model.get(i));
        }
    }
    /**
     * Only when the entry's Gson form has key "is": it adds a "Collocation" pill to ll_container,
     * followed by one addSection row for each section in order.
     */
    public void addBadges(Entry2 entry2){

        JSONObject jsonObject = null;
        String json = new Gson().toJson(entry2);
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (jsonObject.has("is")) {
            TextViewMontsrtat textView1 = new TextViewMontsrtat(getContext());
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppUtils.dpToPx(10), AppUtils.dpToPx(10), 10, 0);
            textView1.setLayoutParams(layoutParams);
            textView1.setBackground(getResources().getDrawable(R.drawable.shape_layout_badges));
            textView1.setText("Collocation");
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView1.setTextColor(getResources().getColor(R.color.text_white));
            textView1.setPadding(AppUtils.dpToPx(15), 5, AppUtils.dpToPx(15), 5);

            ll_container.addView(textView1);
            for (int i = 0; i < entry2.getSections().size(); i++) {
                addSection((Section) entry2.getSections().get(i));

            }
        }
    }
    /**
     * Adds a card for the entry to ll_container: a header followed by its items. A divider goes
     * between items but not after the last one. For example, with 3 items the check i < 2 passes
     * for i = 0 and 1, giving 2 dividers.
     */
    public void addCard(Entry2 entry2){

        cardView = new CardView(getContext());
        cardView.setId(0);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AppUtils.dpToPx(10), AppUtils.dpToPx(25), AppUtils.dpToPx(10), 20);
        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(30);
        cardView.setPadding(25, 25, 25, 25);
        cardView.setMaxCardElevation(30);
        cardView.setMaxCardElevation(6);


        if (!entry2.getItems().equals("")) {
            container = new LinearLayout(getContext());
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(layoutParams);
            container.setOrientation(LinearLayout.VERTICAL);
            addHeader(entry2, container);
            for (int i = 0; i < entry2.getItems().size(); i++) {

                addItem((Item) entry2.getItems().get(i), container);
                if (i < entry2.getItems().size()-1) {
                    addDivider(container,Color.parseColor("#f5f5f5"),15);
                }
            }

            cardView.addView(container);

        }


        ll_container.addView(cardView);
    }
    /**
     * Adds a 2dp-high full-width line in the given color, with a top margin of the given number of
     * dp.
     */
    public void addDivider(LinearLayout linearLayout, int color, int margin) {
        textView = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(2));
        layoutParams.setMargins(0, AppUtils.dpToPx(margin), 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(color);

        linearLayout.addView(textView);
    }

}
