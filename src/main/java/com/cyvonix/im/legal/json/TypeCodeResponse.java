/*
 * Wraps a success flag, false by default, with a list of ParentType entries under data, which
 * stays null until setData is called.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class TypeCodeResponse {
	
	private boolean success;
	private List<ParentType> data;

	public List<ParentType> getData() {
		return data;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setData(List<ParentType> data) {
		this.data = data;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	@Override
	public String toString() {
		return "TypeCodeResponse [success=" + success + ", data=" + data + "]";
	}
}
