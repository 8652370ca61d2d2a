/* Stand-in for AndroidPdfViewer (renders through the native pdfium library, can't run under Robolectric):
 * told the current page and the scroll position (0 = start, 1 = end of the document) after each move. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
