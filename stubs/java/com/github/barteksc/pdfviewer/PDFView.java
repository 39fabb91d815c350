// Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, a native PDF renderer not served
// by a registry): shows the pages of a PDF stream as images, drawn by Android's own PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PDFView extends LinearLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    private void show(InputStream stream, int defaultPage) throws IOException {
        File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try (InputStream in = stream) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        removeAllViews();
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // Pages before defaultPage are never rendered here, while the library loads the whole
            // document and only opens at that page.
            for (int i = defaultPage; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    addView(image);
                }
            }
        } finally {
            file.delete();
        }
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        /**
         * The swipe, double-tap, annotation, password and scroll-handle settings are ignored in
         * this stub, so a password-protected file is not unlocked.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        public void load() {
            try {
                show(stream, defaultPage);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
