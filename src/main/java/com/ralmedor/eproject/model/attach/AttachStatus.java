/*
 * Two attachment states, each given a Swagger display label for API documentation.
 */
package com.ralmedor.eproject.model.attach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("附件状态")
public enum AttachStatus {
    @ApiModelProperty("永久") Temp,
    @ApiModelProperty("临时") Permanent,
}
