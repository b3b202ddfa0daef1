/*
 * Stand-in for the payment SDKs that the pay screens reach (Alipay, WeChat Pay, Huawei Pay): a
 * billing service is not rebuilt here. Every payment is recorded and answers unpaid.
 */
package billing;

public final class BillingStandIn {

    private static String lastPayment;

    private BillingStandIn() {
    }

    /**
     * Pays an order through a way ("alipay", "wxpay", "huaweipay").
     *
     * @return whether it was paid: never
     */
    public static synchronized boolean pay(String way, String order) {
        lastPayment = way + ":" + order;
        return false;
    }

    /** The last payment asked for, as "way:order"; null when none. */
    public static synchronized String lastPayment() {
        return lastPayment;
    }
}
