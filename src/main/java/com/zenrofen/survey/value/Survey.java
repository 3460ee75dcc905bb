package com.zenrofen.survey.value;

import com.base.value.AppProperty;
import com.base.value.BaseObject;
import com.base.value.Group;
import com.common.value.Member;
import com.common.value.UploadedFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A survey of a member: its questions in order, the groups it is meant for and an optional picture.
 */
public class Survey extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String eid;
	private String name;
	private String intro;
	private Integer status;
	/**
	 * Like all form dates these travel as yyyy-MM-dd; nothing here checks the start against the
	 * end.
	 */
	private Date publishedStartDate;
	private Date publishedEndDate;
	private Date createdDate;
	/**
	 * The audit users are kept as text, apart from the member reference.
	 */
	private String createdUser;
	private Date lastModifiedDate;
	private String lastModifiedUser;
	private AppProperty surveyType;
	/**
	 * Fallback for getSurveyTypeId; setting it never changes surveyType itself.
	 */
	private Long surveyTypeId;
	private UploadedFile picture;
	/**
	 * pictureId and pictureFileName are read only while no saved picture is attached; setting them
	 * does not replace picture.
	 */
	private Long pictureId;
	private String pictureFileName;
	private Member member;
	/**
	 * Starts as an empty list so that a form can add groups to a new survey; setGroup can still
	 * set it to null.
	 */
	private List<Group> group = new ArrayList<Group>();
	/**
	 * Unlike group, this starts as null; getQuestionList treats null as no questions.
	 */
	private List<SvyQuestion> svyQuestion;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
	}

	public String getEid(){
		return eid;
	}

	public void setEid(String eid){
		this.eid = eid;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getIntro(){
		return intro;
	}

	public void setIntro(String intro){
		this.intro = intro;
	}

	public Integer getStatus(){
		return status;
	}

	public void setStatus(Integer status){
		this.status = status;
	}

	public Date getPublishedStartDate(){
		return publishedStartDate;
	}

	public void setPublishedStartDate(Date publishedStartDate){
		this.publishedStartDate = publishedStartDate;
	}

	public Date getPublishedEndDate(){
		return publishedEndDate;
	}

	public void setPublishedEndDate(Date publishedEndDate){
		this.publishedEndDate = publishedEndDate;
	}

	public Date getCreatedDate(){
		return createdDate;
	}

	public void setCreatedDate(Date createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedUser(){
		return createdUser;
	}

	public void setCreatedUser(String createdUser){
		this.createdUser = createdUser;
	}

	public Date getLastModifiedDate(){
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate){
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser(){
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser){
		this.lastModifiedUser = lastModifiedUser;
	}

	public AppProperty getSurveyType(){
		return surveyType;
	}

	public void setSurveyType(AppProperty surveyType){
		this.surveyType = surveyType;
	}

	/**
	 * The attached surveyType's id wins when present; the field serves as fallback when only an id was
	 * bound from a form.
	 */
	public Long getSurveyTypeId(){
		if( surveyType != null && surveyType.getId() != null )
			return surveyType.getId();
		else
			return surveyTypeId;
	}

	/**
	 * Sets only the fallback; while a saved surveyType is attached, getSurveyTypeId ignores it.
	 */
	public void setSurveyTypeId(Long id){
		this.surveyTypeId = id;
	}

	public UploadedFile getPicture(){
		return picture;
	}

	public void setPicture(UploadedFile picture){
		this.picture = picture;
	}

	/**
	 * The attached picture's id wins when present; the field serves as fallback when only an id was
	 * bound from a form.
	 */
	public Long getPictureId(){
		if( picture != null && picture.getId() != null )
			return picture.getId();
		else
			return pictureId;
	}

	/**
	 * Sets only the fallback; while a saved picture is attached, getPictureId ignores it.
	 */
	public void setPictureId(Long id){
		this.pictureId = id;
	}

	/**
	 * Same rule as getPictureId, so the id and the name always point at the same stored file.
	 */
	public String getPictureFileName(){
		if( picture != null && picture.getId() != null )
			return picture.getFileName();
		else
			return pictureFileName;
	}

	/**
	 * Sets only the fallback name; while a saved picture is attached, getPictureFileName returns
	 * that picture's name.
	 */
	public void setPictureFileName(String pictureFileName){
		this.pictureFileName = pictureFileName;
	}

	public Member getMember(){
		return member;
	}

	public void setMember(Member member){
		this.member = member;
	}

	public Long getMemberId(){
		// Null when there is no member; there is no separate id field to fall back on.
		return member == null ? null : member.getId();
	}

	public List<Group> getGroup(){
		return group;
	}

	public void setGroup(List<Group> group){
		this.group = group;
	}

	public List<SvyQuestion> getSvyQuestion(){
		return svyQuestion;
	}

	public void setSvyQuestion(List<SvyQuestion> svyQuestion){
		this.svyQuestion = svyQuestion;
	}

	/**
	 * The questions of svyQuestion, in the list's order.
	 */
	public List<Question> getQuestionList(){
		// A new list on each call, so changes to it never reach svyQuestion.
		List<Question> lst = new ArrayList<Question>();
		if( svyQuestion != null ){
			for(SvyQuestion sq : svyQuestion)
				lst.add(sq.getQstn());
		}
		return lst;
	}
}
