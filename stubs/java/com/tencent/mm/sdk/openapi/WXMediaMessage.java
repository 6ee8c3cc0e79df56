// Stand-in for the WeChat SDK's WXMediaMessage (the Tencent WeChat SDK can't be had): a shared message.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject object) {
		mediaObject = object;
	}

	public interface IMediaObject {
	}
}
