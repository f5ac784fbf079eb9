/*
 * Maps each billing response code to a toast string resource, with GENERIC as the fallback.
 */
package messages;

import com.cytabex.tipcalculator.R;

/** The toast text for a Play Billing response code; unknown codes get the generic text. */
public enum MessageKind {
    SERVICE_TIMEOUT(-3, R.string.billing_msg_service_timeout),
    FEATURE_NOT_SUPPORTED(-2, R.string.billing_msg_feature_not_supported),
    SERVICE_DISCONNECTED(-1, R.string.billing_msg_service_disconnected),
    USER_CANCELED(1, R.string.billing_msg_user_canceled),
    SERVICE_UNAVAILABLE(2, R.string.billing_msg_service_unavailable),
    BILLING_UNAVAILABLE(3, R.string.billing_msg_billing_unavailable),
    ITEM_UNAVAILABLE(4, R.string.billing_msg_item_unavailable),
    /**
     * DEVELOPER_ERROR and ERROR show the same text.
     */
    DEVELOPER_ERROR(5, R.string.billing_msg_error),
    ERROR(6, R.string.billing_msg_error),
    ITEM_ALREADY_OWNED(7, R.string.billing_msg_item_already_owned),
    ITEM_NOT_OWNED(8, R.string.billing_msg_item_not_owned),
    NETWORK_ERROR(12, R.string.billing_msg_network_error),
    /**
     * GENERIC uses Integer.MIN_VALUE so that it stays out of the way of real codes;
     * fromId(Integer.MIN_VALUE) still returns it.
     */
    GENERIC(Integer.MIN_VALUE, R.string.billing_msg_generic);

    public final int id;
    public final int messageRes;

    MessageKind(int id, int messageRes) {
        this.id = id;
        this.messageRes = messageRes;
    }

    /**
     * Does a linear search over all constants, and the first match wins. fromId(12) gives
     * NETWORK_ERROR, while 0 (OK) and any code not listed give GENERIC.
     */
    public static MessageKind fromId(int id) {
        for (MessageKind kind : values()) {
            if (kind.id == id) {
                return kind;
            }
        }
        return GENERIC;
    }
}
