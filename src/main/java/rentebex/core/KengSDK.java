/*
 * Process-wide singleton holding the current activity for resources and UI work; test pay is
 * always off.
 */
package rentebex.core;

import android.app.Activity;

public class KengSDK {
    private static final KengSDK instance = new KengSDK();
    public Activity activity;

    public static KengSDK getInstance() {
        return instance;
    }

    public boolean isTestPay() {
        return false;
    }
}
