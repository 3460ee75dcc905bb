package com.common.service;

import com.base.value.AppProperty;
import com.base.value.Function;
import com.base.value.Group;
import com.common.value.Member;
import com.common.value.Unit;
import com.common.value.UploadedFile;

import java.util.List;

/**
 * Lookups every module's manager offers: functions, members, units, groups, AppProperty choices
 * and uploaded files. A null or unknown id gives null.
 */
public interface CommonManager {
	/**
	 * Null when no function has this key.
	 */
	public Function getFunctionByKey(String key);

	public Member getMemberById(Long id);

	/**
	 * All members; no ordering is applied.
	 */
	public List<Member> getMemberList();

	/**
	 * Null when no member has this loginId and password.
	 */
	public Member getMemberByLoginIdAndPassword(String loginId, String password);

	public Unit getUnitById(Long id);

	public List<Unit> getUnitList();

	public List<Group> getGroupList();

	/**
	 * The ids of the groups in list order; nulls follow BaseObject.getIds.
	 */
	public Long[] getIdsFromSurveyGroupList(List lst);

	/**
	 * Groups for the ids that still exist, in the order of the ids.
	 */
	public List<Group> getSurveyGroupListByIds(Long[] ids);

	public UploadedFile getUploadedFileById(Long id);

	public AppProperty getAppPropertyById(Long id);

	/**
	 * The choices of one kind, in id order.
	 */
	public List<AppProperty> getAppPropertyList(String kind);

	/**
	 * Unknown ids are skipped; the result keeps the order of the ids.
	 */
	public List<AppProperty> getAppPropertyListByIds(Long[] ids);
}
