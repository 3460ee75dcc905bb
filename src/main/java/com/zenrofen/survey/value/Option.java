/*
 * A persistent option entity with an id and a text; OptionBase extends it with a kind, an order
 * and an owning member.
 */
package com.zenrofen.survey.value;

import com.base.value.BaseObject;

/**
 * An option of a question.
 */
public class Option extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String text;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getText(){
		return text;
	}

	public void setText(String text){
		this.text = text;
	}
}
