package com.ralmedor.coal.mvp.model.entity;

/**
 * Area tree answer: {"success", "msg", "data": {code, name, children}}. FillFormPresenter writes it
 * back to JSON and reads "success" and data's "children".
 */
public class AdministrativeJsonBeanVO {

    private boolean success;
    private String msg;
    private AdministrativeJsonBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AdministrativeJsonBean getData() {
        return data;
    }

    public void setData(AdministrativeJsonBean data) {
        this.data = data;
    }
}
