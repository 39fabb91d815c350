/*
 * Error result that adds a list of stack lines to a message result; the constructor marks it
 * unsuccessful and sets its flag to "ErrorMessage".
 */
package com.ralmedor.eproject.model.api.base.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 消息结果，错误消息，含消息栈
 *
 *
 **/

@ApiModel(description = "错误消息结果")
public class ErrorMessageResult extends MessageResult {
    @ApiModelProperty(value = "消息栈")
    private List<String> stack;

    public ErrorMessageResult() {
        super();
        this.flag = "ErrorMessage";
        this.success = false;
    }

    public List<String> getStack() {
        return stack;
    }

    public void setStack(List<String> stack) {
        this.stack = stack;
    }

    /**
     * Appends rather than replaces, with no separator: if msg "A" is already set, withMsg("B")
     * leaves "AB". Only when no message exists yet is the argument stored as given.
     */
    @Override
    public ErrorMessageResult withMsg(String msg){
        if(getMsg() == null)
            setMsg(msg);
        else
            setMsg(getMsg() + msg);
        return this;
    }

    public ErrorMessageResult withStack(List<String> stack){
        this.stack = stack;
        return this;
    }
}
