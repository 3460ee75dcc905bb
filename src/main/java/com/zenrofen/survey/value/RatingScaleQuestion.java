package com.zenrofen.survey.value;

/**
 * A question answered with a rating (type 21).
 */
public class RatingScaleQuestion extends Question{
	/**
	 * Adds nothing to Question; only the class marks the type.
	 */
	private static final long serialVersionUID = 1L;
}
