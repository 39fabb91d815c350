/*
 * Search filter for dictionary types by name and maintained marker. The with methods set one field
 * and return this, so a search can be built in one chain.
 */
package com.ralmedor.eproject.model.api.dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 字典类别 搜素参数
 *
 *
 **/


@ApiModel(description = "字典类别 搜素参数")
public class DictTypeSearch {
    @ApiModelProperty("名称")
    private String name;

    /**
     * Has the same String type as DictTypeDetail.isMaintained; it stays null unless set.
     */
    @ApiModelProperty("是否维护")
    private String isMaintained;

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

    public DictTypeSearch withName(String name){
        this.name = name;
        return this;
    }

    public DictTypeSearch withIsMaintained(String isMaintained){
        this.isMaintained = isMaintained;
        return this;
    }
}
