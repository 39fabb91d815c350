/*
 * Holds the id, name and maintained marker of a dictionary type, with plain getters and setters
 * only.
 */
package com.ralmedor.eproject.model.api.dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 字典表类型 信息
 *
 *
 **/


@ApiModel(description = "字典表类型 信息")
public class DictTypeDetail {
    /**
     * Per the annotation, left unset when creating a type because the server generates the id.
     */
    @ApiModelProperty(value = "ID", notes = "新增时不设置，后台自动生成")
    private String id;

    /**
     * Stored as a String rather than a boolean, so which values are allowed depends on whatever
     * code writes it.
     */
    @ApiModelProperty("是否维护")
    private String isMaintained;

    @ApiModelProperty("名称")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsMaintained() {
        return isMaintained;
    }

    public void setIsMaintained(String isMaintained) {
        this.isMaintained = isMaintained;
    }
}
