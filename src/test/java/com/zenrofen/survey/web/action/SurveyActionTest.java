/*
 * Drives the survey actions through struts.xml as the admin from ActionTestCase, whose member id 1
 * owns every survey created here, and checks the results with the surveyManager bean. The tests
 * cover login redirects, saving and editing a survey with groups, ordered questions and an
 * uploaded picture, then listing, copying, online access by status, deletion, and the result
 * page's answer counts and chart image. create saves a survey through the action and takes member
 * 1's newest one, while answer stores answers directly through the manager.
 */
package com.zenrofen.survey.web.action;

import static org.junit.Assert.*;

import com.common.value.SessionUser;
import com.common.web.action.ActionTestCase;
import com.zenrofen.survey.service.SurveyManager;
import com.zenrofen.survey.value.Answer;
import com.zenrofen.survey.value.AnswerItem;
import com.zenrofen.survey.value.SummarizedAnswer;
import com.zenrofen.survey.value.Survey;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

public class SurveyActionTest extends ActionTestCase {
	private SurveyManager manager(){
		return (SurveyManager) applicationContext.getBean("surveyManager");
	}

	/**
	 * questionIdStr is a comma-separated list whose order becomes the question order, as the edit
	 * test shows; groups 1 and 2 come as repeated parameters.
	 */
	private Survey create(String status, String questionIds) throws Exception {
		run("/survey/execute.action", "survey.id", "", "survey.name", "Retreat", "survey.status", status,
				"survey.surveyTypeId", "1", "groupIds", "1", "groupIds", "2", "questionIdStr", questionIds);
		return last(manager().getSurveyListByMemberId(1L));
	}

	/**
	 * Prints id arrays as [1, 3] so they can be compared with plain strings.
	 */
	private String ids(Long[] ids){
		return Arrays.toString(ids);
	}

	@Test
	public void loginStoresTheSessionUserOrGoesBackWithMsg() throws Exception {
		// Drops the login from ActionTestCase so the action starts without a session user.
		request.getSession().removeAttribute("surveyUser");
		assertEquals("input", run("/survey/login.action", "loginId", "mary", "password", "admin", "survey.eid", "e7"));
		// A wrong password returns input and redirects to the login page with msg=1, keeping
		// survey.eid.
		assertEquals("/login.jsp?msg=1&survey.eid=e7", response.getRedirectedUrl());
		assertNull(request.getSession().getAttribute("surveyUser"));
		assertEquals("success", run("/survey/login.action", "loginId", "mary", "password", "mary123", "survey.eid", "e7"));
		assertEquals("/survey/list.action?survey.eid=e7", response.getRedirectedUrl());
		// A matching password stores the member as the session user, here mary with id 2.
		assertEquals(new Long(2), ((SessionUser) request.getSession().getAttribute("surveyUser")).getId());
	}

	@Test
	public void surveyIsSavedEditedAndLosesItsPicture() throws Exception {
		create("1", "1"); // a survey without picture, so survey and picture ids differ
		// prepare builds the action without running it, so the upload file can be set on the form
		// before execute.
		prepare("/survey/execute.action", "survey.id", "", "survey.name", "Camp", "survey.status", "0",
				"publishedStartDate", "2031-05-01", "survey.surveyTypeId", "2", "groupIds", "1", "groupIds", "2", "questionIdStr", "1,3");
		SurveyAction form = (SurveyAction) proxy.getAction();
		form.setFilePicture(File.createTempFile("upload", ".png"));
		form.setFilePictureFileName("camp.png");
		proxy.execute();
		Survey survey = last(manager().getSurveyListByMemberId(1L));
		assertEquals("Camp", survey.getName());
		assertEquals("Ministry survey", survey.getSurveyType().getName());
		assertEquals("2031-05-01", survey.getPublishedStartDate().toString());
		assertEquals("admin", survey.getCreatedUser());
		assertEquals("[1, 2]", ids(manager().getIdsFromSurveyGroupList(survey.getGroup())));
		assertEquals("[1, 3]", ids(manager().getQstnIdsFromSvyQuestionList(survey.getSvyQuestion())));
		// The upload is stored in target/upload under the picture id joined to the file name by an
		// underscore.
		File picture = new File("target/upload", survey.getPictureId() + "_camp.png");
		assertTrue(picture.exists());

		String id = survey.getId().toString(), pictureId = survey.getPictureId().toString();
		run("/survey/edit.action", "survey.id", id);
		form = (SurveyAction) proxy.getAction();
		assertEquals("1,3", form.getQuestionIdString());
		// The edit form's group list holds only group 3, which is outside the survey's groups 1
		// and 2.
		assertEquals("[3]", ids(manager().getIdsFromSurveyGroupList(form.getGroupList())));
		// Resending the picture id and file name keeps the picture, while the groups and the
		// question order 3,1 change.
		run("/survey/execute.action", "survey.id", id, "survey.name", "Camp", "survey.pictureId", pictureId,
				"survey.pictureFileName", "camp.png", "groupIds", "2", "questionIdStr", "3,1");
		survey = manager().getSurveyById(survey.getId());
		assertEquals("[2]", ids(manager().getIdsFromSurveyGroupList(survey.getGroup())));
		assertEquals("[3, 1]", ids(manager().getQstnIdsFromSvyQuestionList(survey.getSvyQuestion())));
		assertEquals("camp.png", survey.getPictureFileName());

		// removePicture deletes the stored file and clears the survey's picture.
		run("/survey/execute.action", "survey.id", id, "survey.pictureId", pictureId,
				"survey.pictureFileName", "camp.png", "removePicture", "1");
		assertFalse(picture.exists());
		assertNull(manager().getSurveyById(survey.getId()).getPicture());
	}

	@Test
	public void surveysAreListedCopiedOpenedOnlineAndDeleted() throws Exception {
		Survey open = create("0", "2"), closed = create("1", "4,2");
		run("/survey/list.action");
		List<Survey> mine = ((SurveyAction) proxy.getAction()).getSurveyList();
		// admin's list holds at least these two surveys, and every survey in it belongs to member
		// 1.
		assertTrue(mine.size() >= 2);
		for(Survey s : mine)
			assertEquals(new Long(1), s.getMemberId());

		run("/survey/copy.action", "selectedSurveyIds", closed.getId().toString());
		SurveyAction copy = (SurveyAction) proxy.getAction();
		assertNull(copy.getSurvey().getId());
		assertEquals("4,2", copy.getQuestionIdString());
		assertEquals("nothing selected gives a blank form", "success", run("/survey/copy.action"));

		// A survey with status 0 opens online, and one with status 1 gives expired.
		assertEquals("success", run("/survey/editOnline.action", "survey.id", open.getId().toString()));
		assertEquals("expired", run("/survey/editOnline.action", "survey.id", closed.getId().toString()));

		run("/survey/delete.action", "survey.id", closed.getId().toString());
		assertFalse(manager().getSurveyListByMemberId(1L).contains(closed));
	}

	/**
	 * Saves one answer to a question, with one item per option id and no grade.
	 */
	private void answer(Survey survey, Long questionId, String ans, Long... optionIds){
		Answer a = new Answer();
		a.setSurvey(survey);
		a.setQuestion(manager().getQuestionById(questionId));
		a.setAns(ans);
		a.setAnswerItemList(new ArrayList<AnswerItem>());
		for(Long optionId : optionIds){
			AnswerItem item = new AnswerItem();
			item.setOptionId(optionId);
			a.getAnswerItemList().add(item);
		}
		manager().saveAnswer(a);
	}

	@Test
	public void resultsCountAnswersAndDrawCharts() throws Exception {
		Survey survey = create("0", "1,3");
		answer(survey, 1L, "x", 1L);
		answer(survey, 1L, "x", 1L);
		// The -1 item goes to the extra bucket at the end of question 1's data.
		answer(survey, 1L, "x", 3L, -1L);
		answer(survey, 3L, "4");
		answer(survey, 3L, "5");
		run("/survey/result.action", "survey.id", survey.getId().toString());
		SurveyAction result = (SurveyAction) proxy.getAction();
		List<SummarizedAnswer> sums = result.getSummarizedAnswerList();
		assertEquals(3, sums.get(0).getCount());
		StringBuilder sb = new StringBuilder();
		for(SummarizedAnswer sa : sums)
			for(int i = 0; i < sa.getData().size(); i++)
				sb.append(sa.getData().get(i).getText()).append('=').append(sa.getData().get(i).getData()).append(' ');
		// Question 1's data counts options 1 and 3 once per item and -1 once; question 3 sums
		// answers 4 and 5 into a single 9.0 under a null label.
		assertEquals("Dinner=2.0 Breakfast=0.0 Lunch=1.0 其他=1.0 null=9.0 ", sb.toString());

		// Draws question 1's chart with these arguments into the system temp directory and returns
		// the file's name.
		String fn = result.getImageFilename(survey, 1L, 400, 100, 12, "#333333");
		BufferedImage chart = ImageIO.read(new File(System.getProperty("java.io.tmpdir"), fn));
		assertEquals("a bar each makes the chart taller", 220, chart.getHeight());
	}
}
