/*
 * Read by XMPPServiceImpl.newConnection each time a connection is built. The fields are mutable
 * statics, so a change applies from the next login on.
 */
package com.cyvonix.im.lkxne.im.service;

/**
 * XMPP 服务器设置（默认指向本机的 prosody）；系统属性 xmpp.host、xmpp.domain、xmpp.port 或测试可改写
 */
public class XMPPConfig {
	public static String host = System.getProperty("xmpp.host", "xmpp.imserver.example");
	public static String domain = System.getProperty("xmpp.domain", "imserver.example");
	public static int port = Integer.getInteger("xmpp.port", 5222);
	public static final String RESOURCE = "Android";
}
