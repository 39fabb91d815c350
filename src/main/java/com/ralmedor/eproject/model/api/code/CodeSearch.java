/*
 * Search filter for codes by namespace, name and CodeStatus. Any field may be left null, and each
 * with method sets one field and returns this for chaining.
 */
package com.ralmedor.eproject.model.api.code;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 代码 搜索参数
 *
 *
 **/


@ApiModel(description = "代码 搜素参数")
public class CodeSearch {
    @ApiModelProperty("命名空间")
    private String namespace;


    @ApiModelProperty("名称")
    private String name;

    /**
     * Either Use or UnUse, or null when the filter sets no status.
     */
    @ApiModelProperty("状态")
    private CodeStatus status;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CodeStatus getStatus() {
        return status;
    }

    public void setStatus(CodeStatus status) {
        this.status = status;
    }

    /**
     * Writes the same field as setNamespace but returns this for chaining.
     */
    public CodeSearch withNameSpace(String namespace){
        this.namespace = namespace;
        return this;
    }

    public CodeSearch withName(String name){
        this.name = name;
        return this;
    }

    public CodeSearch withStatus(CodeStatus status){
        this.status = status;
        return this;
    }
}
