/*
 * Lists a book's subtitle lines as cards, each showing a cleaned English line, its Persian
 * translation and a one-based line number. Fonts, font sizes and whether the translation is
 * visible are read from SettingsStore on every bind. Binding runs through bindAt into bind, which
 * calls cleanText to strip leading bracketed tags and a speaker prefix. cleanText stores the
 * speaker in the adapter-wide currentText, and showTranslation, showTitle and compact are likewise
 * adapter fields shared by every holder.
 */
package app.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.SettingsStore;
import app.databinding.MaterialCardBinding;
import app.spans.MarkupRenderer;
import app.subtitle.SubtitleLine;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BookPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranscriptAdapter extends RecyclerView.Adapter<TranscriptAdapter.TranscriptViewHolder> {

    public ArrayList<TranscriptTbl> transcripts = new ArrayList<>();
    public BookPlayerActivity activity;
    public List<SubtitleLine> lessons;
    /**
     * Speaker name from the most recent cleanText call, or null when that line had no separator.
     * Each bind cleans two or three strings, so this ends up holding the speaker from the
     * translation.
     */
    public String currentText;
    public boolean showTranslation = true;
    public boolean showTitle = true;
    /**
     * Read on every bind, so changing it affects only rows bound afterwards.
     */
    public boolean compact = false;
    // Regex to match a word enclosed in square brackets
    public Pattern bracketPattern = Pattern.compile("\\[(.*?)\\]");

    public TranscriptAdapter(BookPlayerActivity activity, List<SubtitleLine> lessons) {
        this.activity = activity;
        this.lessons = lessons;
    }

    @Override
    public TranscriptAdapter.TranscriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MaterialCardBinding binding = MaterialCardBinding.inflate(inflater, parent, false);

        TranscriptViewHolder viewHolder = new TranscriptViewHolder(binding);
        viewHolder.itemView.setClickable(true);
        return viewHolder;
    }

    public boolean setCompact(boolean compact) {
        this.compact = compact;
        return compact;
    }

    public String setCurrentText(String text) {
        currentText = text;
        return currentText;
    }

    /**
     * Each position is its own view type, so holders are recycled only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public void onBindViewHolder(TranscriptAdapter.TranscriptViewHolder holder, int position) {
        holder.bindAt(position);
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return lessons == null ? 0 : lessons.size();
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);

        }

    }

    public class TranscriptViewHolder extends BaseViewHolder {

        public TextView titleView;
        public TextView bodyView;
        public TextView numberView;
        public CardView cardView;
        public LinearLayoutCompat rootLayout;
        public SubtitleLine lesson;
        /**
         * The original padding is captured once so that compact mode can be undone on a later
         * bind.
         */
        private int padLeft, padTop, padRight, padBottom;

        public TranscriptViewHolder(MaterialCardBinding binding) {
            super(binding.getRoot());
            titleView = binding.titleText;
            bodyView = binding.subtitleText;
            numberView = binding.footerText;
            cardView = binding.card;
            rootLayout = binding.contentLayout;
            padLeft = rootLayout.getPaddingLeft();
            padTop = rootLayout.getPaddingTop();
            padRight = rootLayout.getPaddingRight();
            padBottom = rootLayout.getPaddingBottom();
        }
        // Strips leading bracketed tags and the speaker prefix from a line

        public String cleanText(String text) {
            if (text != null) {
                text = text.trim();
                // Remove bracketed segments from the text
                if (text.startsWith("[")) {
                    ArrayList<String> matchedWords = new ArrayList<>();
                    Matcher matcher = bracketPattern.matcher(text);
                    // The matcher keeps scanning the original string while text shrinks, and
                    // replace removes every occurrence of each match.
                    while (matcher.find()) {
                        // Whole match, brackets included
                        String word = matcher.group();
                        matchedWords.add(word);
                        text = text.replace(word, "").trim();
                    }
                }
                if (text != null && text.contains(SubtitleLine.speakerSeparator)) {
                    // Only the first separator splits the line: the text before it becomes the
                    // speaker and the text after it becomes the line.
                    int index = text.indexOf(SubtitleLine.speakerSeparator);
                    String speaker = text.substring(0, index).trim();
                    setCurrentText(speaker);
                    text = text.substring(index + SubtitleLine.speakerSeparator.length()).trim();
                } else {
                    setCurrentText(null);
                }

            }
            return text == null ? "" : text;
        }

        public void bind(SubtitleLine lesson, int position) {
            String title = lesson.parseTags();
            this.lesson = lesson;
            // The tag text rendered here is then replaced by the cleaned English line on the next
            // line.
            MarkupRenderer.applyText(activity,titleView,lesson.parseTags(),null,true);
            titleView.setText(cleanText(lessons.get(position).getEnDecrypted()));
            bodyView.setText(cleanText(lessons.get(position).getFaDecrypted()));
            // Line numbers start at 1.
            numberView.setText((position + 1) + "");
            int fontSize = SettingsStore.getEnFontSize();
            int fontSizeFa = SettingsStore.getFaFontSize();
            titleView.setTextSize(fontSize);
            bodyView.setTextSize(fontSizeFa);
            Typeface enFont = ResourcesCompat.getFont(activity, SettingsStore.getEnFont());
            Typeface faFont = ResourcesCompat.getFont(activity, SettingsStore.getFaFont());
            titleView.setTypeface(enFont);
            bodyView.setTypeface(faFont);
            // Compact mode hides the card and removes all padding. Both are restored
            // when compact is false.
            if(setCompact(compact)){
                cardView.setVisibility(View.GONE);
                rootLayout.setPadding(0,0,0,0);
            } else {
                cardView.setVisibility(View.VISIBLE);
                rootLayout.setPadding(padLeft, padTop, padRight, padBottom);
            }
            // Settings decide the translation's visibility first. The checks below can still clear
            // showTranslation, but they do not hide the view.
            if(!SettingsStore.isBookShowFa()){
                showTranslation = false;
                bodyView.setVisibility(View.GONE);
            }
            if(SettingsStore.isBookShowFa()){
                showTranslation = true;
                bodyView.setVisibility(View.VISIBLE);
            }



            // showTitle starts true and is only ever cleared here, never set back to true.
            if (TextUtils.isEmpty(title)) {
                showTitle = false;
            }
            if (TextUtils.isEmpty(lesson.getFaDecrypted())) showTranslation = false;

            // The translation is set again with its brackets and speaker
            // prefix removed.
            if (showTranslation) {
                bodyView.setText(cleanText(lesson.getFaDecrypted()));
            }

            // A title of *** centers both lines and clears the translation flag, leaving the body
            // view's visibility as set above.
            if (title != null && title.trim().equalsIgnoreCase("***")) {
                titleView.setGravity(Gravity.CENTER);
                bodyView.setGravity(Gravity.CENTER);
                showTranslation = false;
            } else {
                titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                bodyView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }

        public void bindAt(int position) {
            SubtitleLine line = lessons.get(position);
            bind(line, position);
        }
    }
}
