/*
 * Sets process-wide Smack defaults. It registers the parser for the notice extension that
 * receive() reads and turns off Smack's own reconnection. Roster loading is left to the explicit
 * reload in login, and incoming subscription requests stay unanswered so they can be stored.
 */
package com.cyvonix.im.lkxne.im.service;

import android.content.Context;

import com.cyvonix.im.lkxne.im.packet.NoticeBeanProvider;

import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;

/**
 * Smack 全局设置：通知扩展解析器；重连由 XMPPService 负责；好友请求手动处理
 */
class ServiceInitializer {

	static void init(Context appContext) {
		ProviderManager.addExtensionProvider("notice", "luxim:ext:notice", new NoticeBeanProvider());
		ReconnectionManager.setEnabledPerDefault(false);
		Roster.setRosterLoadedAtLoginDefault(false);
		Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
	}
}
