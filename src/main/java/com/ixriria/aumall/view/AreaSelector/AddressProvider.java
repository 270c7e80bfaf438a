package com.ixriria.aumall.view.AreaSelector;

import com.ixriria.aumall.view.AreaSelector.model.City;
import com.ixriria.aumall.view.AreaSelector.model.County;
import com.ixriria.aumall.view.AreaSelector.model.Province;

import java.util.List;

/**
 * Supplies the three area levels; results arrive through the receiver.
 */
public interface AddressProvider {

    void provideProvinces(AddressReceiver<Province> addressReceiver);

    /** province is a Province's province_id. */
    void provideCitiesWith(int province, AddressReceiver<City> addressReceiver);

    /** city is a City's city_id. */
    void provideCountiesWith(int city, AddressReceiver<County> addressReceiver);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
