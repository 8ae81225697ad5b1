/*
 * Runs the order list screen under Robolectric against a local HTTP server on port 8765 that
 * answers every request with one chosen status. Each test seeds orders "1" and "2" with a given
 * state, starts the activity, and then reads row texts or taps the first row's sixth child and
 * waits for a toast.
 */
package rentebex.activitys;

import static org.junit.Assert.*;

import android.app.ListActivity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import rentebex.data.OrderIDData;
import rentebex.handler.PayOrderIDHandler;

@RunWith(RobolectricTestRunner.class)
public class PayOrderIDExchangeActivityTest {
    HttpServer server;
    ListActivity activity;

    @After
    public void stop() {
        // A zero delay frees port 8765 at once so the next test can bind it.
        server.stop(0);
    }

    void start(int state, int answer) throws Exception {
        // The static map outlives each test, so leftovers must be cleared.
        PayOrderIDHandler.orderIDDatas.clear();
        for (String id : new String[] {"1", "2"}) {
            OrderIDData order = new OrderIDData();
            // Four text fields get the id while the amount stays 0.0, which is why rows read "1 1
            // 0.0 1 1 ...".
            order.orderId = order.productName = order.desc = order.time = id;
            order.payid = "pay" + id;
            order.state = state;
            PayOrderIDHandler.orderIDDatas.put(id, order);
        }
        server = HttpServer.create(new InetSocketAddress(8765), 0);
        // Replies with the chosen status and no body (length -1).
        server.createContext("/", e -> { e.sendResponseHeaders(answer, -1); e.close(); });
        server.start();
        // setup() runs onCreate, which builds the rows from the map, so orders must be seeded
        // beforehand.
        activity = Robolectric.buildActivity(PayOrderIDExchangeActivity.class).setup().get();
    }

    String row(int position) {
        ViewGroup row = (ViewGroup) activity.getListView().getChildAt(position);
        String texts = "";
        for (int i = 0; i < 6; i++) texts += ((TextView) row.getChildAt(i)).getText() + " ";
        // Child 5 is read for both its label and its enabled flag; each row needs at least six
        // TextView children.
        return texts + row.getChildAt(5).isEnabled();
    }

    String tapFirst() throws Exception {
        ((ViewGroup) activity.getListView().getChildAt(0)).getChildAt(5).performClick();
        // Up to 200 polls of 25 ms, about 5 seconds, draining the main looper each time, since the
        // toast may follow background work.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsStoredOrders() throws Exception {
        start(1, 200);
        assertEquals("1 1 0.0 1 1 已兑换 false", row(0));
        assertEquals("2 2 0.0 2 2 已兑换 false", row(1));
    }

    @Test
    public void exchangesPaidOrder() throws Exception {
        start(0, 200);
        assertEquals("订单已发货成功，请进入游戏查看道具发放情况！", tapFirst());
        // The pay listener set in onCreate logs the pay id, so "pay1" shows delivery reached it.
        assertTrue(ShadowLog.getLogs().toString().contains("pay1"));
        assertEquals("1 1 0.0 1 1 已兑换 false", row(0));
        // Row 2 keeps its state-0 label and enabled button: only the tapped order changed.
        assertEquals("2 2 0.0 2 2 兑换 true", row(1));
    }

    @Test
    public void unpaidOrMissingOrderIsNotDelivered() throws Exception {
        start(0, 402);
        assertEquals("网络异常，无法兑换订单", tapFirst());
        assertEquals("1 1 0.0 1 1 兑换 true", row(0));
        // Order "1" leaves the map while its row stays on screen.
        PayOrderIDHandler.orderIDDatas.remove("1");
        assertEquals("订单数据异常！", tapFirst());
    }
}
