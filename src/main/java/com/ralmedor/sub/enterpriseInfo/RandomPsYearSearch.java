/*
 * Query filter for enterprise random-type records, narrowing results by enterprise name, unit,
 * year and one or more random types.
 */
package com.ralmedor.sub.enterpriseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 Description: 查询
 */
@ApiModel(description = "")
public class RandomPsYearSearch {
  @ApiModelProperty("企业名称")
  private String psName;
  @ApiModelProperty(hidden = true,value = "单位id")
  private Long departmentId;
  @ApiModelProperty("单位code")
  private String unitCode;
  @ApiModelProperty("双随机类型，多个逗号分隔")
  private String randomType;
  @ApiModelProperty("年份")
  private String year;

  public Long getDepartmentId() {
    return departmentId;
  }

  public void setDepartmentId(Long departmentId) {
    this.departmentId = departmentId;
  }

  public String getPsName() {
    return psName;
  }

  public void setPsName(String psName) {
    this.psName = psName;
  }

  public String getUnitCode() {
    return unitCode;
  }

  public void setUnitCode(String unitCode) {
    this.unitCode = unitCode;
  }

  public String getRandomType() {
    return randomType;
  }

  public void setRandomType(String randomType) {
    this.randomType = randomType;
  }

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
    this.year = year;
  }
}
