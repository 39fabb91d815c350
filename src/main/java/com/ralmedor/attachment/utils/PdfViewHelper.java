/*
 * Loads a PDF from an InputStream into a PDFView found in an Activity. Call with(ctx), then
 * init(viewId), then fromStream: init casts the Context to Activity, and fromStream uses the view
 * that init found.
 */
package com.ralmedor.attachment.utils;

import android.app.Activity;
import android.content.Context;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.InputStream;

public class PdfViewHelper {
    private PDFView view;
    private Context ctx;

    public PdfViewHelper() {
    }

    public PdfViewHelper with(Context ctx) {
        this.ctx = ctx;
        return this;
    }

    public PdfViewHelper  init(int viewId) {
        this.view = (PDFView) ((Activity) ctx).findViewById(viewId);
        return this;
    }

    /**
     * Objects other than InputStream are ignored.
     */
    public void fromStream(Object object) {
        if (object instanceof InputStream) {
            load(view.fromStream((InputStream) object));
        }
    }

    private void load(PDFView.Configurator configurator) {
        // Swipe scrolls vertically, double-tap zooms and the first page opens, with no
        // annotations, password or scroll handle.
        configurator.enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .load();
    }

}
