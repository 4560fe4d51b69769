/*
 * Turns one subtitle line's tagged text into a stack of styled boxes inside this layout.
 * setContent stores the activity, host and line, then calls parseLines, which splits the text from
 * getFaDecrypted on "[xbox]" into Line objects and picks each one's BoxColor from its colour tags.
 * Each Line splits its block on "--" into Segment objects whose flags come from bracket tags.
 * renderLines then builds one holder per Line and one child view per Segment, choosing the view by
 * a fixed priority: image, table, colour line, audio, flow, glossary, spacer, then plain text. The
 * views found in init, the lines list, useBackground and typeface are shared by these steps, so
 * init must have run and parseLines must precede renderLines.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.google.android.flexbox.FlexboxLayout;

import fonts.FontLoader;
import app.auth.SettingsStore;
import app.spans.MarkupRenderer;
import app.subtitle.SubtitleInfo;
import app.subtitle.SubtitleLine;
import tags.TagParser;
import ui.Dimens;
import ui.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class XBoxView extends LinearLayout {

    /**
     * Markup tokens matched in the content; the ones ending in ":" are prefixes whose value
     * TagParser.getValue reads, and the colour tokens are tested by plain substring search in
     * parseLines.
     */
    public static String TAG_YELLOW = "[yellow]";
    public static String TAG_ORANGE = "[orange]";
    public static String TAG_RED = "[red]";
    public static String TAG_BLUE = "[blue]";
    public static String TAG_GREEN = "[green]";
    public static String TAG_SMALL = "[small]";
    public static String TAG_IMAGE = "[image:";
    public static String TAG_COLOR = "[color:";
    public static String TAG_HEIGHT = "[height:";
    public static String TAG_SECTION = "[section:";
    public static String TAG_SPACE = "[space:";
    public static String TAG_WHITE = "[white]";
    public static String TAG_BG = "[bg]";

    /**
     * Found in init from the inflated etc_xbox layout; setContent shows, fills or hides the title
     * and number views, and renderLines fills container.
     */
    public TextView titleView;
    public TextView numberView;
    public LinearLayout container;
    /**
     * Filled by parseLines and read by renderLines; it stays null until parseLines runs, so
     * renderLines must not be called before it.
     */
    public ArrayList<Line> lines;
    public SubtitleLine content;
    public Activity activity;
    public SubtitleInfo host;
    /**
     * Read once when the instance is built, from the English font setting, and applied to every
     * text view this class creates.
     */
    public Typeface typeface = FontLoader.getFont(G.appContext, SettingsStore.getEnFont());
    public Handler handler;

    /**
     * Overwritten by setContent from the [bg] tag before renderLines runs; it picks between the
     * padding and margin layouts in renderLines.
     */
    public boolean useBackground = true;

    public XBoxView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Called by all three constructors. Inflating with this as the root attaches the layout's
     * children to this view, so the findViewById calls below only work after it.
     */
    public void init(Context context) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so init has to
        // run on a thread that has one, such as the UI thread.
        handler = new Handler();
        inflate(context, R.layout.etc_xbox, this);
        titleView = findViewById(R.id.titleView);
        numberView = findViewById(R.id.numberView);
        container = findViewById(R.id.container);

    }

    /**
     * Builds the audio strip for a segment that has an [audio:] value. Script text is passed only
     * when the segment carries [script], and null otherwise. The view is not attached; renderLines
     * adds it and sets its margins.
     */
    public final View createAudioView(ViewGroup container, Segment segment){
        Log.i("lllllllllllll", "30 " + Segment.getAudioUrl(segment));

        String audioUrl = Segment.getAudioUrl(segment);
        String scriptText = null;
        if(Segment.isScript(segment)){
            scriptText = MarkupRenderer.trimNewlines(segment.text);
        }
        // Passing the parent with attachToRoot false makes the inflater create LayoutParams of the
        // parent's type, which is what lets renderLines cast them to MarginLayoutParams; every
        // inflate in this class follows that pattern.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.cht_audio, container, false);

        AudioStripCell cellView = layout.findViewById(R.id.audioStripCell);
        cellView.set(activity, host, audioUrl, scriptText, 0, AudioStripCell.DisplayMode.FULL_WAVE_WITH_REV, true);

        return layout;
    }

    /**
     * Draws a solid bar for a [line] segment. The bar is 160 dp wide; its height in dp comes from
     * [height:] and its colour from [color:], with the purple resource as the fallback passed to
     * parseColor. With null data the unstyled layout is returned.
     */
    public final View createColorView(ViewGroup container, String data){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_color, container, false);

        try {

            if(data != null) {
                TagParser tp = new TagParser(data);
                // Reads from the raw segment text, since renderLines passes rawText, which still
                // holds the tags.
                String color = tp.getValue(TAG_COLOR).trim();
                String height = tp.getValue(TAG_HEIGHT).trim();
                boolean centered = tp.hasTag("[c]");

                View line = layout.findViewById(R.id.etc_xbox_color_line);
                line.getLayoutParams().width = Dimens.dpToPx(160);
                // A height that is not a whole number makes parseInt throw; the catch below then
                // returns null and renderLines adds nothing for this segment.
                line.getLayoutParams().height = Dimens.dpToPx(Integer.parseInt(height));
                if(centered){
                    layout.setGravity(Gravity.CENTER);
                }

                line.setBackgroundColor(Dimens.parseColor(getContext(), color, getResources().getColor(R.color.purple), true));
            }


        } catch (Throwable e) {
            e.printStackTrace();
            layout = null;
        }

        return layout;
    }

    /**
     * The height is a multiple of 8 dp, so [space:3] gives 24 dp converted to pixels. INVISIBLE
     * keeps that space in the layout where GONE would collapse it.
     */
    public final View createSpacer(ViewGroup container, int spacing){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_spacer, container, false);


        view.getLayoutParams().height = spacing * Dimens.dpToPx(8);
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Lays the text out as separate word views in a FlexboxLayout, so each piece wraps as a unit.
     * Returns null for null text, and renderLines then adds nothing.
     */
    public final View createFlexboxRow(ViewGroup container, String spanText){

        String[] words = null;
        FlexboxLayout flexLayout = null;

        if(spanText != null) {

            String sep = " ";
            // When any "|" is present it becomes the only separator, so "a b|c d" gives the two
            // pieces "a b" and "c d". Otherwise single spaces split, and two spaces in a row yield
            // an empty piece and an empty view.
            if (spanText.contains("|")) {
                sep = "\\|";
            }

            flexLayout = (FlexboxLayout) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_flow, container, false);
            words = spanText.split(sep);

            for (String word : words) {
                TextViewEnExtended textView = (TextViewEnExtended) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_word, flexLayout, false);
                flexLayout.addView(textView);
                MarkupRenderer.applyText(getContext(), textView, word.trim(), null, false);
                textView.setTouchEnabled(true);
                textView.setTypeface(typeface);
                textView.setTextSize(SettingsStore.getEnFontSize());
            }
        }

        return flexLayout;
    }

    /**
     * Builds a two-column glossary from newline-separated text read in pairs: even lines are
     * English, the next odd line is Farsi. For "a\nb\nc\nd" it makes two rows, (a,b) and (c,d).
     */
    public final View createTable(ViewGroup container, String data){

        TableLayout layout = (TableLayout) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_table, container, false);

        String lines[] = data.split("\n");

        // Clears any children defined in the inflated table layout so that only the generated rows
        // remain.
        layout.removeAllViews();


        // split never returns null, so the real test is for a non-empty, even count; with an odd
        // number of lines no rows are added and an empty table is returned.
        if (lines != null && lines.length > 0 && (lines.length % 2) == 0) {
            for (int j = 0; j < lines.length; j += 2) {

                String english = lines[j];
                String farsi = lines[j + 1];

                TableRow row = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_table_row, layout, false);

                TextView enCell = row.findViewById(R.id.etc_xbox_table_en);
                // A TextViewEnExtended cell gets trimmed span text and touch handling; any other
                // TextView gets the English line untrimmed. The Farsi cell is always trimmed.
                if(enCell instanceof TextViewEnExtended) {
                    TextViewEnExtended tempEnCell = ((TextViewEnExtended) enCell);
                    tempEnCell.setSpanText(new SpannableStringBuilder(english.trim()));
                    tempEnCell.setTouchEnabled(true);
                }else{
                    enCell.setText(english);
                }
                enCell.setTextSize(SettingsStore.getEnFontSize());
                enCell.setTypeface(typeface);

                TextView faCell = row.findViewById(R.id.etc_xbox_table_fa);
                faCell.setText(farsi.trim());
                faCell.setTypeface(typeface);
                faCell.setTextSize(SettingsStore.getFaFontSize());

                layout.addView(row);
            }
        }

        return layout;
    }

    private Typeface getFontFaLight(){
        return Typeface.DEFAULT;
    }

    /**
     * One "--"-separated piece of a Line. rawText keeps the tags and is used where tag values must
     * be re-read; text is what TagParser leaves after removing them. The boolean flags record
     * which tags were present.
     */
    public static class Segment{

        public String rawText;
        public String text;
        public boolean sample;
        public boolean bullet;
        public boolean plain;
        /**
         * Not a position: x counts the leading slashes and y the trailing ones, and renderLines
         * turns each one into 8 dp of extra top or bottom margin.
         */
        public Point offset;
        public String imageUrl;
        public boolean centered = false;
        public boolean leftPad = false;
        public boolean table;
        public boolean line;
        public String audioUrl;
        public boolean script;
        public String grammarUrl;
        public String title;
        public TextSize textSize;
        public int spacing;
        public boolean flow;
        public boolean glossary;

        /**
         * The URLs and title are trimmed here, and null stays null, so later empty checks see the
         * trimmed values.
         */
        public Segment(String rawText, String text, int spacing, boolean sample, boolean bullet, boolean plain, Point offset, String imageUrl, boolean centered, boolean leftPad, boolean table, boolean line, boolean flow, boolean glossary, String audioUrl, boolean script, String grammarUrl, String title, TextSize textSize){
            this.rawText = rawText;
            this.text = text;
            this.spacing = spacing;
            this.sample = sample;
            this.plain = plain;
            this.offset = offset;
            this.imageUrl = imageUrl != null ? imageUrl.trim() : null;
            this.centered = centered;
            this.leftPad = leftPad;
            this.table = table;
            this.line = line;
            this.flow = flow;
            this.glossary = glossary;
            this.bullet = bullet;
            this.audioUrl = audioUrl != null ? audioUrl.trim() : null;
            this.script = script;
            this.grammarUrl = grammarUrl != null ? grammarUrl.trim() : null;
            this.title = title != null ? title.trim() : null;
            this.textSize = textSize;
        }

        /**
         * These static accessors read the given segment's fields directly; a null segment throws
         * NullPointerException.
         */
        public static String getImageUrl(Segment segment){
            return segment.imageUrl;
        }

        public static boolean isCentered(Segment segment){
            return segment.centered;
        }

        public static boolean isScript(Segment segment){return segment.script;}

        public static boolean isLine(Segment segment){return segment.line;}

        public static String getRawText(Segment segment){
            return segment.rawText;
        }

        public static String getAudioUrl(Segment segment){return segment.audioUrl;}

        public static boolean isFlow(Segment segment){return segment.flow;}

        public static boolean isGlossary(Segment segment){return segment.glossary;}

        public static int getSpacing(Segment segment){
            return segment.spacing;
        }

        public static String getGrammarUrl(Segment segment){
            return segment.grammarUrl;
        }

        public static TextSize getTextSize(Segment segment){return segment.textSize;}
    }

    /**
     * Per-Line colour chosen in parseLines; applyBackground maps each value except none to its own
     * drawable.
     */
    public enum BoxColor{
        none,
        white,
        yellow,
        orange,
        red,
        blue,
        green
    }

    /**
     * small takes 2 off the English font size in renderLines' text branch.
     */
    public enum TextSize{
        normal,
        small
    }

    /**
     * Returns 0, so renderLines adds no extra line spacing to segment text.
     */
    private int getEnLineSpacingDP() {
        return 0;
    }

    public boolean isUseBackground() {
        return useBackground;
    }

    /**
     * Renders a [table] segment as rows of weighted cells, widening each column in proportion to
     * its longest cell. Returns null for null data.
     */
    public final View createWeightedColumns(ViewGroup container, String data){
        // rows are separated by "||", cells within a row by "|"

        if(data != null) {
            LinearLayout wrapper = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_weighted_holder, container, false);
            // Rows are split on "||" before cells are split on "|", so a double bar always ends a
            // row.
            String[] rows = data.split("\\|\\|");
            int i = -1;
            List<Integer> maxLengths = new ArrayList<>();
            List<TextViewEnExtended> cells = new ArrayList<>();
            int cellCount = 0;
            for (String row : rows) {
                i++;
                // i is never at or past rows.length inside the loop, so a spacer goes before every
                // row except the first.
                if (i > 0 && i < rows.length) {
                    View spacer = LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_row_spacer, wrapper, false);
                    wrapper.addView(spacer);
                }
                LinearLayout rowWrapper = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_weighted_row_holder, wrapper, false);
                wrapper.addView(rowWrapper);

                int j = -1;
                String[] columns = row.split("\\|");
                // Overwritten for each row, so after the loop it holds the cell count of the last
                // row only, which decides the two-column rule below.
                cellCount = columns.length;
                for (String column : columns) {
                    j++;
                    // Column maxima grow as wider rows appear. They start at -1, so the first cell
                    // in a column always sets its length, counted in characters of the raw cell
                    // including any markup.
                    if (maxLengths.size() <= j) {
                        maxLengths.add(-1);
                    }
                    if (maxLengths.get(j) < column.length()) {
                        maxLengths.set(j, column.length());
                    }
                    TextViewEnExtended cell = (TextViewEnExtended) LayoutInflater.from(getContext()).inflate(R.layout.etc_xbox_weighted_cell, rowWrapper, false);
                    MarkupRenderer.applyText(getContext(), cell, column, null, false);

                    cell.setTextSize(SettingsStore.getEnFontSize());
                    cell.setTypeface(typeface);
                    cell.setTouchEnabled(true);

                    rowWrapper.addView(cell);
                    cells.add(cell);
                    // Stores the column index on the cell so the weighting pass below can find
                    // that column's maximum length.
                    cell.setExtra(j);
                }

            }

            int sum = 0;
            for(Integer length : maxLengths){
                sum += length;
            }

            for(i = 0; i < cells.size(); i++){
                TextViewEnExtended cell = cells.get(i);
                int length = maxLengths.get((Integer) cell.getExtra());
                // The weight is the column's share of the summed maxima. For maxima 10, 30 and 60
                // the sum is 100, so the shares 0.1, 0.3 and 0.6 become 0.2, 0.3 and 0.5 after the
                // clamp. When the last row has exactly two cells, every cell gets 0.5.
                float weight = (float) length / (float) sum;
                if(cellCount == 2){
                    weight = 0.5f;
                }else{
                    if(weight < 0.2f){
                        weight = 0.2f;
                    }else if(weight > 0.5f){
                        weight = 0.5f;
                    }
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cell.getLayoutParams();
                // The weight is written into the LayoutParams the cell already holds from being
                // added, before the wrapper is laid out.
                params.weight = weight;
            }


            return wrapper;
        }

        return null;
    }

    /**
     * One "[xbox]" block of content, holding its colour and its parsed segments in source order. A
     * null style is stored as none.
     */
    public static class Line{
        public BoxColor style = null;
        public List<Segment> segments = new ArrayList<Segment>();

        public Line(String source, BoxColor style){
            this.style = style;

            if(style == null){
                this.style = BoxColor.none;
            }

            for(String part : source.split("--")){
                String rawPart = MarkupRenderer.trimNewlines(part);
                // rawPart keeps tags and slashes for Segment.rawText, while part is stripped
                // further below.
                part = MarkupRenderer.trimNewlines(rawPart);

                // each leading or trailing slash adds one spacing unit above or below the segment
                int offsetLeft = 0;
                // For example "//Hello/" gives offsetLeft 2 and offsetRight 1, so the segment gets
                // 16 dp of extra top margin and 8 dp of extra bottom margin.
                while(part.startsWith("/")){
                    offsetLeft++;
                    part = part.substring(1);
                }
                int offsetRight = 0;
                while(part.endsWith("/")){
                    offsetRight++;
                    part = part.substring(0, part.length() - "/".length());
                }

                part = MarkupRenderer.trimNewlines(part);

                TagParser tp = new TagParser(part);

                boolean sample = false;
                boolean plain = false;
                // [plain] counts only together with [sample]; on its own it is ignored.
                if(tp.hasTag("[sample]")){
                    sample = true;
                    if(tp.hasTag("[plain]")) {
                        plain = true;
                    }
                }

                boolean bullet = tp.hasTag("[bullet]");
                boolean script = tp.hasTag("[script]");
                boolean table = tp.hasTag("[table]");
                boolean line = tp.hasTag("[line]");
                boolean glossary = tp.hasTag("[glossary]");

                String audio = null;
                if(tp.hasValue("[audio:")){
                    audio = tp.getValue("[audio:");
                }


                String grammar = null;
                String title = null;
                // A title is read only when a grammar value is present; otherwise it stays null.
                if(tp.hasValue("[grammar:")){
                    grammar = tp.getValue("[grammar:");
                    title = tp.getValue("[title:");
                }

                boolean flow = tp.hasTag("[flow]");

                boolean centered = tp.hasTag("[c]");

                TextSize textSize = TextSize.normal;
                if(tp.hasTag(TAG_SMALL)){
                    textSize = TextSize.small;
                }

                boolean leftMarginPadding = tp.hasTag("[lpad]");
                String image = null;
                if(tp.hasValue(TAG_IMAGE)){
                    image = tp.getValue(TAG_IMAGE);
                }
                // A [space:] value that is not an integer prints a stack trace and leaves spacing
                // at 0.
                int spacing = 0;
                if(tp.hasValue(TAG_SPACE)){
                    try {
                        spacing = Integer.parseInt(tp.getValue(TAG_SPACE));
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                String phrase = MarkupRenderer.trimNewlines(tp.getText());
                // The segment is kept if it has visible text or any of the listed features. A part
                // carrying only tags such as [c], [flow], [glossary], [script], [small] or [lpad],
                // with no text, is dropped.
                if(phrase.trim().length() != 0 || offsetLeft > 0 || offsetRight > 0 || table || line || sample || bullet || image != null || !TextUtils.isEmpty(audio) || !TextUtils.isEmpty(grammar) || spacing != 0){
                    Segment segment = new Segment(rawPart, phrase, spacing, sample, bullet, plain, new Point(offsetLeft, offsetRight), image, centered, leftMarginPadding, table, line, flow, glossary, audio, script, grammar, title, textSize);
                    segments.add(segment);
                }
            }

        }

        public static BoxColor getStyle(Line line){
            return line.style;
        }
    }

    /**
     * Sets the top margin of the sample dot and the bullet underline. It starts at 0.55 of the
     * text size in dp and adds 0.3 of the font size's distance from 15, so a font size below 15
     * lowers it. At one pixel per dp, ignoring rounding in dpToPx, fontSize 18 and textSize 17
     * give 9.35 + 0.9 = 10.25, truncated to 10.
     */
    public final int computeTopMargin(int fontSize, int textSize){
        int diff = (fontSize - 15);
        // The parameter is reused to hold the difference in pixels, not the font size.
        fontSize = Dimens.dpToPx(diff);

        float lineOffset = Dimens.dpToPx((textSize * 0.55f));
        lineOffset = (int) (lineOffset + fontSize * 0.3);

        return (int) lineOffset;
    }

    /**
     * Rebuilds lines from scratch on every call, so calling it again replaces the previous parse.
     * With no content line, or a null decrypted text, the list stays empty.
     */
    public final void parseLines(){
        this.lines = new ArrayList<>();
        if(this.content != null){
            String content = this.content.getFaDecrypted();
            if(content == null) {
                return;
            }
            // The split drops the marker itself, and blocks that are only whitespace are skipped.
            for(String line : content.split("\\[xbox\\]")){

                if(line.trim().length() == 0){
                    continue;
                }
                BoxColor style = BoxColor.none;
                // The first colour in this fixed order wins: white, yellow, orange, red, blue,
                // green. A block containing both [red] and [yellow] is styled yellow.
                if(line.contains(TAG_WHITE)){
                    style = BoxColor.white;
                }else if(line.contains(TAG_YELLOW)){
                    style = BoxColor.yellow;
                }else if(line.contains(TAG_ORANGE)){
                    style = BoxColor.orange;
                }else if(line.contains(TAG_RED)){
                    style = BoxColor.red;
                }else if(line.contains(TAG_BLUE)){
                    style = BoxColor.blue;
                }else if(line.contains(TAG_GREEN)){
                    style = BoxColor.green;
                }

                lines.add(new Line(line, style));

            }
        }
    }

    /**
     * Entry point that fills the box. The section, number and [bg] values come from the content
     * line's own tags, not from its text. useBackground is set before renderLines, which reads it.
     */
    public void setContent(Activity activity, SubtitleInfo host, SubtitleLine content){
        this.host = host;
        this.activity = activity;
        this.content = content;

        // Any Throwable in parsing or rendering is only printed, which can leave the views partly
        // updated. A null content line, for example, gives an empty parse and then fails at
        // getTagValue, so nothing is rendered.
        try {
            parseLines();

            String section = content.getTagValue(TAG_SECTION);
            String number = content.getTagValue("[number:");
            this.useBackground = content.hasTag(TAG_BG);

            if (TextUtils.isEmpty(section)) {
                titleView.setVisibility(GONE);
            } else {
                titleView.setVisibility(VISIBLE);
                titleView.setText(section);
                titleView.setLineSpacing(Dimens.dpToPx(0), 1.0f);
                titleView.setTextSize(SettingsStore.getEnFontSize());
                titleView.setTypeface(typeface);
            }


            if (TextUtils.isEmpty(number)) {
                numberView.setVisibility(GONE);
            } else {
                numberView.setVisibility(VISIBLE);
                numberView.setText(number);
                numberView.setLineSpacing(Dimens.dpToPx(0), 1.0f);

                numberView.setTextSize(SettingsStore.getEnFontSize());
                numberView.setTypeface(typeface);
            }

            renderLines();
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds container from lines; removeAllViews first keeps repeated calls from stacking
     * duplicate boxes.
     */
    public final void renderLines(){
        container.removeAllViews();
        int topMargin = Dimens.dpToPx(8);
        int bottomMargin = Dimens.dpToPx(8);

        int enLineSpacingDP = getEnLineSpacingDP();
        int enFontSize = SettingsStore.getEnFontSize();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        int lineCounter = -1;
        for(Line line : lines){
            lineCounter++;
            ViewGroup lineHolder = (ViewGroup) layoutInflater.inflate(R.layout.etc_xbox_line_holder, container, false);

            ViewGroup.LayoutParams params = lineHolder.getLayoutParams();

            // Coloured lines always get their background drawable. With useBackground they get
            // 12/8 dp padding, 11 dp side margins and 8 dp vertical margins. Without it they keep
            // the padding but use 1 dp sides, with no top margin on the first line and no bottom
            // margin on the last, so the boxes sit flush with the container's edges.
            if(Line.getStyle(line) != BoxColor.none){
                applyBackground(lineHolder, Line.getStyle(line));
                if(useBackground){
                    lineHolder.setPadding(Dimens.dpToPx(12), Dimens.dpToPx(8), Dimens.dpToPx(12), Dimens.dpToPx(8));

                    if(params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(Dimens.dpToPx(11), topMargin, Dimens.dpToPx(11), bottomMargin);
                    }
                }else{
                    lineHolder.setPadding(Dimens.dpToPx(12), Dimens.dpToPx(8), Dimens.dpToPx(12), Dimens.dpToPx(8));

                    if(params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(Dimens.dpToPx(1), lineCounter > 0 ? topMargin : 0, Dimens.dpToPx(1), lineCounter < lines.size() - 1 ? bottomMargin : 0);
                    }
                }
            }else if(useBackground == false){
                lineHolder.setPadding(Dimens.dpToPx(1), Dimens.dpToPx(0), Dimens.dpToPx(1), Dimens.dpToPx(0));

                if(params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(Dimens.dpToPx(1), lineCounter > 0 ? topMargin : 0, Dimens.dpToPx(1), lineCounter < lines.size() - 1 ? bottomMargin : 0);
                }
            }else{
                // Uncoloured lines with the [bg] tag get their 8 dp spacing as padding instead of
                // margins.
                lineHolder.setPadding(Dimens.dpToPx(12), topMargin, Dimens.dpToPx(12), bottomMargin);
            }
            container.addView(lineHolder);

            int segmentCounter = -1;
            for(Segment segment : line.segments){
                segmentCounter++;
                // Spacing between segments is 8 dp, except that the first segment gets no top gap
                // and the last no bottom gap. Each branch below then adds 8 dp for every slash
                // counted in offset.
                int top = segmentCounter == 0 ? 0 : Dimens.dpToPx(8);
                int bottom = segmentCounter == line.segments.size() - 1 ? 0 : Dimens.dpToPx(8);

                // The branches form a strict priority: image, table, colour line, audio, flow,
                // glossary, spacer, then text. A segment tagged both [table] and [image:] renders
                // only the image.
                if(!TextUtils.isEmpty(Segment.getImageUrl(segment))){
                    View imageLayout = layoutInflater.inflate(R.layout.etc_xbox_image_holder, lineHolder, false);
                    StretchingImageView imageView = imageLayout.findViewById(R.id.etc_xbox_line_image_holder);
                    imageView.setImageHolderSize(600, 400);
                    ImageLoader.load(getContext(), Dimens.resolveImageUrl(Segment.getImageUrl(segment)), imageView);

                    lineHolder.addView(imageLayout);
                    ViewGroup.LayoutParams imageParams = imageLayout.getLayoutParams();
                    // Images take the activity's horizontal margin on both sides, while the other
                    // kinds below use no side margin.
                    if(imageParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) imageParams).setMargins(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), top + (segment.offset.x * Dimens.dpToPx(8)), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), bottom + (segment.offset.y * Dimens.dpToPx(8)));
                    }
                }else if(segment.table){
                    View view = createWeightedColumns(lineHolder, segment.text);
                    if(view != null) {
                        lineHolder.addView(view);
                        view.setBackgroundResource(R.drawable.etc_xbox_table_background);
                        ViewGroup.LayoutParams params_ = view.getLayoutParams();
                        if (params_ instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params_).setMargins(0, top + (segment.offset.x * Dimens.dpToPx(8)), 0, bottom + (segment.offset.y * Dimens.dpToPx(8)));
                        }
                    }
                }else if(Segment.isLine(segment)){
                    // Passes rawText because the [color:] and [height:] values are no longer in
                    // the stripped text.
                    View view = createColorView(lineHolder, Segment.getRawText(segment));
                    if(view != null) {
                        lineHolder.addView(view);
                        ViewGroup.LayoutParams params_ = view.getLayoutParams();
                        if (params_ instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params_).setMargins(0, top + (segment.offset.x * Dimens.dpToPx(8)), 0, bottom + (segment.offset.y * Dimens.dpToPx(8)));
                        }
                    }
                }else if(!TextUtils.isEmpty(Segment.getAudioUrl(segment))){
                    View view = createAudioView(lineHolder, segment);
                    if(view != null) {
                        lineHolder.addView(view);
                        ViewGroup.LayoutParams params_ = view.getLayoutParams();
                        if (params_ instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params_).setMargins(0, top + (segment.offset.x * Dimens.dpToPx(8)), 0, bottom + (segment.offset.y * Dimens.dpToPx(8)));
                        }
                    }
                }else if(Segment.isFlow(segment)){
                    View view = createFlexboxRow(lineHolder, segment.text);
                    if(view != null) {
                        lineHolder.addView(view);
                        ViewGroup.LayoutParams params_ = view.getLayoutParams();
                        if (params_ instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params_).setMargins(0, top + (segment.offset.x * Dimens.dpToPx(8)), 0, bottom + (segment.offset.y * Dimens.dpToPx(8)));
                        }
                    }
                }else if(Segment.isGlossary(segment)){
                    View view = createTable(lineHolder, segment.text);
                    if(view != null) {
                        lineHolder.addView(view);
                        ViewGroup.LayoutParams params_ = view.getLayoutParams();
                        if (params_ instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params_).setMargins(0, top + (segment.offset.x * Dimens.dpToPx(8)), 0, bottom + (segment.offset.y * Dimens.dpToPx(8)));
                        }
                    }
                }else if(Segment.getSpacing(segment) > 0){
                    View view = createSpacer(lineHolder, Segment.getSpacing(segment));
                    if(view != null) {
                        lineHolder.addView(view);
                        ViewGroup.LayoutParams params_ = view.getLayoutParams();
                        if (params_ instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params_).setMargins(0, top + (segment.offset.x * Dimens.dpToPx(8)), 0, bottom + (segment.offset.y * Dimens.dpToPx(8)));
                        }
                    }
                }else{
                    TextUtils.isEmpty(Segment.getGrammarUrl(segment));
                    // Blank text, and text that MarkupRenderer.isBracketed accepts, produce no
                    // view.
                    if(segment.text.trim().length() != 0 && !MarkupRenderer.isBracketed(segment.text)) {
                        View phraseLayout;
                        phraseLayout = layoutInflater.inflate(R.layout.etc_xbox_line_text, lineHolder, false);

                        ViewGroup.LayoutParams params_ = phraseLayout.getLayoutParams();

                        // Text segments use a sixth of the normal gap, so a middle text segment
                        // with one leading slash gets 8/6 dp plus 8 dp above it, before conversion
                        // to pixels.
                        if(params_ instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params_).setMargins(0, top / 6 + (segment.offset.x * Dimens.dpToPx(8)), 0, bottom / 6 + (segment.offset.y * Dimens.dpToPx(8)));
                        }

                        TextViewEnExtended lineText = phraseLayout.findViewById(R.id.etc_xbox_line_text);
                        View dotView = phraseLayout.findViewById(R.id.etc_xbox_line_dot);
                        View underlineView = phraseLayout.findViewById(R.id.etc_xbox_line_underline);

                        lineText.setLineSpacing(Dimens.dpToPx(enLineSpacingDP), 1.0f);

                        // The size starts from the English font setting. [sample] takes off 1 and
                        // [small] takes off 2, so a segment with both at setting 16 renders at 13.
                        int textSize = SettingsStore.getEnFontSize();
                        if(segment.sample) {
                            lineText.setTextColor(getContext().getResources().getColor(R.color.sample_text));
                        }else{
                            lineText.setTextColor(getContext().getResources().getColor(R.color.gray));
                        }

                        if(segment.sample){
                            textSize--;
                        }

                        if(Segment.getTextSize(segment) == TextSize.small){
                            textSize -= 2;
                        }

                        lineText.setTextSize(textSize);
                        lineText.setTypeface(typeface);
                        lineText.setTouchEnabled(true);

                        if(Segment.isCentered(segment)){
                            lineText.setGravity(Gravity.CENTER);
                        }

                        if(segment.leftPad){
                            lineText.setPadding(lineText.getPaddingLeft() + Dimens.dpToPx(12), lineText.getPaddingTop(), lineText.getPaddingRight(), lineText.getPaddingBottom());
                        }


                        // Sample text shows the dot unless [plain] is set; the dot's top margin is
                        // computed from the setting's size and the reduced size used for this
                        // segment.
                        if(segment.sample){
                            if(segment.plain){
                                dotView.setVisibility(GONE);
                            }else{
                                dotView.setVisibility(VISIBLE);
                                LinearLayout.LayoutParams layoutParams = (LayoutParams) dotView.getLayoutParams();


                                layoutParams.topMargin = computeTopMargin(enFontSize, textSize);
                            }
                            lineText.setTypeface(typeface);
                            lineText.setTextSize(textSize);
                        }else{
                            dotView.setVisibility(GONE);
                        }

                        // [bullet] shows the underline view, using the same margin computation as
                        // the dot.
                        if(segment.bullet){
                            underlineView.setVisibility(VISIBLE);
                            LinearLayout.LayoutParams layoutParams = (LayoutParams) underlineView.getLayoutParams();
                            layoutParams.topMargin = computeTopMargin(enFontSize, textSize);
                        }else{
                            underlineView.setVisibility(GONE);
                        }

                        // The text is applied after the colour, size and typeface are set.
                        MarkupRenderer.applyText(getContext(), lineText, segment.text, null, false);

                        lineHolder.addView(phraseLayout);
                    }
                }


            }

        }
    }

    /**
     * Maps each colour to its drawable; none leaves the view's existing background unchanged.
     */
    public final void applyBackground(ViewGroup view, BoxColor style){

        switch (style){
            case none:
            {
            }break;
            case white:
            {
                view.setBackgroundResource(R.drawable.etc_xbox_background_white);
                break;
            }
            case yellow:
            {
                view.setBackgroundResource(R.drawable.etc_xbox_background_yellow);
                break;
            }
            case orange:
            {
                view.setBackgroundResource(R.drawable.etc_xbox_background_orange);
                break;
            }
            case red:
            {
                view.setBackgroundResource(R.drawable.etc_xbox_background_red);
                break;
            }
            case blue:
            {
                view.setBackgroundResource(R.drawable.etc_xbox_background_blue);
                break;
            }
            case green:
            {
                view.setBackgroundResource(R.drawable.etc_xbox_background_green);
                break;
            }
        }
    }

    /**
     * The two-argument constructor is the one Android uses when the view is inflated from XML;
     * like the others it runs init.
     */
    public XBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public XBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
