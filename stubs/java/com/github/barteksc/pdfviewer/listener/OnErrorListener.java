/* Stand-in for AndroidPdfViewer (renders through the native pdfium library, can't run under Robolectric):
 * told why a document could not be opened. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
