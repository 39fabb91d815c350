/*
 * Paged form of ListDataResult that adds a total record count beside the current page's list. The
 * constructors set flag to "PageData", replacing the "ListData" value the parent constructor sets.
 * Each with method returns this, so one chain can build a page from a list result, a total and a
 * message.
 */
package com.ralmedor.eproject.model.api.base.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 消息结果，含数据
 *
 *
 **/

@ApiModel(description = "分页数据结果")
public class PageDataResult<T> extends ListDataResult<T> {
    /**
     * Total number of records, kept apart from the size of the current page's list; 0 until set.
     */
    @ApiModelProperty(value = "数据总量")
    private int recordsTotal;

    public PageDataResult() {
        super();
        this.flag = "PageData";
    }

    public PageDataResult(List<T> data){
        this.flag = "PageData";
        this.data = data;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    /**
     * Overridden so that a chain keeps the PageDataResult type; like the parent, it copies only
     * msg and success.
     */
    @Override
    public PageDataResult<T> withMessage(MessageResult message){
        super.setMsg(message.getMsg());
        super.setSuccess(message.isSuccess());
        return this;
    }

    /**
     * Takes only the list from the given result; its msg and success are not copied here.
     */
    public PageDataResult<T> withListData(ListDataResult<T> result){
        super.setData(result.getData());
        return this;
    }

    public PageDataResult<T> withRecordsTotal(int recordsTotal){
        this.recordsTotal = recordsTotal;
        return this;
    }
}
