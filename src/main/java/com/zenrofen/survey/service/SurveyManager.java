/*
 * Declares the survey service: save, remove by object, remove by id and find by id for surveys,
 * several question kinds, answers, categories, options and option bases. It also declares
 * member-scoped list queries, conversions between entity lists and Long id arrays, bulk answer
 * saving, reordering of entries within a survey, and per-question answer summaries. The shown
 * implementation hands most of these calls to a SurveyDAO and builds the summaries itself.
 */
package com.zenrofen.survey.service;

import com.common.service.CommonManager;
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
import com.zenrofen.survey.value.SummarizedAnswer;
import com.zenrofen.survey.value.Survey;
import com.zenrofen.survey.value.SvyQuestion;

import java.util.List;

/**
 * Extends CommonManager, so the shared operations of that type are also reachable through a
 * SurveyManager reference.
 */
public interface SurveyManager extends CommonManager {

	 void saveSurvey(Survey val);
	 void removeSurvey(Survey val);
	 void removeSurvey(Long id);
	 Survey getSurveyById(Long id);
 
	 List<Survey> getSurveyListByMemberId(Long id);
	 
	 void saveAgreementScaleQuestion(AgreementScaleQuestion val);
	 void removeAgreementScaleQuestion(AgreementScaleQuestion val);
	 void removeAgreementScaleQuestion(Long id);
	 AgreementScaleQuestion getAgreementScaleQuestionById(Long id);

	 void saveAnswer(Answer val);
	 void removeAnswer(Answer val);
	 void removeAnswer(Long id);
	 Answer getAnswerById(Long id);
	 
	 List<Answer> getAnswerList();
 
	 List<Question> getQuestionListByMemberId(Long id);
	 
	 List<Member> getMemberList();

	 void saveCategory(Category val);
	 void removeCategory(Category val);
	 void removeCategory(Long id);
	 Category getCategoryById(Long id);
 
	 List<Category> getCategoryListByMemberId(Long id);
	 List<Category> getParentListByMemberId(Long mid); 
	 
	 void saveOpenEndQuestion(OpenEndQuestion val);
	 void removeOpenEndQuestion(OpenEndQuestion val);
	 void removeOpenEndQuestion(Long id);
	 OpenEndQuestion getOpenEndQuestionById(Long id);

	 void saveOption(Option val);
	 void removeOption(Option val);
	 void removeOption(Long id);
	 Option getOptionById(Long id);
 
	 void saveQuestion(Question val);
	 void removeQuestion(Question val);
	 void removeQuestion(Long id);
	 Question getQuestionById(Long id);
 
	 void saveRatingScaleQuestion(RatingScaleQuestion val);
	 void removeRatingScaleQuestion(RatingScaleQuestion val);
	 void removeRatingScaleQuestion(Long id);
	 RatingScaleQuestion getRatingScaleQuestionById(Long id);
 
	 void saveScaleChoiceQuestion(ScaleChoiceQuestion val);
	 void removeScaleChoiceQuestion(ScaleChoiceQuestion val);
	 void removeScaleChoiceQuestion(Long id);
	 ScaleChoiceQuestion getScaleChoiceQuestionById(Long id);
	 List<ScaleChoiceQuestion> getScaleChoiceQuestionList();
			 
	 /**
	  * The first three methods turn entity lists into Long id arrays, and the next three take id
	  * arrays back to lists; the implementation passes each one straight to the DAO.
	  */
	 Long[] getIdsFromOptionList(List<Option> lst);
	 Long[] getIdsFromQuestionList(List<Question> lst);
	 Long[] getQstnIdsFromSvyQuestionList(List<SvyQuestion> lst);	 
	 List<Option> getOptionListByIds(Long[] ids);
	 List<Question> getQuestionListByIds(Long[] ids);
	 List<SvyQuestion> getSvyQuestionListByQuestionIds(Long[] ids);
  
	 void saveOptionBase(OptionBase val);
	 void removeOptionBase(OptionBase val);
	 void removeOptionBase(Long id);
	 OptionBase getOptionBaseById(Long id);
	 List<OptionBase> getOptionBaseListByMemberId(Long mid);
	 /**
	  * Returns a raw List, so this signature does not fix the element type and callers must cast
	  * each entry.
	  */
	 List getOptionBaseKindListByMemberId(Long mid);
	 List<OptionBase> getOptionBaseItemListByKindAndMemberId(String kind, Long mid);
	 
	 List<Question> getQuestionListByCategoryAndMemberId(Long id, Long memberId);

	 void saveBulkAnswer(List<Answer> ansList);
	 
	 /**
	  * Carries two ids and two sequence numbers for one survey, so two entries can get new
	  * positions in a single call; the implementation passes all five values to the DAO unchanged.
	  */
	 void updateSvyQuestionSeqNo(Long surveyId, Long id, Integer seq, Long otherId, Integer otherSeq);
	 
	 /**
	  * Builds the answer tally for one question of one survey; the survey-wide method below
	  * returns one such summary per question, in the survey's question order.
	  */
	 SummarizedAnswer getSummarizedAnswerBySurveyIdAndQuestionId(Long surveyId, Long questionId);
	 List<SummarizedAnswer> getSummarizedAnswerBySurvey(Long surveyId);
	 
}
