package com.ixriria.aumall.modules.home_found.seeding.utils;

/**
 * The filter kinds of the small filter pictures: NORMAL is the unfiltered picture, the ACV ones
 * are tone-curve filters.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        NORMAL,
        ACV_GAOLENG,
        ACV_QINGXIN,
        ACV_WENNUAN,
        ACV_DANHUANG,
        ACV_MORENJIAQIANG,
        ACV_AIMEI
    }
}
