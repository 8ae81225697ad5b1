/*
 * Runnable that refreshes the adapter's current button from the order's state when run, holding
 * both so it can be posted later.
 */
package rentebex.activitys;

import rentebex.data.OrderIDData;

class UpdateBtnStateRunnable implements Runnable {
    final PayOrderIDExchangeAdapter adapter;
    private final OrderIDData data;

    UpdateBtnStateRunnable(PayOrderIDExchangeAdapter adapter, OrderIDData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void run() {
        adapter.updateBtnState(data.state);
    }
}
