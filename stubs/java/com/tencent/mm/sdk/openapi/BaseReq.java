// Stand-in for the WeChat SDK's BaseReq (the Tencent WeChat SDK can't be had): a request to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;
}
