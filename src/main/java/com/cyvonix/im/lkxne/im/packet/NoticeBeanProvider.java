/*
 * Smack extension provider that reads the id, type and data child elements of a notice extension
 * into a NoticeBean, which starts from 0, 0 and null.
 */
package com.cyvonix.im.lkxne.im.packet;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * 把 luxim:ext:notice 扩展解析为 NoticeBean
 */
public class NoticeBeanProvider extends ExtensionElementProvider<NoticeBean> {

	@Override
	public NoticeBean parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
		NoticeBean bean = new NoticeBean(0, 0, null);
		int event = parser.next();
		// Stops at the END_TAG at initialDepth, the extension's own closing tag; nextText reads
		// each child through to its end tag, so children are expected to hold only text.
		while (event != XmlPullParser.END_TAG || parser.getDepth() != initialDepth) {
			if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				String text = parser.nextText();
				if ("id".equals(name)) {
					// A non-numeric id or type makes parse throw NumberFormatException.
					bean.setId(Integer.parseInt(text.trim()));
				} else if ("type".equals(name)) {
					bean.setType(Integer.parseInt(text.trim()));
				} else if ("data".equals(name)) {
					bean.setData(text);
				}
			}
			event = parser.next();
		}
		return bean;
	}
}
