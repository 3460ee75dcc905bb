/*
 * A persistent event entity whose open window is set by its published start and end dates. Audit
 * fields record who created and last modified it and when. Equality and hashing follow
 * BaseObject's id rule.
 */
package com.dravetec.value;

import com.base.value.BaseObject;

import java.util.Date;

/**
 * An event that members sign up for, open between its published start and end dates.
 */
public class Register extends BaseObject{
	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Either published date may be null. This class does not check that the start comes before the
	 * end.
	 */
	private Date publishedStartDate;
	private Date publishedEndDate;
	/**
	 * Nothing in this class fills the audit dates and users; they hold whatever the saving code
	 * sets.
	 */
	private Date createdDate;
	private String createdUser;
	private Date lastModifiedDate;
	private String lastModifiedUser;

	public Long getId(){
		return id;
	}

	public void setId(Long id){
		this.id = id;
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
}
