/*
 * Mutable record of one order: ids, display text, amount, time, state.
 */
package rentebex.data;

public class OrderIDData {
    public String orderId;
    public String productName;
    public String desc;
    public float amount;
    public String time;
    public int state;
    public String payid;
}
