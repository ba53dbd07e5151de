/*
 * Keeps the four views of one inflated product row in final fields, set once by the constructor
 * from views the caller has already found; this class itself inflates and looks up nothing.
 */
package common;

import android.widget.RelativeLayout;
import android.widget.TextView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of one product row (layout R.layout.item_product): title, price and description.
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
