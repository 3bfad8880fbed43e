/*
 * Request paging parameters: pageNo is always set, and pageSize stays at 100 unless the
 * two-argument constructor overrides it.
 */
package com.obverex.dlexchange.model;

public class PageModel {
    private static final int PAGE_SIZE = 100;

    public PageModel(int pageNo, int pageSize) {
        PageModel.this.pageNo = pageNo;
        PageModel.this.pageSize = pageSize;
    }

    public PageModel(int pageNo) {
        PageModel.this.pageNo = pageNo;
    }

    public int pageNo, pageSize = PAGE_SIZE;
}
