/*
 * Holds the verification details of a no-burn record as a plain Serializable bean: an id, whether
 * the report proved true, the verifier's notes, name, id and time, and the finder type, household
 * name, description, government handover flag and smoke reason. Every field is private and exposed
 * through one getter and setter pair, and every field is a String except verifySituationTime. The
 * ApiModelProperty labels describe each field for Swagger and do not change its values.
 */
package com.ralmedor.coal.mvp.model.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field changes it for any stored serialized copy.
 */
public class NoBurnUpdateCheckVO implements Serializable {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private String id;


    /**
     * 是否属实
     */
    @ApiModelProperty(value = "是否属实")
    private String isTrue;

    /**
     * 核查情况
     */
    @ApiModelProperty(value = "核查情况")
    private String verifySituation;

    /**
     * 核查人姓名
     */
    @ApiModelProperty(value = "核查人姓名")
    private String verifySituationUsername;

    /**
     * 核查人id
     */
    @ApiModelProperty(value = "核查人id")
    private String verifySituationUserid;

    /**
     * 核查时间
     */
    @ApiModelProperty(value = "核查时间")
    private Date verifySituationTime;

    /**
     * 核查时间Fmt
     */
    @ApiModelProperty("核查时间Fmt")
    private String verifySituationTimeFmt;

    /**
     * 发现人属性
     */
    @ApiModelProperty(value = "发现人属性")
    private String findPeopleType;

    /**
     * 发现人属性text
     */
    @ApiModelProperty("发现人属性text")
    private String findPeopleTypeText;

    /**
     * 户名
     */
    @ApiModelProperty("户名")
    private String homeName;

    /**
     * 情况描述
     */
    @ApiModelProperty(value = "情况描述")
    private String situation;

    /**
     * 是否移交政府
     */
    @ApiModelProperty(value = "是否移交政府")
    private String moveGov;

    /**
     * 冒烟原因
     */
    @ApiModelProperty(value = "冒烟原因")
    private String smokeReason;

    /**
     * 其他冒烟原因描述
     */
    @ApiModelProperty(value = "其他冒烟原因描述")
    private String smokeReasonDecribe;

    /**
     * The text form is held apart from the findPeopleType code, so setting one never updates the
     * other and a caller must set both to keep them matched.
     */
    public String getFindPeopleTypeText() {
        return findPeopleTypeText;
    }

    public void setFindPeopleTypeText(String findPeopleTypeText) {
        this.findPeopleTypeText = findPeopleTypeText;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getSmokeReason() {
        return smokeReason;
    }

    public void setSmokeReason(String smokeReason) {
        this.smokeReason = smokeReason;
    }

    /**
     * Holds the free-text reason that goes with smokeReason when that reason is "other", per the
     * field's own label.
     */
    public String getSmokeReasonDecribe() {
        return smokeReasonDecribe;
    }

    public void setSmokeReasonDecribe(String smokeReasonDecribe) {
        this.smokeReasonDecribe = smokeReasonDecribe;
    }

    /**
     * The handover flag is a String rather than a boolean, so a missing value stays null instead
     * of becoming false.
     */
    public String getMoveGov() {
        return moveGov;
    }

    public void setMoveGov(String moveGov) {
        this.moveGov = moveGov;
    }

    public String getFindPeopleType() {
        return findPeopleType;
    }

    public void setFindPeopleType(String findPeopleType) {
        this.findPeopleType = findPeopleType;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Kept as a String like moveGov, so null means the verification result was not set.
     */
    public String getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(String isTrue) {
        this.isTrue = isTrue;
    }

    public String getVerifySituation() {
        return verifySituation;
    }

    public void setVerifySituation(String verifySituation) {
        this.verifySituation = verifySituation;
    }

    public String getVerifySituationUserid() {
        return verifySituationUserid;
    }

    public void setVerifySituationUserid(String verifySituationUserid) {
        this.verifySituationUserid = verifySituationUserid;
    }

    public String getVerifySituationUsername() {
        return verifySituationUsername;
    }

    public void setVerifySituationUsername(String verifySituationUsername) {
        this.verifySituationUsername = verifySituationUsername;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this bean.
     */
    public Date getVerifySituationTime() {
        return verifySituationTime;
    }

    public void setVerifySituationTime(Date verifySituationTime) {
        this.verifySituationTime = verifySituationTime;
    }

    /**
     * This preformatted text is separate from verifySituationTime, and setting the Date does not
     * refresh it.
     */
    public String getVerifySituationTimeFmt() {
        return verifySituationTimeFmt;
    }

    public void setVerifySituationTimeFmt(String verifySituationTimeFmt) {
        this.verifySituationTimeFmt = verifySituationTimeFmt;
    }

}
