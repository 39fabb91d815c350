/*
 * Carries an optional search object of any type for a query that returns a whole list; withSearch
 * sets it and returns the same instance for chaining.
 */
package com.ralmedor.eproject.model.api.base.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 集合数据查询
 *
 *
 **/

@ApiModel(description = "集合数据查询")
public class ListDataQuery<T> {
    @ApiModelProperty(value = "自定义搜索条件")
    private T search;

    public T getSearch() {
        return search;
    }

    public void setSearch(T search) {
        this.search = search;
    }

    public ListDataQuery<T> withSearch(T search){
        this.search = search;
        return this;
    }
}
