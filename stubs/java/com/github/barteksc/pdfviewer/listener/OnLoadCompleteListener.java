/* Stand-in for AndroidPdfViewer (renders through the native pdfium library, can't run under Robolectric):
 * told the page count once a document has opened. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
