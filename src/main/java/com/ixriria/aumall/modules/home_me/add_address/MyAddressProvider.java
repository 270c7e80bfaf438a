/*
 * Turns a loaded tree of area records into the three levels an area selector asks for: provinces,
 * then the cities of one province, then the counties of one city. Each method reads the model's
 * current data and finds the parent by its area id. It builds HTML display names with a grey first
 * letter and padding spaces, then hands the finished list to the receiver. One StringBuilder is
 * shared by all three methods and cleared before each entry. Each entry's id is its position in
 * its list, while the area id goes into the level's own id field, which is what the next call
 * expects.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;
import com.ixriria.aumall.view.AreaSelector.AddressProvider;
import com.ixriria.aumall.view.AreaSelector.model.City;
import com.ixriria.aumall.view.AreaSelector.model.County;
import com.ixriria.aumall.view.AreaSelector.model.Province;

import java.util.ArrayList;
import java.util.List;

public class MyAddressProvider implements AddressProvider {

    /**
     * Scratch buffer reused for every display name; its text is only meaningful between the clear
     * and the toString of one entry.
     */
    StringBuilder stringBuilder;
    BaseModel<List<AddressBeanModel>> model;

    public MyAddressProvider(BaseModel<List<AddressBeanModel>> model) {
        this.model = model;
        stringBuilder = new StringBuilder();
    }


    @Override
    public void provideProvinces(AddressReceiver<Province> addressReceiver) {
        // Requires model and its data list to be non-null; null entries inside the list are
        // skipped below.
        List<AddressBeanModel> data = model.getData();
        List<Province> provinces = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Clearing first keeps the previous entry's text out of this name.
            stringBuilder.delete(0,stringBuilder.length());
            AddressBeanModel addressBeanModel = data.get(i);
            if(addressBeanModel == null)continue;
            String first = addressBeanModel.getFirstLetter();
            if(!TextUtils.isEmpty(first)){
                // With first letter "B" and name "X", this gives "<font
                // color='#dddddd'>B</font>&nbsp;&nbsp;X". Without a letter, four &nbsp; come
                // before the name instead.
                stringBuilder.append("<font color='#dddddd'>");
                stringBuilder.append(first);
                stringBuilder.append("</font>");
                stringBuilder.append("&nbsp;&nbsp;");
            }else{
                stringBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;");
            }
            stringBuilder.append(addressBeanModel.getAreaName());

            Province province = new Province();
            // id is the index in data, and skipped nulls still use up an index, so ids can have
            // gaps. The area id is kept separately in province_id.
            province.id = i;
            province.name = stringBuilder.toString();
            province.province_id = addressBeanModel.getAreaId();
            provinces.add(province);
        }
        // The list is sent once, after every entry is built, even if it is empty.
        addressReceiver.send(provinces);
    }

    @Override
    public void provideCitiesWith(int province, AddressReceiver<City> addressReceiver) {
        List<AddressBeanModel> data = model.getData();
        for (AddressBeanModel beanModel : data) {
            // The argument is compared with area ids, so callers pass a province_id value, not the
            // list index stored in id.
            if(beanModel == null || province != beanModel.getAreaId())continue;
            List<AddressBeanModel> cityList = beanModel.getCityList();
            List<City> cities = new ArrayList<>();
            // A province with no cities gets an empty list sent at once, and the search ends
            // there.
            if(cityList==null ||cityList.size()==0){
                addressReceiver.send(cities);
                return;
            }
            for (int i = 0; i < cityList.size(); i++) {
                AddressBeanModel addressBeanModel = cityList.get(i);
                stringBuilder.delete(0,stringBuilder.length());
                String first = addressBeanModel.getFirstLetter();
                if(!TextUtils.isEmpty(first)){
                    stringBuilder.append("<font color='#dddddd'>");
                    stringBuilder.append(first);
                    stringBuilder.append("</font>");
                    stringBuilder.append("&nbsp;&nbsp;");
                }else{
                    stringBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                }
                stringBuilder.append(addressBeanModel.getAreaName());

                City city = new City();
                city.id = i;
                city.name = stringBuilder.toString();
                // cityList.get(i) is the same record as addressBeanModel, so city_id is this
                // city's area id.
                city.city_id = cityList.get(i).getAreaId();

                cities.add(city);
            }
            addressReceiver.send(cities);
        }
    }

    @Override
    public void provideCountiesWith(int city, AddressReceiver<County> addressReceiver) {
        // Counties are found by scanning every province's city list for a city whose area id
        // equals the argument, which is a city_id from provideCitiesWith.
        List<AddressBeanModel> data = model.getData();
        for (AddressBeanModel cityArray : data) {
            // Provinces without a city list are skipped, and the search goes on.
            if(cityArray == null || cityArray.getCityList() == null)continue;
            for (AddressBeanModel beanModel : cityArray.getCityList()) {
                if(beanModel.getAreaId()!= city)continue;
                List<AddressBeanModel> areaList = beanModel.getAreaList();
                List<County> counties = new ArrayList<>();
                // A matched city with no areas gets an empty list, and the search stops.
                if(areaList==null ||areaList.size()==0){
                    addressReceiver.send(counties);
                    return;
                }
                for (int i = 0; i < areaList.size(); i++) {
                    AddressBeanModel addressBeanModel = areaList.get(i);
                    stringBuilder.delete(0,stringBuilder.length());
                    String first = addressBeanModel.getFirstLetter();
                    if(!TextUtils.isEmpty(first)){
                        stringBuilder.append("<font color='#dddddd'>");
                        stringBuilder.append(first);
                        stringBuilder.append("</font>");
                        stringBuilder.append("&nbsp;&nbsp;");
                    }else{
                        stringBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                    }
                    stringBuilder.append(addressBeanModel.getAreaName());

                    County county = new County();
                    // As with provinces and cities, id is the position in this city's area list
                    // and county_id holds the area id.
                    county.id = i;
                    county.name = stringBuilder.toString();
                    county.county_id = areaList.get(i).getAreaId();

                    counties.add(county);
                }
                addressReceiver.send(counties);
            }
        }
    }

}
