package com.ixriria.aumall.view.AreaSelector;

import com.ixriria.aumall.view.AreaSelector.model.City;
import com.ixriria.aumall.view.AreaSelector.model.County;
import com.ixriria.aumall.view.AreaSelector.model.Province;
import com.ixriria.aumall.view.AreaSelector.model.Street;

public interface OnAddressSelectedListener {
    /**
     * city and county are null when the chosen level has no children; street is never chosen here.
     */
    void onAddressSelected(Province province, City city, County county, Street street);
}
