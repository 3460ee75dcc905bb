package com.zenrofen.survey.value;

/**
 * One option of a summary: its text and the value summed up for it.
 */
public class SummarizedOption{
	private double data;
	private String text;

	/**
	 * text has no setter, so only data can change after construction.
	 */
	public SummarizedOption(double data, String text){
		this.data = data;
		this.text = text;
	}

	public double getData(){
		return data;
	}

	public void setData(double data){
		this.data = data;
	}

	public String getText(){
		return text;
	}
}
