/*
 * Carries one named group of enforcement staff for a given year and unit as a plain mutable bean,
 * with Swagger annotations describing each field for the API docs. The group's members are held as
 * two parallel comma-separated strings, one of ids and one of names, rather than as a list. No
 * method here splits, validates or aligns them.
 */
package com.ralmedor.sub.contansgroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Description:  执法人分组
 */
@ApiModel("执法人分组")
public class TipstaffGroupVo {
  @ApiModelProperty("主键")
  private String id;
  @ApiModelProperty("年份")
  private String year;
  @ApiModelProperty("执法人id，逗号分割")
  private String contactsIds;
  @ApiModelProperty("执法人名称，逗号分割")
  private String contactsNames;
  @ApiModelProperty("组名称")
  private String groupName;
  @ApiModelProperty("部门id")
  private String unitid;
  @ApiModelProperty("部门名称")
  private String unitname;
  @ApiModelProperty("单位code")
  private String unitCode;
  @ApiModelProperty("排序字段")
  private Integer sort;

  public Integer getSort() {
    return sort;
  }

  public void setSort(Integer sort) {
    this.sort = sort;
  }

  public String getUnitCode() {
    return unitCode;
  }

  public void setUnitCode(String unitCode) {
    this.unitCode = unitCode;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public String getContactsIds() {
    return contactsIds;
  }

  public void setContactsIds(String contactsIds) {
    this.contactsIds = contactsIds;
  }

  public String getContactsNames() {
    return contactsNames;
  }

  public void setContactsNames(String contactsNames) {
    this.contactsNames = contactsNames;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public String getUnitid() {
    return unitid;
  }

  public void setUnitid(String unitid) {
    this.unitid = unitid;
  }

  public String getUnitname() {
    return unitname;
  }

  public void setUnitname(String unitname) {
    this.unitname = unitname;
  }

  @Override
  public String toString() {
    return "TipstaffGroupVo{" +
            "id='" + id + '\'' +
            ", year='" + year + '\'' +
            ", contactsIds='" + contactsIds + '\'' +
            ", contactsNames='" + contactsNames + '\'' +
            ", groupName='" + groupName + '\'' +
            ", unitid='" + unitid + '\'' +
            ", unitname='" + unitname + '\'' +
            ", unitCode='" + unitCode + '\'' +
            '}';
  }
}
