/*
 * Plain public-field record holding numeric ids, a String street_id and a name.
 */
package com.ixriria.aumall.view.AreaSelector.model;

public class Street {

    public int id;
    public int county_id;
    public String street_id;
    public String name;
}
