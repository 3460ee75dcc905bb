package com.base.value;

/**
 * A choice in a list of the same kind, such as the age levels or meals a sign-up user picks from.
 */
public class AppProperty extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * The list this choice belongs to; getAppPropertyList selects by it.
	 */
	private String kind;
	private String name;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getKind(){
		return kind;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}
}
