package com.ixriria.aumall.modules.home_found.seeding.utils;

/**
 * One entry of DataHandler's filter list: its title, its kind and its strength.
 */
public class FilterEffect {

    private final String title;
    private final GPUImageFilterTools.FilterType type;
    private final int degree;

    public FilterEffect(String title, GPUImageFilterTools.FilterType type, int degree) {
        this.title = title;
        this.type = type;
        this.degree = degree;
    }

}
