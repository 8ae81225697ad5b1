/*
 * Binds each order row's OrderIDData, stored under the "orderdata" key, to five text views and an
 * exchange button whose label, background and enabled flag follow the order state. A click looks
 * the order up again by its ID and asks PayOrderIDHandler to verify it. On a successful callback
 * it runs a task on the UI thread that notifies the pay listener, records delivery and refreshes
 * the clicked button. updateBtnState works only on the shared exchangeBtn field, so that field
 * must point at the right button before each call.
 */
package rentebex.activitys;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import rentebex.baseframe.kengsdk.R;
import rentebex.config.OrderStateConfig;
import rentebex.core.KengSDK;
import rentebex.core.KengSDKEvents;
import rentebex.data.OrderIDData;
import rentebex.handler.PayOrderIDHandler;
import rentebex.listeners.PayApiListener;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

public class PayOrderIDExchangeAdapter extends SimpleAdapter{
	/**
	 * This is the same list handed to the base adapter, so a row position indexes the same map
	 * that the base adapter binds.
	 */
	private List<? extends Map<String, ?>> list;
	/**
	 * Holds the button of the row most recently bound or clicked, and is overwritten by each
	 * getView and each delivery task.
	 */
	private Button exchangeBtn;
	/**
	 * Must be an Activity, because the verify callback casts it to reach runOnUiThread.
	 */
	Context context;
	
	public PayOrderIDExchangeAdapter(Context context, List<Map<String, Object>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		list=data;
		this.context=context;
	}


	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row view and fills the from/to bindings, and the
        // five text views are then set from the OrderIDData.
        View view = super.getView(position, convertView, parent);
        final String goodsmsg = ((OrderIDData) list.get(position).get("orderdata")).productName;
        final String msgmsg = ((OrderIDData) list.get(position).get("orderdata")).desc;
        // Float.toString prints the float's shortest form, so an amount of 6f shows as "6.0".
        final String mountmsg =Float.toString(((OrderIDData) list.get(position).get("orderdata")).amount);
        final String timemsg = ((OrderIDData) list.get(position).get("orderdata")).time;
        final String orderidmsg = ((OrderIDData) list.get(position).get("orderdata")).orderId;

        TextView goodstext = view.findViewById(R.id.payorder_listview_goodsmsg);
        TextView msgtext = view.findViewById(R.id.payorder_listview_msgmsg);
        TextView mount = view.findViewById(R.id.payorder_listview_mountmsg);
        TextView time = view.findViewById(R.id.payorder_listview_timetmsg);
        TextView orderid = view.findViewById(R.id.payorder_listview_orderidmsg);

        goodstext.setText(goodsmsg);
        msgtext.setText(msgmsg);
        mount.setText(mountmsg);
        time.setText(timemsg);
        orderid.setText(orderidmsg);
        final int state = ((OrderIDData) list.get(position).get("orderdata")).state;

        exchangeBtn = view.findViewById(R.id.payorder_listview_button);
        exchangeBtn.setTag(position);
        // Any state other than DELIVER, 0 or 2 leaves the button's text, background and enabled
        // flag as they were on the reused row view.
        updateBtnState(state);
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lookup uses the order ID captured when the row was bound, not the row
                // position.
                final OrderIDData data=PayOrderIDHandler.getOrderIDDataAt(orderidmsg);
                // A missing record stops the click here unless the SDK is in test-pay mode.
                if (data==null&&!KengSDK.getInstance().isTestPay()){
                    Utils.showLongToast("订单数据异常！");
                    return;
                }

                ZLog.warning("订单正在处理中。。。");
                PayOrderIDHandler.verifyOrderID(data.orderId, new PayApiListener() {

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On error the button is left unchanged, so the user can press it again.
                        Utils.showLongToast("网络异常，无法兑换订单");
                        ZLog.error("订单兑换失败，错误代码："+errorCode+"，错误原因："+errorMsg);
                    }

                    @Override
                    public void onCallBack(int state, String msg) {

                        state = OrderStateConfig.DELIVER;
                        ((Activity)context).runOnUiThread(new UpdateBtnStateRunnable(PayOrderIDExchangeAdapter.this,data){

                            @Override
                            public void run() {
								// The listener is told the payment succeeded, with the record's
								// pay id, before delivery is recorded.
								KengSDKEvents._getPayListener().onPostPay(true, data.payid);
                                PayOrderIDHandler.deliveryOrderID(data.orderId);
                                // Points the shared field at the clicked button, so the refresh
                                // hits this row and not the last one bound.
                                exchangeBtn = (Button) v;
                                // The label follows data.state as read after deliveryOrderID
                                // returns.
                                adapter.updateBtnState(data.state);
                            }

                        });

                        // The toast is shown as soon as the task is posted, possibly before it has
                        // run.
                        Utils.showLongToast("订单已发货成功，请进入游戏查看道具发放情况！");
                    }

                });

            }
        });

        return view;
    }

    public void updateBtnState(int state){
        switch (state) {
            case OrderStateConfig.DELIVER:
                exchangeBtn.setText("已兑换");
                exchangeBtn.setBackgroundResource(R.drawable.rentebex_alert_dialog_right_selector_bule);
                exchangeBtn.setEnabled(false);
                break;
            case 0:
                exchangeBtn.setText("兑换");
                exchangeBtn.setEnabled(true);
                break;
            case 2:
                exchangeBtn.setText("订单无效");
                exchangeBtn.setBackgroundResource(R.drawable.rentebex_alert_dialog_right_selector_red);
                exchangeBtn.setEnabled(false);
                break;
        }
    }

}
