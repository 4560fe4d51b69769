/*
 * A chapter heading view. In bind(), it parses bracketed tags out of a subtitle line's decrypted
 * English text to fill the label, number and title views. The title comes from the title tag, then
 * from the subtitle tag, and last from the transcript row's own subtitle text set as plain spans.
 * The number's text size is clamped, and the title follows the user's configured size.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;

import app.spans.MarkupRenderer;

import tags.TagParser;

import app.auth.SettingsStore;

import app.subtitle.SubtitleLine;

import ui.Dimens;

public class ChapterBox extends LinearLayout {

	public String title;
	public String label;
	public String number;

	public Handler handler;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ChapterBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ChapterBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ChapterBox(Context context) {
		super(context);
		init(context);
	}

	public void init(Context context) {
		handler = new Handler();
		LinearLayout.inflate(context, R.layout.chapter_box, this);
	}

	/**
	 * Any exception, such as a null line or a missing view, is printed and swallowed, leaving the
	 * views as far as they had been filled.
	 */
	public void bind(TranscriptTbl pSeg, SubtitleLine mTitle) {
		try {
			String enLine = mTitle.getEnDecrypted();
			enLine = MarkupRenderer.trimNewlines(enLine);
			TagParser parser = new TagParser(enLine);
			label = parser.getPrefixedTagValue("[label:");
			number = parser.getPrefixedTagValue("[number:");

			title = parser.getPrefixedTagValue("[title:");
			if(TextUtils.isEmpty(title)) {
				title = parser.getPrefixedTagValue("[subtitle:");
			}
			// This local variable shadows the label field, which is why the field is read as
			// this.label below.
			TextView label = (TextView) findViewById(R.id.label_textview);
			TextView numberText = (TextView) findViewById(R.id.number_textview);
			TextViewEnExtended titleText = (TextViewEnExtended) findViewById(R.id.title_textview);

			View divider = findViewById(R.id.divider);

			label.setText(this.label);
			numberText.setText(number);
			if(TextUtils.isEmpty(title)) {
				String subtitle = pSeg.getSubtitle();
				// A null subtitle becomes empty, because SpannableStringBuilder would throw on
				// null.
				if(subtitle == null) {
					subtitle = "";
				}
				SpannableStringBuilder localValues = new SpannableStringBuilder(subtitle);
				titleText.setSpanText(localValues);
				titleText.setMovementMethod(LinkMovementMethod.getInstance());
				titleText.setTypeface(Dimens.getTypeface(true));
			} else {
				MarkupRenderer.applyText(getContext(), titleText, title, null, false);
				titleText.setTypeface(Dimens.getTypeface(false));
			}
			titleText.setTouchEnabled(true);
			// The base size plus 3 is clamped to the range 11 to 23: 6 gives 9, raised to 11; 16
			// gives 19; 22 gives 25, lowered to 23.
			numberText.setTextSize(Math.min(Math.max(Dimens.getTextSize(true) + 3, 11), 23));
			titleText.setTextSize(SettingsStore.getEnFontSize());

			label.setTypeface(Dimens.getLabelTypeface());
			divider.setBackgroundResource(R.drawable.ashura1);

		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
