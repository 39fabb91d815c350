/*
 * Keeps only the data list of a dictionary answer. Each DataBean pairs an entry id with its
 * display name, and both classes implement Serializable.
 */
package com.ralmedor.coal.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /noburn/base/dict/list/search: one dictionary type's entries.
 */
public class TypeDictVO implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
