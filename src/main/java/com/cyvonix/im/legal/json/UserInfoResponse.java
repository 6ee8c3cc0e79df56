/*
 * Adds a list of User records to the shared response, which carries a message and a code. Each
 * constructor passes the message and then the code to the parent, in that order.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	private List<User> infos;
	
	public UserInfoResponse(){}
	
	public UserInfoResponse(String reMsg,String reCode){
		super(reMsg,reCode);
	}
	
	public UserInfoResponse(String reMsg,String reCode,List<User> infos){
		super(reMsg,reCode);
		this.infos = infos;
	}

	public List<User> getInfos() {
		return infos;
	}

	public void setInfos(List<User> infos) {
		this.infos = infos;
	}

	@Override
	public String toString() {
		// Prints only the list; the message and code held by the parent are left out.
		return "UserInfoResponse [infos=" + infos + "]";
	}
	

}
