package com.pririno.sales.product_test;

import com.pririno.sales.R;
import com.pririno.sales.client_activity.ClientActivityActivity;

/**
 * The screen behind the drawer's "product test" item. Nothing in the app gives it data, so it shows
 * its title in the drawer frame with the no-records message, as ClientActivityActivity does.
 */
public class ProductTestActivity extends ClientActivityActivity {

    public ProductTestActivity() {
        super(R.id.nav_product_test, R.string.product_test);
    }
}
