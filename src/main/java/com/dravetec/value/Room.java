/*
 * A persistent room entity with only an id and a name; equality and hashing follow BaseObject's id
 * rule.
 */
package com.dravetec.value;

import com.base.value.BaseObject;

/**
 * A room of the event.
 */
public class Room extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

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
}
