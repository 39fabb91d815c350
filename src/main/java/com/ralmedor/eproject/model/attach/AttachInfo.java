package com.ralmedor.eproject.model.attach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * What the attachment store tells of one stored file (GET /noburn/v1/attachs/db/{id}).
 */
@ApiModel("附件信息")
public class AttachInfo implements Serializable {
    @ApiModelProperty("主键")
    private String id;
    @ApiModelProperty("文件名")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
