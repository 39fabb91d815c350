/*
 * Query parameters for looking up survey results, described for Swagger: an optional result id and
 * a required survey id. Plain setters serve data binding, while withId and withSurveyId return
 * this so calls can be chained.
 */
package com.ralmedor.eproject.model.survey;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel (description = "表单结果 查询参数")
public class SurveyResultQuery {
    @ApiModelProperty(value = "ID")
    private String id;

    @ApiModelProperty(value = "表单ID", notes = "表单的ID(监察类型ID)", required = true)
    private String surveyId;

    public SurveyResultQuery() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public SurveyResultQuery withId(String id){
        this.id=id;
        return this;
    }

    public SurveyResultQuery withSurveyId(String surveyId){
        this.surveyId=surveyId;
        return this;
    }
}
