/*
 * Plain public-field record holding a county's ids, its city_id and its name.
 */
package com.ixriria.aumall.view.AreaSelector.model;

public class County {

    public int id;
    public int city_id;
    public int county_id;
    public String name;
}
