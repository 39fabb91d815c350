package com.ralmedor.eproject.model.def.survey;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * A question of a survey group (Group.questions).
 */
@ApiModel(description = "问题")
public class Question implements Serializable {
}
