/*
 * Wraps a success flag and a list of LocationCode entries. Unlike LawyerListResponse and the other
 * BaseResponse subclasses, it extends nothing, and success defaults to false under the no-argument
 * constructor.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class LocationCodeResponse {

	private boolean success;
	private List<LocationCode> data; 
	
	public LocationCodeResponse() {
		super();
	}

	public LocationCodeResponse(boolean success, List<LocationCode> data) {
		super();
		this.success = success;
		this.data = data;
	}

	public List<LocationCode> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(List<LocationCode> data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
	public String toString() {
		return "LocationCodeResponse [success=" + success + ", data=" + data + "]";
	}
}
