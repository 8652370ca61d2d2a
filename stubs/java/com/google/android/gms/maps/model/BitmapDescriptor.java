/* Stand-in for the Google Maps SDK (needs Google Play services, can't run under Robolectric): a marker image,
 * held as a bitmap or as a drawable resource that is decoded the first time the map draws it. */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int mResId;
    private Bitmap mBitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        mResId = resId;
        mBitmap = bitmap;
    }

    /** Stand-in hook (used by the map view, readable by tests): the image, rendered from its resource if needed. */
    public Bitmap getBitmap(Context context) {
        if (mBitmap == null) {
            Drawable drawable = context.getResources().getDrawable(mResId, context.getTheme());
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
            mBitmap = bitmap;
        }
        return mBitmap;
    }
}
