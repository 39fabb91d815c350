/*
 * Two survey categories, each with a Swagger display label; SurveySearch defaults to Control.
 */
package com.ralmedor.eproject.model.survey;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("表单类型")
public enum SurveyType {
    @ApiModelProperty("监察") Control,
    @ApiModelProperty("调查取证") Evidence
}
