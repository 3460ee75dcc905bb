/*
 * A serializable holder of a member's id, loginId and name, without the password, so it can sit in
 * the HTTP session and be turned back into a Member by its id.
 */
package com.common.value;

import java.io.Serializable;

/**
 * The logged-in member as kept in the HTTP session.
 */
public class SessionUser implements Serializable{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String loginId;
	private String name;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getLoginId(){
		return loginId;
	}

	public void setLoginId(String loginId){
		this.loginId = loginId;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}
}
