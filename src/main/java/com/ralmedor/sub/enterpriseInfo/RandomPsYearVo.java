/*
 * Request body for setting one enterprise's random type in a given year. It carries the enterprise
 * id, the year, the new type value and the id of the user making the change, and validates none of
 * them.
 */
package com.ralmedor.sub.enterpriseInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 Description:  修改企业双随机类型vo
 */
@ApiModel(description="修改企业双随机类型vo")
public class RandomPsYearVo {
  @ApiModelProperty("年份")
  private String year;
  @ApiModelProperty("企业id")
  private String psId;
  @ApiModelProperty("双随机类型")
  private String randomType;
  @ApiModelProperty("登陆用户id")
  private String userId;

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

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
