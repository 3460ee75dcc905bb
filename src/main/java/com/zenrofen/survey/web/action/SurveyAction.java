/*
 * Web action for creating, editing, copying, saving and deleting surveys, for rendering answer
 * charts, and for logging in survey takers. Request values are bound into the survey and into
 * string and id fields. formToBean turns those fields into the survey's dates, type, picture,
 * member, groups and questions, and beanToForm does the reverse once a survey is loaded. All
 * lookups and persistence go through the SurveyManager returned by getGenericManager.
 * getImageFilename draws one question's summarized answers and saves the chart as a temporary PNG
 * through JFreeChart's ServletUtilities.
 */
package com.zenrofen.survey.web.action;

import com.base.util.Tools;
import com.base.value.AppProperty;
import com.base.value.Function;
import com.base.value.Group;
import com.base.value.NameValue;
import com.common.value.Member;
import com.common.web.action.CommonActionSupport;
import com.zenrofen.survey.chart.ChartCreator;
import com.zenrofen.survey.service.SurveyManager;
import com.zenrofen.survey.value.OptionBase;
import com.zenrofen.survey.value.Question;
import com.zenrofen.survey.value.SummarizedAnswer;
import com.zenrofen.survey.value.Survey;
import com.zenrofen.survey.value.SvyQuestion;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.servlet.ServletUtilities;

public class SurveyAction extends CommonActionSupport {

	private static final long serialVersionUID = 1L;


	private final Log log = LogFactory.getLog(SurveyAction.class);

	// basic Model
	private Survey survey;
	
	// for Select Tag IDField
	private String publishedStartDate;
	private String publishedEndDate;
	
	/* imageFile 欄位 專用 */
	private File filePicture;
	private String filePictureContentType;
	private String filePictureFileName;
	/**
	 * Any non-empty value tells formToBean to drop the survey's current picture.
	 */
	private String removePicture;
	// ========================

	private Long[] selectedSurveyIds;  // used for (copy / sent message to public)
	
	//-- Groups Variables
	// for Binding Saving
	private Long[] groupIds; // long
	
	
	//-- Questions Varialbes
	// for Binding Saving
	private String questionIdStr;  // codeName
	/**
	 * formToBean overwrites this by parsing questionIdStr, so any value bound here is replaced on
	 * that path.
	 */
	private Long[] questionIds; // long

	/**
	 * Set only through setDis; when it is null, getSessionId falls back to the HTTP session id.
	 */
	private String sessionId;
	private String uid; 

	
	
	// for xwork front end argument
	private String loginId;
	private String password;
	private String msg; // for Error Message

	@Override
	public Function getFunction() {
		return getGenericManager().getFunctionByKey("SURVEY");
	}
	
	public Survey getSurvey() {
		return survey;
	}
	public void setSurvey(Survey val) {
		this.survey = val;
	}
	
	
	public String getLoginId() {
		return loginId;
	}
	public void setLoginId(String val) {
		this.loginId = val;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String val) {
		this.password = val;
	}

	public String getMsg() {
		return msg;
	}
	public void setMsg(String val) {
		this.msg = val;
	}
	
	public Long[] getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(Long[] val) {
		this.groupIds = val;
	}
	

	/**
	 * Takes only a SurveyManager, which keeps the cast in getGenericManager valid for managers set
	 * through this method.
	 */
	public void setGenericManager(SurveyManager manager) {
	        super.setGenericManager(manager);
	}

	@Override
	public SurveyManager getGenericManager() {
	    return (SurveyManager) super.getGenericManager();
	}


	

	/**
	 * Needs a bound survey; if none was bound, survey.getId() throws NullPointerException.
	 */
	public String delete() {
		getGenericManager().removeSurvey(survey.getId());
		return "delete";
	}
	
	// Used To Edit
	public String edit() {
		// With no survey in the request a blank one is edited; a survey bound with an id is
		// replaced by the stored copy; a survey bound without an id is kept as bound.
		if (survey == null) {
			survey = new Survey();
		} else {
			if (survey.getId() != null) {
				survey = getGenericManager().getSurveyById(survey.getId());
			}	
		} // end of else
		// Runs after survey is settled because it reads the survey's dates and groups.
		beanToForm();
		
		return SUCCESS;
	}
	
	/*
	 * 只有狀態為 0 的問卷可以線上編輯,否則回傳 expired
	 */
	public String editOnline() {
		// Unlike edit, a blank or id-less survey returns INPUT without the form fields being
		// filled.
		if (survey == null) {
			survey = new Survey();
		} else {
			if (survey.getId() != null) {
				survey = getGenericManager().getSurveyById(survey.getId());
				// Status 0 is the only editable state; any other status returns expired and leaves
				// the form fields unset.
				if(survey.getStatus()==0){
					beanToForm();
					return SUCCESS;
				}else{
					return "expired";
				}
			}
		} // end of else
		return INPUT;
	}
	
	public String copy() {
		// Only the first selected id is copied; later ids are ignored.
		if(selectedSurveyIds!=null && selectedSurveyIds.length>0){
			Survey obj = getGenericManager().getSurveyById(selectedSurveyIds[0]);
			// copy and reset values
			obj.setId(null);
			survey = obj;
			
		} else if (survey == null) {
			survey = new Survey();
		}
		
		beanToForm();
		return SUCCESS;
	}
	
	public String execute() {
		log.info("entering 'execute' method");
		// getDelete comes from the superclass; any non-null value routes to delete before any form
		// conversion.
		if (getDelete() != null) {
			return delete();
		} else {
			formToBean();

			System.out.println("我是COPY / EDIT 按鈕,選取surveyName:"+survey.getName());
			// formToBean has already replaced the survey's derived fields, so validation sees the
			// converted values.
			if (inputValidation(survey)) {
				return SUCCESS;
			} else {
				System.out.println("我是 INSERT 按鈕");
				return INPUT;
			}
		}
		 
	}

	/**
	 * Accepts every survey; execute returns INPUT only when this returns false.
	 */
	public boolean inputValidation(Survey val) {
		return true;
	}

	public String save() {
		log.info("entering 'save' method");
		
		Timestamp ts = Tools.getCurrentTimestamp();
		// Creation fields are stamped only when there is no id; the modification fields get the
		// same timestamp on every save.
		if (survey.getId() == null) {
			survey.setCreatedDate(ts);
			survey.setCreatedUser(getSessionUser().getLoginId());
		} 

		survey.setLastModifiedDate(ts);
		survey.setLastModifiedUser(getSessionUser().getLoginId());
		
		// The survey is saved before the upload is written; the write uses the survey's picture id
		// and the directory from the survey.uploadPicture.dir text.
		getGenericManager().saveSurvey(survey);
		
		// File Upload Save to Local Disk
		saveFileToLocal(filePictureFileName,filePicture,getTextWithArgs("survey.uploadPicture.dir"),survey.getPictureId());
		
		return SUCCESS;
	}

	public String list() {
		return SUCCESS;
	}
	
	
	/**
	 * Copies survey values into the form fields: dates as strings through Tools.dateToString and
	 * groups as an id array. Question.setGradeTextMap is a static call, so the map it sets is
	 * shared by every Question, not only this request's.
	 */
	protected void beanToForm() {
		log.info("enter beanToForm()");
		
		publishedStartDate = Tools.dateToString(survey.getPublishedStartDate());
		publishedEndDate = Tools.dateToString(survey.getPublishedEndDate());
	
		groupIds = getGenericManager().getIdsFromSurveyGroupList(survey.getGroup());
		
		
		// 將 AppProperty ID 轉換成 GradeText 
		Question.setGradeTextMap(prepareGradeTextHashMap());
		
	
		log.info("exit beanToForm()");
	}
	
	/**
	 * Requires a bound survey and overwrites its dates, type, picture, member, groups and
	 * questions from the request-side fields.
	 */
	protected void formToBean() {
		log.info("enter formToBean()");
		
		survey.setPublishedStartDate(Tools.convertToDate(publishedStartDate));
		survey.setPublishedEndDate(Tools.convertToDate(publishedEndDate));		
		
		survey.setSurveyType(getAppPropertyById(survey.getSurveyTypeId()));

		
		// File 欄位 設定
		if(getRemovePicture()!=null && getRemovePicture().length()>0){
			// On removal the picture is first rebuilt from the upload fields, and the file removal
			// then reads the picture id and file name back from the survey.
			survey.setPicture(computeUploadedFile(filePictureFileName,filePicture)); // 為了用的上 survey.pictureId
			// Remove Picture File
			removeUploadedFile(getTextWithArgs("survey.uploadPicture.dir"),survey.getPictureId(),survey.getPictureFileName());
		}else {
			// Without removal, an existing picture id reloads the stored upload record; otherwise
			// the picture is built from any new upload.
			if(survey.getPictureId()!=null)
				survey.setPicture(getGenericManager().getUploadedFileById(survey.getPictureId()));
			else
				survey.setPicture(computeUploadedFile(filePictureFileName,filePicture)); // 為了用的上 survey.pictureId
		}

		
		survey.setMember(getMemberFromSessionUser());
		
		
		survey.setGroup(getGenericManager().getSurveyGroupListByIds(groupIds));
		
		
		// The parsed ids are kept in questionIds and also used to rebuild the survey's question
		// list.
		questionIds = parseIdStringToIdArray(getQuestionIdStr());
		survey.setSvyQuestion(getGenericManager().getSvyQuestionListByQuestionIds(questionIds));

		log.info("exit formToBean()");
		
	}
	
	
	//  ==========  (		問卷問題	)   =======
	
	public String getQuestionIdString() {
		// Joins the ids of the survey's questions with commas, e.g. ids 4, 7 and 9 give "4,7,9".
		// Each SvyQuestion needs a question with a non-null id.
		StringBuffer sb = new StringBuffer();
		if(survey==null || survey.getSvyQuestion()==null || survey.getSvyQuestion().size()==0 )
			return "";
		
		for(int i=0;i<survey.getSvyQuestion().size();i++){
			SvyQuestion svyQuestion = survey.getSvyQuestion().get(i);
			
			if(i==0)
				sb.append(svyQuestion.getQstn().getId().toString());
			else
				sb.append(","+svyQuestion.getQstn().getId().toString());
			
		} // end of for loop
		
		return sb.toString();
	}
	/**
	 * A null kind yields an empty list and skips the manager call.
	 */
	public List<OptionBase> getOptionBaseListByKindAndMemberId( String kind, Long memberId){
		if(kind !=null)
			return getGenericManager().getOptionBaseItemListByKindAndMemberId(kind,memberId);
		else
			return new ArrayList<OptionBase>();
	}

	

	// === for Select Tag ==========
	public void setPublishedStartDate(String val) {
		this.publishedStartDate = val;
	}
	public String getPublishedStartDate() {
		return publishedStartDate;
	}
	public void setPublishedEndDate(String val) {
		this.publishedEndDate = val;
	}
	public String getPublishedEndDate() {
		return publishedEndDate;
	}

	public List<AppProperty> getSurveyTypeList() {
		// Options for the survey-type select; formToBean maps the chosen surveyTypeId back to an
		// AppProperty.
		return super.getAppPropertyList("survey.type");
	}

	// Upload Picture 欄位
	public void setFilePicture(File val) {
		this.filePicture=val;
	}
	public File getFilePicture() {
		return this.filePicture;
	}

	public void setFilePictureContentType(String val){
		this.filePictureContentType = val;
	}
	public String getFilePictureContentType(){
		return this.filePictureContentType;
	}

	
	public void setFilePictureFileName(String val){
		this.filePictureFileName = val;
	}
	public String getFilePictureFileName(){
		return this.filePictureFileName;
	}

	public void setRemovePicture(String val) {
		this.removePicture=val;
	}
	public String getRemovePicture() {
		return this.removePicture;
	}

	
	public List<Survey> getSurveyList() {
		// Only surveys belonging to the logged-in session user's id are listed.
		return getGenericManager().getSurveyListByMemberId(getSessionUser().getId());
	}


	// ===  for multi select
	public void setSelectedSurveyIds(Long[] val){
		this.selectedSurveyIds = val;
	}
	public Long[] getSelectedSurveyIds(){
		return this.selectedSurveyIds;
	}
	
	
	// === group questions ==========
	public String getQuestionIdStr() {
		return questionIdStr;
	}

	public void setQuestionIdStr(String questionIdStr) {
		this.questionIdStr = questionIdStr;
	}
	public Long[] getQuestionIds() {
		return questionIds;
	}
	public void setQuestionIds(Long[] questionIds) {
		this.questionIds = questionIds;
	}
	//  ==========  (		問券問題	)    End =================
	public List<NameValue> getRatingList(){
		// One NameValue per integer from 0 to 99, built from the int and its decimal string.
		List<NameValue> ratingList = new ArrayList<NameValue>();
		for(int i=0;i<100;i++){
			ratingList.add(new NameValue(i,Integer.toString(i)));
		}
		
		return ratingList;
	}


	/*
	 * 用來從URL 取得可用的session ID
	 */
	public void setDis(String sid){
		// Bound from a dis request parameter, and returned by getSessionId in preference to the
		// HTTP session id.
		sessionId = sid;
	}
	public String getSessionId(){
		// Without a dis value, the current session's id is returned in lower case.
		if(sessionId==null)
			return getSession().getId().toLowerCase();
		else
			return sessionId;
	}

	// === Picture ==========
	private String getImagefilePrefix(Survey survey, Long qid) {
		// The survey id and question id are run together after svy, e.g. survey 12 and question 3
		// give svy123.
		return "svy"+survey.getId()+qid;
	}

	public List<SummarizedAnswer> getSummarizedAnswerList() {
		// Needs a bound survey with an id.
		return getGenericManager().getSummarizedAnswerBySurvey(survey.getId());
	}
	
	/**
	 * Returns the generated PNG file name, or null when saving throws IOException. The chart uses
	 * the survey.fontName text as its font.
	 */
	public String getImageFilename(Survey survey,Long qid, final int width,
			int height,int fontSize,String fontColor) { 
		SummarizedAnswer summarizedAnswer = getGenericManager().getSummarizedAnswerBySurveyIdAndQuestionId(survey.getId(),qid);
		ChartCreator cc = new ChartCreator(summarizedAnswer,getText("survey.fontName"),fontSize,fontColor);
		JFreeChart chart = null;
		String filename = null;
		try {

			// setTempFilePrefix is static in ServletUtilities, so it is set just before saving so
			// that the generated name carries this survey and question prefix.
			ServletUtilities.setTempFilePrefix(getImagefilePrefix(survey,qid));
			chart = cc.createChart(width,height);
			ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());

			// May used by the Bar Chart, due to dynamic height adjustment
			if(cc.getPredictImageHeight()>height){
				height = cc.getPredictImageHeight();
			}
			
			filename = ServletUtilities.saveChartAsPNG(chart, width, height, info, getSession());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return filename;
	}
	//  === End of GetImage ==========
	
	
	
	// === for Login ==========
	public String getUid(){
		return this.uid;
	}
	public void setUid(String uid){
		this.uid = uid;
	}
	
	// for SurveyForm JSTL 
	//-- Groups
	public List<Group> getGroupList() {
		// Removes the survey's groups from the list the manager returned, relying on Group
		// equality. The survey and its group list must be non-null.
		List<Group> availableGroups = getGenericManager().getGroupList();
		// 剃除 已經取得的 group
		if(availableGroups!=null){
			List<Group> groups = survey.getGroup();
			for(int i=0;i<groups.size();i++){
				Group g = groups.get(i);
				availableGroups.remove(g);
			}
			return availableGroups;
		}else{
			return availableGroups;
		}
	}
	public List<Group> getObject_groupList() {
		return survey.getGroup();
	}
	public String login(){

		// On failure adds msg=1 and the survey's eid as xwork parameters and returns INPUT. On
		// success stores a session-user copy under surveyUser and passes the eid on. survey must
		// be bound in both cases.
		Member user = getGenericManager().getMemberByLoginIdAndPassword(loginId,password);

		if (user==null) {
			System.out.println("如果找不到這個user登入失敗");
			appendXworkParam("msg=1");
			appendXworkParam("survey.eid="+survey.getEid());
			return INPUT;
		}
		System.out.println("user name="+user.getName());
		getSession().setAttribute("surveyUser", this.copyToSessionUser(user));
		appendXworkParam("survey.eid="+survey.getEid());
		
		return SUCCESS;
	}
	
}
