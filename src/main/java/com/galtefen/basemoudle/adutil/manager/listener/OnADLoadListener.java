/*
 * Callback base class where onError is required and onSuccess is optional.
 */
package com.galtefen.basemoudle.adutil.manager.listener;

public abstract class OnADLoadListener {

    /**
     * 加载成功
     */
    public void onSuccess() {
    }

    /**
     * 广告加载失败
     */
    public abstract void onError(String msg);

}
