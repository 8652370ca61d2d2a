/* Stand-in for the wheel widget's Utils (com.lee.wheel.widget, a local module not served by any registry):
   the dp to pixel conversion the app uses for layout margins. */
package com.lee.wheel.widget;

import android.content.Context;

public class Utils {
    /** Converts dip to pixels for the screen's density, rounded, e.g. 70 dip at density 2.0 gives 140. */
    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
