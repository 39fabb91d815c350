/*
 * Pairs a record id with the list of attachment ids for its verification form, as a Serializable
 * bean. The getter returns the stored list itself, so a caller's changes to that list show up in
 * the bean.
 */
package com.ralmedor.coal.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class NoBurnUpdateVerifyAttachVO implements Serializable {

    /**
     * 核查单附件ID
     */
    private List<String> verifyAttachIds;

    public List<String> getVerifyAttachIds() {
        return verifyAttachIds;
    }

    public void setVerifyAttachIds(List<String> verifyAttachIds) {
        this.verifyAttachIds = verifyAttachIds;
    }

    /**
     * id
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
