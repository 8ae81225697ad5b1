/*
 * Shows every stored order as a row in a list screen, in the map's insertion order. It first
 * registers itself as the SDK's current activity and installs a pay listener that logs the
 * delivered pay id. Each order is wrapped in a one-entry map under "orderdata" and passed to the
 * adapter.
 */
package rentebex.activitys;

import android.app.ListActivity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rentebex.baseframe.kengsdk.R;
import rentebex.core.KengSDK;
import rentebex.core.KengSDKEvents;
import rentebex.data.OrderIDData;
import rentebex.handler.PayOrderIDHandler;
import rentebex.utils.ZLog;

public class PayOrderIDExchangeActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before other SDK helpers run, since toasts and the order-server URL lookup read this
        // activity.
        KengSDK.getInstance().activity = this;
        KengSDKEvents.setPayListener((success, payid) -> ZLog.warning("道具发放：" + payid));
        List<Map<String, Object>> data = new ArrayList<>();
        for (OrderIDData order : PayOrderIDHandler.orderIDDatas.values()) {
            data.add(Collections.<String, Object>singletonMap("orderdata", order));
        }
        setListAdapter(new PayOrderIDExchangeAdapter(this, data, R.layout.rentebex_payorder_listview_item, new String[0], new int[0]));
    }
}
