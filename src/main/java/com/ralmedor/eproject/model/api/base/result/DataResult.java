/*
 * Wraps a single value of type T in a message result whose flag is "Data", which both constructors
 * set.
 */
package com.ralmedor.eproject.model.api.base.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 消息结果，含数据
 *
 *
 **/

@ApiModel(description = "单条数据结果")
public class DataResult<T> extends MessageResult {
    @ApiModelProperty(value = "数据")
    private T data;

    public DataResult() {
        this.flag = "Data";
    }

    public DataResult(T data){
        this.flag = "Data";
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Copies only msg and success from another result, leaving this instance's flag and data as
     * they were; a null message throws on getMsg.
     */
    public DataResult<T> withMessage(MessageResult message){
        super.setMsg(message.getMsg());
        super.setSuccess(message.isSuccess());
        return this;
    }

    public DataResult<T> withData(T result){
        this.data = result;
        return this;
    }
}
