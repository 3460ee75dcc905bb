package com.base.value;

/**
 * A group of members that a survey is meant for.
 */
public class Group extends BaseObject{
	private static final long serialVersionUID = 1L;

	/**
	 * Equality and hash come from BaseObject and follow this id once saved.
	 */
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
