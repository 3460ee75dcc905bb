package com.base.value;

/**
 * A value with the name a select shows for it.
 */
public class NameValue{
	/**
	 * The value a select submits, while name is the text it shows.
	 */
	private int value;
	private String name;

	public NameValue(int value, String name){
		this.value = value;
		this.name = name;
	}
}
