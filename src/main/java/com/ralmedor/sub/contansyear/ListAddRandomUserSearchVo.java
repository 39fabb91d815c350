/*
 * Holds one row of a lookup for enforcement staff who can be added to the random-selection pool,
 * combining the person, their unit and their two certificate numbers. It is a plain mutable bean
 * with Swagger annotations and no logic, so every field stays null until a setter fills it.
 */
package com.ralmedor.sub.contansyear;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 *Description: 用于获取双随机可纳入随机执法人员查询结果
 **/
@ApiModel("查询为纳入双随机执法人查询结果")
public class ListAddRandomUserSearchVo {
  @ApiModelProperty("主键")
  private String id;
  @ApiModelProperty("是否执法人")
  private String isLaw;
  @ApiModelProperty("执法人所在单位")
  private String unitName;// 执法人所在单位
  @ApiModelProperty("执法人所在单位")
  private String unitId;
  @ApiModelProperty("执法人所在单位")
  private String unitCode;
  @ApiModelProperty("执法人电话")
  private String mobile;
  @ApiModelProperty("执法人姓名")
  private String name; //执法人名称
  @ApiModelProperty("归属地执法证号")
  private String lawEnforcementNum; //归属地执法证号
  @ApiModelProperty("部执法证号")
  private String superviseNum; //部执法证号

  public String getIsLaw() {
    return isLaw;
  }

  public void setIsLaw(String isLaw) {
    this.isLaw = isLaw;
  }

  public String getUnitName() {
    return unitName;
  }

  public void setUnitName(String unitName) {
    this.unitName = unitName;
  }

  public String getUnitId() {
    return unitId;
  }

  public void setUnitId(String unitId) {
    this.unitId = unitId;
  }

  public String getUnitCode() {
    return unitCode;
  }

  public void setUnitCode(String unitCode) {
    this.unitCode = unitCode;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLawEnforcementNum() {
    return lawEnforcementNum;
  }

  public void setLawEnforcementNum(String lawEnforcementNum) {
    this.lawEnforcementNum = lawEnforcementNum;
  }

  public String getSuperviseNum() {
    return superviseNum;
  }

  public void setSuperviseNum(String superviseNum) {
    this.superviseNum = superviseNum;
  }
}
