package com.ralmedor.coal.mvp.model.entity;

/**
 * Area tree answer: {"success", "msg", "data": {code, name, children}}. FillFormPresenter writes it
 * back to JSON and reads "success" and data's "children".
 */
public class AdministrativeJsonBeanVO {

    private boolean success;
    private AdministrativeJsonBean data;

    public boolean isSuccess() {
        return success;
    }

    public AdministrativeJsonBean getData() {
        return data;
    }
}
