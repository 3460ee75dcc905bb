/*
 * Implements the survey service by passing nearly every call to the SurveyDAO held by the common
 * manager base class, and computes answer summaries itself. A summary starts from the question's
 * preset options, either its own options or the option-base items of the survey owner's member id,
 * each set to zero. It adds an open-answer entry when the question asks for one. It then walks
 * every stored answer for that survey and question and adds a weight under each option key. Keys
 * are option ids for most types and answer text for types 11 and 12, and the result keeps entries
 * in insertion order along with the answer count, the question text and the survey name.
 */
package com.zenrofen.survey.service.impl;

import com.common.service.CommonManager;
import com.common.service.impl.CommonManagerImpl;
import com.common.value.Member;
import com.zenrofen.survey.dao.SurveyDAO;
import com.zenrofen.survey.service.SurveyManager;
import com.zenrofen.survey.value.AgreementScaleQuestion;
import com.zenrofen.survey.value.Answer;
import com.zenrofen.survey.value.AnswerItem;
import com.zenrofen.survey.value.Category;
import com.zenrofen.survey.value.OpenEndQuestion;
import com.zenrofen.survey.value.Option;
import com.zenrofen.survey.value.OptionBase;
import com.zenrofen.survey.value.Question;
import com.zenrofen.survey.value.RatingScaleQuestion;
import com.zenrofen.survey.value.ScaleChoiceQuestion;
import com.zenrofen.survey.value.SummarizedAnswer;
import com.zenrofen.survey.value.SummarizedOption;
import com.zenrofen.survey.value.Survey;
import com.zenrofen.survey.value.SvyQuestion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SurveyManagerImpl extends CommonManagerImpl implements SurveyManager, CommonManager{

	/**
	 * Casts the DAO held by the base class to SurveyDAO; a DAO of another type set on the base
	 * class would make every delegating method throw ClassCastException.
	 */
	@Override
	public SurveyDAO getGenericDAO() {
		return (SurveyDAO)super.getGenericDAO();
	}
	
	/**
	 * Accepting only SurveyDAO here keeps the cast in getGenericDAO valid for DAOs set through
	 * this setter.
	 */
	public void setGenericDAO(SurveyDAO dao){
		super.setGenericDAO(dao);
	}
	
	public void saveSurvey(Survey val){
		getGenericDAO().saveSurvey(val);
	}
	public void removeSurvey(Survey val){
		getGenericDAO().removeSurvey(val);
	}
	public void removeSurvey(Long id){
		getGenericDAO().removeSurvey(id);
	}
	public Survey getSurveyById(Long id){
		return getGenericDAO().findSurveyById(id);
	}
	public List<Survey> getSurveyListByMemberId(Long id){
		return getGenericDAO().findSurveyByMemberId(id);
	}
 
	public void saveAgreementScaleQuestion(AgreementScaleQuestion val){
		getGenericDAO().saveAgreementScaleQuestion(val);
	}
	public void removeAgreementScaleQuestion(AgreementScaleQuestion val){
		getGenericDAO().removeAgreementScaleQuestion(val);
	}
	public void removeAgreementScaleQuestion(Long id){
		getGenericDAO().removeAgreementScaleQuestion(id);
	}
	public AgreementScaleQuestion getAgreementScaleQuestionById(Long id){
		return getGenericDAO().findAgreementScaleQuestionById(id);
	}
 
	public void saveAnswer(Answer val){
		getGenericDAO().saveAnswer(val);
	}
	public void removeAnswer(Answer val){
		getGenericDAO().removeAnswer(val);
	}
	public void removeAnswer(Long id){
		getGenericDAO().removeAnswer(id);
	}
	public Answer getAnswerById(Long id){
		return getGenericDAO().findAnswerById(id);
	}
	
	public List<Answer> getAnswerList(){
		return getGenericDAO().findAllAnswer();
	}
	
	public List<Question> getQuestionListByMemberId(Long id){
		return getGenericDAO().findQuestionListByMemberId(id);
	}
	

	public List<Member> getMemberList(){
		return getGenericDAO().findMemberList();
	}

	
	
	public void saveCategory(Category val){
		getGenericDAO().saveCategory(val);
	}
	public void removeCategory(Category val){
		getGenericDAO().removeCategory(val);
	}
	public void removeCategory(Long id){
		getGenericDAO().removeCategory(id);
	}
	public Category getCategoryById(Long id){
		return getGenericDAO().findCategoryById(id);
	}
	public List<Category> getCategoryListByMemberId(Long id){
		return getGenericDAO().findAllCategoryByMemberId(id);
	}	
	public List<Category> getParentListByMemberId(Long mid) {
		return getGenericDAO().findParentListByMemberId(mid);
	}
	public void saveOpenEndQuestion(OpenEndQuestion val){
		getGenericDAO().saveOpenEndQuestion(val);
	}
	public void removeOpenEndQuestion(OpenEndQuestion val){
		getGenericDAO().removeOpenEndQuestion(val);
	}
	public void removeOpenEndQuestion(Long id){
		getGenericDAO().removeOpenEndQuestion(id);
	}
	public OpenEndQuestion getOpenEndQuestionById(Long id){
		return getGenericDAO().findOpenEndQuestionById(id);
	}
 
	public void saveOption(Option val){
		getGenericDAO().saveOption(val);
	}
	public void removeOption(Option val){
		getGenericDAO().removeOption(val);
	}
	public void removeOption(Long id){
		getGenericDAO().removeOption(id);
	}
	public Option getOptionById(Long id){
		return getGenericDAO().findOptionById(id);
	}
 
	public void saveQuestion(Question val){
		getGenericDAO().saveQuestion(val);
	}
	public void removeQuestion(Question val){
		getGenericDAO().removeQuestion(val);
	}
	public void removeQuestion(Long id){
		getGenericDAO().removeQuestion(id);
	}
	public Question getQuestionById(Long id){
		return getGenericDAO().findQuestionById(id);
	}
 
	public void saveRatingScaleQuestion(RatingScaleQuestion val){
		getGenericDAO().saveRatingScaleQuestion(val);
	}
	public void removeRatingScaleQuestion(RatingScaleQuestion val){
		getGenericDAO().removeRatingScaleQuestion(val);
	}
	public void removeRatingScaleQuestion(Long id){
		getGenericDAO().removeRatingScaleQuestion(id);
	}
	public RatingScaleQuestion getRatingScaleQuestionById(Long id){
		return getGenericDAO().findRatingScaleQuestionById(id);
	}
	
	public void saveScaleChoiceQuestion(ScaleChoiceQuestion val){
		getGenericDAO().saveScaleChoiceQuestion(val);
	}
	public void removeScaleChoiceQuestion(ScaleChoiceQuestion val){
		getGenericDAO().removeScaleChoiceQuestion(val);
	}
	public void removeScaleChoiceQuestion(Long id){
		getGenericDAO().removeScaleChoiceQuestion(id);
	}
	public ScaleChoiceQuestion getScaleChoiceQuestionById(Long id){
		return getGenericDAO().findScaleChoiceQuestionById(id);
	}
	public List<ScaleChoiceQuestion> getScaleChoiceQuestionList(){
		return getGenericDAO().findAllScaleChoiceQuestion();
	}
	
	public Long[] getIdsFromOptionList(List<Option> lst) {
		return getGenericDAO().getIdsFromOptionList(lst);
	}
	public Long[] getIdsFromQuestionList(List<Question> lst) {
		return getGenericDAO().getIdsFromQuestionList(lst);
	}
	public Long[] getQstnIdsFromSvyQuestionList(List<SvyQuestion> lst) {
		return getGenericDAO().getQstnIdsFromSvyQuestionList(lst);
	}	
	public List<Option> getOptionListByIds(Long[] ids) {
		return getGenericDAO().getOptionListByIds(ids);
	}
	public List<Question> getQuestionListByIds(Long[] ids) {
		return getGenericDAO().getQuestionListByIds(ids);
	}	
	public List<SvyQuestion> getSvyQuestionListByQuestionIds(Long[] ids) {
		return getGenericDAO().getSvyQuestionListByQuestionIds(ids);
	}	
	
 
	public void saveOptionBase(OptionBase val){
		getGenericDAO().saveOptionBase(val);
	}
	public void removeOptionBase(OptionBase val){
		getGenericDAO().removeOptionBase(val);
	}
	public void removeOptionBase(Long id){
		getGenericDAO().removeOptionBase(id);
	}
	public OptionBase getOptionBaseById(Long id){
		return getGenericDAO().findOptionBaseById(id);
	}
	
	public List<OptionBase> getOptionBaseListByMemberId(Long mid) {
		return getGenericDAO().findAllOptionBaseByMemberId(mid);
	}

	public List getOptionBaseKindListByMemberId(Long mid) {
		return getGenericDAO().findOptionBaseKindListByMemberId(mid);
	}

	public List<OptionBase> getOptionBaseItemListByKindAndMemberId(String kind, Long mid) {
		return getGenericDAO().findOptionBaseItemListByKindAndMemberId(kind, mid);
	}
	
	public List<Question> getQuestionListByCategoryAndMemberId(Long id, Long memberId) {
		return getGenericDAO().findQuestionListByCategoryAndMemberId(id, memberId);
	}
	
	
	public void saveBulkAnswer(List<Answer> ansList){
		getGenericDAO().saveBulkAnswer(ansList);
	}
	
	public void updateSvyQuestionSeqNo(Long surveyId, Long id, Integer seq, Long otherId, Integer otherSeq){
		getGenericDAO().updateSvyQuestionSeqNo(surveyId, id, seq, otherId, otherSeq);
	}
	
	/**
	 * Loads the survey once and builds one summary per entry of its question list, keeping that
	 * order. If the lookup returns null, the call on survey throws NullPointerException. An empty
	 * question list gives an empty result.
	 */
	public List<SummarizedAnswer> getSummarizedAnswerBySurvey(Long surveyId){
		Survey survey = getGenericDAO().findSurveyById(surveyId);
		
		List<Question> qlst = survey.getQuestionList();
		List<SummarizedAnswer> result = new ArrayList<SummarizedAnswer>();
		for (Question qq : qlst){
			result.add(createSummarizedAnswerBySurveyAndQuestion(survey, qq));
		}
		
		return result;
	}

	/**
	 * The question is looked up by id on its own rather than taken from the survey's question
	 * list; both objects then go to the same builder that the survey-wide method uses.
	 */
	public SummarizedAnswer getSummarizedAnswerBySurveyIdAndQuestionId(Long surveyId,
			Long questionId) {
		Survey survey = getGenericDAO().findSurveyById(surveyId);
		Question q = getGenericDAO().findQuestionById(questionId);
		return createSummarizedAnswerBySurveyAndQuestion(survey, q);
	}

	
	/**
	 * Picks the preset options a summary starts from. A null option type gives an empty list, type
	 * 1 gives the question's own options, and any other value gives the option-base items of the
	 * question's option base kind for the given member. The result is null if the question's own
	 * option list is null, which the caller checks.
	 */
	private List<? extends Option> computeOptionList(Question q, Long memberId){
		List<? extends Option> result = new ArrayList();
		if (q.getOptionType() != null){
			if (q.getOptionType().intValue() == 1)
				result = q.getOption();
			else
				result = getOptionBaseItemListByKindAndMemberId(
						q.getOptionBaseKind(), memberId);
		}
		return result;
	}

	
	
	/**
	 * Tallies the stored answers of one question in one survey into a map from option key to
	 * SummarizedOption, whose data holds a hit count or a grade sum. Because a LinkedHashMap keeps
	 * insertion order, preset options come first in their list order, then the open entry, then
	 * keys first seen in answers.
	 */
	private SummarizedAnswer createSummarizedAnswerBySurveyAndQuestion(
			Survey survey, Question q) {
		SummarizedAnswer sa = new SummarizedAnswer();
		
		// Only type 22 reports a maximum grade, taken from the question's number of grades; a null
		// question type throws NullPointerException here.
		if (q.getQuestionType().intValue() == 22){
			sa.setMaxGrade(q.getNumberOfGrade());
		}
        LinkedHashMap<Object, SummarizedOption> optMap = new LinkedHashMap<Object, SummarizedOption>();
        List<? extends Option> ols = computeOptionList(q, survey.getMemberId());
        // Types 11 and 12 count their answers by text, so their preset options are keyed by text
        // too; every preset option starts at 0.
        boolean byText = (q.getQuestionType().intValue() == 11) || 
        		(q.getQuestionType().intValue() == 12);
        if (ols != null && ols.size() > 0){
        	for (Option opt : ols){
        		optMap.put(byText ? opt.getText() : opt.getId(), new SummarizedOption(0, opt.getText()));

        	}
        }
        // Adds a zero entry under key Long -1 with a fixed label when the question allows an open
        // answer; a null flag counts as false.
        if ((q.getNeedOpenOption() != null) && (q.getNeedOpenOption()))
        	optMap.put(new Long(-1), new SummarizedOption(0,"其他"));

        
        // count is raised once per answer of a handled type, not once per answer item.
        List<Answer> answerList = getGenericDAO().getAnswerBySurveyIdAndQuestionId(survey.getId(), q.getId());
        int count = 0;
        //start to summary value
        for (Answer ans : answerList){
        	// Types 1 and 2 add 1 under each chosen item's option id, so an answer with several
        	// items raises several entries; putInto drops an item whose option id is null.
        	switch (q.getQuestionType()){
        	case 1:
        	case 2:
    	    	for (AnswerItem ai : ans.getAnswerItemList()){
    		    	putInto(ai.getOptionId(), ai.getText(), optMap, 1);
    		    }
        		break;
        	// Types 11 and 12 use the answer text as both key and label. Identical texts therefore
        	// share one entry, and a preset option matches only when its text equals the answer
        	// exactly.
        	case 11:
        	case 12:
        		putInto(ans.getAns(), ans.getAns(), optMap, 1);
        		break;
        	case 21:
        		// The test looks at the question's own options, not at the computed list. With
        		// none, every answer adds its numeric value under a single key with a null label:
        		// answers 4, 5 and 3 give 12. A non-numeric or null answer makes parseInt throw
        		// NumberFormatException.
        		if (q.getOption()==null||(q.getOption().size()==0)){
        			putInto("__rating_scale", null, optMap, Integer.parseInt(ans.getAns()));        			
        		}else{
        			// With options, each item adds its grade to its option, and a null grade
        			// counts as 1: grades 3, 5 and none on one option give 9.
        			for (AnswerItem ai : ans.getAnswerItemList()){
        				int grade = 0;
        				if (ai.getGrade() == null)
        					grade = 1;
        				else
        					grade = ai.getGrade();
        		    	putInto(ai.getOptionId(), ai.getText(), optMap, grade);
        		    }
        		}
        		break;
        	// Same weighting as type 21 with options, but always applied per item, whatever the
        	// question's own options are.
        	case 22:
    	    	for (AnswerItem ai : ans.getAnswerItemList()){
    				int grade = 0;
    				if (ai.getGrade() == null)
    					grade = 1;
    				else
    					grade = ai.getGrade();
    		    	putInto(ai.getOptionId(), ai.getText(), optMap, grade);
    		    }
        		break;
    		// Any other question type skips the count step, so its summary has count 0 and holds
    		// only the preset and open entries.
    		default:
    			continue;
        	}
        	count ++;
        }
        //end for compute
        
        sa.setCount(count);
        sa.setQuestionText(q.getText());
        sa.setSurveyName(survey.getName());
        // Copies the map values into a new list, so the summary data keeps the map's insertion
        // order.
        sa.setData(new ArrayList<SummarizedOption>(optMap.values()));
		return sa;
	}

	/**
	 * A null key is ignored. A key not yet in the map is added with the increment, so every hit
	 * counts: three hits of 1 on a new key give 3. The text is stored only when the entry is
	 * created.
	 */
	private void putInto(Object key, String val, LinkedHashMap<Object, SummarizedOption> lhm, int increment){
        if (key == null)
        	return;
        if (lhm.get(key) == null)
        	lhm.put(key, new SummarizedOption(increment, val));
        else{
        	SummarizedOption nv = lhm.get(key);
        	// Adds the increment to the stored entry, so a grade weighting turns data into a sum
        	// rather than a hit count.
        	nv.setData(nv.getData() + increment);
        	lhm.put(key, nv);
        }
	}
}
