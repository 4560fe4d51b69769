/*
 * Shows dictionary words as cards. On each bind the word's definition string is parsed by Gson as
 * a JSON list of Entry2, and only the first entry is used. Its items' non-empty descriptions
 * become bullet lines, and its label and extra label fill the title and subtitle, each hidden when
 * null. Tapping a card opens Ac_word with the word and its raw definition JSON. The first card
 * gets a 35dp top margin; every other card gets 10dp.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_word;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.google.gson.Gson;

import app.dictionary2.WordDefinition;

import app.helpers.AppUtils;

import model.Entry2;
import model.Item;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordHolder> {

    public final Activity context;
    public final LayoutInflater inflater;

    public final ArrayList<WordDefinition> words = new ArrayList<>();


    /**
     * CONSTRUCTOR
     */

    public WordAdapter(Activity context, List<WordDefinition> words) {

        /** init parameters */
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.words.addAll(words);

    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view;
        WordHolder holder;

        view = inflater.inflate(R.layout.dicton_item, parent, false);
        holder = new WordHolder(view);
        holder.itemView.setClickable(true);

        return holder;
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {

        WordDefinition word = words.get(position);
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic type List<Entry2> so Gson can build
        // the typed list.
        List<Entry2> meanings = gson.fromJson(word.getDefinition(),
                new TypeToken<List<Entry2>>() {
                }.getType());
        // The definition must parse to at least one entry; an empty list throws
        // IndexOutOfBoundsException here.
        List<Item> items = meanings.get(0).getItems();
        String bullets = "";

        // Worked example: descriptions "a", "" and "b" give "•a\n•b" (the empty one is skipped).
        // Descriptions "a" and "" give "•a\n", because the newline is left out only after the last
        // index.
        for (int i = 0; i < items.size(); i++) {

            // Each description must be non-null, or equals throws NullPointerException.
            if (!items.get(i).getDescription().equals("")) {
                if (i == items.size() - 1)
                    bullets += "•" + items.get(i).getDescription();
                else
                    bullets += "•" + items.get(i).getDescription() + "\n";
            }
        }
        String title = meanings.get(0).getLabel();
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous word's state.
        if (title == null) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
        }
        String subtitle = meanings.get(0).getExtraLabel();
        if (subtitle == null) {
            holder.subtitleText.setVisibility(View.GONE);
        } else {
            holder.subtitleText.setVisibility(View.VISIBLE);
        }

        // A null title or subtitle is still passed to setText, which shows it as empty text on a
        // view that is already hidden.
        holder.bulletsText.setText(bullets);
        holder.titleText.setText(title);
        holder.subtitleText.setText(subtitle);
        holder.wordText.setText(word.getWord());
        holder.wordText.setTag(holder);
        holder.cardView.setOnClickListener(view -> openWordDetail(word, view));
        // New margins are set on every bind so a recycled card does not keep the first card's
        // larger top margin.
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(AppUtils.dpToPx(10), AppUtils.dpToPx(35), AppUtils.dpToPx(10), AppUtils.dpToPx(2));
            holder.cardView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(AppUtils.dpToPx(10), AppUtils.dpToPx(10), AppUtils.dpToPx(10), AppUtils.dpToPx(2));
            holder.cardView.setLayoutParams(layoutParams);
        }
    }

    private void openWordDetail(WordDefinition word, View view) {
        Intent intent = new Intent(context, Ac_word.class);
        intent.putExtra("word", word.getWord());
        intent.putExtra("mean", word.getDefinition());
        // Request code 200 sends Ac_word's result back to the hosting activity's onActivityResult.
        context.startActivityForResult(intent, 200);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }


    public class WordHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView titleText;
        public TextView subtitleText;
        public TextViewSansBold wordText;
        public TextViewSansReg bulletsText;

        public WordHolder(View itemView) {

            super(itemView);
            // The bullets go into item_mean2_text, the title into item_mean1_text and the subtitle
            // into item_mean0_text.
            cardView = itemView.findViewById(R.id.card_view_item_word);
            bulletsText = itemView.findViewById(R.id.item_mean2_text);
            titleText = itemView.findViewById(R.id.item_mean1_text);
            subtitleText = itemView.findViewById(R.id.item_mean0_text);
            wordText = itemView.findViewById(R.id.item_word_text);


        }
    }
}
