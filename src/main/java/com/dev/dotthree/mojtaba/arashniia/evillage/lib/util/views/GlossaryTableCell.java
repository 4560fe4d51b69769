/*
 * Renders a subtitle line as a two-column table. The tag-parsed text and the getFaDecrypted() text
 * are each split on '|', and the pieces are paired by index into glossary_table_row rows. Rows are
 * rebuilt on every set() call, and nothing is shown when the two sides split into different
 * counts.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;

import app.auth.SettingsStore;

import app.subtitle.SubtitleLine;

public class GlossaryTableCell  extends BaseCell {

	public GlossaryTableCell(Context context) {
		super(context);
		init(null);
	}

	public GlossaryTableCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public GlossaryTableCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public void inflateLayout() {
		RelativeLayout.inflate(getContext(), R.layout.glossary_table, this);
	}

	public void init(AttributeSet attrs) {
		inflateLayout();
	}

	/**
	 * A null line throws before the table is cleared, so the catch prints the error and any
	 * previous rows stay.
	 */
	public void set(SubtitleLine pInfo) {
		ResourcesCompat.getFont(G.appContext, SettingsStore.getFaFont());
		ResourcesCompat.getFont(G.appContext, SettingsStore.getEnFont());

		try {
			if(pInfo == null) {
				throw new IllegalArgumentException("null sub sent to set() GlossaryCell");
			}

			ViewGroup table = (ViewGroup) findViewById(R.id.table);

			String subtitle = pInfo.parseTags();
			String gloss = pInfo.getFaDecrypted();
			// The pipe is escaped because split takes a regex, in which a bare | is alternation.
			// Trailing empty pieces are dropped, so 'a|b|' gives two entries.
			String[] uncol4 = subtitle.split("\\|");


			String[] uncol5 = gloss.split("\\|");


			// Old rows are removed first, so rebinding a reused row does not stack a second set.
			table.removeAllViews();

			// Mismatched counts show an empty table: 'a|b' against 'x' gives no rows.
			if(uncol4.length == uncol5.length && uncol4.length > 0) {
				for(int i = 0; i < uncol4.length; i++) {

					// Inflating with attachToRoot false gives the row the table's layout params
					// without adding it; addView below attaches it.
					TableRow row = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.glossary_table_row, table,
							false);

					TextView definedOutput = (TextView) row.findViewById(R.id.col1);

					// A TextViewEnExtended column gets the untrimmed piece as touchable spans,
					// while a plain TextView gets trimmed text.
					if(definedOutput instanceof TextViewEnExtended) {
						((TextViewEnExtended) definedOutput).setSpanText(new SpannableStringBuilder(uncol4[i]));
						((TextViewEnExtended) definedOutput).setTouchEnabled(true);
					} else {
						definedOutput.setText(uncol4[i].trim());
					}

					TextView faOutput = (TextView) row.findViewById(R.id.col2);
					faOutput.setText(uncol5[i].trim());
					table.addView(row);
				}
			}
		} catch(Throwable e) {

			e.printStackTrace();
		}
	}
}
