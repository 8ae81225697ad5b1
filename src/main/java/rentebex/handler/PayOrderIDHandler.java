/*
 * Keeps orders in a static map keyed by order id, in insertion order, marks orders delivered, and
 * checks payment with the order server on a new thread. The check appends the order id to a string
 * resource read through KengSDK's activity, so that activity must be set first. Listener callbacks
 * run on that background thread, not the UI thread.
 */
package rentebex.handler;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

import rentebex.baseframe.kengsdk.R;
import rentebex.config.OrderStateConfig;
import rentebex.core.KengSDK;
import rentebex.data.OrderIDData;
import rentebex.listeners.PayApiListener;

public class PayOrderIDHandler {
    public static final LinkedHashMap<String, OrderIDData> orderIDDatas = new LinkedHashMap<>();

    public static OrderIDData getOrderIDDataAt(String orderId) {
        return orderIDDatas.get(orderId);
    }

    public static void deliveryOrderID(String orderId) {
        // An id absent from the map throws NullPointerException.
        orderIDDatas.get(orderId).state = OrderStateConfig.DELIVER;
    }

    public static void verifyOrderID(String orderId, PayApiListener listener) {
        new Thread(() -> {
            try {
                int code = ((HttpURLConnection) new URL(KengSDK.getInstance().activity.getString(R.string.rentebex_order_server) + orderId).openConnection()).getResponseCode();
                // Only status 200 counts as paid; any other, e.g. 402, goes to onError with that
                // code.
                if (code == 200) listener.onCallBack(OrderStateConfig.DELIVER, "paid");
                else listener.onError(code, "unpaid");
            } catch (Exception e) {
                // Connection or resource failures report code -1 with the exception text.
                listener.onError(-1, e.toString());
            }
        }).start();
    }
}
