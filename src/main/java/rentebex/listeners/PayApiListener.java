/*
 * Callback pair for a payment check: error code and message, or resulting state and message.
 */
package rentebex.listeners;

public interface PayApiListener {
    void onError(int errorCode, String errorMsg);

    void onCallBack(int state, String msg);
}
