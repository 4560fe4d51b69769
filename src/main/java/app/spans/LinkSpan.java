/*
 * Marks a text range with a colored background and a corner-rounded path effect, and does nothing
 * when clicked.
 */
package app.spans;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dev.dotthree.mojtaba.arashniia.R;

public class LinkSpan extends ClickableSpan {

    public int color;
    public CornerPathEffect pathEffect;

    public LinkSpan(Context context) {
        this.color = context.getResources().getColor(R.color.transparentBlue);
        this.pathEffect = new CornerPathEffect(context.getResources().getDimensionPixelSize(R.dimen.tag_corner));
    }

    @Override
    public void onClick(View widget) {

    }

    /**
     * super is not called, so ClickableSpan's default link color and underline are not applied;
     * only the background color and path effect are set on the paint.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.bgColor = color;
        ds.setPathEffect(pathEffect);
    }
}
