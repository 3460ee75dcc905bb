package com.zenrofen.survey.value;

/**
 * A question answered by choosing options (types 1 and 2).
 */
public class ScaleChoiceQuestion extends Question{
	/**
	 * Adds nothing to Question; the class alone marks these types.
	 */
	private static final long serialVersionUID = 1L;
}
