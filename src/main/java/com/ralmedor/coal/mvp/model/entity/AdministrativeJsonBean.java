package com.ralmedor.coal.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One node of the area tree (/noburn/base/unitCode/listCode/combo): code, name and the next
 * level's nodes. The picker shows the name.
 */
public class AdministrativeJsonBean implements IPickerViewData, Cloneable {

    private String code;
    private String name;
    private List<AdministrativeJsonBean> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AdministrativeJsonBean withName(String name) {
        this.name = name;
        return this;
    }

    public List<AdministrativeJsonBean> getChildren() {
        return children;
    }

    public void setChildren(List<AdministrativeJsonBean> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Shallow copy: the children list is shared with the original.
     */
    @Override
    public AdministrativeJsonBean clone() {
        try {
            return (AdministrativeJsonBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
