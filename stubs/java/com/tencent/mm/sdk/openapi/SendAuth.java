// Stand-in for the WeChat SDK's SendAuth (the Tencent WeChat SDK can't be had): the sign-in request and its answer.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	/** token is the authorization code to exchange for an access_token */
	public static class Resp extends BaseResp {
		public String userName;
		public String token;
		public String state;
		public String resultUrl;
	}
}
