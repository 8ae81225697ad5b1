/*
 * Notified after a payment with its success flag and pay id.
 */
package rentebex.listeners;

public interface PayListener {
    void onPostPay(boolean success, String payid);
}
