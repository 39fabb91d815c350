/*
 * Holds one smoke sighting report as a Serializable bean: where it was seen, who found and
 * registered it, what was seen, its attachment ids and the later verification outcome. Every field
 * is an object type (Double, Integer, Date, List, String), so a key missing from the JSON stays
 * null rather than becoming 0 or false. Coded values such as the information source and the
 * verdict are kept as strings.
 */
package com.ralmedor.core.noburnInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One smoke report as the server stores it. Field names are the JSON keys, spellings included
 * (loginuserId, smokeReasonDecribe).
 */
@ApiModel(description = "冒烟登记信息")
public class NoburnInfoVo implements Serializable {
    @ApiModelProperty("主键")
    private String id;
    /**
     * Latitude and longitude are boxed Doubles, so an unset position stays null instead of 0.0,
     * 0.0. The tests' report sends 38.148 and 114.582.
     */
    @ApiModelProperty("纬度")
    private Double latitude;
    @ApiModelProperty("经度")
    private Double longitude;
    @ApiModelProperty("详细地址")
    private String address;
    /**
     * The place is given as city, then county in the field named country, then town. For example,
     * the tests send 石家庄市, 正定县, 正定镇.
     */
    @ApiModelProperty("市")
    private String city;
    @ApiModelProperty("县")
    private String country;
    @ApiModelProperty("乡镇")
    private String town;
    /**
     * The township's code; the tests' report for 正定镇 uses "130123100000".
     */
    @ApiModelProperty("乡镇编码")
    private String regionCode;
    /**
     * Id and name of the user who registered the report. This class can only set these two fields,
     * never read them.
     */
    @ApiModelProperty("登记人id")
    private String loginuserId;
    @ApiModelProperty("登记人姓名")
    private String loginuserName;
    @ApiModelProperty("发现人")
    private String findPeople;
    /**
     * The finder's type as a code, with findPeopleTypeText as its display text. The text can be
     * set here but not read.
     */
    @ApiModelProperty("发现人属性")
    private String findPeopleType;
    @ApiModelProperty("发现人属性text")
    private String findPeopleTypeText;
    /**
     * The time the smoke was found. The tests send it as epoch milliseconds.
     */
    @ApiModelProperty("发现时间")
    private Date findTime;
    /**
     * A preformatted find time that can only be read through this class.
     */
    @ApiModelProperty("发现时间Fmt")
    private String findTimeFmt;
    @ApiModelProperty("网格长")
    private String gridLeader;
    @ApiModelProperty("网格员")
    private String gridMan;
    /**
     * Monitoring point number, boxed so that it may be absent.
     */
    @ApiModelProperty("监测点号")
    private Integer pointNum;
    @ApiModelProperty("情况描述")
    private String situation;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Attachment ids for the report itself; verifyAttachIds holds those added at verification.
     */
    @ApiModelProperty("附件id")
    private List<String> attachIds;
    @ApiModelProperty("核查附件id")
    private List<String> verifyAttachIds;
    /**
     * Information source code as text: "1" drone, "2" daily patrol, "3" video monitoring.
     */
    @ApiModelProperty("信息来源：1无人机 2日常巡查 3视频监控")
    private String infoType;
    /**
     * Verdict code as text: "1" coal burning, "0" other, "-1" not yet verified.
     */
    @ApiModelProperty("是否属实：1燃煤 0其他 -1未核查")
    private String isTrue;
    /**
     * The verification part: its finding, the verifier's id and name, and its time (the time can
     * be set but not read here).
     */
    @ApiModelProperty("核查情况")
    private String verifySituation;
    @ApiModelProperty("核查人id")
    private String verifySituationUserid;
    @ApiModelProperty("核查人姓名")
    private String verifySituationUsername;
    @ApiModelProperty("核查时间")
    private Date verifySituationTime;
    /**
     * Name of the household concerned.
     */
    @ApiModelProperty("户名")
    private String homeName;
    /**
     * Id of the smoke reason, with its description in the field spelled smokeReasonDecribe.
     */
    @ApiModelProperty("冒烟原因id")
    private String smokeReason;
    @ApiModelProperty("冒烟原因描述")
    private String smokeReasonDecribe;
    /**
     * Whether the case was handed over to the government.
     */
    @ApiModelProperty("是否转交政府")
    private String moveGov;
    /**
     * Camera address, which can only be read through this class.
     */
    @ApiModelProperty("摄像头地址")
    private String cameraAddress;

    /**
     * Plain accessors. Six fields go one way only: loginuserId, loginuserName, findPeopleTypeText
     * and verifySituationTime have only setters, while findTimeFmt and cameraAddress have only
     * getters.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }
    public String getRegionCode() { return regionCode; }
    public void setRegionCode(String regionCode) { this.regionCode = regionCode; }
    public void setLoginuserId(String loginuserId) { this.loginuserId = loginuserId; }
    public void setLoginuserName(String loginuserName) { this.loginuserName = loginuserName; }
    public String getFindPeople() { return findPeople; }
    public void setFindPeople(String findPeople) { this.findPeople = findPeople; }
    public String getFindPeopleType() { return findPeopleType; }
    public void setFindPeopleType(String findPeopleType) { this.findPeopleType = findPeopleType; }
    public void setFindPeopleTypeText(String findPeopleTypeText) { this.findPeopleTypeText = findPeopleTypeText; }
    public Date getFindTime() { return findTime; }
    public void setFindTime(Date findTime) { this.findTime = findTime; }
    public String getFindTimeFmt() { return findTimeFmt; }
    public String getGridLeader() { return gridLeader; }
    public void setGridLeader(String gridLeader) { this.gridLeader = gridLeader; }
    public String getGridMan() { return gridMan; }
    public void setGridMan(String gridMan) { this.gridMan = gridMan; }
    public Integer getPointNum() { return pointNum; }
    public void setPointNum(Integer pointNum) { this.pointNum = pointNum; }
    public String getSituation() { return situation; }
    public void setSituation(String situation) { this.situation = situation; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public List<String> getAttachIds() { return attachIds; }
    public void setAttachIds(List<String> attachIds) { this.attachIds = attachIds; }
    public List<String> getVerifyAttachIds() { return verifyAttachIds; }
    public void setVerifyAttachIds(List<String> verifyAttachIds) { this.verifyAttachIds = verifyAttachIds; }
    public String getInfoType() { return infoType; }
    public void setInfoType(String infoType) { this.infoType = infoType; }
    public String getIsTrue() { return isTrue; }
    public void setIsTrue(String isTrue) { this.isTrue = isTrue; }
    public String getVerifySituation() { return verifySituation; }
    public void setVerifySituation(String verifySituation) { this.verifySituation = verifySituation; }
    public String getVerifySituationUserid() { return verifySituationUserid; }
    public void setVerifySituationUserid(String verifySituationUserid) { this.verifySituationUserid = verifySituationUserid; }
    public String getVerifySituationUsername() { return verifySituationUsername; }
    public void setVerifySituationUsername(String verifySituationUsername) { this.verifySituationUsername = verifySituationUsername; }
    public void setVerifySituationTime(Date verifySituationTime) { this.verifySituationTime = verifySituationTime; }
    public String getHomeName() { return homeName; }
    public void setHomeName(String homeName) { this.homeName = homeName; }
    public String getSmokeReason() { return smokeReason; }
    public void setSmokeReason(String smokeReason) { this.smokeReason = smokeReason; }
    public String getSmokeReasonDecribe() { return smokeReasonDecribe; }
    public void setSmokeReasonDecribe(String smokeReasonDecribe) { this.smokeReasonDecribe = smokeReasonDecribe; }
    public String getMoveGov() { return moveGov; }
    public void setMoveGov(String moveGov) { this.moveGov = moveGov; }
    public String getCameraAddress() { return cameraAddress; }
}
