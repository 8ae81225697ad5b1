/*
 * Holds the state value that marks an order as delivered.
 */
package rentebex.config;

public class OrderStateConfig {
    public static final int DELIVER = 1;
}
