/*
 * Declares the data access contract for the survey module, extending the shared CommonDAO. For
 * most survey types it offers save, remove by object or by id, and find by id. Member-scoped
 * finders limit surveys, categories, questions and option bases to one member's records. Helpers
 * convert between entity lists and id arrays so that selections made as ids can be resolved. A
 * bulk answer save, a query for a survey's answers to one question and a sequence swap for survey
 * questions complete the set.
 */
package com.zenrofen.survey.dao;

import com.base.value.NameValue;
import com.common.dao.CommonDAO;
import com.common.value.Member;
import com.zenrofen.survey.value.AgreementScaleQuestion;
import com.zenrofen.survey.value.Answer;
import com.zenrofen.survey.value.Category;
import com.zenrofen.survey.value.OpenEndQuestion;
import com.zenrofen.survey.value.Option;
import com.zenrofen.survey.value.OptionBase;
import com.zenrofen.survey.value.Question;
import com.zenrofen.survey.value.RatingScaleQuestion;
import com.zenrofen.survey.value.ScaleChoiceQuestion;
import com.zenrofen.survey.value.Survey;
import com.zenrofen.survey.value.SvyQuestion;

import java.util.List;

public interface SurveyDAO extends CommonDAO {

	/**
	 * Ten types follow the same four-method pattern: Survey, the four question kinds, Answer,
	 * Category, Option, Question and OptionBase.
	 */
	public void saveSurvey(Survey val);

    public void removeSurvey(Survey val);

    public void removeSurvey(Long id);

    public Survey findSurveyById(Long id);

    public List<Survey> findSurveyByMemberId(Long memberId);

    public void saveAgreementScaleQuestion(AgreementScaleQuestion val);

    public void removeAgreementScaleQuestion(AgreementScaleQuestion val);

    public void removeAgreementScaleQuestion(Long id);

    public AgreementScaleQuestion findAgreementScaleQuestionById(Long id);

    public void saveAnswer(Answer val);

    public void removeAnswer(Answer val);

    public void removeAnswer(Long id);

    public Answer findAnswerById(Long id);

    public List<Answer> findAllAnswer();

    public List<Question> findQuestionListByMemberId(Long memberId);

    public List<Member> findMemberList();

    public void saveCategory(Category val);

    public void removeCategory(Category val);

    public void removeCategory(Long id);

    public Category findCategoryById(Long id);

    public List<Category> findAllCategoryByMemberId(Long memberId);

    /**
     * Narrows a member's categories to the parent ones, as opposed to findAllCategoryByMemberId.
     */
    public List<Category> findParentListByMemberId(Long memberId);

    public void saveOpenEndQuestion(OpenEndQuestion val);

    public void removeOpenEndQuestion(OpenEndQuestion val);

    public void removeOpenEndQuestion(Long id);

    public OpenEndQuestion findOpenEndQuestionById(Long id);

    public void saveOption(Option val);

    public void removeOption(Option val);

    public void removeOption(Long id);

    public Option findOptionById(Long id);

    public void saveQuestion(Question val);

    public void removeQuestion(Question val);

    public void removeQuestion(Long id);

    public Question findQuestionById(Long id);

    public List<Question> findAllQuestion();

    public List<Category> findCategoryList();

    public void saveRatingScaleQuestion(RatingScaleQuestion val);

    public void removeRatingScaleQuestion(RatingScaleQuestion val);

    public void removeRatingScaleQuestion(Long id);

    public RatingScaleQuestion findRatingScaleQuestionById(Long id);

    public void saveScaleChoiceQuestion(ScaleChoiceQuestion val);

    public void removeScaleChoiceQuestion(ScaleChoiceQuestion val);

    public void removeScaleChoiceQuestion(Long id);

    public ScaleChoiceQuestion findScaleChoiceQuestionById(Long id);

    public List<ScaleChoiceQuestion> findAllScaleChoiceQuestion();

    /**
     * The id-array methods pair with the ids-to-list lookups below, so a list can go out as ids
     * and come back as objects.
     */
    public java.lang.Long[] getIdsFromOptionList(List<Option> val);

    public java.lang.Long[] getIdsFromQuestionList(List<Question> val);

    public List<Option> getOptionListByIds(java.lang.Long[] ids);

    public List<Question> getQuestionListByIds(java.lang.Long[] ids);

    /**
     * Takes Question ids, not SvyQuestion ids, and returns the matching survey-question entries;
     * getQstnIdsFromSvyQuestionList reverses the mapping.
     */
    public List<SvyQuestion> getSvyQuestionListByQuestionIds(java.lang.Long[] ids);

    public void saveOptionBase(OptionBase val);

    public void removeOptionBase(OptionBase val);

    public void removeOptionBase(Long id);

    public OptionBase findOptionBaseById(Long id);

    public List<OptionBase> findAllOptionBaseByMemberId(Long memberId);

    /**
     * Returns the distinct kinds as name-value pairs. Each kind string can then be passed to
     * findOptionBaseItemListByKindAndMemberId.
     */
    public List<NameValue> findOptionBaseKindListByMemberId(Long memberId);

    public List<OptionBase> findOptionBaseItemListByKindAndMemberId(String kind,Long memberId);

    public List<Question> findQuestionListByCategoryAndMemberId(Long categoryId,Long memberId);

    /**
     * Saves a whole list of answers in one call rather than one saveAnswer per answer.
     */
    public void saveBulkAnswer(List<Answer> lst);

    public java.lang.Long[] getQstnIdsFromSvyQuestionList(List<SvyQuestion> val);

	/**
	 * Swaps the sequence numbers of two questions within one survey in one call: question id1
	 * takes no2 and question id2 takes no1.
	 */
	void updateSvyQuestionSeqNo(Long surveyId, Long id1, Integer no1,
			Long id2, Integer no2);

	/**
	 * Both ids must match: the result holds the answers given to question qstnId within survey
	 * svyId.
	 */
	List<Answer> getAnswerBySurveyIdAndQuestionId(Long svyId,
			Long qstnId);
}
