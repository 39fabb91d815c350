/*
 * Describes one app release for update checks: name, version string, update mode flag, release
 * notes, the attachment id, its MD5, an ordering number and a stop flag. It also carries the same
 * point-sending settings as the point setting model. Callers fill it through setters or through
 * the four with methods, which assign one field and return the same instance so calls can be
 * chained. No method checks or converts a value.
 */
package com.ralmedor.forapp.appversion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "app更新model")
public class AppVersionVo {
	@ApiModelProperty("app名称")
	private String appname;

	@ApiModelProperty("app版本")
	private String version;

	/**
	 * The mode codes are strings, so compare them to serverflag with equals. Per the field
	 * annotation, 0 recommends an update, 1 forces it, and 2 and 3 are the non-forced and forced
	 * partial updates.
	 */
	public static final String SERVERFLAG_0="0";
	public static final String SERVERFLAG_1="1";
	public static final String SERVERFLAG_2="2";
	public static final String SERVERFLAG_3="3";

	/**
	 * The annotation names 0 as the default, but nothing in this class assigns it, so a new
	 * instance holds null until setServerflag or withServerflag runs.
	 */
	@ApiModelProperty("服务器标志,默认0,服务器标志0服务器推荐更新，1服务器强制更新,2部分非强制更新,3部分强制更新")
	private String serverflag;

	@ApiModelProperty("版本的更新的描述")
	private String updateinfo;
	
	/**
	 * A Boolean wrapper, so it may be null as well as true or false; the annotation ties it to the
	 * partial-update modes.
	 */
	@ApiModelProperty("部分更新事需要判断该")
	private Boolean personUpdate;
	/**
     * 主键
     */
    @ApiModelProperty("主键")
    private String id;

    /**
     * 入库时间
     */
    @ApiModelProperty("入库时间")
    private Date updateTime;

	@ApiModelProperty("app附件id")
	private String attachId;

	/**
	 * Per the annotation, a larger number means a newer app, so releases order by this integer
	 * rather than by the version text; a release with 12 is newer than one with 11.
	 */
	@ApiModelProperty("版本排序数字越大说明app越新")
	private Integer lastversion;

	@ApiModelProperty("md5值")
	private String md5;

	/**
     * 发送点位时间间隔(分钟)
     */
    @ApiModelProperty("点位时间间隔（单位分钟）")
    private Integer sendTime;

    /**
     * 是否发送点位 0否 1是
     */
    @ApiModelProperty("是否推送点位0否1是")
    private String sendPoint;
    
    /**
     * 是否已经停用
     */
    @ApiModelProperty("是否已经停用")
    private String stopflag;

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}


	public Boolean getPersonUpdate() {
		return personUpdate;
	}

	public void setPersonUpdate(Boolean personUpdate) {
		this.personUpdate = personUpdate;
	}

	public Integer getSendTime() {
		return sendTime;
	}

	public void setSendTime(Integer sendTime) {
		this.sendTime = sendTime;
	}

	public String getSendPoint() {
		return sendPoint;
	}

	public void setSendPoint(String sendPoint) {
		this.sendPoint = sendPoint;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public Integer getLastversion() {
		return lastversion;
	}

	public void setLastversion(Integer lastversion) {
		this.lastversion = lastversion;
	}

	public String getAttachId() {
		return attachId;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public String getStopflag() {
		return stopflag;
	}

	public void setStopflag(String stopflag) {
		this.stopflag = stopflag;
	}
	

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setServerflag(String serverflag) {
		this.serverflag = serverflag;
	}

	public void setUpdateinfo(String updateinfo) {
		this.updateinfo = updateinfo;
	}

	
	public String getAppname() {
		return appname;
	}

	public String getVersion() {
		return version;
	}

	public String getServerflag() {
		return serverflag;
	}

	public String getUpdateinfo() {
		return updateinfo;
	}

	/**
	 * new AppVersionVo().withAppname(a).withVersion(v) fills two fields on one object, because
	 * each with method returns this.
	 */
	public AppVersionVo withAppname(String appname) {
		this.appname = appname;
		return this;

	}

	public AppVersionVo withVersion(String version) {
		this.version = version;
		return this;

	}

	public AppVersionVo withServerflag(String serverflag) {
		this.serverflag = serverflag;
		return this;

	}

	public AppVersionVo withUpdateinfo(String updateinfo) {
		this.updateinfo = updateinfo;
		return this;

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
