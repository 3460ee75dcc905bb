/*
 * A persistent category entity owned by one member and linked to its parent. Categories form a
 * tree in which each node records its own level.
 */
package com.zenrofen.survey.value;

import com.base.value.BaseObject;
import com.common.value.Member;

/**
 * A category in a member's tree of questions; level counts from the root category.
 */
public class Category extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Integer level;
	/**
	 * Nothing in this class keeps level in step with the parent chain; both are set separately.
	 */
	private Category parent;
	private Member member;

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

	public Integer getLevel(){
		return level;
	}

	public void setLevel(Integer level){
		this.level = level;
	}

	public Category getParent(){
		return parent;
	}

	public void setParent(Category parent){
		this.parent = parent;
	}

	public Member getMember(){
		return member;
	}

	public void setMember(Member member){
		this.member = member;
	}
}
