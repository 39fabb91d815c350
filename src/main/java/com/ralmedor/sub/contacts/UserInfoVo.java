/*
 * Holds one user's identity and unit details as plain string properties, in two groups. One group
 * holds account fields such as user id, login name, organisation, mobile and unit. The other is a
 * parallel set suffixed Local with its own id, name, unit and mobile. The two groups are
 * independent fields, so setting one never changes the other.
 */
package com.ralmedor.sub.contacts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Jackson skips JSON properties that have no matching field here instead of failing, so a payload
 * with extra keys still maps onto this object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoVo implements Serializable {
    @ApiModelProperty(value = "用户ID")
    private String userId;

    @ApiModelProperty(value = "用户名称")
    private String userName;

    @ApiModelProperty(value = "登陆名称")
    private String loginId;

    @ApiModelProperty(value = "所在机构")
    private String organId;

    @ApiModelProperty(value = "手机号码")
    private String mobile;

    @ApiModelProperty(value = "单位Code")
    private String unitCode;

    @ApiModelProperty(value = "单位ID")
    private String unitId;

    @ApiModelProperty(value = "单位名称")
    private String unitName;
    
    /**
     * Stored as a string flag; this class defines no allowed values, so any text, including null,
     * is kept as given.
     */
    @ApiModelProperty(value = "是否今年的双随机执法人")
    private String randomUser;
    

    /**
     * The Local fields mirror the account fields under separate property names, so unitIdLocal and
     * unitId can hold different values for the same user.
     */
    @ApiModelProperty(value = "本地ID")
    private String idLocal;

    @ApiModelProperty(value = "姓名")
    private String nameLocal;

    @ApiModelProperty(value = "所属环保局")
    private String unitIdLocal;

    @ApiModelProperty(value = "所属环保局code")
    private String unitCodeLocal;

    @ApiModelProperty(value = "所属环保局")
    private String unitNameLocal;

    @ApiModelProperty(value = "移动电话")
    private String mobileLocal;
    
	/**
	 * @return the randomUser
	 */
	public String getRandomUser() {
		return randomUser;
	}

	/**
	 * @param randomUser the randomUser to set
	 */
	public void setRandomUser(String randomUser) {
		this.randomUser = randomUser;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * unitId, unitCode and unitName are set separately, and nothing here keeps them consistent
	 * with one another.
	 */
	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}

	public String getNameLocal() {
		return nameLocal;
	}

	public void setNameLocal(String nameLocal) {
		this.nameLocal = nameLocal;
	}

	public String getUnitIdLocal() {
		return unitIdLocal;
	}

	public void setUnitIdLocal(String unitIdLocal) {
		this.unitIdLocal = unitIdLocal;
	}

	public String getUnitCodeLocal() {
		return unitCodeLocal;
	}

	public void setUnitCodeLocal(String unitCodeLocal) {
		this.unitCodeLocal = unitCodeLocal;
	}

	public String getUnitNameLocal() {
		return unitNameLocal;
	}

	public void setUnitNameLocal(String unitNameLocal) {
		this.unitNameLocal = unitNameLocal;
	}

	public String getMobileLocal() {
		return mobileLocal;
	}

	public void setMobileLocal(String mobileLocal) {
		this.mobileLocal = mobileLocal;
	}
    
}
