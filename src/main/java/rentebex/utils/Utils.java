/*
 * Shows a long toast on the current SDK activity, posted to its UI thread so background threads
 * can call it.
 */
package rentebex.utils;

import android.app.Activity;
import android.widget.Toast;

import rentebex.core.KengSDK;

public class Utils {
    public static void showLongToast(String msg) {
        Activity activity = KengSDK.getInstance().activity;
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_LONG).show());
    }
}
