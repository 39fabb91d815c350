/*
 * Holds the app's location-point sending setting: a record id, a sendPoint flag and a sendTime
 * interval in minutes. All three are reached through plain getters and setters that do no
 * checking.
 */
package com.ralmedor.forapp.apppointinfomanage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "点位设置")
public class AppPointinfoManageVo
{
 /**
     * 主键
     */
    @ApiModelProperty("主键")
    private String id;

    /**
     * 是否发送点位 0否 1是
     */
    @ApiModelProperty("是否发送点位 0否 1是")
    private String sendPoint;

    /**
     * 发送点位时间间隔(分钟)
     */
    @ApiModelProperty("发送点位时间间隔(分钟)")
    private Integer sendTime;

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSendPoint() {
		return sendPoint;
	}

	public void setSendPoint(String sendPoint) {
		this.sendPoint = sendPoint;
	}

	public Integer getSendTime() {
		return sendTime;
	}

	/**
	 * Nothing bounds the interval: null, zero or negative minutes are all stored as given.
	 */
	public void setSendTime(Integer sendTime) {
		this.sendTime = sendTime;
	}

	
}
