/*
 * Shows the pages of a PDF file as images in a ViewPager. The constructor opens the file read-only
 * in a PdfRenderer. If opening fails, the renderer stays null and getCount reports zero pages, so
 * the pager never asks for a page. Each page is rendered into a new bitmap when the pager asks for
 * it, and removed when the pager drops it.
 */
package com.beltera.mcs.views.statements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * The pages of a statement PDF for the vertical pager: each page is drawn into a bitmap at the
 * pager's width when it comes into view.
 */
public class MCSPDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private PdfRenderer renderer;

    public MCSPDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        try {
            // The catch covers a file that cannot be opened and a SecurityException when access is
            // denied.
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | SecurityException e) {
            renderer = null;
        }
    }

    @Override
    public int getCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView pageView = new ImageView(context);
        pageView.setAdjustViewBounds(true);
        // PdfRenderer allows only one open page at a time, so the page is closed right after
        // rendering.
        PdfRenderer.Page page = renderer.openPage(position);
        // Before the container is laid out its width is 0, so the page's own width is used
        // instead.
        int width = container.getWidth() > 0 ? container.getWidth() : page.getWidth();
        // The height keeps the page's aspect ratio with integer division; for example, width 1080
        // on a 612 by 792 page gives 1080*792/612 = 1397.
        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
        // Pages draw no background of their own, so the bitmap is filled white first.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        pageView.setImageBitmap(bitmap);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
