/*
 * Serializable bean holding an image type, a name, a push id and a nested list of BrandThirdModel
 * items. Each field has a plain getter and setter with no checks, so any of them may be null, and
 * the list is stored as given.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.mode;

import java.io.Serializable;
import java.util.List;

public class BrandSecondModel implements Serializable{
	private Integer imgType;
	private String name;
	private Integer pushId;
	private List<BrandThirdModel> thirdList;

	public Integer getImgType() {
		return imgType;
	}

	public void setImgType(Integer imgType) {
		this.imgType = imgType;
	}


	public Integer getPushId() {
		return pushId;
	}

	public void setPushId(Integer pushId) {
		this.pushId = pushId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<BrandThirdModel> getThirdList() {
		return thirdList;
	}

	public void setThirdList(List<BrandThirdModel> thirdList) {
		this.thirdList = thirdList;
	}
}
