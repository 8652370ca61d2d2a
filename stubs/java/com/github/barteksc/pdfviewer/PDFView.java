/* Stand-in for AndroidPdfViewer (renders through the native pdfium library, can't run under Robolectric): a
 * plain viewer that opens the file with Apache PDFBox, counts its pages and shows "page / count" text instead
 * of rendering. load() works on the main looper: it reports loadComplete(pages), or onError(cause) when the
 * file is missing or not a readable PDF, then jumps to the default page. Dragging along the swipe axis scrolls
 * through the document one view length per page; every move reports onPageScrolled(page, offset). Test hook:
 * setPositionOffset(float). */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mPageText;
    private Configurator mConfig;
    private int mPageCount;
    private int mCurrentPage;
    private float mPositionOffset;
    private float mDownPos;
    private float mDownOffset;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        mPageText = new TextView(context);
        mPageText.setTextColor(Color.BLACK);
        mPageText.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mPageText, params);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void jumpTo(int page) {
        if (mPageCount == 0) {
            return;
        }
        page = Math.max(0, Math.min(mPageCount - 1, page));
        setPositionOffset(mPageCount == 1 ? 0 : page / (float) (mPageCount - 1));
    }

    /** 0 shows the first page, 1 the last; the current page is the one nearest the offset. */
    public void setPositionOffset(float progress) {
        if (mPageCount == 0) {
            return;
        }
        mPositionOffset = Math.max(0, Math.min(1, progress));
        mCurrentPage = Math.round(mPositionOffset * (mPageCount - 1));
        mPageText.setText((mCurrentPage + 1) + " / " + mPageCount);
        if (mConfig.mOnPageScroll != null) {
            mConfig.mOnPageScroll.onPageScrolled(mCurrentPage, mPositionOffset);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mConfig == null || !mConfig.mSwipe || mPageCount < 1) {
            return super.onTouchEvent(event);
        }
        float pos = mConfig.mHorizontal ? event.getX() : event.getY();
        float length = mConfig.mHorizontal ? getWidth() : getHeight();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownPos = pos;
            mDownOffset = mPositionOffset;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && length > 0) {
            setPositionOffset(mDownOffset + (mDownPos - pos) / (length * Math.max(1, mPageCount - 1)));
        }
        return true;
    }

    private void open(Configurator config) {
        mConfig = config;
        mPageCount = 0;
        mCurrentPage = 0;
        mPositionOffset = 0;
        mPageText.setText("");
        int pages;
        try (PDDocument document = PDDocument.load(config.mFile, config.mPassword == null ? "" : config.mPassword)) {
            pages = document.getNumberOfPages();
        } catch (IOException e) {
            if (config.mOnError != null) {
                config.mOnError.onError(e);
            } else {
                Log.e(TAG, "load pdf error", e);
            }
            return;
        }
        mPageCount = pages;
        if (config.mOnLoad != null) {
            config.mOnLoad.loadComplete(pages);
        }
        jumpTo(config.mDefaultPage);
    }

    public class Configurator {
        private final File mFile;
        private boolean mSwipe = true;
        private boolean mHorizontal;
        private int mDefaultPage;
        private String mPassword;
        private OnLoadCompleteListener mOnLoad;
        private OnErrorListener mOnError;
        private OnPageScrollListener mOnPageScroll;

        private Configurator(File file) {
            mFile = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            mSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            mHorizontal = swipeHorizontal;
            return this;
        }

        /** No effect: the stand-in does not zoom. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            mDefaultPage = defaultPage;
            return this;
        }

        /** No effect: the stand-in renders no page content. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            mPassword = password;
            return this;
        }

        /** No effect: the stand-in shows no scroll handle. */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        /** No effect: the stand-in renders no pages to fit. */
        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            mOnLoad = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            mOnError = onErrorListener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            mOnPageScroll = onPageScrollListener;
            return this;
        }

        public void load() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    open(Configurator.this);
                }
            });
        }
    }
}
