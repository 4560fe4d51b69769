/*
 * Shows a book's subtitle lines as a scrolling list in which each SubtitleLine becomes one of
 * several row kinds. getItemViewType picks a numeric type from the item's flags and side,
 * onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder hands the
 * position to the holder's bindView, which reads the item back out of items. All holders share the
 * adapter's activity, book info, series, transcript, bookFolder and handler. Paragraph rows hide
 * their text, then draw it through a ParagraphRenderTask that runs either at once or later on the
 * shared handler. Clicks on a paragraph's image report to the ItemSelectListener.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.R;

import app.auth.SettingsStore;
import app.helpers.AppUtils;
import app.core.StorageUtils;
import app.spans.MarkupRenderer;
import app.subtitle.SubtitleInfo;
import app.subtitle.SubtitleLine;
import ui.Dimens;
import ui.ImageLoader;
import ui.ParagraphRenderTask;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.ChapterBox;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.GlossaryTableCell;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.STextView;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.StretchingImageView;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.TextViewEnExtended;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.XBoxView;

import java.util.List;

public class BookTextAdapter extends RecyclerView.Adapter {
    public final Ac_Book activity;
    public final List<SubtitleLine> items;
    public final SubtitleInfo bookInfo;
    /**
     * Besides naming the audio subfolder checked in onImageClick, a null value makes chapter rows
     * ask the activity to hide its unavailable state.
     */
    public String bookFolder;
    /**
     * Its getMultiLang flag gates the Persian line in paragraph rows, together with the user
     * setting.
     */
    public TranscriptSeriesTbl series;
    public final TranscriptTbl transcript;
    /**
     * Shared by every paragraph holder, so deferred render tasks all run on this handler's thread
     * in the order they were posted.
     */
    public Handler handler;
    public ItemSelectListener listener;

    public BookTextAdapter(
        Ac_Book activity,
        ItemSelectListener listener,
        SubtitleInfo book,
        TranscriptSeriesTbl series,
        TranscriptTbl transcript,
        List<SubtitleLine> items,
        String bookFolder) {
        this.activity = activity;
        this.listener = listener;
        this.bookInfo = book;
        this.series = series;
        this.transcript = transcript;
        this.items = items;
        this.bookFolder = bookFolder;
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // the adapter must be built on a thread that has one, normally the UI thread.
        this.handler = new Handler();
    }


    /**
     * Estimates a row's text width before layout by subtracting twice the global padding from the
     * screen width, for example 1080 px minus 2 × 48 px gives 984 px. Paragraph rows use it only
     * when their body has not been measured yet.
     */
    public int getItemWidth() {
        float padding = activity.getResources().getDimension(R.dimen.global_padding) * 2.0F;
        return (int) (activity.getResources().getDisplayMetrics().widthPixels - padding);
    }

    // View types: 2 numbered box, 3 rendered text, 4 glossary, 5 paragraph,
    // 6 and 7 single-side paragraphs, 19 x-box, 20 chapter box
    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order and the first match wins. An item flagged both as box and
        // chapter gets type 2, and any item with side 1 or 2 becomes a single-side paragraph even
        // if it is also an x-box or a chapter. Items matching nothing fall through to the
        // two-sided paragraph type 5.
        SubtitleLine item = items.get(position);

        if (item.isBox()) {
            return 2;
        } else if (item.isRender()) {
            return 3;
        } else if (item.isGlossary()) {
            return 4;
        } else if (item.getSide().equals(1)) {
            return 6;
        } else if (item.getSide().equals(2)) {
            return 7;
        } else if (item.isXbox()) {
            return 19;
        } else if (item.isChapter()) {
            return 20;
        }

        return 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 5, 6 and 7 share ParagraphHolder but inflate different layouts, so each must keep
        // the view ids that ParagraphHolder looks up. The numbers logged here differ from the view
        // type numbers.
        switch (viewType) {
            case 5: {
                Log.i("heee", "4");
                return new ParagraphHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_both, parent, false));
            }
            case 6: {
                Log.i("heee", "5");
                return new ParagraphHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_fa, parent, false));
            }
            case 7: {
                Log.i("heee", "6");
                return new ParagraphHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_en, parent, false));
            }
            case 20: {
                Log.i("heee", "8");
                return new ChapterBoxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_chapter_box, parent, false));
            }
            case 19: {
                Log.i("heee", "7");
                return new XBoxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_xbox, parent, false));
            }

            case 3: {
                Log.i("heee", "2");
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_text, parent, false));
            }
            case 4: {
                Log.i("heee", "3");
                return new GlossaryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_glossary, parent, false));
            }
            case 2: {
                Log.i("heee", "1");
                return new NumberTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_number_title, parent, false));
            }

        }
        return null;
    }


    /**
     * The cast holds because every holder created in onCreateViewHolder extends BaseHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder) holder).bindView(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Base for all rows. Each subclass binds itself from the position alone by reading the
     * adapter's items list, so the list must still match the adapter's positions when binding
     * happens.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }

        abstract void bindView(int position);
    }

    public class ChapterBoxHolder extends BaseHolder {
        public final View divider;
        public final ChapterBox chapterBox;
        public SubtitleLine item;


        public ChapterBoxHolder(View itemView) {
            super(itemView);
            this.chapterBox = itemView.findViewById(R.id.chapter_box);
            this.divider = itemView.findViewById(R.id.item_frame);
        }

        /**
         * Unlike x-box rows, chapter rows call hideUnavailable only when no book folder is set.
         * The divider always gets the selected background before the chapter box is bound to the
         * transcript.
         */
        public void bindItem(SubtitleLine item, int position) {
            this.item = item;
            if (BookTextAdapter.this.bookFolder == null) {
                activity.hideUnavailable();
            }
            G.setSelectedBackground(
                activity,
                divider,
                true
            );

            chapterBox.bind(transcript, item);
        }

        @Override
        public void bindView(int position) {
            bindItem(items.get(position), position);
        }
    }


    public class XBoxHolder extends BaseHolder {
        public SubtitleLine item;
        public final XBoxView xBox;
        public final View divider;

        public XBoxHolder(View itemView) {
            super(itemView);
            this.xBox = itemView.findViewById(R.id.xbox_view);
            this.divider = itemView.findViewById(R.id.item_frame);
        }

        /**
         * hideUnavailable is called on every bind. setContent must come before isUseBackground,
         * because the background choice is read from the content just set.
         */
        public void bindItem(SubtitleLine item, int position) {
            this.item = item;
            activity.hideUnavailable();
            xBox.setContent(activity, bookInfo, item);
            if (xBox.isUseBackground()) {
                G.setSelectedBackground(
                    activity,
                    divider,
                    true
                );
            } else {
                // Color 0 is fully transparent, which clears a selected background left over from
                // a recycled row.
                divider.setBackgroundColor(0);
            }

        }

        @Override
        public void bindView(int position) {
            bindItem(items.get(position), position);
        }
    }


    /**
     * Holders are recycled, so cachedWidth and posted carry over from earlier binds of other
     * paragraphs into later ones.
     */
    public class ParagraphHolder extends BaseHolder implements View.OnClickListener {
        public final STextView body;
        public final StretchingImageView coverImage;
        public final TextView titleText;

        public final TextView sectionTitle;
        public final TextView contentText;
        public final LinearLayout sectionLayout;
        public final ImageView image;
        public final View divider;
        public final View spacer;
        /**
         * Last known body width in pixels; 0 means neither a measured nor an estimated width has
         * been stored yet.
         */
        public int cachedWidth;
        /**
         * Once set, every later bind of this holder defers its rendering through the handler, even
         * when it could run at once.
         */
        public boolean posted = false;
        public SubtitleLine item;

        public ParagraphHolder(View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.section_title);
            contentText = itemView.findViewById(R.id.section_text);
            sectionLayout = itemView.findViewById(R.id.section_layout);
            this.body = itemView.findViewById(R.id.item_body);
            this.titleText = itemView.findViewById(R.id.text2);
            this.image = itemView.findViewById(R.id.item_img);
            this.divider = itemView.findViewById(R.id.item_divider);
            this.spacer = itemView.findViewById(R.id.spacer);
            this.coverImage = itemView.findViewById(R.id.cover_img);
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * Checks only that the book's audio folder exists under the app's audio directory, not a
         * file for this item. If the folder exists the listener gets this row's item; otherwise it
         * gets null and a long toast is shown.
         */
        private void onImageClick(View view) {
            String path = StorageUtils.getAudiosDir(activity) + "/" + bookFolder;
            if (StorageUtils.fileExists(path)) {
                listener.onItemSelected(item);
            } else {
                listener.onItemSelected(null);
                AppUtils.showLongToast(activity, "\u0627\u0628\u062a\u062f\u0627 \u0635\u0648\u062a \u06a9\u062a\u0627\u0628 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646\u06cc\u062f");
            }
        }

        /**
         * Works out text, gravity, section header and visibility first, then starts a render task
         * for body and titleText. Each branch sets state explicitly because the views may still
         * hold a previous row's settings.
         */
        public void bindParagraph(SubtitleLine item, int position) {
            this.item = item;

            int colorGray = activity.getResources().getColor(R.color.gray2);
            // The Persian line needs both the user setting and a multi-language series, and is
            // switched off below when the item has no Persian text or is a "***" separator.
            boolean showFa = SettingsStore.isBookShowFa() & series.getMultiLang();

            String text = item.parseTags();
            String title = item.getSpeaker();
            boolean hasText = !TextUtils.isEmpty(text);

            if (TextUtils.isEmpty(item.getFaDecrypted())) {
                showFa = false;
            }

            if (showFa) {
                titleText.setText(item.getFaDecrypted());
            }

            // A "***" line is treated as a centered separator with no Persian line. Other lines
            // reset to left-aligned body and right-aligned title.
            if (text != null && text.trim().equalsIgnoreCase("***")) {
                body.setGravity(Gravity.CENTER);
                titleText.setGravity(Gravity.CENTER);
                showFa = false;
            } else {
                body.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                titleText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }

            boolean bold = item.hasTag("[bold]");
            boolean colored = item.hasTag("[colored]");
            boolean centered = item.isCentered();
            boolean hasSection = item.hasTag("[section:]");
            boolean hasSubSection = item.hasTag("[subsection:]");

            // Section and subsection branches differ only in which tag supplies the header. The
            // header is hidden when its value is empty. Horizontal padding of 8 dp is used only
            // for headers longer than one character, so a one-character header such as "A" gets
            // zero side padding.
            if (hasSection) {
                sectionTitle.setVisibility(View.VISIBLE);
                String title1 = item.getPrefixedTagValue("[section:]");

                if (!TextUtils.isEmpty(title1)) {
                    sectionTitle.setText(title1);
                } else {
                    sectionTitle.setVisibility(View.GONE);
                }
                contentText.setText(text);
                sectionLayout.setVisibility(View.VISIBLE);

                if (centered) {
                    sectionLayout.setGravity(Gravity.CENTER);
                } else {
                    sectionLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                if (title1.length() > 1) {
                    sectionTitle.setPadding(
                        Dimens.toPx(8.0F),
                        sectionTitle.getPaddingTop(),
                        Dimens.toPx(8.0F),
                        sectionTitle.getPaddingBottom()
                    );

                } else {
                    sectionTitle.setPadding(
                        0,
                        sectionTitle.getPaddingTop(),
                        0,
                        sectionTitle.getPaddingBottom()
                    );
                }

            } else if (hasSubSection) {
                sectionTitle.setVisibility(View.VISIBLE);

                String title1 = item.getPrefixedTagValue("[subsection:]");

                if (!TextUtils.isEmpty(title1)) {
                    sectionTitle.setText(title1);
                } else {
                    sectionTitle.setVisibility(View.GONE);
                }
                contentText.setText(text);
                sectionLayout.setVisibility(View.VISIBLE);

                if (centered) {
                    sectionLayout.setGravity(Gravity.CENTER);
                } else {
                    sectionLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                if (title1.length() > 1) {
                    sectionTitle.setPadding(
                        Dimens.toPx(8.0F),
                        sectionTitle.getPaddingTop(),
                        Dimens.toPx(8.0F),
                        sectionTitle.getPaddingBottom()
                    );
                } else {
                    sectionTitle.setPadding(
                        0,
                        sectionTitle.getPaddingTop(),
                        0,
                        sectionTitle.getPaddingBottom()
                    );
                }
            } else {
                sectionLayout.setVisibility(View.GONE);
            }

            spacer.setVisibility(View.GONE);


            // Centering from the item overrides the gravity set earlier, including for
            // non-separator lines.
            if (centered) {
                body.setGravity(Gravity.CENTER);
                titleText.setGravity(Gravity.CENTER);
            }


            // Justification is turned off for centered lines so justifying does not stretch them
            // across the width.
            body.setJustifyEnabled(!centered);

            // Inside the holder, getItemViewType() is the ViewHolder's own type (5, 6 or 7), not
            // the adapter method. A null text is passed as "", and the returned id travels with
            // the body into the render task.
            long subId = body.setTextWithTimestamp(
                text != null ? text : "",
                getItemViewType(),
                title
            );


            // INVISIBLE keeps the body's layout space while its content is drawn by the render
            // task. GONE would collapse the row in the meantime.
            body.setVisibility(View.INVISIBLE);

            if (showFa) {
                if (!TextUtils.isEmpty(titleText.getText())) {
                    titleText.setVisibility(View.INVISIBLE);
                } else {
                    titleText.setVisibility(View.GONE);
                }

            } else {
                titleText.setVisibility(View.GONE);
            }
            // The task receives the final showFa, the text and the id from setTextWithTimestamp,
            // so any changes to these must be made before this point.
            Runnable runnable = new ParagraphRenderTask(
                activity,
                BookTextAdapter.this.handler,
                item,
                body,
                titleText,
                coverImage,
                showFa,
                hasText,
                text,
                true,
                subId
            );

            // A measured width is remembered for later binds. Otherwise the stored or estimated
            // width, for example 984 px from getItemWidth, is given to the body so it can lay out
            // text before its own layout pass.
            if (body.getWidth() > 0) {
                cachedWidth = body.getWidth();
            } else {
                if (cachedWidth == 0) {
                    cachedWidth = getItemWidth();
                }
                // the view has no width yet, so lay out with the estimated one
                body.setTempWidthBeforeLayoutSet(cachedWidth);
            }

            // A holder that has not posted before runs the task at once if the body has a paint
            // and a positive width. Otherwise it marks itself posted and defers the task to the
            // handler, after the current bind returns.
            if (posted) {
                handler.post(runnable);
            } else {
                boolean hasUserSelection = body.getPaint() != null;
                if (hasUserSelection && cachedWidth > 0) {
                    runnable.run();
                } else {
                    posted = true;
                    handler.post(runnable);
                }
            }
            divider.setBackgroundColor(0);

            // Rows without an image name are set to GONE so a recycled row does not keep showing
            // an earlier cover. The image URL is the download base from Stringer plus "images/"
            // and the name.
            if (!(item.getImageName() == null)) {
                coverImage.setVisibility(View.VISIBLE);
                ImageLoader.load(
                    activity,
                    Stringer.dlUrl() + "images/" + item.getImageName(),
                    coverImage
                );

            } else {
                coverImage.setVisibility(View.GONE);
            }

            body.setTextColor(0xFF000000);
            titleText.setTextColor(colorGray);


            // Side -1 leaves the image without a click action. Clearing it with null stops a
            // recycled row from keeping the previous item's handler.
            if (item.getSide().intValue() != -1) {
                image.setOnClickListener(v -> onImageClick(v));
            } else {
                image.setOnClickListener(null);
            }
        }

        @Override
        public void bindView(int position) {
            bindParagraph(items.get(position), position);
        }
    }

    /**
     * All glossary layout is left to GlossaryTableCell; the holder keeps no item reference.
     */
    public class GlossaryHolder extends BaseHolder {
        public GlossaryTableCell glossary;

        public GlossaryHolder(View itemView) {
            super(itemView);
            glossary = itemView.findViewById(R.id.glossary);
        }

        @Override
        public void bindView(int position) {
            glossary.set(items.get(position));
        }
    }

    public class TextViewHolder extends BaseHolder {
        public final TextViewEnExtended text;
        public SubtitleLine item;
        public final TextView label;
        public final View divider;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.item_body);
            this.label = itemView.findViewById(R.id.text2);
            this.divider = itemView.findViewById(R.id.item_divider);
        }

        /**
         * Touch is always off and the label always hidden for these rows. The tag-parsed text is
         * drawn through MarkupRenderer in the primary color, with the final argument true, whereas
         * NumberTitleHolder passes false.
         */
        public void bindItem(SubtitleLine item, int position) {
            this.item = item;
            text.setTouchEnabled(false);
            text.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            MarkupRenderer.applyText(activity,
                text,
                item.parseTags(),
                null,
                true
            );
            label.setVisibility(View.GONE);
        }

        @Override
        public void bindView(int position) {
            bindItem(items.get(position), position);
        }
    }

    public class NumberTitleHolder extends BaseHolder {
        public final TextView title, number;
        public final TextViewEnExtended body;
        public final View divider;
        public SubtitleLine item;

        public NumberTitleHolder(View itemView) {
            super(itemView);
            this.body = itemView.findViewById(R.id.body);
            this.title = itemView.findViewById(R.id.title);
            this.number = itemView.findViewById(R.id.number);
            this.divider = itemView.findViewById(R.id.item_frame);
        }

        /**
         * Number and title are shown only when their tag values are non-empty, and both text sizes
         * come from the English font size setting on every bind. The body is rendered from the
         * Persian text rather than from the parsed tags, and the "[clickable]" tag controls
         * whether it accepts touch.
         */
        public void bindItem(SubtitleLine item, int position) {
            this.item = item;
            String titleNumber = item.getTagValue("[number:");
            String titleText = item.getTagValue("[title:");
            boolean touch = item.hasTag("[clickable]");
            boolean colored = item.hasTag("[colored]");
            String type = item.getTagValue("[type:");
            body.setTouchEnabled(touch);
            body.setTextSize(SettingsStore.getEnFontSize());
            title.setTextSize(SettingsStore.getEnFontSize());

            if (!TextUtils.isEmpty(titleNumber)) {
                number.setVisibility(View.VISIBLE);
                number.setText(titleNumber);
            } else {
                number.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(titleText)) {
                title.setVisibility(View.VISIBLE);
                title.setText(titleText);
            } else {
                title.setVisibility(View.GONE);
            }


            String decrypted = item.getFaDecrypted();

            MarkupRenderer.applyText(activity,
                body,
                decrypted,
                null,
                false
            );
        }

        @Override
        public void bindView(int position) {
            bindItem(items.get(position), position);
        }
    }

    /**
     * Rebinds every visible row, so values each holder reads at bind time, such as font size and
     * the Persian setting, are picked up again.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }


    /**
     * Receives the clicked paragraph item, or null when the book's audio folder is not on the
     * device.
     */
    public interface ItemSelectListener {
        void onItemSelected(SubtitleLine subtitleLine);
    }
}
