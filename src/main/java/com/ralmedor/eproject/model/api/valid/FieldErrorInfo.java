package com.ralmedor.eproject.model.api.valid;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * One field's validation error, listed by ValidMessageResult.
 */
@ApiModel(description = "字段错误信息")
public class FieldErrorInfo implements Serializable {
}
