package com.base.value;

/**
 * A function of the program, looked up by its key by each action.
 */
public class Function extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * getFunctionByKey matches on this; if keys repeat, only one of them is returned.
	 */
	private String key;
	private String name;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getKey(){
		return key;
	}

	public void setKey(String key){
		this.key = key;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}
}
