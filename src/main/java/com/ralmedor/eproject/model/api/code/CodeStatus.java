/*
 * Two states a code can be in, Use and UnUse, which CodeSearch filters on.
 */
package com.ralmedor.eproject.model.api.code;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 代码 状态
 *
 *
 **/


@ApiModel("代码 状态")
public enum CodeStatus {
    @ApiModelProperty("使用")
    Use,
    @ApiModelProperty("不使用")
    UnUse
}
