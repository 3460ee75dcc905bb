/*
 * Implements SignDAO on Spring's Hibernate template, repeating one pattern for each of the four
 * entities. Save goes through saveOrUpdate, remove by id first loads the row with the matching
 * find method and then deletes it, and find by id turns a missing row into an
 * ObjectRetrievalFailureException. The two Member helpers do not query their own table: one loops
 * over ids calling the inherited findMemberById, and the other reads ids off a list.
 */
package com.dravetec.dao.hibernate;

import com.common.dao.hibernate.CommonDAOHibernate;
import com.common.value.Member;
import com.dravetec.dao.SignDAO;
import com.dravetec.value.CTeam;
import com.dravetec.value.Register;
import com.dravetec.value.Room;
import com.dravetec.value.User;

import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ObjectRetrievalFailureException;

public class SignDAOHibernate extends CommonDAOHibernate implements SignDAO{	
	public void saveRegister(Register val){
		// saveOrUpdate inserts an object with no identifier and updates one that already has one,
		// so the same call serves both create and edit.
		this.getHibernateTemplate().saveOrUpdate(val);
	}
	
	public void removeRegister(Register val){
		this.getHibernateTemplate().delete(val);
	}
	
	public void removeRegister(Long id){
		// Loading first means an id with no row raises ObjectRetrievalFailureException from
		// findRegisterById before any delete is tried.
		Register obj = findRegisterById(id);
		this.getHibernateTemplate().delete(obj);
	}
	
	public Register findRegisterById(Long id){
		// A null id returns null rather than throwing, while a non-null id with no row throws, so
		// callers must handle both outcomes.
		if( id == null )
			return null;
		
		Register obj = (Register) this.getHibernateTemplate().get(Register.class, id);
		if( obj == null )
			throw new ObjectRetrievalFailureException( Register.class, id);
		return obj;
	}
	
	public List<Register> findAllRegister(){
		// HQL query with no filter or ordering, so it returns every Register row in whatever order
		// the database gives.
		return this.getHibernateTemplate().find("from Register");
	}
	
	public void saveCTeam(CTeam val){
		this.getHibernateTemplate().saveOrUpdate(val);
	}
	
	public void removeCTeam(CTeam val){
		this.getHibernateTemplate().delete(val);
	}
	
	public void removeCTeam(Long id){
		CTeam obj = findCTeamById(id);
		this.getHibernateTemplate().delete(obj);
	}
	
	public CTeam findCTeamById(Long id){
		if( id == null )
			return null;
		
		CTeam obj = (CTeam) this.getHibernateTemplate().get(CTeam.class, id);
		if( obj == null )
			throw new ObjectRetrievalFailureException( CTeam.class, id);
		return obj;
	}
	
	public List<CTeam> findAllCTeam(){
		return this.getHibernateTemplate().find("from CTeam");
	}
	
	public void saveRoom(Room val){
		this.getHibernateTemplate().saveOrUpdate(val);
	}
	
	public void removeRoom(Room val){
		this.getHibernateTemplate().delete(val);
	}
	
	public void removeRoom(Long id){
		Room obj = findRoomById(id);
		this.getHibernateTemplate().delete(obj);
	}
	
	public Room findRoomById(Long id){
		if( id == null )
			return null;
		
		Room obj = (Room) this.getHibernateTemplate().get(Room.class, id);
		if( obj == null )
			throw new ObjectRetrievalFailureException( Room.class, id);
		return obj;
	}
	
	public List<Room> findAllRoom(){
		return this.getHibernateTemplate().find("from Room");
	}
	
	public void saveUser(User val){
		this.getHibernateTemplate().saveOrUpdate(val);
	}
	
	public void removeUser(User val){
		this.getHibernateTemplate().delete(val);
	}
	
	public void removeUser(Long id){
		User obj = findUserById(id);
		this.getHibernateTemplate().delete(obj);
	}
	
	public User findUserById(Long id){
		if( id == null )
			return null;
		
		User obj = (User) this.getHibernateTemplate().get(User.class, id);
		if( obj == null )
			throw new ObjectRetrievalFailureException( User.class, id);
		return obj;
	}
	
	public List<User> findAllUser(){
		return this.getHibernateTemplate().find("from User");
	}	

	/**
	 * A null array gives an empty list; members the lookup returns as null are dropped, so order is
	 * kept but positions may shift.
	 */
	public List<Member> findChurchMemberByIds(Long[] ids){
		ArrayList<Member> lst = new ArrayList<Member>();
		for(int i = 0; ids != null && i < ids.length; i++){
			// One lookup per id, so an array of n ids costs n separate lookups.
			Member m = this.findMemberById(ids[i]);
			if( m != null )
				lst.add(m);
		}				
		return lst;
	}
	
	public Long[] findIdsFromChurchMemberList(List<Member> lst){
		ArrayList<Long> al = new ArrayList<Long>();
		
		// A null list yields an empty array, and duplicates are kept, so members with ids 3, 3 and
		// 7 give {3, 3, 7}.
		if( lst != null ){
			for(int i = 0; i < lst.size(); i++){
				Member m = lst.get(i);
				al.add(m.getId());
			}
		}
		
		// The array is sized exactly to the collected ids, so toArray fills it in place and this
		// same array is returned.
		Long[] lng = new Long[al.size()];
		al.toArray(lng);
		return lng;
	}
}
