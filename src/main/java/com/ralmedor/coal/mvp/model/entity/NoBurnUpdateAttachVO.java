package com.ralmedor.coal.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The report's attachment ids alone, sent to /update after each change on a saved report.
 */
public class NoBurnUpdateAttachVO implements Serializable {

    /**
     * 登记单附件ID
     */
    private List<String> attachIds;

    /**
     * id
     */
    private String id;

    public void setAttachIds(List<String> attachIds) {
        this.attachIds = attachIds;
    }

    public void setId(String id) {
        this.id = id;
    }
}
