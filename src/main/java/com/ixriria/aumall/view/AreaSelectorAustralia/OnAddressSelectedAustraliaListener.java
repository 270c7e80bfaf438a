/*
 * Callback for a finished pick; the second-level item is null when no second choice was made.
 */
package com.ixriria.aumall.view.AreaSelectorAustralia;

import com.ixriria.aumall.view.AreaSelectorAustralia.model.AddressModel;

public interface OnAddressSelectedAustraliaListener {
    void onAddressSelected(AddressModel first, AddressModel second);
}
