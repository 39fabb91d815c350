/*
 * Serializable node of a survey form definition, described for Swagger, holding display settings
 * plus nested child groups and questions, so groups form a tree of any depth. The order array
 * lists element ids, such as question1,group1,question2, which refer to entries in groups and
 * questions and set how they are arranged inside the group. Plain getters and setters expose every
 * field, and arrays are stored and returned as given, with no copying or validation.
 */
package com.ralmedor.eproject.model.def.survey;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 组（一个组中可以包含多个问题或组）
 */
@ApiModel (description = "组")
public class Group implements Serializable {
    // Required, and expected to be in English letters because order arrays of enclosing groups
    // refer to elements by this id.
    @ApiModelProperty(value="ID(必须是全英文)", example = "group1", required=true)
    private String id;                      //组ID(必须是英文)
    @ApiModelProperty(value="标题", example = "group1组", required=true)
    private String title;                   //标题
    @ApiModelProperty(value="描述")
    private String description=null;        //描述
    @ApiModelProperty(value="组是否可重复（一个可以重复的组，其所有元素都可添加多个）")
    private boolean repeat=false;             //是否可重复（一个可以重复的组，其所有元素都可添加多个）
    @ApiModelProperty(value="重复名称（目前未使用）")
    private String repeat_name=null;          //重复名称（目前未使用）
    @ApiModelProperty(value="模板")
    private String temp=null;                 //模板
    // Null by default; when set, it gives the display sequence of this group's child questions and
    // groups by their ids.
    @ApiModelProperty(value="组内元素排序ID", example = "question1,group1,question2")
    private String[] order=null;              //组内元素排序
    // Unlike the other flags it has no initializer, so it starts as false.
    @ApiModelProperty(value="标题是否显示（对于不显示的组）")
    private boolean title_show;    //标题是否显示（对于不显示的组）

    // Nested groups of this same type, which may be null.
    @ApiModelProperty(value="组内组")
    private Group[] groups;
    @ApiModelProperty(value="组内问题")
    private Question[] questions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public String getRepeat_name() {
        return repeat_name;
    }

    public void setRepeat_name(String repeat_name) {
        this.repeat_name = repeat_name;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String[] getOrder() {
        return order;
    }

    public void setOrder(String[] order) {
        this.order = order;
    }


    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public Group[] getGroups() {
        return groups;
    }

    public void setGroups(Group[] groups) {
        this.groups = groups;
    }

    public Question[] getQuestions() {
        return questions;
    }

    public void setQuestions(Question[] questions) {
        this.questions = questions;
    }

}
