/*
 * Shows subtitle lines as rows with English text, an optional Persian line and a 1-based position
 * number, styled from the current SettingsStore fonts and sizes. Each holder's bindLine strips
 * bracketed tags and a speaker prefix from both texts, then decides the Persian line's visibility
 * and the row's alignment. showPrimary, hasTitle, compactMode and currentPrefix are fields of the
 * adapter, not of a row, so every bind overwrites values that all rows share. getItemViewType
 * returns the position, so RecyclerView treats each row as its own type and only reuses a holder
 * for the same position.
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
import androidx.recyclerview.widget.RecyclerView;

import app.auth.SettingsStore;
import app.databinding.SettingCardItemBinding;
import app.spans.MarkupRenderer;
import app.subtitle.SubtitleLine;

import androidx.core.content.res.ResourcesCompat;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book_Words;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranscriptAdapter2 extends RecyclerView.Adapter<TranscriptAdapter2.TranscriptViewHolder> {
    public List<SubtitleLine> items;
    public boolean showPrimary = true;
    public boolean hasTitle = true;
    public Ac_Book_Words activity;
    public ArrayList<TranscriptTbl> transcripts = new ArrayList<>();
    public boolean compactMode = false;
    public String currentPrefix;
    /**
     * Non-greedy, so "[a] [b] hi" yields the separate matches "[a]" and "[b]" instead of one span
     * from the first "[" to the last "]".
     */
    public Pattern bracketPattern = Pattern.compile("\\[(.*?)\\]");

    public TranscriptAdapter2(Ac_Book_Words activity, List<SubtitleLine> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public TranscriptViewHolder onCreateViewHolder(ViewGroup viewGroup, int num) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        SettingCardItemBinding itemBinding = SettingCardItemBinding.inflate(
                inflater,
                viewGroup,
                false);

        TranscriptViewHolder holder = new TranscriptViewHolder(
                itemBinding);
        holder.itemView.setClickable(true);

        return holder;
    }

    public class TranscriptViewHolder extends BaseTranscriptViewHolder {

        public TextView firstLineView;
        public TextView secondLineView;
        public TextView positionView;
        public CardView cardView;
        public LinearLayoutCompat rowLayout;
        public SubtitleLine currentItem;
        /**
         * Captured once from the freshly inflated layout, so leaving compact mode restores the
         * original card visibility and padding.
         */
        private int cardVisibility;
        private int[] rowPadding;

        public TranscriptViewHolder(SettingCardItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.firstLineView = itemBinding.title;
            this.secondLineView = itemBinding.subtitle;
            this.positionView = itemBinding.value;
            this.cardView = itemBinding.card;
            this.rowLayout = itemBinding.layout;
            this.cardVisibility = cardView.getVisibility();
            this.rowPadding = new int[]{rowLayout.getPaddingLeft(), rowLayout.getPaddingTop(),
                    rowLayout.getPaddingRight(), rowLayout.getPaddingBottom()};
        }

        /**
         * Trims the text and, only when it starts with "[", removes every bracketed tag. It then
         * splits at the first speakerSeparator, storing the trimmed part before it in the
         * adapter-wide currentPrefix and returning the trimmed part after it; without a separator
         * currentPrefix becomes null. Null input gives "". If the separator were ":", "[music]
         * Tom: Hi" would become "Tom: Hi" and then return "Hi" with currentPrefix "Tom".
         */
        public String parseText(String text) {
            if (text == null)
                return "";
            text = text.trim();
            if (text.startsWith("[")) {
                ArrayList<String> tags = new ArrayList<String>();
                Matcher matcher = bracketPattern.matcher(text);
                // The matcher keeps scanning the original string, so removing earlier tags does
                // not shift later matches; replace removes every occurrence of each tag, including
                // ones in mid-sentence.
                while (matcher.find()) {
                    tags.add(matcher.group());
                    text = text.replace(matcher.group(), "").trim();
                }
            }
            if (text != null && text.contains(SubtitleLine.speakerSeparator)) {
                int idx = text.indexOf(SubtitleLine.speakerSeparator);
                String prefix = text.substring(0, idx).trim();
                currentPrefix = prefix;
                String after = text.substring(idx + SubtitleLine.speakerSeparator.length()).trim();
                return after;
            } else {
                currentPrefix = null;
            }
            return text;
        }

        public void bindLine(SubtitleLine item, int position) {
            // The tag-parsed text drives the hasTitle and "***" checks below; the plain parsed
            // English set on firstLineView two lines later replaces what applyText rendered there.
            String text = item.parseTags();
            currentItem = item;
            MarkupRenderer.applyText(activity, firstLineView, item.parseTags(), null, true);

            firstLineView.setText(parseText(items.get(position).getEnDecrypted()));
            secondLineView.setText(parseText(items.get(position).getFaDecrypted()));

            // Positions are shown 1-based, so position 0 displays "1".
            this.positionView.setText((position + 1) + "");
            // apply the current font settings
            firstLineView.setTextSize(SettingsStore.getEnFontSize());
            secondLineView.setTextSize(SettingsStore.getFaFontSize());
            Typeface typeFaceEn = ResourcesCompat.getFont(activity, SettingsStore.getEnFont());
            Typeface typeFaceFa = ResourcesCompat.getFont(activity, SettingsStore.getFaFont());
            firstLineView.setTypeface(typeFaceEn);
            secondLineView.setTypeface(typeFaceFa);

            // setCompactMode is passed the current value, so it just returns compactMode; compact
            // rows hide the card and drop all padding.
            if (setCompactMode(compactMode)) {
                cardView.setVisibility(View.GONE);
                rowLayout.setPadding(0, 0, 0, 0);
            } else {
                cardView.setVisibility(cardVisibility);
                rowLayout.setPadding(rowPadding[0], rowPadding[1], rowPadding[2], rowPadding[3]);
            }

            // These two checks set showPrimary and the Persian line's visibility from the setting.
            // Later checks can still clear showPrimary, but that only skips re-setting the Persian
            // text; the visibility chosen here stays.
            if (!SettingsStore.isBookShowFa()) {
                showPrimary = false;
                secondLineView.setVisibility(View.GONE);
            }

            if (SettingsStore.isBookShowFa()) {
                showPrimary = true;
                secondLineView.setVisibility(View.VISIBLE);
            }

            // hasTitle is only ever set to false, never back to true, so once any bound line has
            // empty tag text the shared flag stays false.
            if (TextUtils.isEmpty(text))
                hasTitle = false;

            if (TextUtils.isEmpty(item.getFaDecrypted()))
                showPrimary = false;

            if (showPrimary) {
                secondLineView.setText(parseText(item.getFaDecrypted()));
            }

            // A line whose tag text is "***" (trimmed, any case) is centered in both views. Every
            // other line gets left-aligned English and right-aligned Persian, and both branches
            // set gravity so a rebind never keeps an earlier alignment.
            if (text != null && text.trim().equalsIgnoreCase("***")) {
                firstLineView.setGravity(Gravity.CENTER);
                secondLineView.setGravity(Gravity.CENTER);
                showPrimary = false;
            } else {
                firstLineView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                secondLineView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }

        public void bind(int position) {
            bindLine(items.get(position), position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so an item that moves gets a different id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(TranscriptViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Stores the flag and returns it so it can be used directly in a condition; rows do not change
     * until they are next bound.
     */
    public boolean setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        return compactMode;
    }

    public abstract class BaseTranscriptViewHolder extends RecyclerView.ViewHolder {
        public BaseTranscriptViewHolder(View itemView) {
            super(itemView);
        }
    }
}
