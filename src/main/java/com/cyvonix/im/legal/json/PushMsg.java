package com.cyvonix.im.legal.json;

/** 推送消息（NoticeResponse 的元素，字段无人读取） */
public class PushMsg {
}
