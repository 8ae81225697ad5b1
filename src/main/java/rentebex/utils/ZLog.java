/*
 * Writes warnings and errors to the Android log under tag "rentebex".
 */
package rentebex.utils;

import android.util.Log;

public class ZLog {
    public static void warning(String msg) {
        Log.w("rentebex", msg);
    }

    public static void error(String msg) {
        Log.e("rentebex", msg);
    }
}
