/*
 * Describes a paged query as a start position, a count and a search object of type T. The setters
 * and the with methods write the same fields, and the with methods return this so calls can be
 * chained.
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
public class PageDataQuery<T> {
    /**
     * Whether start counts pages or rows, and whether it begins at 0 or 1, is left for caller and
     * server to agree on. The int reads 0 until set.
     */
    @ApiModelProperty(value = "开始（页号/数据行号需要约定）（从0/1开始需要约定）", required = true)
    private int start;

    /**
     * Page size, meaning how many items one page holds; 0 until set.
     */
    @ApiModelProperty(value = "数量（页大小=数据量）", required = true)
    private int length;

    @ApiModelProperty(value = "自定义搜索条件")
    private T search;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public T getSearch() {
        return search;
    }

    public void setSearch(T search) {
        this.search = search;
    }

    public PageDataQuery<T> withStart(int start){
        this.start = start;
        return this;
    }

    public PageDataQuery<T> withLength(int length){
        this.length = length;
        return this;
    }

    public PageDataQuery<T> withSearch(T search){
        this.search = search;
        return this;
    }
}
