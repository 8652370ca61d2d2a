/* Stand-in for android-maps-utils 0.4.3 (runs on the Google Maps SDK, which needs Google Play services and
 * can't run under Robolectric): draws its content view (by default a plain TextView) into a Bitmap for use as a
 * marker icon. makeIcon(text) first puts the text into the content view's TextView: the content view itself if
 * it is one, else its child with id "amu_text" (the id the library's layouts use). */
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

public class IconGenerator {
    private final Context mContext;
    private View mContentView;
    private TextView mTextView;

    public IconGenerator(Context context) {
        mContext = context;
        setContentView(new TextView(context));
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
        if (contentView instanceof TextView) {
            mTextView = (TextView) contentView;
        } else {
            int id = mContext.getResources().getIdentifier("amu_text", "id", mContext.getPackageName());
            View text = id != 0 ? contentView.findViewById(id) : null;
            mTextView = text instanceof TextView ? (TextView) text : null;
        }
    }

    public Bitmap makeIcon(CharSequence text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
        return makeIcon();
    }

    public Bitmap makeIcon() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(unspecified, unspecified);
        int width = Math.max(1, mContentView.getMeasuredWidth());
        int height = Math.max(1, mContentView.getMeasuredHeight());
        mContentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mContentView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
