package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.base.impl.Target;

import java.util.List;

/**
 * Supplies targets page by page for large list pushes.
 */
public interface IListProvider {

    /**
     * 本接口供大数据量推送<br/>
     *     1.请用 pageNum 作为批次序号 <br/>
     *     2.pageNum 初始值为0<br/>
     * @param pageNum  列表序号（从0开始）
     */
    public abstract List<Target> getClientList(int pageNum);
}
