/*
 * Result carrying a list of T with flag "ListData"; PageDataResult extends it and writes the
 * protected data field directly.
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

@ApiModel(description = "集合数据结果")
public class ListDataResult<T> extends MessageResult {
    @ApiModelProperty(value = "数据集合")
    protected List<T> data;

    public ListDataResult() {
        super();
        this.flag = "ListData";
    }

    /**
     * Takes a raw List, so its elements are not checked against T at compile time.
     */
    public ListDataResult(List data){
        this.flag = "ListData";
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Takes msg and success from another result and leaves flag and data unchanged.
     */
    public ListDataResult<T> withMessage(MessageResult message){
        super.setMsg(message.getMsg());
        super.setSuccess(message.isSuccess());
        return this;
    }

    public ListDataResult<T> withData(List<T> data){
        this.data = data;
        return this;
    }
}
