package com.common.web.action;

import com.base.value.AppProperty;
import com.base.value.BaseObject;
import com.base.value.Function;
import com.common.service.CommonManager;
import com.common.value.Member;
import com.common.value.SessionUser;
import com.common.value.UploadedFile;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.io.FileUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Base of the form actions: the manager, the logged-in member, the form's delete button, choice
 * lists and uploaded files.
 */
public abstract class CommonActionSupport extends ActionSupport {

	private static final long serialVersionUID = 1L;

	private CommonManager genericManager;
	private String delete;
	/**
	 * Starts empty, so the first parameter appended gets no leading '&'.
	 */
	private StringBuffer xworkParam = new StringBuffer();

	public abstract Function getFunction();

	public CommonManager getGenericManager(){
		return genericManager;
	}

	public void setGenericManager(CommonManager manager){
		genericManager = manager;
	}

	/**
	 * Not null when the form's delete button was pressed.
	 */
	public String getDelete(){
		return delete;
	}

	public void setDelete(String val){
		delete = val;
	}

	public HttpSession getSession(){
		// Like any servlet getSession(), this creates an HTTP session when none exists.
		return ServletActionContext.getRequest().getSession();
	}

	/**
	 * The member stored under "surveyUser" at login, or null before any login.
	 */
	public SessionUser getSessionUser(){
		return (SessionUser) getSession().getAttribute("surveyUser");
	}

	public Member getMemberFromSessionUser(){
		SessionUser su = getSessionUser();
		// Reloads the member by the stored id, so the result shows current data and not the copy
		// made at login.
		return su == null ? null : getGenericManager().getMemberById(su.getId());
	}

	/**
	 * member must not be null; the password is not copied into the session.
	 */
	public SessionUser copyToSessionUser(Member member){
		SessionUser su = new SessionUser();
		su.setId(member.getId());
		su.setLoginId(member.getLoginId());
		su.setName(member.getName());
		return su;
	}

	/**
	 * Adds "name=value" to the query string that a redirect result passes on as ${xworkParam}.
	 */
	public void appendXworkParam(String param){
		// "a=1" then "b=2" gives "a=1&b=2"; callers pass pairs already encoded, since nothing is
		// escaped here.
		if( xworkParam.length() > 0 )
			xworkParam.append('&');
		xworkParam.append(param);
	}

	public String getXworkParam(){
		return xworkParam.toString();
	}

	public String getTextWithArgs(String key, String... args){
		// Varargs form of getText; the args fill the message's placeholders in order.
		return getText(key, args);
	}

	public AppProperty getAppPropertyById(Long id){
		return getGenericManager().getAppPropertyById(id);
	}

	public List<AppProperty> getAppPropertyList(String kind){
		return getGenericManager().getAppPropertyList(kind);
	}

	public List<AppProperty> getAppPropertyListByIds(Long[] ids){
		return getGenericManager().getAppPropertyListByIds(ids);
	}

	public Long[] getIdsFromAppPropertyList(List lst){
		return BaseObject.getIds(lst);
	}

	/**
	 * "3,5" gives {3, 5}; a null or empty text gives an empty array.
	 */
	public Long[] parseIdStringToIdArray(String ids){
		if( ids == null || ids.trim().length() == 0 )
			return new Long[0];
		// "3,5," gives {3, 5}, because split drops trailing empty parts; "3,,5" or a part that is
		// not a number throws NumberFormatException.
		String[] parts = ids.split(",");
		Long[] result = new Long[parts.length];
		for(int i = 0; i < parts.length; i++)
			result[i] = Long.valueOf(parts[i].trim());
		return result;
	}

	/**
	 * Grade texts of the "survey.grade" choices by their id.
	 */
	public HashMap<Long, String> prepareGradeTextHashMap(){
		HashMap<Long, String> map = new HashMap<Long, String>();
		for(AppProperty ap : getAppPropertyList("survey.grade"))
			map.put(ap.getId(), ap.getName());
		return map;
	}

	/**
	 * A new, unsaved UploadedFile for an uploaded file, or null when none was uploaded.
	 */
	public UploadedFile computeUploadedFile(String fileName, File file){
		if( file == null )
			return null;
		// The id stays null until the object is saved, and saveFileToLocal needs that id.
		UploadedFile uf = new UploadedFile();
		uf.setFileName(fileName);
		return uf;
	}

	private File getLocalFile(String dir, Long id, String fileName){
		// Only the last path element of fileName is kept, so id 7 with "a/b.png" gives
		// dir/7_b.png.
		return new File(dir, id + "_" + new File(fileName).getName());
	}

	/**
	 * Copies the uploaded file to dir as id_fileName; nothing happens without a file.
	 */
	public void saveFileToLocal(String fileName, File file, String dir, Long id){
		// Without an id the stored name cannot be formed, so the UploadedFile must be saved first.
		if( file == null || id == null )
			return;
		try{
			FileUtils.copyFile(file, getLocalFile(dir, id, fileName));
		}catch(IOException ex){
			// Rethrown unchecked so that action methods need not declare IOException.
			throw new IllegalStateException(ex);
		}
	}

	public void removeUploadedFile(String dir, Long id, String fileName){
		// File.delete returns false rather than throwing when the file is missing, and that result
		// is ignored.
		if( id != null && fileName != null )
			getLocalFile(dir, id, fileName).delete();
	}
}
