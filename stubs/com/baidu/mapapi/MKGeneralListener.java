package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK 2.x (no registry serves it): told of network and key errors.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int errorCode);

	void onGetPermissionState(int errorCode);
}
