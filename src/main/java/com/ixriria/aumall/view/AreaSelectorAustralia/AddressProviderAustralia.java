/*
 * Contract for loading address lists: a first-level list, then a second-level list for a chosen
 * area id. Results are handed to a receiver's send method rather than returned.
 */
package com.ixriria.aumall.view.AreaSelectorAustralia;

import com.ixriria.aumall.view.AreaSelectorAustralia.model.AddressModel;

import java.util.List;

public interface AddressProviderAustralia {

    void provideFirstData(AddressReceiverAustralia<AddressModel> receiver);

    void provideSecondData(int areaId, AddressReceiverAustralia<AddressModel> receiver);

    interface AddressReceiverAustralia<T> {
        void send(List<T> data);
    }
}
