// Stand-in for the WeChat SDK's IWXAPIEventHandler (the Tencent WeChat SDK can't be had).
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
