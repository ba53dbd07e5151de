package app.dispatch;

import java.util.List;

/**
 * The product list BillingManager keeps as its dispatcher; it is created empty and nothing reads it.
 */
public final class ProductDispatcher {
    public final List<Object> products;

    public ProductDispatcher(List<Object> products) {
        // Keeps the given list itself, not a copy.
        this.products = products;
    }
}
