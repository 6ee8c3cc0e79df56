/*
 * Subclass that adds no behaviour, so running it does exactly what ShowTask.run does.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 开始导航后显示工具栏，5秒后自动隐藏
 */
class PostStartGuideTask extends ShowTask {

	PostStartGuideTask(RouteGuideController controller) {
		super(controller);
	}
}
