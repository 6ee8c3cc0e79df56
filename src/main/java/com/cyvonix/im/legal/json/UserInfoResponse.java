package com.cyvonix.im.legal.json;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	private List<User> infos;
	
	public UserInfoResponse(){}
	
	public UserInfoResponse(String reCode,String reMsg){
		super(reCode,reMsg);
	}
	
	public UserInfoResponse(String reCode,String reMsg,List<User> infos){
		super(reCode,reMsg);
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
		return "UserInfoResponse [infos=" + infos + "]";
	}
	

}
