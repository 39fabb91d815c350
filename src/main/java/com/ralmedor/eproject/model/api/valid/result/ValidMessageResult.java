/*
 * Message result that carries a list of field validation errors made of FieldErrorInfo items.
 */
package com.ralmedor.eproject.model.api.valid.result;

import com.ralmedor.eproject.model.api.base.result.MessageResult;
import com.ralmedor.eproject.model.api.valid.FieldErrorInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 验证错误结果
 *
 *
 **/

@ApiModel(description = "验证错误结果")
public class ValidMessageResult extends MessageResult {
    @ApiModelProperty(value = "字段错误信息 集合", required = true)
    private List<FieldErrorInfo> validErr;

    /**
     * The getter and setter use a raw List, so callers see no element type and the setter accepts
     * a list of any elements.
     */
    public List getValidErr() {
        return validErr;
    }

    public void setValidErr(List validErr) {
        this.validErr = validErr;
    }
}
