/*
 * Answers the shared lookups by handing each one to the injected CommonDAO. Id lookups go through
 * findObjectById, whole tables through findObjectList by class, and filtered lookups through HQL
 * with positional values. Every method uses the DAO, so setGenericDAO must run before any call.
 * Queries that may match several rows keep only the first row.
 */
package com.common.service.impl;

import com.base.value.AppProperty;
import com.base.value.BaseObject;
import com.base.value.Function;
import com.base.value.Group;
import com.common.dao.CommonDAO;
import com.common.service.CommonManager;
import com.common.value.Member;
import com.common.value.Unit;
import com.common.value.UploadedFile;

import java.util.List;

public class CommonManagerImpl implements CommonManager{
	private CommonDAO genericDAO;

	public CommonDAO getGenericDAO(){
		return genericDAO;
	}

	public void setGenericDAO(CommonDAO dao){
		this.genericDAO = dao;
	}

	/**
	 * The first function with this key, or null.
	 */
	public Function getFunctionByKey(String key){
		// The key fills the single placeholder. The query has no order by, so when several
		// functions share a key, which one comes first is not fixed.
		List lst = genericDAO.findObjectList("from Function f where f.key = ?", key);
		return lst.isEmpty() ? null : (Function) lst.get(0);
	}

	public Member getMemberById(Long id){
		return genericDAO.findMemberById(id);
	}

	public List<Member> getMemberList(){
		return genericDAO.findObjectList(Member.class);
	}

	public Member getMemberByLoginIdAndPassword(String loginId, String password){
		// Both values must match on the same row. An unknown loginId and a wrong password alike
		// give an empty result and so null.
		List lst = genericDAO.findObjectList("from Member m where m.loginId = ? and m.password = ?", loginId, password);
		return lst.isEmpty() ? null : (Member) lst.get(0);
	}

	public Unit getUnitById(Long id){
		return (Unit) genericDAO.findObjectById(Unit.class, id);
	}

	public List<Unit> getUnitList(){
		return genericDAO.findObjectList(Unit.class);
	}

	public List<Group> getGroupList(){
		return genericDAO.findObjectList(Group.class);
	}

	public Long[] getIdsFromSurveyGroupList(List lst){
		return BaseObject.getIds(lst);
	}

	public List<Group> getSurveyGroupListByIds(Long[] ids){
		return genericDAO.findObjectListByIds(Group.class, ids);
	}

	public UploadedFile getUploadedFileById(Long id){
		return (UploadedFile) genericDAO.findObjectById(UploadedFile.class, id);
	}

	public AppProperty getAppPropertyById(Long id){
		return (AppProperty) genericDAO.findObjectById(AppProperty.class, id);
	}

	public List<AppProperty> getAppPropertyList(String kind){
		// The kind fills the placeholder, and ordering by id keeps the choices in the order they
		// were stored.
		return genericDAO.findObjectList("from AppProperty a where a.kind = ? order by a.id", kind);
	}

	public List<AppProperty> getAppPropertyListByIds(Long[] ids){
		return genericDAO.findObjectListByIds(AppProperty.class, ids);
	}
}
