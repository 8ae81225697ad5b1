/*
 * Keeps a single static pay listener; each set replaces the previous one, and the getter returns
 * null until one is set.
 */
package rentebex.core;

import rentebex.listeners.PayListener;

public class KengSDKEvents {
    private static PayListener payListener;

    public static void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static PayListener _getPayListener() {
        return payListener;
    }
}
