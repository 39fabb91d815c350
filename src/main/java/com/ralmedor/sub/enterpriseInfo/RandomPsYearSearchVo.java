/*
 * One result row of an enterprise random-type search, joining the enterprise (id, code and name)
 * with the unit (code and name), the year, and the assigned random type with its display name. It
 * is a plain mutable bean, and no field is computed from another.
 */
package com.ralmedor.sub.enterpriseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 Description:  修改企业双随机类型vo
 */
@ApiModel(description="修改企业双随机类型vo")
public class RandomPsYearSearchVo {
  @ApiModelProperty("企业名称")
  private String psName;
  @ApiModelProperty("单位名称")
  private String epaName;
  @ApiModelProperty("单位code")
  private String epaCode;
  @ApiModelProperty("年份")
  private String year;
  @ApiModelProperty("企业id")
  private String psId;
  @ApiModelProperty("双随机类型")
  private String randomType;
  @ApiModelProperty("双随机类型名称")
  private String randomTypeName;
  @ApiModelProperty("企业编码")
  private String psCode;

  public String getRandomTypeName() {
    return randomTypeName;
  }

  public void setRandomTypeName(String randomTypeName) {
    this.randomTypeName = randomTypeName;
  }

  public String getPsName() {
    return psName;
  }

  public void setPsName(String psName) {
    this.psName = psName;
  }

  public String getEpaName() {
    return epaName;
  }

  public void setEpaName(String epaName) {
    this.epaName = epaName;
  }

  public String getEpaCode() {
    return epaCode;
  }

  public void setEpaCode(String epaCode) {
    this.epaCode = epaCode;
  }

  public String getPsId() {
    return psId;
  }

  public void setPsId(String psId) {
    this.psId = psId;
  }

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public String getRandomType() {
    return randomType;
  }

  public void setRandomType(String randomType) {
    this.randomType = randomType;
  }

  public String getPsCode() {
    return psCode;
  }

  public void setPsCode(String psCode) {
    this.psCode = psCode;
  }
}
