package com.ralmedor.sub.contacts;

import com.ralmedor.base.AbstractModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Contact query conditions layered on AbstractModel. unitId, unitIds and unitCode are separate
 * criteria; setting one never fills the others.
 */
@ApiModel(description = "通讯录 查询条件")
public class ContactsSearch extends AbstractModel {

    /**
     * <p>手机号</p>
     */
	@ApiModelProperty(value = "手机号")
    private String mobile;
	
    /**
     * <p>姓名</p>
     */
	@ApiModelProperty(value = "姓名")
    private String name;
	
    /**
     * <p>所属环保局</p>
     */
	@ApiModelProperty(value = "所属环保局")
    private String unitId;
	
	/**
     * <p>是否为执法人</p>
     */
	@ApiModelProperty(value = "是否为执法人")
    private String isLaw;
	
	/**
	 * 所属环保局code
	 */
	@ApiModelProperty(value = "所属环保局code")
    private String unitCode;
	/**
	 * 管辖区域
	 */
	@ApiModelProperty(hidden=false,value = "管辖区域")
    private String[] masterArea;
	/**
	 * id数组
	 */
	@ApiModelProperty(hidden=false,value = "id数组")
    private String[] unitIds;
	
    /**
     * <p>getmobile </p>
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * <p>setmobile </p>
     * @param mobile the mobile to set
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * <p>getname </p>
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * <p>setname </p>
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * <p>getunitId </p>
     * @return the unitId
     */
    public String getUnitId() {
        return unitId;
    }

    /**
     * <p>setunitId </p>
     * @param unitId the unitId to set
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

	/**
	 * Kept as a String, so whatever flag text a client sends passes through unchecked.
	 */
	public String getIsLaw() {
		return isLaw;
	}

	public void setIsLaw(String isLaw) {
		this.isLaw = isLaw;
	}

	/**
	 * @return the unitCode
	 */
	public String getUnitCode() {
		return unitCode;
	}

	/**
	 * @param unitCode the unitCode to set
	 */
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * @return the masterArea
	 */
	public String[] getMasterArea() {
		// Returns the stored array itself, not a copy, and the setter keeps the caller's array the
		// same way. Edits on either side show up in this object.
		return masterArea;
	}

	/**
	 * @param masterArea the masterArea to set
	 */
	public void setMasterArea(String[] masterArea) {
		this.masterArea = masterArea;
	}

	/**
	 * @return the unitIds
	 */
	public String[] getUnitIds() {
		// Shared the same way as masterArea: no copy on get or set.
		return unitIds;
	}

	/**
	 * @param unitIds the unitIds to set
	 */
	public void setUnitIds(String[] unitIds) {
		this.unitIds = unitIds;
	}
    

}
