// Stand-in for the WeChat SDK's WXWebpageObject (the Tencent WeChat SDK can't be had): a shared web page.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}
