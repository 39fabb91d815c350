/*
 * The base answer envelope. A new result starts as successful with flag "Message" and no message.
 * flag and success are protected, so subclasses that add data can change them.
 */
package com.ralmedor.eproject.model.api.base.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The server's answer envelope: {flag, success, msg}; the subclasses add data.
 */
@ApiModel(description = "消息结果")
public class MessageResult {
    @ApiModelProperty(value = "结果类型")
    protected String flag = "Message";
    @ApiModelProperty(value = "是否成功")
    protected boolean success = true;
    @ApiModelProperty(value = "消息")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Sets the message and returns this same object, so it can be chained, as in new
     * MessageResult().withMsg("ok").
     */
    public MessageResult withMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
