/*
 * Names a unit code and two years, year and copyYear, and the class has no Swagger model
 * annotation.
 */
package com.ralmedor.sub.enterpriseInfo;

import io.swagger.annotations.ApiModelProperty;

public class RandomTypeCopyVo {
  @ApiModelProperty("单位code")
  private String unitCode;
  @ApiModelProperty("年份")
  private int year;
  @ApiModelProperty("单位code")
  private int copyYear;

  public String getUnitCode() {
    return unitCode;
  }

  public void setUnitCode(String unitCode) {
    this.unitCode = unitCode;
  }

  public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public int getCopyYear() {
    return copyYear;
  }

  public void setCopyYear(int copyYear) {
    this.copyYear = copyYear;
  }
}
