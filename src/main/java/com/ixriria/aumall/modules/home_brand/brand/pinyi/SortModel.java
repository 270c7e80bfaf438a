/*
 * Contact record that also carries a SortToken, created empty, and the letter shown when sorting.
 */
package com.ixriria.aumall.modules.home_brand.brand.pinyi;

public class SortModel extends Contact {
	public SortToken sortToken;
	public String sortLetters;  //显示数据拼音的首字母
	
	public SortModel(String id, String rawName, String nameAb) {
		super(id, rawName, nameAb);
		sortToken = new SortToken();
	}

}
