/*
 * Exercises the SurveyManager bean against the seeded database: surveys with their groups and
 * ordered questions, each question subtype, option bases, the category tree, answers and the
 * per-question answer summary. Helpers build a member's survey from question ids, fill questions
 * with a name, type, category and text options, and save option bases, categories and answers, so
 * most tests need only a few lines of setup. Surveys built by sv always get groups 1 and 3, and
 * questions and categories built here belong to member 3.
 */
package com.zenrofen.survey.service;

import static org.junit.Assert.*;

import com.base.value.BaseObject;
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
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SurveyManagerTest{
	@Autowired
	private SurveyManager manager;

	@Test
	public void surveyWithGroupsAndQuestions(){
		// s belongs to member 4 with question ids 5, null and 1; other belongs to member 3 and has
		// no questions.
		Survey s = sv(4L, 5L, null, 1L), other = sv(3L);
		Survey g = manager.getSurveyById(s.getId());
		// Each question's seqNo is its index in the id array, so the null at index 1 adds no entry
		// but still uses up a position: 5 gets 0 and 1 gets 2.
		assertEquals("5:0 1:2", seq(g));
		assertEquals(Arrays.asList(1L, 3L), ids(g.getGroup()));
		// Lists by member, so other, owned by member 3, is left out.
		List<Survey> l = manager.getSurveyListByMemberId(4L);
		assertTrue(ids(l).contains(s.getId()));
		assertFalse(ids(l).contains(other.getId()));
		manager.removeSurvey(s.getId());
		try{
			manager.getSurveyById(s.getId());
			fail("found");
		}catch(ObjectRetrievalFailureException e){
		}
	}

	@Test
	public void questionsOfEachKind(){
		AgreementScaleQuestion a = q(new AgreementScaleQuestion(), "a", null, 22, "x", "y");
		OpenEndQuestion o = q(new OpenEndQuestion(), "o", null, 11);
		RatingScaleQuestion r = q(new RatingScaleQuestion(), "r", null, 21, "r");
		ScaleChoiceQuestion c = q(new ScaleChoiceQuestion(), "c", null, 1, "c");
		manager.saveAgreementScaleQuestion(a);
		manager.saveOpenEndQuestion(o);
		manager.saveRatingScaleQuestion(r);
		manager.saveScaleChoiceQuestion(c);
		// Options are saved with their question and reloaded in the order they were added; y is
		// the second of x and y.
		assertEquals("y", manager.getAgreementScaleQuestionById(a.getId()).getOption().get(1).getText());
		assertEquals(11, manager.getOpenEndQuestionById(o.getId()).getQuestionType().intValue());
		assertEquals("r", manager.getRatingScaleQuestionById(r.getId()).getOption().get(0).getText());
		// The generic lookup returns the stored subtype, not a plain Question.
		assertTrue(manager.getQuestionById(c.getId()) instanceof ScaleChoiceQuestion);
		// Saving assigns ids to the question's options, so the in-memory option and the reloaded
		// one share an id.
		assertEquals(c.getOption().get(0).getId(), manager.getScaleChoiceQuestionById(c.getId()).getOption().get(0).getId());
	}

	@Test
	public void optionsAndOptionBasesBySeqNo(){
		// A kind unique to this run keeps rows left by earlier runs out of the kind-based queries.
		String k = "k" + System.nanoTime();
		// b2 is saved before b1, so the expected b1, b2 order can only come from seqNo.
		OptionBase b2 = ob(k, 2, "B"), b1 = ob(k, 1, "A");
		Option o = new Option();
		o.setText("o");
		manager.saveOption(o);
		assertEquals("o", manager.getOptionById(o.getId()).getText());
		assertEquals(k, manager.getOptionBaseById(b1.getId()).getKind());
		assertEquals(Arrays.asList(b1.getId(), b2.getId()), ids(manager.getOptionBaseItemListByKindAndMemberId(k, 2L)));
		// Option bases are per member: member 3 sees none of member 2's kind.
		assertTrue(manager.getOptionBaseItemListByKindAndMemberId(k, 3L).isEmpty());
		List<Long> l = ids(manager.getOptionBaseListByMemberId(2L));
		// In the member-wide list, b1 sits directly before b2.
		assertEquals(l.indexOf(b1.getId()) + 1, l.indexOf(b2.getId()));
		assertTrue(manager.getOptionBaseKindListByMemberId(2L).contains(k));
		assertFalse(manager.getOptionBaseKindListByMemberId(3L).contains(k));
	}

	@Test
	public void categoryTreeAndItsQuestions(){
		// c1 and c2 hang under seeded category 1, with c2 below c1, and c3 hangs under seeded
		// category 2; all belong to member 3.
		Category c1 = cat(manager.getCategoryById(1L), 1), c2 = cat(c1, 9), c3 = cat(manager.getCategoryById(2L), 2);
		List<Category> l = manager.getParentListByMemberId(3L);
		List<Long> i = ids(l);
		// The parent list for member 3 starts with category 1, and a child follows right after its
		// parent, as c2 does after c1.
		assertEquals(Long.valueOf(1), i.get(0));
		assertEquals(i.indexOf(c1.getId()) + 1, i.indexOf(c2.getId()));
		// The level in this list is 2 even though cat stored 9 for c2.
		assertEquals(2, l.get(i.indexOf(c2.getId())).getLevel().intValue());
		// c3, under category 2, is not in member 3's parent list.
		assertFalse(i.contains(c3.getId()));
		Question qa = q(new OpenEndQuestion(), "b", c2, 11), qb = q(new OpenEndQuestion(), "a", c1, 11), qc = q(new OpenEndQuestion(), "a", c3, 11);
		manager.saveQuestion(qa);
		manager.saveQuestion(qb);
		manager.saveQuestion(qc);
		// Asking for c1 also returns the question in its child c2, and qb comes before qa even
		// though it was saved after it; qc in c3 is left out.
		assertEquals(Arrays.asList(qb.getId(), qa.getId()), ids(manager.getQuestionListByCategoryAndMemberId(c1.getId(), 3L)));
	}

	@Test
	public void answersOneByOneAndInBulk(){
		Survey s = sv(4L, 1L);
		Question q = manager.getQuestionById(1L);
		// One answer with a single item, option 7 at grade 2, is saved alone; the other two go in
		// one bulk call.
		Answer a = an(s, q, "one", it(7L, 2));
		manager.saveAnswer(a);
		List<Answer> l = Arrays.asList(an(s, q, "b1"), an(s, q, "b2"));
		manager.saveBulkAnswer(l);
		Answer g = manager.getAnswerById(a.getId());
		AnswerItem ai = g.getAnswerItemList().get(0);
		assertEquals("one 7 2 " + s.getId() + " 1", g.getAns() + " " + ai.getOptionId() + " " + ai.getGrade() + " " + g.getSurvey().getId() + " " + g.getQuestion().getId());
		// Bulk saving gives each answer in the list its own id, so the second one can be read
		// back.
		assertEquals("b2", manager.getAnswerById(l.get(1).getId()).getAns());
	}

	@Test
	public void updateSvyQuestionSeqNoSwaps(){
		Survey s = sv(4L, 1L, 2L);
		// Question 1 at 0 and question 2 at 1 are passed, and afterwards they hold each other's
		// positions.
		manager.updateSvyQuestionSeqNo(s.getId(), 1L, 0, 2L, 1);
		assertEquals("2:0 1:1", seq(manager.getSurveyById(s.getId())));
	}

	@Test
	public void summaryCountsByQuestionType(){
		RatingScaleQuestion r = q(new RatingScaleQuestion(), "r", null, 21, "r");
		OpenEndQuestion o = q(new OpenEndQuestion(), "o", null, 12, "p");
		manager.saveQuestion(r);
		manager.saveQuestion(o);
		// The survey holds seeded questions 1 to 5 and then r and o, and the summaries come back
		// in that order.
		Survey s = sv(1L, 1L, 2L, 3L, 4L, 5L, r.getId(), o.getId());
		List<Question> q = s.getQuestionList();
		List<Option> o1 = q.get(0).getOption(), o4 = q.get(3).getOption();
		// The first option base of the seeded yesno kind for member 1, labelled Yes in the
		// summary.
		Long yes = manager.getOptionBaseItemListByKindAndMemberId("yesno", 1L).get(0).getId();
		manager.saveBulkAnswer(Arrays.asList(an(s, q.get(0), "1", it(o1.get(0).getId(), null), it(o1.get(2).getId(), null)),
			an(s, q.get(0), "1", it(o1.get(0).getId(), null), it(-1L, null)),
			an(s, q.get(1), "x"), an(s, q.get(1), "x"), an(s, q.get(1), "x"),
			an(s, q.get(2), "3"), an(s, q.get(2), "4"),
			an(s, q.get(3), "1", it(o4.get(0).getId(), 4), it(o4.get(0).getId(), 2)),
			an(s, q.get(4), "1", it(yes, null)),
			an(s, r, "1", it(r.getOption().get(0).getId(), 3), it(r.getOption().get(0).getId(), null)),
			an(s, o, "p"), an(s, o, "z"), an(s, o, "z")));
		String t = "";
		for(SummarizedAnswer sa : manager.getSummarizedAnswerBySurvey(s.getId())){
			t += "|" + sa.getCount() + "/" + sa.getMaxGrade();
			for(SummarizedOption so : sa.getData())
				t += " " + so.getText() + "=" + so.getData();
		}
		// Question 1 has option 0 picked twice and option 2 once, and the unknown id -1 counts
		// once in the last bucket. Question 2 groups its three x answers. Question 3 sums answers
		// 3 and 4 into a single null-labelled 7.0. Question 4 adds grades 4 and 2 on one option
		// into 6.0 with max grade 5. r gives 4.0 from grades 3 and null. o counts answers by text,
		// z twice, though only p is an option.
		assertEquals("|2/null Dinner=2.0 Breakfast=0.0 Lunch=1.0 \u5176\u4ed6=1.0|3/null x=3.0|2/null null=7.0|1/5 Songs=6.0 Sermon=0.0"
			+ "|1/null Yes=1.0 No=0.0|1/null r=4.0|3/null p=1.0 z=2.0", t);
	}

	/**
	 * Saves a survey named s for member mid, with groups 1 and 3 and questions built from qids;
	 * any null id leaves a gap in seqNo, as the first test shows.
	 */
	private Survey sv(Long mid, Long... qids){
		Survey s = new Survey();
		s.setName("s");
		s.setMember(manager.getMemberById(mid));
		s.setGroup(manager.getSurveyGroupListByIds(new Long[]{1L, 3L}));
		s.setSvyQuestion(manager.getSvyQuestionListByQuestionIds(qids));
		manager.saveSurvey(s);
		return s;
	}

	/**
	 * optionType is 1 only when text options are given and null otherwise; every question gets
	 * five grades and a fresh option list, which the save then stores with it.
	 */
	private <T extends Question> T q(T q, String name, Category c, int type, String... opts){
		q.setName(name);
		q.setCategory(c);
		q.setQuestionType(type);
		q.setMember(manager.getMemberById(3L));
		q.setNumberOfGrade(5);
		q.setOptionType(opts.length > 0 ? 1 : null);
		q.setOption(new ArrayList<Option>());
		for(String t : opts){
			Option o = new Option();
			o.setText(t);
			q.getOption().add(o);
		}
		return q;
	}

	private OptionBase ob(String kind, int seq, String text){
		OptionBase b = new OptionBase();
		b.setKind(kind);
		b.setSeqNo(seq);
		b.setText(text);
		b.setMember(manager.getMemberById(2L));
		manager.saveOptionBase(b);
		return b;
	}

	private Category cat(Category parent, int level){
		Category c = new Category();
		c.setParent(parent);
		c.setLevel(level);
		c.setMember(manager.getMemberById(3L));
		manager.saveCategory(c);
		return c;
	}

	private Answer an(Survey s, Question q, String ans, AnswerItem... items){
		Answer a = new Answer();
		a.setSurvey(s);
		a.setQuestion(q);
		a.setAns(ans);
		a.setAnswerItemList(Arrays.asList(items));
		return a;
	}

	private AnswerItem it(Long option, Integer grade){
		AnswerItem i = new AnswerItem();
		i.setOptionId(option);
		i.setGrade(grade);
		return i;
	}

	/**
	 * Renders question id and seqNo pairs, such as 5:0 1:2, in the order of the survey's
	 * svyQuestion list.
	 */
	private static String seq(Survey s){
		String t = "";
		for(SvyQuestion q : s.getSvyQuestion())
			t += (t.isEmpty() ? "" : " ") + q.getQstn().getId() + ":" + q.getSeqNo();
		return t;
	}

	private static List<Long> ids(List lst){
		return Arrays.asList(BaseObject.getIds(lst));
	}
}
