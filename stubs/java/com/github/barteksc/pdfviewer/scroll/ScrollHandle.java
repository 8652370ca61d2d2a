/* Stand-in for AndroidPdfViewer (renders through the native pdfium library, can't run under Robolectric):
 * the type of the optional scroll handle (the app passes none). */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
