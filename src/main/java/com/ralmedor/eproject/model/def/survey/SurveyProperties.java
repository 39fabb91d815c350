package com.ralmedor.eproject.model.def.survey;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * The basic information of a survey definition (SurveyDefinition.Properties).
 */
@ApiModel(description = "表单基本信息")
public class SurveyProperties implements Serializable {
}
