package com.ixriria.aumall.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list reply. It comes wrapped: BaseModel<BasePageModel<M>>.
 */
public class BasePageModel<T> implements Serializable {
    private List<T> list;
    private int totalCount;
    /**
     * Filled by list replies that head a page of their own (the label page: title and header
     * image).
     */
    private String title;
    private String labelImg;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabelImg() {
        return labelImg;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }
}
