/* Stand-in for AndroidPdfViewer (renders through the native pdfium library, can't run under Robolectric):
 * how pages are fitted into the view (the stand-in renders no pages, so the choice has no effect). */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
