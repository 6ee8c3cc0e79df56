package com.cyvonix.im.legal.json;

/**
 * 地区编码（应用只载入，不读其字段）
 */
public class LocationCode {
}
