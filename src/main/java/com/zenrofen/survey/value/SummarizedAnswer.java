/*
 * A plain holder, not a persistent entity, for one question's summary. It carries the survey name
 * and question text for titles, a count, an optional maxGrade, and one SummarizedOption per
 * option.
 */
package com.zenrofen.survey.value;

import java.util.List;

/**
 * The answers to one question of a survey, summed up per option.
 */
public class SummarizedAnswer{
	private String surveyName;
	private String questionText;
	private int count;
	private Integer maxGrade;
	/**
	 * ChartCreator iterates this list with no null check, and its size sets the predicted chart
	 * height, so it must be set before a chart is drawn.
	 */
	private List<SummarizedOption> data;

	public String getSurveyName(){
		return surveyName;
	}

	public void setSurveyName(String surveyName){
		this.surveyName = surveyName;
	}

	public String getQuestionText(){
		return questionText;
	}

	public void setQuestionText(String questionText){
		this.questionText = questionText;
	}

	public int getCount(){
		return count;
	}

	public void setCount(int count){
		this.count = count;
	}

	public Integer getMaxGrade(){
		return maxGrade;
	}

	public void setMaxGrade(Integer maxGrade){
		this.maxGrade = maxGrade;
	}

	public List<SummarizedOption> getData(){
		return data;
	}

	public void setData(List<SummarizedOption> data){
		this.data = data;
	}
}
