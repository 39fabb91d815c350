/*
 * Holds search criteria for app users: app id, user name, area code and a result count. It only
 * stores values and applies no filtering itself.
 */
package com.ralmedor.forapp.appversionuser;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description="更新app用户管理")
public class AppUncheckUserSearchVo {
	@ApiModelProperty("appId")
	private String appId;
	
	@ApiModelProperty("用户名")
	private String name;
	
	@ApiModelProperty("区划编码")
	private String unitCode;
	
	/**
	 * hidden=true drops this count from the generated API docs, but it remains an ordinary
	 * settable property.
	 */
	@ApiModelProperty(value="返回数量",hidden=true)
	private Integer returnNumver;

	public Integer getReturnNumver() {
		return returnNumver;
	}

	public void setReturnNumver(Integer returnNumver) {
		this.returnNumver = returnNumver;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
