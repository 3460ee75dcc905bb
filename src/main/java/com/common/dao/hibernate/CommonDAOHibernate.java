/*
 * Implements the shared lookups on Spring's HibernateDaoSupport. Single entities come from the
 * template's get, lists by ids repeat that lookup once per id, whole tables come from loadAll, and
 * query results come from find with positional values.
 */
package com.common.dao.hibernate;

import com.common.dao.CommonDAO;
import com.common.value.Member;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class CommonDAOHibernate extends HibernateDaoSupport implements CommonDAO{
	/**
	 * The session bound to the current transaction or request.
	 */
	public Session getHibernateSession(){
		return this.getSession();
	}

	public Member findMemberById(Long id){
		return (Member) findObjectById(Member.class, id);
	}

	public Object findObjectById(Class clazz, Long id){
		if( id == null )
			return null;
		return this.getHibernateTemplate().get(clazz, id);
	}

	public List findObjectListByIds(Class clazz, Long[] ids){
		ArrayList lst = new ArrayList();
		for(int i = 0; ids != null && i < ids.length; i++){
			// One lookup per id, so the result keeps the order of ids, and an id given twice
			// yields its entity twice.
			Object obj = findObjectById(clazz, ids[i]);
			if( obj != null )
				lst.add(obj);
		}
		return lst;
	}

	public List findObjectList(Class clazz){
		return this.getHibernateTemplate().loadAll(clazz);
	}

	public List findObjectList(String hql, Object... values){
		return this.getHibernateTemplate().find(hql, values);
	}
}
