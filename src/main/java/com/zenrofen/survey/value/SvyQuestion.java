package com.zenrofen.survey.value;

import java.io.Serializable;

/**
 * A question's place in a survey; stored in SVY_SurveyQuestion by seqNo, qstn and surveyId.
 */
public class SvyQuestion implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Position of the question within its survey. The tests read it as a zero-based index into the
	 * question ids the survey was built from.
	 */
	private Integer seqNo;
	private Question qstn;

	public SvyQuestion(){
	}

	public SvyQuestion(Integer seqNo, Question qstn){
		this.seqNo = seqNo;
		this.qstn = qstn;
	}

	public Integer getSeqNo(){
		return seqNo;
	}

	public void setSeqNo(Integer seqNo){
		this.seqNo = seqNo;
	}

	public Question getQstn(){
		return qstn;
	}

	public void setQstn(Question qstn){
		this.qstn = qstn;
	}
}
