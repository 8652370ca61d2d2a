/* Stand-in for the babelstar common utilities (net.babelstar.common.util, a vendor SDK not served by any
   registry): the date formatting the app uses for snapshot file names. */
package net.babelstar.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Formats the date as yyyyMMddHHmmss in local time, e.g. 2024-03-05 14:07:09 gives "20240305140709";
     * the callers put it in a file name, so it holds no ':' or '/'.
     */
    public static String dateSwitchStringEx(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date);
    }
}
