/*
 * Root of a survey form definition: basic properties plus the top-level groups, each of which may
 * nest further groups and questions. It is serializable and described for Swagger, and its
 * accessors store values as given.
 */
package com.ralmedor.eproject.model.def.survey;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

//组中可以包含多个问题或组
@ApiModel (description = "表单定义")
public class SurveyDefinition implements Serializable {
    @ApiModelProperty(value="基本信息")
    private SurveyProperties Properties;
    @ApiModelProperty(value="数据组")
    private Group[] groups;

    public Group[] getGroups() {
        return groups;
    }

    public void setGroups(Group[] groups) {
        this.groups = groups;
    }

    public SurveyProperties getProperties() {
        return Properties;
    }

    public void setProperties(SurveyProperties properties) {
        Properties = properties;
    }
}
