package com.zenrofen.survey.value;

/**
 * A question answered with free text (types 11 and 12).
 */
public class OpenEndQuestion extends Question{
	/**
	 * Adds nothing to Question; the class alone marks these types.
	 */
	private static final long serialVersionUID = 1L;
}
