/*
 * Search filter for surveys by type and a list of statuses, described for Swagger. The constructor
 * presets type to Control, so a search that never sets type filters on Control rather than leaving
 * it null.
 */
package com.ralmedor.eproject.model.survey;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "表单 搜索参数")
public class SurveySearch {
    @ApiModelProperty(value = "类型（通过SurveyType获取字典）")
    private SurveyType type;

    @ApiModelProperty(value = "状态（通过SurveyStatus获取字典）", allowableValues = "Used,UnUsed")
    private List<SurveyStatus> status;

    public SurveySearch() {
        this.withType(SurveyType.Control);
    }

    public SurveyType getType() {
        return type;
    }

    public void setType(SurveyType type) {
        this.type = type;
    }

    public List<SurveyStatus> getStatus() {
        return status;
    }

    public void setStatus(List<SurveyStatus> status) {
        this.status = status;
    }

    public SurveySearch withType(SurveyType type){
        this.type=type;
        return this;
    }

    /**
     * Appends to the status list, creating it on first use; duplicates are kept.
     */
    public SurveySearch withStatus(SurveyStatus status){
        if(this.status==null)
            this.status=new ArrayList<SurveyStatus>();
        this.status.add(status);
        return this;
    }

    /**
     * Replaces the list outright, discarding any statuses added earlier through withStatus.
     */
    public SurveySearch withStatusList(List<SurveyStatus> status){
        this.status=status;
        return this;
    }

}
