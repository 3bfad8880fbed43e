/*
 * Carries a page number and size set at construction, plus content that is set afterwards through
 * setContent.
 */
package com.obverex.commonlibrary.network.http;

/**
 * 分页数据：页码、每页条数和当页内容。
 */
public class PageResult<T> {
    private int pageNo;
    private int pageSize;
    private T content;

    public PageResult() {
    }

    public PageResult(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
