package com.ixriria.aumall.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list reply. It comes wrapped: BaseModel<BasePageModel<M>>.
 */
public class BasePageModel<T> implements Serializable {
    private List<T> list;
    private int totalCount;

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
}
