/*
 * A persistent answer entity linking one survey and one question to the text given. For option
 * questions it also holds a list of AnswerItem values, each naming a chosen option and its grade.
 */
package com.zenrofen.survey.value;

import com.base.value.BaseObject;

import java.util.List;

/**
 * An answer to one question of a survey: its text and, for options, one item each.
 */
public class Answer extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String ans;
	private Survey survey;
	private Question question;
	/**
	 * AnswerItem is a plain serializable value, not a BaseObject, so its items have no id and
	 * compare by identity.
	 */
	private List<AnswerItem> answerItemList;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getAns(){
		return ans;
	}

	public void setAns(String ans){
		this.ans = ans;
	}

	public Survey getSurvey(){
		return survey;
	}

	public void setSurvey(Survey survey){
		this.survey = survey;
	}

	public Question getQuestion(){
		return question;
	}

	public void setQuestion(Question question){
		this.question = question;
	}

	public List<AnswerItem> getAnswerItemList(){
		return answerItemList;
	}

	public void setAnswerItemList(List<AnswerItem> answerItemList){
		this.answerItemList = answerItemList;
	}
}
