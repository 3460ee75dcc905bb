package com.zenrofen.survey.value;

import java.io.Serializable;

/**
 * One chosen option of an answer, with its grade where the question has grades.
 */
public class AnswerItem implements Serializable{
	/**
	 * Not a BaseObject: it has no id, so equals is plain identity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The chosen Option's id, kept as a number and not as a reference.
	 */
	private Long optionId;
	private String text;
	private Integer grade;

	public Long getOptionId(){
		return optionId;
	}

	public void setOptionId(Long optionId){
		this.optionId = optionId;
	}

	public String getText(){
		return text;
	}

	public void setText(String text){
		this.text = text;
	}

	public Integer getGrade(){
		return grade;
	}

	public void setGrade(Integer grade){
		this.grade = grade;
	}
}
