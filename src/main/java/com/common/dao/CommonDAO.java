package com.common.dao;

import com.common.value.Member;

import java.util.List;

import org.hibernate.Session;

/**
 * Lookups shared by every module: members, and entities of any mapped class by id, by ids or by
 * query.
 */
public interface CommonDAO {
	/**
	 * The session of the current transaction, for work the lookups below do not cover.
	 */
	public Session getHibernateSession();

	/**
	 * Returns null for a null or unknown id.
	 */
	public Member findMemberById(Long id);

	/**
	 * Returns null for a null or unknown id.
	 */
	public Object findObjectById(Class clazz, Long id);

	/**
	 * Unknown or null ids are skipped; a null array gives an empty list.
	 */
	public List findObjectListByIds(Class clazz, Long[] ids);

	/**
	 * Every stored object of the class; no ordering is applied.
	 */
	public List findObjectList(Class clazz);

	/**
	 * The values fill the query's ? placeholders in order.
	 */
	public List findObjectList(String hql, Object... values);
}
