// Stand-in for es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter (not on Maven Central): the
// PDF page adapter whose pages zoom with a pinch (com.ortiz.touchview.TouchImageView stand-in).
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ortiz.touchview.TouchImageView;

public class PDFPagerAdapter extends BasePDFPagerAdapter {

    public PDFPagerAdapter(Context context, String pdfPath) {
        super(context, pdfPath);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView image = new TouchImageView(context);
        image.setImageBitmap(renderPage(position));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }
}
