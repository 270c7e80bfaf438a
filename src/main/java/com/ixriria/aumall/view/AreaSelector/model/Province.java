/*
 * Plain public-field record holding a province's id, its province_id and its name.
 */
package com.ixriria.aumall.view.AreaSelector.model;

public class Province {

    public int id;
    public int province_id;
    public String name;

}
