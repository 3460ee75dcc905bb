package com.zenrofen.survey.value;

/**
 * A question answered on a scale of grades (type 22).
 */
public class AgreementScaleQuestion extends Question{
	/**
	 * Adds nothing to Question; only the class marks the type.
	 */
	private static final long serialVersionUID = 1L;
}
