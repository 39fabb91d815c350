/*
 * Describes one enterprise's random-selection classification for a year, pairing the enterprise id
 * and name with its county, its environmental authority and the unit code that scopes it. Only
 * getters and setters are present, and the type is carried both as a code and as a display name.
 */
package com.ralmedor.sub.enterpriseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "企业信息")
public class EnterpriseInfoVo {
  @ApiModelProperty("年份，不传默认当年")
  private String year;
  @ApiModelProperty("县区 ")
  private String county;
  @ApiModelProperty("企业id")
  private String psId;
  @ApiModelProperty("企业名称")
  private String psName;
  @ApiModelProperty("环保局名称")
  private String epaName;
  @ApiModelProperty("双随机类型")
  private String randomType;
  @ApiModelProperty("双随机类型名称")
  private String randomTypeName;
  @ApiModelProperty("单位code ")
  private String unitCode;

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public String getCounty() {
    return county;
  }

  public void setCounty(String county) {
    this.county = county;
  }

  public String getPsId() {
    return psId;
  }

  public void setPsId(String psId) {
    this.psId = psId;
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

  public String getRandomType() {
    return randomType;
  }

  public void setRandomType(String randomType) {
    this.randomType = randomType;
  }

  public String getRandomTypeName() {
    return randomTypeName;
  }

  public void setRandomTypeName(String randomTypeName) {
    this.randomTypeName = randomTypeName;
  }

  public String getUnitCode() {
    return unitCode;
  }

  public void setUnitCode(String unitCode) {
    this.unitCode = unitCode;
  }
}
