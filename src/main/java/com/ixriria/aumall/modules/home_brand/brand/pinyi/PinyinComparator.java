/*
 * Orders BrandModel objects by their pinyin string, putting "@" before every other value and "#"
 * after every other value, with all other values in natural string order.
 */
package com.ixriria.aumall.modules.home_brand.brand.pinyi;

import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<BrandModel> {
	@Override
	public int compare(BrandModel o1, BrandModel o2) {
		if (o1.getPinyin().equals(o2.getPinyin())) {
			return 0;
		}
		// "@" sorts first, "#" sorts last
		if (o1.getPinyin().equals("@")
				|| o2.getPinyin().equals("#")) {
			return -1;
		} else if (o1.getPinyin().equals("#")
				|| o2.getPinyin().equals("@")) {
			return 1;
		} else {
			return o1.getPinyin().compareTo(o2.getPinyin());
		}
	}

}
