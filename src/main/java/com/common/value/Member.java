/*
 * A persistent member entity holding a display name and the loginId and password pair that the
 * login query matches against. Equality and hashing follow BaseObject's id rule.
 */
package com.common.value;

import com.base.value.BaseObject;

/**
 * A church member, who may log in with loginId and password.
 */
public class Member extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String loginId;
	private String password;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getLoginId(){
		return loginId;
	}

	public void setLoginId(String loginId){
		this.loginId = loginId;
	}

	public String getPassword(){
		return password;
	}

	public void setPassword(String password){
		this.password = password;
	}
}
