/*
 * Two attachment storage kinds, each given a Swagger display label for API documentation.
 */
package com.ralmedor.eproject.model.attach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("附件类型")
public enum AttachType {
    @ApiModelProperty("文件") File,
    @ApiModelProperty("数据库")DataBase,
}
