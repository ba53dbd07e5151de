package common;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of one product row (layout 2131558437): title, price and description.
 */
public final class ItemRelativeBinding {
    public final RelativeLayout root;
    public final TextView descriptionView;
    public final TextView priceView;
    public final TextView titleView;

    public ItemRelativeBinding(RelativeLayout root, TextView descriptionView, TextView priceView, TextView titleView) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.titleView = titleView;
    }
}
