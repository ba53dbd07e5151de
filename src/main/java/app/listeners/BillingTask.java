package app.listeners;

import purchase.BillingStateListener;

/** The code's other name for purchase.BillingStateListener; it adds nothing. */
public final class BillingTask extends BillingStateListener {

    /**
     * kind is passed unchanged to BillingStateListener.
     */
    public BillingTask(int kind) {
        super(kind);
    }
}
