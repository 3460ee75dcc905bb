/*
 * A persistent question entity owned by a member and filed under a category. Its questionType
 * picks how it is answered, and its optionType picks where its options come from. The subclasses
 * mark the kinds of question, and equality and hashing follow BaseObject's id rule. One grade text
 * map is held for the whole class, not per question.
 */
package com.zenrofen.survey.value;

import com.base.value.BaseObject;
import com.common.value.Member;

import java.util.HashMap;
import java.util.List;

/**
 * A question of a member. questionType 1 and 2 are choices, 11 and 12 open texts, 21 a rating and 22
 * an agreement scale; optionType 1 uses the question's own options, others the member's option base
 * items of optionBaseKind.
 */
public class Question extends BaseObject{
	private static final long serialVersionUID = 1L;

	/**
	 * Because the field is static, each call to setGradeTextMap replaces the map for every
	 * question in the JVM. Static fields are not serialized, so the map does not travel with a
	 * serialized question.
	 */
	private static HashMap<Long, String> gradeTextMap;

	private Long id;
	private String name;
	private String text;
	private Integer questionType;
	private Integer optionType;
	private String optionBaseKind;
	/**
	 * This is a Boolean wrapper and may be null. Unboxing it directly in a test throws
	 * NullPointerException, so null needs its own case.
	 */
	private Boolean needOpenOption;
	private Integer numberOfGrade;
	private Member member;
	private Category category;
	private List<Option> option;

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

	public String getText(){
		return text;
	}

	public void setText(String text){
		this.text = text;
	}

	public Integer getQuestionType(){
		return questionType;
	}

	public void setQuestionType(Integer questionType){
		this.questionType = questionType;
	}

	public Integer getOptionType(){
		return optionType;
	}

	public void setOptionType(Integer optionType){
		this.optionType = optionType;
	}

	public String getOptionBaseKind(){
		return optionBaseKind;
	}

	public void setOptionBaseKind(String optionBaseKind){
		this.optionBaseKind = optionBaseKind;
	}

	public Boolean getNeedOpenOption(){
		return needOpenOption;
	}

	public void setNeedOpenOption(Boolean needOpenOption){
		this.needOpenOption = needOpenOption;
	}

	public Integer getNumberOfGrade(){
		return numberOfGrade;
	}

	public void setNumberOfGrade(Integer numberOfGrade){
		this.numberOfGrade = numberOfGrade;
	}

	public Member getMember(){
		return member;
	}

	public void setMember(Member member){
		this.member = member;
	}

	public Category getCategory(){
		return category;
	}

	public void setCategory(Category category){
		this.category = category;
	}

	public List<Option> getOption(){
		return option;
	}

	public void setOption(List<Option> option){
		this.option = option;
	}

	/**
	 * Grade texts by the id of their AppProperty, shared by every question.
	 */
	public static void setGradeTextMap(HashMap<Long, String> map){
		gradeTextMap = map;
	}
}
