package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.lbsyun, not served by
 * the registry).
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
